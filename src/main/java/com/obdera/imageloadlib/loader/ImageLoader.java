/*
 * A static entry point for images. Options are built as plain ImageOptions values, and every load
 * goes to one GlideImageLoader held for the process, so the STRATEGY field alone picks the
 * implementation.
 */
package com.obdera.imageloadlib.loader;

import android.content.Context;

import com.obdera.imageloadlib.listener.BitmapListener;
import com.obdera.imageloadlib.listener.ImageLoaderStrategy;
import com.obdera.imageloadlib.options.GlideImageLoader;
import com.obdera.imageloadlib.options.ImageOptions;

/**
 * 图片加载入口，交给 Glide 实现。
 */
public class ImageLoader {

    private static final ImageLoaderStrategy STRATEGY = new GlideImageLoader();

    /**
     * @param placeholderResId 占位图，0 为无
     * @param errorResId       失败图，0 为无
     * @param fadeDuration     渐显时长（毫秒），小于 0 则不做动画
     */
    public static ImageOptions buildOptions(int placeholderResId, int errorResId, int fadeDuration) {
        // The three values are stored as given, and every other option keeps its default.
        return new ImageOptions(placeholderResId, errorResId, fadeDuration);
    }

    public static <T> void loadImage(Context context, T model, ImageOptions options, BitmapListener listener, boolean loadFromCache) {
        STRATEGY.loadBitmap(context, model, options, listener, loadFromCache);
    }
}
