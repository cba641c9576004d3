/*
 * Starts an endless spin on an image view, turning it a full circle around its own centre once a
 * second.
 */
package com.pritaren.commonlib.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The spinning of a loading image.
 */
public class LoadingAnimUtils {

    private LoadingAnimUtils() {
    }

    public static void startLoadingAnim(Context context, ImageView imageView) {
        // Pivot values of 0.5 relative to self put the pivot at the view's centre, so it turns in
        // place.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // A linear interpolator keeps the speed even, so repeats join with no slowdown at each
        // turn.
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
    }
}
