/*
 * The contract the image front end calls to load any model into a Bitmap for a BitmapListener, and
 * to pause or resume pending requests.
 */
package com.obdera.imageloadlib.listener;

import android.content.Context;

import com.obdera.imageloadlib.options.ImageOptions;

/**
 * 图片加载实现（如 Glide）的接口。
 */
public interface ImageLoaderStrategy {

    /**
     * 把 model（网址、文件等）加载成 Bitmap 交给 bitmapListener
     */
    <T> void loadBitmap(Context context, T model, ImageOptions options, BitmapListener bitmapListener, boolean loadFromCache);

    void pauseAllTasks(Context context);

    void resumeAllTasks(Context context);
}
