/*
 * Counts activity starts, stops, resumes and pauses across all activities in static counters, and
 * records the simple class names of the last started, stopped and resumed activities. It exposes
 * the last resumed activity and a foreground check based on the counters. One lazily created
 * instance is shared through getInstance and registered by the application, while creation and
 * destruction are only logged.
 */
package com.obdera.zxbclassmobile.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.StringUtils;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds the most recently resumed activity and is replaced only by the next resume.
     */
    public static Activity currentActivity;

    private String tag = getClass().getSimpleName() + "";

    private String startedName;
    private String stoppedName;
    private String resumedName;
    private long resumeTime;

    private static int startCount;
    private static int stopCount;
    private static int resumeCount;
    private static int pauseCount;
    private static ActivityTracker instance;

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public static boolean isInForeground() {
        // True while more resumes than pauses have been counted, e.g. resume, pause, resume gives
        // 2 against 1, so true; after a further pause it is 2 against 2, so false.
        return resumeCount > pauseCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.i(tag, "=onActivityCreated=" + activity);
        // 前台时最近启动与最近停止的是同一页面，记录日志
        if (!StringUtils.isEmpty(startedName) && !StringUtils.isEmpty(stoppedName)
                && startedName.equals(stoppedName) && isInForeground()) {
            Logger.i(tag, "=mFirstName=" + startedName + "=mLastName=>" + stoppedName);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startCount++;
        startedName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeCount++;
        currentActivity = activity;
        resumeTime = System.currentTimeMillis();
        resumedName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pauseCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stopCount++;
        stoppedName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.i(tag, "=onActivityDestroyed=" + activity);
    }
}
