/*
 * Lazily created single access point for stored exercise answers. It fetches the answer DAO from
 * the application's session on each call and offers whole-table replacement, lookup by topic id,
 * and clearing.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import com.obdera.zxbclassmobile.app.ModelApplication;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity;

import java.util.List;

public class ExercisesAnswerManager {

    /**
     * The JVM initializes this holder, and so builds INSTANCE, only when getInstance first touches
     * it.
     */
    public static class InstanceHolder {
        private static final ExercisesAnswerManager INSTANCE = new ExercisesAnswerManager();
    }

    private ExercisesAnswerManager() {

    }

    public static final ExercisesAnswerManager getInstance() {
        return ExercisesAnswerManager.InstanceHolder.INSTANCE;
    }

    public ExercisesAnswerEntityDao getDao() {
        return ModelApplication.modelApplication.getDaoSession().getExercisesAnswerEntityDao();
    }

    public void replaceAll(List<ExercisesAnswerEntity> answerList) {
        // Old rows are removed first so the table ends up holding only the new list; a null or
        // empty list leaves the table empty.
        if (getDao().queryBuilder().list().size() > 0) {
            clearAll();
        }

        if (answerList != null && answerList.size() > 0) {
            getDao().insertInTx(answerList);
        }
    }

    public ExercisesAnswerEntity findById(int topicId) {
        // Zero returns null without a query; otherwise unique() gives null when nothing matches
        // and throws if several rows match.
        if (topicId == 0) {
            return null;
        } else {
            return getDao().queryBuilder()
                    .where(ExercisesAnswerEntityDao.Properties.TId.eq(topicId))
                    .unique();
        }
    }

    public void clearAll() {
        getDao().deleteAll();
    }
}
