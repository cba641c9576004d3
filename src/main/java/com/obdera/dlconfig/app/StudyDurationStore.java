package com.obdera.dlconfig.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.obdera.dlconfig.config.AppConfig2;

/**
 * 学习时长：累计的页面显示秒数，存在 SharedPreferences 中。
 */
public class StudyDurationStore {

    private static final String PREF_NAME = "study_duration";
    private static final String KEY_DURATION = "duration";
    private static final StudyDurationStore INSTANCE = new StudyDurationStore();

    private StudyDurationStore() {
    }

    public static StudyDurationStore getInstance() {
        return INSTANCE;
    }

    /**
     * The stored seconds, 0 until setDuration has run.
     */
    public long getDuration() {
        return preferences().getLong(KEY_DURATION, 0);
    }

    public void setDuration(long seconds) {
        preferences().edit().putLong(KEY_DURATION, seconds).apply();
    }

    private SharedPreferences preferences() {
        return AppConfig2.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
