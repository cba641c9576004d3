package com.obdera.zxbclassmobile.mine.userinfo.entites;

/**
 * A grade of the grade list. Also posted on the EventBus (tag "TAG_UPDATE_GRADE") when the
 * user's grade changed.
 */
public class GradeEntity {

    private int id;
    private String name;
    /**
     * Client side only: 1 for the user's current grade, 0 otherwise.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
