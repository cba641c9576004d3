/*
 * Holds one DAO per entity for a single session. The constructor clones each config from the
 * master's map, gives the clone its own identity scope, builds the DAO on it and registers the DAO
 * under its entity class. Cloning keeps one session's cache apart from every other session made
 * from the same master.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class StudyDaoSession extends AbstractDaoSession {

    private final DaoConfig gradeInfoConfig;
    private final DaoConfig exercisesAnswerConfig;
    private final DaoConfig exercisesConfig;

    private final GradeInfoEntityDao gradeInfoDao;
    private final ExercisesAnswerEntityDao exercisesAnswerDao;
    private final ExercisesEntityDao exercisesDao;

    public StudyDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master never registered, so each DAO here must also
        // be registered in StudyDaoMaster.
        gradeInfoConfig = daoConfigMap.get(GradeInfoEntityDao.class).clone();
        gradeInfoConfig.initIdentityScope(type);

        exercisesAnswerConfig = daoConfigMap.get(ExercisesAnswerEntityDao.class).clone();
        exercisesAnswerConfig.initIdentityScope(type);

        exercisesConfig = daoConfigMap.get(ExercisesEntityDao.class).clone();
        exercisesConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have an identity scope set, since each DAO
        // takes its scope from its config.
        gradeInfoDao = new GradeInfoEntityDao(gradeInfoConfig, this);
        exercisesAnswerDao = new ExercisesAnswerEntityDao(exercisesAnswerConfig, this);
        exercisesDao = new ExercisesEntityDao(exercisesConfig, this);

        // Registering lets the session's generic insert, update and load calls find the right DAO
        // from an entity's class.
        registerDao(GradeInfoEntity.class, gradeInfoDao);
        registerDao(ExercisesAnswerEntity.class, exercisesAnswerDao);
        registerDao(ExercisesEntity.class, exercisesDao);
    }

    public GradeInfoEntityDao getGradeInfoEntityDao() {
        return gradeInfoDao;
    }

    public ExercisesAnswerEntityDao getExercisesAnswerEntityDao() {
        return exercisesAnswerDao;
    }

    public ExercisesEntityDao getExercisesEntityDao() {
        return exercisesDao;
    }

}
