package com.obdera.zxbclassmobile.login.entities;

import com.obdera.zxbclassmobile.app.entites.BaseBean;

/**
 * Reply of the third-party (WeChat) login.
 */
public class LoginThirdBean extends BaseBean<LoginThirdBean.ResultBean> {

    /**
     * The logged-in account. code "1" means the third-party account still has to be bound to a
     * phone number; thirdPartyType and thirdPartyUid are then handed to the bind screen.
     */
    public static class ResultBean {
        private String code;
        private String uid;
        private String memberID;
        private String sid;
        private String thirdPartyType;
        private String thirdPartyUid;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getThirdPartyType() {
            return thirdPartyType;
        }

        public void setThirdPartyType(String thirdPartyType) {
            this.thirdPartyType = thirdPartyType;
        }

        public String getThirdPartyUid() {
            return thirdPartyUid;
        }

        public void setThirdPartyUid(String thirdPartyUid) {
            this.thirdPartyUid = thirdPartyUid;
        }
    }
}
