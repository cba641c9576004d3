/*
 * Watches the orientation sensor and asks the host activity for sensor-driven landscape when the
 * reading is near 90 or 270 degrees. Readings near 0 or 180 degrees, unknown readings and angles
 * outside those windows change nothing.
 */
package com.obdera.zxbclassmobile.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {

    Activity activity;

    int rate;

    public OrientationDetector(Context context, int rate) {
        super(context, rate);
        // The context is cast, so passing a context that is not an Activity throws
        // ClassCastException.
        this.activity = (Activity) context;
        this.rate = rate;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Log.i("MyOrientationDetector ", "onOrientationChanged:" + orientation);
        // 获取当前屏幕的方向
        int sRotation = activity.getWindowManager().getDefaultDisplay().getOrientation();
        // 方向未知（如设备平放）时直接返回
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        // 角度在0度附近(±10度)时直接返回，方向不变
        if (orientation > 350 || orientation < 10) {//0
            return;
        }
        // 正上方重力加速度为横屏
        if (orientation > 80 && orientation < 100) {//90
            // For example, 95 falls in the 80–100 window and requests landscape, while 120 matches
            // no window and is ignored.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation > 170 && orientation < 190) {//180
            // 倒置时不改变方向
        } else if (orientation > 260 && orientation < 280) {//270

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        }

    }

}
