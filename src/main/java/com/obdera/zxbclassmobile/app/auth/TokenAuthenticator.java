/*
 * Answers an OkHttp authentication challenge by resending the failed request with the token now
 * held in UserManager. It retries only if that request carried an Authorization header and the
 * token read inside the lock is a different object from the one read before it. Otherwise it
 * returns null, which tells OkHttp to stop.
 */
package com.obdera.zxbclassmobile.app.auth;

import com.pritaren.commonlib.utils.LogUtils;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        LogUtils.e("authtoken authenticate");
        String oldToken = UserManager.getInstance().getAuthToken();
        synchronized (this) {
            if (response.request().header("Authorization") == null) {
                return null;
            }
            String newToken = UserManager.getInstance().getAuthToken();
            if (newToken != oldToken) {
                return response.request()
                        .newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", newToken)
                        .build();
            }
        }
        return null;
    }
}
