/*
 * Holds one question's result entry: a right/wrong flag, a position, a question id and a sequence
 * number, each behind plain accessors.
 */
package com.obdera.zxbclassmobile.study.studycenter.entites;

public class TopicRsListBean {

    private boolean rightOrWrong;

    public boolean isRightOrWrong() {
        return rightOrWrong;
    }

    public void setRightOrWrong(boolean rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    /**
     * gettId/settId and getTId/setTId both read and write the single tId field declared below, so
     * either pair sees the other's change.
     */
    public int gettId() {
        return tId;
    }

    public void settId(int tId) {
        this.tId = tId;
    }

    private int postion;
    private int tId;
    private int sequence;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getTId() {
        return tId;
    }

    public void setTId(int tId) {
        this.tId = tId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

}
