package com.obdera.zxbclassmobile.login.entities;

import com.obdera.zxbclassmobile.app.entites.BaseBean;

/**
 * Reply of the login requests that only report an outcome (send code, change password, bind
 * checks).
 */
public class LoginCommonBean extends BaseBean<LoginCommonBean.ResultBean> {

    /**
     * The outcome text; "success" when the request went through.
     */
    public static class ResultBean {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
