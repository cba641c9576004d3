/*
 * Holds the result of a login call. The generic base bean is typed with ResultBean, which carries
 * the signed-in account's fields: mobile, sid, uid, unionID, memberID, the login type and the
 * password. Every field is a String with a plain getter and setter, and the class itself has no
 * other logic.
 */
package com.obdera.zxbclassmobile.login.entities;

import com.obdera.zxbclassmobile.app.entites.BaseBean;

import java.io.Serializable;

/**
 * 登录用户实体类
 */
public class LoginUser extends BaseBean<LoginUser.ResultBean> implements Serializable {

    /**
     * Plain holder whose fields start as null until a setter runs or the data is filled from a
     * response.
     */
    public static class ResultBean {
        private String mobile;
        private String sid;
        private String uid;
        private String unionID;
        /**
         * This is a plain String, and nothing in this class limits it to the codes in LoginType.
         */
        private String loginType;
        private String userPsw;
        private String memberID;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUnionID() {
            return unionID;
        }

        public void setUnionID(String unionID) {
            this.unionID = unionID;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public String getUserPsw() {
            return userPsw;
        }

        public void setUserPsw(String userPsw) {
            this.userPsw = userPsw;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMemberID() {
            return memberID;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }
    }
}
