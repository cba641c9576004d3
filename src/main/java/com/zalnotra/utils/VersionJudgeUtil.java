/*
 * Compares a user's tkversion property with a required dotted version, segment by segment as
 * numbers.
 */
package com.zalnotra.utils;

import com.talkcloud.room.RoomUser;

/**
 * 判断用户的客户端版本是否满足功能要求
 */
public class VersionJudgeUtil {

    /**
     * 用户属性 "tkversion" 不低于 requiredVersion 时返回 true；没有要求时也返回 true。
     * 版本按点分段逐段比较数字，如 "3.2.10" 高于 "3.2.9"。
     */
    public static boolean versionTip(RoomUser user, String requiredVersion) {
        if (requiredVersion == null || requiredVersion.isEmpty()) {
            return true;
        }
        Object userVersion = user.properties.get("tkversion");
        // A user without a tkversion property fails any requirement.
        if (userVersion == null) {
            return false;
        }
        String[] have = userVersion.toString().split("\\.");
        String[] need = requiredVersion.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            // Missing segments count as 0, so 3.2 equals 3.2.0; a segment that is not a number
            // also counts as 0.
            int h = i < have.length ? parse(have[i]) : 0;
            int n = i < need.length ? parse(need[i]) : 0;
            if (h != n) {
                return h > n;
            }
        }
        // Reached only when every segment matches, so equal versions pass.
        return true;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
