/*
 * Holds the values for joining a classroom or playing its recording as plain strings with getters
 * and setters; nothing is checked or converted here.
 */
package com.obdera.zxbclassmobile.study.studycenter.entites;

/**
 * What is needed to enter a chapter's live classroom or its recording.
 */
public class ClassRoomBean {

    private String host;
    /**
     * The classroom number.
     */
    private String serial;
    private String nickname;
    /**
     * A String, not a number or enum, so any role text is accepted.
     */
    private String userrole;
    /**
     * The user's id in the classroom.
     */
    private String pId;
    /**
     * Kept as plain text and returned unchanged by getPassword.
     */
    private String password;
    private String domain;
    /**
     * Path of the recording; empty while the recording is not made yet.
     */
    private String playpath;
    private String recordtitle;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserrole() {
        return userrole;
    }

    public void setUserrole(String userrole) {
        this.userrole = userrole;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Returns the field unchanged, so a caller has to tell null (never set) and empty (no
     * recording yet) apart itself.
     */
    public String getPlaypath() {
        return playpath;
    }

    public void setPlaypath(String playpath) {
        this.playpath = playpath;
    }

    public String getRecordtitle() {
        return recordtitle;
    }

    public void setRecordtitle(String recordtitle) {
        this.recordtitle = recordtitle;
    }

    /**
     * The accessors keep the field's lowercase p, as getpId and setpId rather than getPId, so
     * their names line up with pId.
     */
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
