package com.analytics.session;

/**
 * Stand-in for the analytics SDK's page/session tracker (the analytics service is not available
 * here): records the page mode and sends nothing.
 */
public class SessionTracker {

    /** How pages are collected. */
    public enum Mode {
        AUTO,
        MANUAL
    }

    private static Mode pageMode = Mode.AUTO;

    public static void setPageMode(Mode mode) {
        pageMode = mode;
    }

    public static Mode getPageMode() {
        return pageMode;
    }
}
