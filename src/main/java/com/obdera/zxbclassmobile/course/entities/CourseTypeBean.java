package com.obdera.zxbclassmobile.course.entities;

import java.util.List;

/**
 * One group of courses of a subject, as returned by the course list request.
 */
public class CourseTypeBean {

    private List<CourseBean> courses;

    public List<CourseBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
    }
}
