/*
 * Holds the answer state of one exercise question as public fields: its index and the total count,
 * whether it was answered, its score, the chosen and correct answer text, the chosen options and
 * one option entity.
 */
package com.obdera.zxbclassmobile.study.studysdk.model;

import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;

import java.util.List;

/**
 * 功能：练习答案实体类组装
 */
public class ExerciseAnswerState {
    public int index;                                    //当前题的index
    public int total;                                    //题目数量
    public boolean answered;
    public int score;                                    //分值
    /**
     * answerText and rightText start as empty strings and stay non-null unless a caller assigns
     * null; selectedOptions and selectEntity start null.
     */
    public String answerText = "";                       //选项
    public String rightText = "";                        //正确答案
    public List<String> selectedOptions;                 //选中选项信息
    public ExerciseSelectEntity selectEntity;            //ExerciseSelectEntity实体类

    /**
     * Keeps the caller's list itself, so later edits to that list show up here.
     */
    public void setSelectedOptions(List<String> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public ExerciseSelectEntity getSelectEntity() {
        return selectEntity;
    }
}
