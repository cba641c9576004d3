package com.obdera.zxbclassmobile.login.entities;

import com.obdera.zxbclassmobile.app.entites.BaseBean;

/**
 * Reply of the SMS code check: the id of the user the code belongs to.
 */
public class LoginAuthBean extends BaseBean<LoginAuthBean.ResultBean> {

    public static class ResultBean {
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
