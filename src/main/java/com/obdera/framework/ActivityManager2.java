/*
 * Keeps one process-wide stack of Activity instances. pushActivity appends on top,
 * getCurrentActivity reads the top, destroyActivity removes a given instance and finishes it, and
 * finishAllActivities drains the stack from the top. The stack is created lazily on the first push
 * and set back to null after finishing all, so every reader checks it for null.
 */
package com.obdera.framework;

import android.app.Activity;

import com.obdera.framework.log.Logger;
import com.obdera.framework.utils.ActivityReporter;

import java.util.Stack;

/**
 * Activity管理类，统一管理页面栈
 */
public class ActivityManager2 {

    /**
     * Created on the first getInstance call and reused after that, so every caller shares the one
     * stack.
     */
    private static ActivityManager2 instance;
    /**
     * Null until the first pushActivity and null again after finishAllActivities; the last element
     * is the top.
     */
    private Stack<Activity> activityStack;
    protected final String tag = "ActivityManager";
    /**
     * When true, pushActivity also passes each pushed activity to ActivityReporter.
     */
    private boolean reportEnabled = false;

    private ActivityManager2() {
    }

    public static ActivityManager2 getInstance() {
        if (instance == null) {
            instance = new ActivityManager2();
        }
        return instance;
    }

    /**
     * 移除栈中指定Activity
     *
     * @param act 指定移除Activity
     */
    public void destroyActivity(Activity act) {
        if (act != null) {
            Logger.log(tag, "销毁Activity:%s", act.getClass().getName());
            // remove drops only the first matching entry. Removal and finishing are decided
            // separately, so an activity that was never pushed is still finished below.
            if (activityStack != null && !activityStack.empty()) {
                activityStack.remove(act);
            }
            if (!act.isFinishing()) {
                act.finish();
            }
        }
    }

    /**
     * 结束并移除栈中所有Activity
     */
    public void finishAllActivities() {
        // Each pass takes the top and destroyActivity removes it, so with A, B, C pushed in that
        // order the loop destroys C, B, A and stops when getCurrentActivity returns null.
        while (true) {
            Activity act = this.getCurrentActivity();
            if (act == null) {
                break;
            }
            destroyActivity(act);
        }
        // The next pushActivity then starts a fresh stack.
        activityStack = null;
    }

    /**
     * 获取栈顶Activity
     *
     * @return 当前页面(栈顶)
     */
    public Activity getCurrentActivity() {
        Activity act = null;
        // A null stack and an empty stack both give null instead of letting lastElement throw.
        if (activityStack != null && !activityStack.empty()) {
            act = activityStack.lastElement();
        }
        return act;
    }

    /**
     * 将Activity加入到栈中
     *
     * @param act 加入栈的 Activity
     */
    public void pushActivity(Activity act) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are allowed. Pushing one activity twice leaves two entries, and each
        // destroyActivity call removes one of them.
        activityStack.add(act);
        Logger.log(tag, "添加Activity:%s", act.getClass().getName());

        if (reportEnabled) {
            ActivityReporter.report(act, act.getClass().getSimpleName(), act.getComponentName().getClassName());
        }
    }
}
