/*
 * Wraps one SharedPreferences file, named by prefName and opened in private mode when the shared
 * instance is first built. Each setter writes one string key with commit. The getters return an
 * empty string for a missing key, and isUseHttps returns false. All callers share the single
 * instance and its preferences object.
 */
package com.obdera.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class FrameworkPreferences {

    public SharedPreferences preferences;
    private String prefName = "FramePreference";
    private static FrameworkPreferences instance;
    private Context context;

    /**
     * BaseVolleyApplication.mContext must already be set before the first getInstance call,
     * because getSharedPreferences is called on it at once.
     */
    protected FrameworkPreferences() {
        this.initPreferences(BaseVolleyApplication.mContext);
    }

    private void initPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static FrameworkPreferences getInstance() {
        if (instance == null) {
            instance = new FrameworkPreferences();
        }
        return instance;
    }

    public void setMid(String mid) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("mid", mid);
        // commit writes synchronously on the calling thread before it returns, and the same
        // applies to the other setters.
        editor.commit();
    }

    public String getMid() {
        // Returns "" both for a stored empty string and for a mid that was never set, so callers
        // cannot tell the two apart.
        return preferences.getString("mid", "");
    }

    public void setMidType(String midType) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("mid_type", midType);
        editor.commit();
    }

    public String getUserCookies() {
        return preferences.getString("user_cookies", "");
    }

    public void setAppFlag(String appFlag) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("app_flag", appFlag);
        editor.commit();
    }

    public String getAppFlag() {
        return preferences.getString("app_flag", "");
    }

    public boolean isUseHttps() {
        return preferences.getBoolean("use_https", false);
    }
}
