/*
 * Reports whether push notifications are enabled and holds shared reminder settings as static
 * fields.
 */
package com.obdera.zxbclassmobile.app.push;

import android.content.Context;

import com.obdera.dljpush.PushManager;
import com.obdera.framework.log.Logger;

public class PushHelper {
    public static boolean isNotificationEnabled(Context context) {
        // A state of 1 returns true and 0 returns false; any other state is logged as unchecked
        // and also returns false.
        int floatPermission = PushManager.getInstance().getNotificationState(context);
        Logger.info("PushHelper", "isNotificationEnabled:" + floatPermission);
        if (floatPermission == 1) {
            return true;
        } else if (floatPermission == 0) {
            return false;
        } else {
            Logger.warn("PushHelper", "isNotificationEnabled not check");
            return false;
        }
    }

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, which fits in int arithmetic before widening to long.
     */
    public static long oneDayMillis = 1000 * 60 * 60 * 24; //默认为一天的毫秒数

    private static int remindDays = 7;           //默认为一周

    public static int maxRemindCount = 15;       //最大提醒次数，默认15次

    public static boolean remindShown = false;
}
