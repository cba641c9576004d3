package com.obdera.zxbclassmobile.app.entites;

/**
 * Access token and refresh token, the result of the token request made by the interceptor.
 */
public class TokenEntity {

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
