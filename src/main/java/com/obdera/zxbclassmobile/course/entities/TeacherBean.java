/*
 * Stores a teacher's profile as string fields plus a list of CourseBean, each with a plain getter
 * and setter and no validation or copying. Implementing Serializable lets the whole object,
 * including the courses list, be written with Java serialization.
 */
package com.obdera.zxbclassmobile.course.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 教师
 */

public class TeacherBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field therefore makes previously serialized teachers fail to deserialize.
     */
    private String qualification;
    /**
     * Serializing a TeacherBean succeeds only if this list and every CourseBean in it are also
     * serializable; otherwise Java throws NotSerializableException.
     */
    private List<CourseBean> courses;

    private String teach_avatar;
    private String education;
    /**
     * Kept as a String rather than a number, so any numeric use needs parsing and must handle null
     * or non-digit text.
     */
    private String education_age;

    private String achievement;
    private String grade;
    private String graduated_school;

    private String subject;


    /**
     * Stored independently of teach_avatar, so setting one never changes the other.
     */
    private String teach_avatar_circle;
    private String experience;
    private String teach_name;

    private String self_introduction;


    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    /**
     * Returns the stored list, not a copy, and returns null until setCourses runs.
     */
    public List<CourseBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
    }

    public String getTeach_avatar() {
        return teach_avatar;
    }

    public void setTeach_avatar(String teach_avatar) {
        this.teach_avatar = teach_avatar;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation_age() {
        return education_age;
    }

    public void setEducation_age(String education_age) {
        this.education_age = education_age;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGraduated_school() {
        return graduated_school;
    }

    public void setGraduated_school(String graduated_school) {
        this.graduated_school = graduated_school;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTeach_avatar_circle() {
        return teach_avatar_circle;
    }

    public void setTeach_avatar_circle(String teach_avatar_circle) {
        this.teach_avatar_circle = teach_avatar_circle;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getTeach_name() {
        return teach_name;
    }

    public void setTeach_name(String teach_name) {
        this.teach_name = teach_name;
    }

    public String getSelf_introduction() {
        return self_introduction;
    }

    public void setSelf_introduction(String self_introduction) {
        this.self_introduction = self_introduction;
    }
}
