/*
 * Lazily created singleton reading the uusid and sid strings from a private SharedPreferences
 * file; both getters return an empty string when nothing is stored, which HttpClient sends as uid
 * 0 and an empty sid.
 */
package com.pritaren.commonlib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdera.dlconfig.config.AppConfig2;

/**
 * 描述：数据类
 */
public class UserSession {
    private static UserSession instance;
    private SharedPreferences preferences;
    private final String uusidKey = "uusid";
    private final String sidKey = "sid";

    private UserSession() {
        preferences = AppConfig2.getContext().getSharedPreferences("g12e", Context.MODE_PRIVATE);
    }

    public String getUusid() {
        return preferences.getString(uusidKey, "");
    }
    public String getSid() {
        return  preferences.getString(sidKey, "");
    }

    public static UserSession getInstance(){
        if(instance == null){
            instance = new UserSession();
        }

        return instance;
    }

}
