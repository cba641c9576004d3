package com.obdera.zxbclassmobile.app.entites;

/**
 * The character range [start, end) of one blank in a fill-in question's text.
 */
public class AnswerRange {

    public int start;
    public int end;

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
