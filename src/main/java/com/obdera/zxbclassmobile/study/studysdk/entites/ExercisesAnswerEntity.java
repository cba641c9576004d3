/*
 * Holds one exercise question together with a learner's answer and its marking state, as a plain
 * data object with no logic beyond field access. Values arrive either through the full
 * constructor, which copies every argument as given, or through the empty constructor followed by
 * setters. The question fields (stem, score, options, explanations) match ExercisesEntity, while
 * answer, correct and isCorrecting record the attempt. The options list is kept as the same object
 * the caller passed, so later changes the caller makes to it show through getItemList.
 */
package com.obdera.zxbclassmobile.study.studysdk.entites;

import java.util.List;

public class ExercisesAnswerEntity {
    private Long primeID;                   //习题数据库主键
    private int tId;                     //试题编号
    private String tPoint;                  //知识点
    private int sequence;                //序列号
    private String videoParsing;            //试题视频解析
    private String topicContent;            //试题题干
    private int topicScore;              //试题分数
    /**
     * Both answer strings start as "" only when the empty constructor is used; the full
     * constructor overwrites them with whatever it receives, null included, so readers cannot
     * count on non-null values.
     */
    private String rightAnswer = "";        //正确答案
    private String answer = "";             //用户选择的答案
    private String videoTime;               //视频题,习题时长
    /**
     * ExerciseSelectedViewGroup.showResultText takes correct, isCorrecting and topicType ints,
     * treats only 1 as true for the first two, and picks its branch from topicType values 1 to 4.
     */
    private int correct;                 //是否正确
    private int isCorrecting;            //是否已批改
    private int topicType;               //习题类型
    private String textParsing;             //习题文字解析
    private String topicName;               //习题名称
    private List<ExerciseSelectEntity> itemList;//习题选项

    /**
     * Argument order differs from ExercisesEntity's constructors: here answer, videoTime, correct
     * and isCorrecting sit between rightAnswer and topicType, so swapping neighbouring String or
     * int arguments still compiles.
     */
    public ExercisesAnswerEntity(Long primeID, int tId, String tPoint, int sequence, String videoParsing, String topicContent, int topicScore, String rightAnswer, String answer, String videoTime, int correct, int isCorrecting, int topicType, String textParsing, String topicName, List<ExerciseSelectEntity> itemList) {
        this.primeID = primeID;
        this.tId = tId;
        this.tPoint = tPoint;
        this.sequence = sequence;
        this.videoParsing = videoParsing;
        this.topicContent = topicContent;
        this.topicScore = topicScore;
        this.rightAnswer = rightAnswer;
        this.answer = answer;
        this.videoTime = videoTime;
        this.correct = correct;
        this.isCorrecting = isCorrecting;
        this.topicType = topicType;
        this.textParsing = textParsing;
        this.topicName = topicName;
        this.itemList = itemList;
    }

    public ExercisesAnswerEntity() {

    }

    public Long getPrimeID() {
        return primeID;
    }

    public void setPrimeID(Long primeID) {
        this.primeID = primeID;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }


    public int getIsCorrecting() {
        return isCorrecting;
    }

    public void setIsCorrecting(int isCorrecting) {
        this.isCorrecting = isCorrecting;
    }

    /**
     * gettPoint and getTPoint both read tPoint, and settPoint and setTPoint both write it, so
     * either spelling gives the same value.
     */
    public String gettPoint() {
        return tPoint;
    }

    public void settPoint(String tPoint) {
        this.tPoint = tPoint;
    }

    public void setTextParsing(String textParsing) {
        this.textParsing = textParsing;
    }

    /**
     * gettId/settId and getTId/setTId likewise share the single tId field.
     */
    public int gettId() {
        return tId;
    }

    public void settId(int tId) {
        this.tId = tId;
    }

    public String getTPoint() {
        return tPoint;
    }

    public void setTPoint(String tPoint) {
        this.tPoint = tPoint;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getVideoParsing() {
        return videoParsing;
    }

    public void setVideoParsing(String videoParsing) {
        this.videoParsing = videoParsing;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public int getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(int topicScore) {
        this.topicScore = topicScore;
    }


    public String getTextParsing() {
        return textParsing;
    }


    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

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


    public List<ExerciseSelectEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ExerciseSelectEntity> itemList) {
        this.itemList = itemList;
    }


}
