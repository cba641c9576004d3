package com.obdera.zxbclassmobile.study.studysdk.entites;

import java.io.Serializable;

/**
 * One option of a choice question: its label (itemName, such as "A") and its HTML text (itemValue).
 */
public class ExerciseSelectEntity implements Serializable {

    private String itemName;
    private String itemValue;

    public ExerciseSelectEntity() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
