package com.zalnotra.interfaces;

/**
 * 教室内的事件通知
 */
public interface MeetingNotify {

    /**
     * 上课
     */
    void onClassBegin();

    /**
     * 下课
     */
    void onClassDismiss();

    /**
     * 被请出教室
     */
    void onKickOut(int errorNumber, String message);

    /**
     * 警告：1 没有视频权限，2 没有音频权限
     */
    void onWarning(int event);
}
