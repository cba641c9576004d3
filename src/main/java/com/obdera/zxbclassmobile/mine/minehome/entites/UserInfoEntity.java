/*
 * Carries the user's profile fields, all strings, through plain getters and setters. A field that
 * is never set stays null.
 */
package com.obdera.zxbclassmobile.mine.minehome.entites;

/**
 * The user's profile as returned by the user info request.
 */
public class UserInfoEntity {

    private String fullName;
    private String grade;
    /**
     * Sex and grade are kept as raw strings, with no mapping to a fixed set of values in this
     * class.
     */
    private String sex;
    private String iconUrl;
    private String mobilePhone;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returned exactly as stored; no masking or formatting is applied here.
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
