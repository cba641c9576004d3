package com.obdera.framework.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdera.framework.BaseVolleyApplication;

/**
 * SharedPreferences 基类：子类通过 {@link #preferences} 读写。
 */
public class BasePreference {

    private static final String PREF_NAME = "BasePreference";

    protected SharedPreferences preferences;

    /**
     * This reads BaseVolleyApplication.mContext, so the application must set it first.
     */
    protected BasePreference() {
        preferences = BaseVolleyApplication.mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
