package com.obdera.zxbclassmobile.study.studysdk.entites;

import java.io.Serializable;
import java.util.List;

/**
 * A finished exercise paper as it is submitted: sent whole as JSON (paperData), so the field
 * names are the server's. It is handed to the result screen in an Intent, so it is Serializable.
 */
public class CommitAnswerParamEntity implements Serializable {

    private int linkId;
    /**
     * The paper id.
     */
    private int pId;
    private String pName;
    /**
     * Where the paper was taken: 1 exercise, 2 homework photo, 3 recorded homework, 4 and 5 other
     * study links.
     */
    private int location;
    private int energyId;
    private int energy;
    private int courseId;
    private int chapterId;
    /**
     * Time spent answering.
     */
    private int answerDuration;
    private List<CommitAnswerTopicEntity> topics;

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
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

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getEnergyId() {
        return energyId;
    }

    public void setEnergyId(int energyId) {
        this.energyId = energyId;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getAnswerDuration() {
        return answerDuration;
    }

    public void setAnswerDuration(int answerDuration) {
        this.answerDuration = answerDuration;
    }

    public List<CommitAnswerTopicEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<CommitAnswerTopicEntity> topics) {
        this.topics = topics;
    }
}
