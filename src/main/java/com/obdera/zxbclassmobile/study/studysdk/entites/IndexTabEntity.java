/*
 * Carries the state of one tab or page in the exercise screens: its type, linked IDs, reading
 * progress, position inside an adapter and whether it opens in answer-review mode. It implements
 * Serializable so it can be passed whole through an Intent or Bundle; every field is a primitive
 * starting at false or 0.
 */
package com.obdera.zxbclassmobile.study.studysdk.entites;

import java.io.Serializable;

public class IndexTabEntity implements Serializable {
    //是否是题目查看解析
    private boolean isLookAnswer;
    //Tab类型
    private int localType;
    //试题ID
    private int linkID;
    //当前阅读进度
    private int engeryNum = 0;
    //实际在Adapter的真实位置
    private int postion;
    //题目ID
    private int tID;

    //试卷ID
    private int paperId;
    /**
     * The setter drops the is prefix, so setLookAnswer(true) is what turns review mode on.
     */
    public boolean isLookAnswer() {
        return isLookAnswer;
    }

    public void setLookAnswer(boolean lookAnswer) {
        isLookAnswer = lookAnswer;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public int getLinkID() {
        return linkID;
    }

    public void setLinkID(int linkID) {
        this.linkID = linkID;
    }

    public int getEngeryNum() {
        return engeryNum;
    }

    public void setEngeryNum(int engeryNum) {
        this.engeryNum = engeryNum;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }
}
