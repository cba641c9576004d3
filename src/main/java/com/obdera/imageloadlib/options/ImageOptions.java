/*
 * Holds the settings of one image load and maps its own cache and priority choices onto Glide's
 * types. The three constructor values are final. The rest start at defaults: AUTOMATIC disk
 * caching, NORMAL priority, a size of 0 by 0, no transformations, no memory-cache skip, no crop or
 * fit, and thumbnail 0. The loader reads everything through the getters.
 */
package com.obdera.imageloadlib.options;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * 图片加载选项。-1 的资源 id 表示不设置；fadeDuration 小于 0 表示不做动画。
 */
public class ImageOptions {

    /**
     * 磁盘缓存策略
     */
    public enum DiskCache {
        /**
         * Each constant wraps the Glide DiskCacheStrategy of the same name and returns it from
         * getStrategy, so callers can choose caching without Glide's class.
         */
        ALL(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL),
        NONE(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE),
        DATA(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA),
        RESOURCE(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE),
        AUTOMATIC(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

        private final com.bumptech.glide.load.engine.DiskCacheStrategy strategy;

        DiskCache(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }

        public com.bumptech.glide.load.engine.DiskCacheStrategy getStrategy() {
            return strategy;
        }
    }

    /**
     * 加载优先级
     */
    public enum LoadPriority {
        /**
         * Each constant wraps the Glide Priority of the same name, returned by getPriority.
         */
        LOW(com.bumptech.glide.Priority.LOW),
        NORMAL(com.bumptech.glide.Priority.NORMAL),
        HIGH(com.bumptech.glide.Priority.HIGH),
        IMMEDIATE(com.bumptech.glide.Priority.IMMEDIATE);

        private final com.bumptech.glide.Priority priority;

        LoadPriority(com.bumptech.glide.Priority priority) {
            this.priority = priority;
        }

        public com.bumptech.glide.Priority getPriority() {
            return priority;
        }
    }

    private final int placeholderResId;
    private final int errorResId;
    private final int fadeDuration;
    /**
     * Both start at 0 on a new instance.
     */
    private int width;
    private int height;
    /**
     * The defaults used when nothing else is chosen.
     */
    private DiskCache diskCacheStrategy = DiskCache.AUTOMATIC;
    private LoadPriority priority = LoadPriority.NORMAL;
    private boolean skipMemoryCache;
    /**
     * Two forms of bitmap transformation, an array and a single one; both start null.
     */
    private Transformation<Bitmap>[] transformations;
    private Transformation<Bitmap> transformation;
    private boolean centerCrop;
    private boolean fitCenter;
    private float thumbnail;

    public ImageOptions(int placeholderResId, int errorResId, int fadeDuration) {
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
        this.fadeDuration = fadeDuration;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public DiskCache getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public LoadPriority getPriority() {
        return priority;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public Transformation<Bitmap>[] getTransformations() {
        return transformations;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public float getThumbnail() {
        return thumbnail;
    }
}
