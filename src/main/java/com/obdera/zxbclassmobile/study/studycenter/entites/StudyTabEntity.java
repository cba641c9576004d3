package com.obdera.zxbclassmobile.study.studycenter.entites;

import java.io.Serializable;
import java.util.List;

/**
 * The tabs of a course on the study center: the pre-learning page and one tab per chapter. Held
 * by the Serializable StudyCourseEntity, so it is Serializable too.
 */
public class StudyTabEntity implements Serializable {

    private List<Tabs> tabs;

    public List<Tabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tabs> tabs) {
        this.tabs = tabs;
    }

    /**
     * One tab: the chapter id ("0" for pre-learning) and the title shown.
     */
    public static class Tabs implements Serializable {
        public String id;
        public String title;
    }
}
