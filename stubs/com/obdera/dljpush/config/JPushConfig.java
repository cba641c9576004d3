package com.obdera.dljpush.config;

/**
 * Stand-in for the maker's push wrapper configuration (over a push service that is not available
 * here): records whether the push service's own switch is on.
 */
public class JPushConfig {

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        JPushConfig.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
