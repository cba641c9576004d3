/*
 * Builds the two token requests and subscribes the caller's observer to the parsed Oauth2Token
 * result, through one lazily created shared instance. Getting a token sends the client credentials
 * as a raw JSON body. Refreshing sends them as form parameters together with the refresh token
 * held by UserManager.
 */
package com.obdera.zxbclassmobile.app.model;

import com.obdera.framework.utils.PropertiesManager;
import com.obdera.request.ModelRequest;
import com.obdera.zxbclassmobile.app.auth.UserManager;
import com.obdera.zxbclassmobile.app.entites.Oauth2Token;

import io.reactivex.Observer;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppClient extends BaseModelClient {


    /**
     * The holder is loaded only on the first getInstance call, so the instance is created lazily,
     * and the JVM runs that class initialization once.
     */
    private static class LoginClientHoler {
        private static final AppClient INSTANCE = new AppClient();
    }

    public static AppClient getInstance() {
        return LoginClientHoler.INSTANCE;
    }


    //获取Token
    public void getOauth2Token(Observer<Oauth2Token> observer) {
        try {
            WeakHashMap params = new WeakHashMap();
            JSONObject json = new JSONObject();
            json.put("client_id", PropertiesManager.getInstance().getProperty("client_id"));
            json.put("client_secret", PropertiesManager.getInstance().getProperty("client_secret"));
            // postRaw builds its body from the "json" entry, so the credentials must sit under
            // that key.
            params.put("json", json);

            ModelRequest request = new ModelRequest(1159, "", "/k12Token/getToken", params);
            postRaw(request, Oauth2Token.class).subscribe(observer);
        } catch (JSONException e) {
            // If building the JSON fails, no request is made and the observer is never notified.
            e.printStackTrace();
        }
    }

    //刷新token
    public void getRefreshOauth2Token(Observer<Oauth2Token> observer) {
        WeakHashMap params = new WeakHashMap();
        params.put("client_id", PropertiesManager.getInstance().getProperty("client_id"));
        params.put("client_secret", PropertiesManager.getInstance().getProperty("client_secret"));

        params.put("refresh_token", UserManager.getInstance().getRefreshToken());
        ModelRequest request = new ModelRequest(1160, "", "/k12Token/refreshToken", params);
        post(request, Oauth2Token.class).subscribe(observer);

    }

}
