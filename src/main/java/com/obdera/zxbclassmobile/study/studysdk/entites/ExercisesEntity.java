/*
 * Describes one exercise question as shown before answering: stem, score, correct answer,
 * explanations, options and optional attached photo and video links. It carries no answer state;
 * ExercisesAnswerEntity holds the same question fields plus the learner's answer. The two full
 * constructors differ only in whether the media links are given, and the empty constructor relies
 * on setters. The only getter that reshapes data is getTopicContent, which pads the stem for
 * display.
 */
package com.obdera.zxbclassmobile.study.studysdk.entites;

import android.text.TextUtils;

import java.util.List;

public class ExercisesEntity {
    private Long primeID;                   //习题数据库主键
    /**
     * The media links start as "" and only the longer constructor or the setters change them, so
     * the twelve-argument constructor leaves both empty rather than null.
     */
    private String addPhotoUrl = "";        //图片链接
    private String addVideoUrl = "";        //视频链接
    private String tPoint;                  //知识点
    private int tId;                     //试题编号
    private int sequence;                //序列号
    private String videoParsing;            //试题视频解析
    private String topicContent;            //试题题干
    private int topicScore;              //试题分数
    /**
     * Unlike in ExercisesAnswerEntity, rightAnswer has no "" default, so it is null until set.
     */
    private String rightAnswer;             //正确答案
    private String textParsing;             //习题文字解析
    private String topicName;               //习题名称
    /**
     * topicType is 0 unless given; ExerciseSelectedViewGroup.showResultText and
     * setResultVisibility act only on values 1 to 4, so 0 leaves those views unchanged.
     */
    private int topicType = 0;           //习题类型
    private List<ExerciseSelectEntity> itemList;//习题选项

    public ExercisesEntity(Long primeID, int tId, String tPoint, int sequence, String videoParsing, String topicContent, int topicScore, String rightAnswer, String textParsing, String topicName, int topicType, List<ExerciseSelectEntity> itemList) {
        this.primeID = primeID;
        this.tId = tId;
        this.tPoint = tPoint;
        this.sequence = sequence;
        this.videoParsing = videoParsing;
        this.topicContent = topicContent;
        this.topicScore = topicScore;
        this.rightAnswer = rightAnswer;
        this.textParsing = textParsing;
        this.topicName = topicName;
        this.topicType = topicType;
        this.itemList = itemList;
    }

    /**
     * Same as the constructor above plus addPhotoUrl and addVideoUrl, placed between topicType and
     * itemList; passing null here replaces the "" defaults with null.
     */
    public ExercisesEntity(Long primeID, int tId, String tPoint, int sequence, String videoParsing, String topicContent, int topicScore, String rightAnswer, String textParsing, String topicName, int topicType, String addPhotoUrl, String addVideoUrl, List<ExerciseSelectEntity> itemList) {
        this.primeID = primeID;
        this.tId = tId;
        this.tPoint = tPoint;
        this.sequence = sequence;
        this.videoParsing = videoParsing;
        this.topicContent = topicContent;
        this.topicScore = topicScore;
        this.rightAnswer = rightAnswer;
        this.textParsing = textParsing;
        this.topicName = topicName;
        this.topicType = topicType;
        this.addPhotoUrl = addPhotoUrl;
        this.addVideoUrl = addVideoUrl;
        this.itemList = itemList;
    }

    public ExercisesEntity() {

    }

    public Long getPrimeID() {
        return primeID;
    }

    public void setPrimeID(Long primeID) {
        this.primeID = primeID;
    }

    public String getAddPhotoUrl() {
        return addPhotoUrl;
    }

    public void setAddPhotoUrl(String addPhotoUrl) {
        this.addPhotoUrl = addPhotoUrl;
    }

    public String getAddVideoUrl() {
        return addVideoUrl;
    }

    public void setAddVideoUrl(String addVideoUrl) {
        this.addVideoUrl = addVideoUrl;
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

    /**
     * Null or empty stems become "", and any other stem gets one trailing space, for example
     * "1+1=?" is returned as "1+1=? ". The field is stored without the space, so a get-then-set
     * round trip adds one more space each time.
     */
    public String getTopicContent() {
        return !TextUtils.isEmpty(topicContent) ? topicContent + " " : "";
    }

    /**
     * gettPoint/settPoint and getTPoint/setTPoint read and write the same tPoint field, as do
     * gettId/settId and getTId/setTId for tId.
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

    public int gettId() {
        return tId;
    }

    public void settId(int tId) {
        this.tId = tId;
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


    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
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
