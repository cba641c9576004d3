/*
 * Stores the push on/off switch and the reminder start time in shared preferences, through one
 * lazily created instance.
 */
package com.obdera.zxbclassmobile.app.push;

import android.content.SharedPreferences;

import com.obdera.framework.preference.BasePreference;

public class PushPreferences extends BasePreference {
    protected static PushPreferences instance = null;

    private PushPreferences() {
        super();
    }

    public static PushPreferences getInstance() {
        if (instance == null) {
            instance = new PushPreferences();
        }
        return instance;
    }

    public boolean isPushEnabled() {
        // Defaults to true, so push counts as enabled until setPushEnabled(false) has been saved.
        return preferences.getBoolean("push_status", true);
    }

    public void setPushEnabled(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("push_status", status);
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        editor.apply();
    }

    //开始提醒的时间
    public void saveRemindStartTime() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("push_remind_start_time", System.currentTimeMillis());
        editor.apply();
    }

    public boolean hasRemindStartTime() {
        // Checks presence rather than value, so it is false only before saveRemindStartTime or
        // after clearRemindStartTime.
        return preferences.contains("push_remind_start_time");
    }

    public void clearRemindStartTime() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("push_remind_start_time");
        editor.apply();
    }

}
