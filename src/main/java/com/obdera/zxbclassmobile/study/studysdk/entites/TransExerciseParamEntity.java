/*
 * Bundles the parameters needed to open an exercise or energy-pack page, such as paper, link,
 * course and chapter IDs, name, duration, progress and whether to reveal answers. It is
 * Serializable so it can travel in an Intent or Bundle, and it has only the default constructor,
 * so callers fill it through setters.
 */
package com.obdera.zxbclassmobile.study.studysdk.entites;

import java.io.Serializable;

public class TransExerciseParamEntity implements Serializable {
    //习题ID
    private int paperId = -1;
    //习题类型
    private int localType;
    //当前阅读进度
    private int engeryNum;
    //能量包ID
    private int linkID = -1;
    //能量包、习题名称
    private String paperName;
    //课程ID
    private int courseID = -1;
    //章ID
    private int chapterId = -1;
    //习题时长
    private int pDuration;
    /**
     * paperId, linkID, courseID and chapterId start at -1, so a caller can tell an unset ID from
     * 0, while energyId, engeryNum, localType and pDuration start at 0 and isShowAnswer at false.
     */
    private int energyId;
    //是否显示答案
    private boolean isShowAnswer;


    public int getEnergyId() {
        return energyId;
    }

    public void setEnergyId(int energyId) {
        this.energyId = energyId;
    }

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getPDuration() {
        return pDuration;
    }

    public void setPDuration(int pDuration) {
        this.pDuration = pDuration;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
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

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setEngeryNum(int engeryNum) {
        this.engeryNum = engeryNum;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }
}
