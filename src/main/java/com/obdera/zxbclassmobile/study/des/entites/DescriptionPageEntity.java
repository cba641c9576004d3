package com.obdera.zxbclassmobile.study.des.entites;

/**
 * The energy info shown on a study description page: the energy item's id, how much energy
 * it gives and its name.
 */
public class DescriptionPageEntity {

    private int id;
    private int num;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
