/*
 * Checks that the shared GradeInfoManager instance keeps only the latest list given to replaceAll,
 * and that clearAll leaves it empty.
 */
package com.obdera.zxbclassmobile.study.studysdk.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeInfoEntity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The grade cache in the app's study database: a new list replaces the old one whole. */
@RunWith(RobolectricTestRunner.class)
public class GradeInfoManagerTest {

    @Test
    public void aNewGradeListReplacesTheCachedOne() {
        GradeInfoManager cache = GradeInfoManager.getInstance();
        cache.replaceAll(Arrays.asList(new GradeInfoEntity("g", 1, "一年级"), new GradeInfoEntity("g", 2, "二年级")));
        // The second call drops both earlier grades, so exactly one row, grade 3, remains.
        cache.replaceAll(Collections.singletonList(new GradeInfoEntity("g", 3, "三年级")));

        assertEquals(1, cache.findAll().size());
        assertEquals("三年级", cache.findAll().get(0).getName());
        // Clearing at the end also leaves the shared cache empty after this test.
        cache.clearAll();
        assertTrue(cache.findAll().isEmpty());
    }
}
