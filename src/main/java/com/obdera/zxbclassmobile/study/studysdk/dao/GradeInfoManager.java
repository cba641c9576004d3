/*
 * Lazily created single access point for stored grade entries, fetching the grade DAO from the
 * application's session on each call to list, replace or clear them.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import com.obdera.zxbclassmobile.app.ModelApplication;
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity;

import java.util.List;

public class GradeInfoManager {
    public static class InstanceHolder {
        private static final GradeInfoManager INSTANCE = new GradeInfoManager();
    }

    private GradeInfoManager() {

    }
    public List<GradeInfoEntity> findAll(){
        // No ordering is applied, so callers get rows in whatever order SQLite returns them.
        return getDao().queryBuilder().list();
    }

    public static final GradeInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public GradeInfoEntityDao getDao() {
        return ModelApplication.modelApplication.getDaoSession().getGradeInfoEntityDao();
    }

    public void replaceAll(List<GradeInfoEntity> infoList) {
        if (getDao().queryBuilder().list().size() > 0) {
            clearAll();
        }

        // Duplicate ids within the list violate the primary key and make the insert fail.
        if (infoList != null && infoList.size() > 0) {
            getDao().insertInTx(infoList);
        }
    }

    public void clearAll() {
        getDao().deleteAll();
    }
}
