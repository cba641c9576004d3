/*
 * Checks that exercise topics saved through the greenDAO session on the study database come back
 * by topic id with their fields and option list intact. It also checks that an id never stored
 * finds nothing. A helper builds each topic with lettered options, and the test inserts two topics
 * in one transaction before querying them back.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExercisesEntityDaoTest {

    /**
     * Builds a topic whose options are lettered in order from A. For example, two option values
     * give items A and B, each holding its value. The right answer is set to B whatever options
     * are passed.
     */
    private static ExercisesEntity topic(int topicId, int sequence, String... options) {
        ExercisesEntity entity = new ExercisesEntity();
        entity.setTId(topicId);
        entity.setSequence(sequence);
        entity.setTopicName("topic " + topicId);
        entity.setRightAnswer("B");
        ExerciseSelectEntity[] items = new ExerciseSelectEntity[options.length];
        for (int i = 0; i < options.length; i++) {
            items[i] = new ExerciseSelectEntity();
            items[i].setItemName(String.valueOf((char) ('A' + i)));
            items[i].setItemValue(options[i]);
        }
        entity.setItemList(Arrays.asList(items));
        return entity;
    }

    @Test
    public void storesTopicsAndReadsOneBackByTopicId() {
        Database db = new StudyDaoMaster.UpgradeDatabaseHelper(RuntimeEnvironment.getApplication(), "study-test.db")
                .getWritableDb();
        ExercisesEntityDao dao = new StudyDaoMaster(db).createSession().getExercisesEntityDao();

        // Topic 32 has a single option, so reading it back checks that the stored list keeps its
        // count and letter rather than taking those of topic 31.
        dao.insertInTx(Arrays.asList(topic(31, 1, "<p>1</p>", "<p>2</p>"), topic(32, 2, "<p>x</p>")));

        ExercisesEntity found = dao.queryBuilder()
                .where(ExercisesEntityDao.Properties.tIdProperty.eq(32)).unique();
        assertEquals("topic 32", found.getTopicName());
        assertEquals(2, found.getSequence());
        List<ExerciseSelectEntity> items = found.getItemList();
        assertEquals(1, items.size());
        assertEquals("A", items.get(0).getItemName());
        assertEquals("<p>x</p>", items.get(0).getItemValue());
        // tId 33 was never inserted, so unique() gives null rather than any row.
        assertNull(dao.queryBuilder().where(ExercisesEntityDao.Properties.tIdProperty.eq(33)).unique());
    }
}
