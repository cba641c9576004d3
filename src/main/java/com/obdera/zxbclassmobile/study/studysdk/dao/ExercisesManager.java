/*
 * Lazily created single access point for stored exercises, fetching the exercise DAO from the
 * application's session on each call. Besides replacement, lookup by topic id and clearing, it
 * adds single-entity save.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import com.obdera.zxbclassmobile.app.ModelApplication;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity;

import java.util.List;

public class ExercisesManager {

    public static class InstanceHolder {
        private static final ExercisesManager INSTANCE = new ExercisesManager();
    }

    private ExercisesManager() {

    }

    public static final ExercisesManager getInstance() {
        return ExercisesManager.InstanceHolder.INSTANCE;
    }

    public ExercisesEntityDao getDao() {
        return ModelApplication.modelApplication.getDaoSession().getExercisesEntityDao();
    }

    public void replaceAll(List<ExercisesEntity> questionList) {
        // Existing rows go first, then the list is inserted in one transaction; a repeated tId
        // within the list breaks the T_ID UNIQUE constraint.
        if (getDao().queryBuilder().list().size() > 0) {
            clearAll();
        }

        if (questionList != null && questionList.size() > 0) {
            getDao().insertInTx(questionList);
        }
    }

    public void save(ExercisesEntity questins) {
        // Inserts when primeID is null and otherwise updates the row with that id.
        getDao().save(questins);
    }

    public ExercisesEntity findById(int topicId) {
        // Zero short-circuits to null; T_ID is UNIQUE, so unique() sees at most one row.
        if (topicId == 0) {
            return null;
        } else {
            return getDao().queryBuilder()
                    .where(ExercisesEntityDao.Properties.tIdProperty.eq(topicId))
                    .unique();
        }
    }

    public void clearAll() {
        getDao().deleteAll();
    }
}
