/*
 * Serializable record of one topic of a submitted paper: its id, type, order and score, the answer
 * given and the right answer. It only holds values through getters and setters, with no checks and
 * no comparison of answer against rightAnswer.
 */
package com.obdera.zxbclassmobile.study.studysdk.entites;

import java.io.Serializable;

/**
 * The answer given to one topic of a submitted paper, next to the topic's right answer.
 */
public class CommitAnswerTopicEntity implements Serializable {

    /**
     * The topic id.
     */
    private int tId;
    /**
     * Plain ints, so 0 until set, with no range check.
     */
    private int topicType;
    private int sequence;
    private int topicScore;
    /**
     * The user's answer; "" when unanswered.
     */
    private String answer;
    private String rightAnswer;

    /**
     * java.beans introspection names the property behind this getter TId, not tId.
     */
    public int getTId() {
        return tId;
    }

    public void setTId(int tId) {
        this.tId = tId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(int topicScore) {
        this.topicScore = topicScore;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }
}
