package com.obdera.zxbclassmobile.course.entities;

import java.io.Serializable;

/**
 * One subject of the user's grade. It travels in fragment arguments, so it is Serializable.
 */
public class SubjectBean implements Serializable {

    private int id;
    private int dict_id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDict_id() {
        return dict_id;
    }

    public void setDict_id(int dict_id) {
        this.dict_id = dict_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
