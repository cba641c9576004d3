/*
 * Image view that remembers its drawable level and skips setImageLevel when the level is
 * unchanged.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 控制加载过程的图片
 */

public class LoadingImageView extends AppCompatImageView {

    public LoadingImageView(Context context) {
        super(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts at 0, so a first setImageLevel(0) returns without reaching the drawable; only a
     * different level is passed on.
     */
    private int currentLevel = 0;
    private int maxLevel = 5;

    @Override
    public void setImageLevel(int level) {
        if (currentLevel == level)
            return;
        super.setImageLevel(level);
        currentLevel = level;
    }

    /**
     * Returns the cached level rather than asking the drawable.
     */
    public int getImageLevel() {
        return currentLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }


}
