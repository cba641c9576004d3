package com.obdera.framework.utils;

/**
 * 点击工具类：防止重复点击，以及“再按一次退出”的判断。
 */
public class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 1000;
    private static final long EXIT_INTERVAL = 2000;

    private static long lastClickTime;
    private static long lastExitPressTime;

    /**
     * True when the previous click came less than one second ago.
     */
    public static boolean isFastClick() {
        return isFastClick(FAST_CLICK_INTERVAL);
    }

    /**
     * True when the previous click came less than the given milliseconds ago. Every call counts
     * as a click.
     */
    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < intervalMillis;
        lastClickTime = now;
        return fast;
    }

    /**
     * True for the second press of a pair less than the given milliseconds apart; the first
     * press only starts the window.
     */
    public static synchronized boolean isDoubleClick(long intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - lastExitPressTime < intervalMillis) {
            lastExitPressTime = 0;
            return true;
        }
        lastExitPressTime = now;
        return false;
    }

    /**
     * True when this press follows another within two seconds, so the page may be left.
     */
    public static boolean isExitAllowed() {
        return isDoubleClick(EXIT_INTERVAL);
    }
}
