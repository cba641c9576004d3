/*
 * Holds a finished exam's result: paper name, correction flag, score, right and total topic
 * counts, and a per-topic list of TopicRsListBean entries. Each value is a plain field set through
 * its setter. None is derived from another, so nothing here keeps rightCount or topicCount in line
 * with the list.
 */
package com.obdera.zxbclassmobile.study.studycenter.entites;

import java.util.List;

public class ExamTestResultEntity{

    /**
     * An int flag, not a boolean; a new object reports 0 until setIsCorrecting runs.
     */
    private int isCorrecting;//是否批改完成
    private String pName;//试卷名称

    private int answerScore;
    private int rightCount;
    private int topicCount;
    /**
     * May be null: the list is only ever assigned through setTopicRsList, and the getter hands out
     * that same list.
     */
    private List<TopicRsListBean> topicRsList;

    public int getIsCorrecting() {
        return isCorrecting;
    }

    public void setIsCorrecting(int isCorrecting) {
        this.isCorrecting = isCorrecting;
    }

    public List<TopicRsListBean> getTopicRsList() {
        return topicRsList;
    }

    public void setTopicRsList(List<TopicRsListBean> topicRsList) {
        this.topicRsList = topicRsList;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public int getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(int answerScore) {
        this.answerScore = answerScore;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

}
