/*
 * Holds one page of study reminders: the outer object only wraps a list, and each ListBean carries
 * one reminder as text fields plus a boxed type code. Nothing here checks, converts or copies a
 * value, so every field stays null until a setter fills it.
 */
package com.obdera.zxbclassmobile.mine.news.entites;

import java.util.List;

/**
 * One page of study reminders.
 */
public class StudyRemindInfo {

    /**
     * getList returns this same list object, not a copy, so adding to or clearing the returned
     * list changes this page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One reminder about a course chapter.
     */
    public static class ListBean {
        /**
         * 1, 2 and 3 are reminders about a chapter; any other value is shown with user_name.
         * Null when not sent.
         */
        private Integer type;
        /**
         * Held apart from type; no code here keeps the two in step.
         */
        private String typeName;
        private String course_name;
        private String chapter_name;
        private String user_name;
        /**
         * Kept as text; nothing here parses it, so its format is whatever was set.
         */
        private String course_starttime;
        private String link_content;
        private String detail_url;
        private String create_time;

        /**
         * Returns the boxed value, so code that unboxes it, as in int t = getType(), throws a
         * NullPointerException when type was never sent.
         */
        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCourse_starttime() {
            return course_starttime;
        }

        public void setCourse_starttime(String course_starttime) {
            this.course_starttime = course_starttime;
        }

        public String getLink_content() {
            return link_content;
        }

        public void setLink_content(String link_content) {
            this.link_content = link_content;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
