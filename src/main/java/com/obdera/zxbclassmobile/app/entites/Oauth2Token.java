package com.obdera.zxbclassmobile.app.entites;

/**
 * Reply of the token endpoints: the envelope with the access token and refresh token as result.
 */
public class Oauth2Token extends BaseBean<Oauth2Token.ResultBean> {

    /**
     * The token pair handed out by the server.
     */
    public static class ResultBean {
        private String token;
        private String refresh_token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}
