/*
 * Carries one exam paper's data as a mutable bean: a course label, a notice text, and the paper's
 * id, name, duration, total score and topic count. It has two sets of accessors for the paper
 * fields, named getpX/setpX and getPX/setPX. Both sets read and write the same private fields, so
 * a value set through one name is returned by the other.
 */
package com.obdera.zxbclassmobile.study.des.entites;

public class DisciplineEntity {
    private String courselable;
    private int pDuration;//时长
    private int pId;//Id
    private String pName;//名字
    private int pTotalScore;//总分
    private int pTotalTopic;//题目总数
    private String notice;

    public int getpDuration() {
        return pDuration;
    }

    public void setpDuration(int pDuration) {
        this.pDuration = pDuration;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getCourselable() {
        return courselable;
    }

    public void setCourselable(String courselable) {
        this.courselable = courselable;
    }

    public int getpTotalScore() {
        return pTotalScore;
    }

    public void setpTotalScore(int pTotalScore) {
        this.pTotalScore = pTotalScore;
    }

    public int getpTotalTopic() {
        return pTotalTopic;
    }

    public void setpTotalTopic(int pTotalTopic) {
        this.pTotalTopic = pTotalTopic;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Capitalised-P accessors from here down share the fields of the lowercase-p accessors above.
     * For example, setPDuration(90) makes getpDuration() return 90.
     */
    public int getPDuration() {
        return pDuration;
    }

    public void setPDuration(int pDuration) {
        this.pDuration = pDuration;
    }

    public int getPId() {
        return pId;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public int getPTotalScore() {
        return pTotalScore;
    }

    public void setPTotalScore(int pTotalScore) {
        this.pTotalScore = pTotalScore;
    }

    public int getPTotalTopic() {
        return pTotalTopic;
    }

    public void setPTotalTopic(int pTotalTopic) {
        this.pTotalTopic = pTotalTopic;
    }
}
