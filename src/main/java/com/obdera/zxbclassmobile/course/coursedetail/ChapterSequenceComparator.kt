/*
 * Orders course chapters by ascending sequence. Both arguments are cast to ChaptersBean, so it
 * only works on lists of that type.
 */
package com.obdera.zxbclassmobile.course.coursedetail

import com.obdera.zxbclassmobile.course.entities.CourseDetailBean
import java.util.Comparator

class ChapterSequenceComparator<T> :Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        val bean1 = o1 as CourseDetailBean.ChaptersBean
        val bean2 = o2 as CourseDetailBean.ChaptersBean

        return compareValues(bean1.sequence, bean2.sequence)
    }
}
