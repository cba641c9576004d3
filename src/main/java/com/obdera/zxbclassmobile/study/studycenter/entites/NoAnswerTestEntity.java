/*
 * Holds one question's index text and whether it was answered right; isRight stays false until
 * setRight is called, since boolean fields default to false.
 */
package com.obdera.zxbclassmobile.study.studycenter.entites;

public class NoAnswerTestEntity {

    private String indexContent;
    private boolean isRight;// 该题是否做对,默认false

    public String getIndexContent() {
        return indexContent;
    }

    public void setIndexContent(String indexContent) {
        this.indexContent = indexContent;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

}
