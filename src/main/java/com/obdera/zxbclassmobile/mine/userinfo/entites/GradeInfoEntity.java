package com.obdera.zxbclassmobile.mine.userinfo.entites;

/**
 * A grade from the grade list, cached in the GRADE_INFO_ENTITY table. isSelect marks the grade
 * shown as chosen in the grade picker and is not stored.
 */
public class GradeInfoEntity {

    private String dict_id;
    private long id;
    private String name;
    private boolean isSelect;

    public GradeInfoEntity() {
    }

    public GradeInfoEntity(String dict_id, long id, String name) {
        this.dict_id = dict_id;
        this.id = id;
        this.name = name;
    }

    public String getDict_id() {
        return dict_id;
    }

    public void setDict_id(String dict_id) {
        this.dict_id = dict_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
