/*
 * Supplies the picture selector with one shared Glide-backed ImageEngine. All four public factory
 * methods go through the synchronized createEngine, which builds the engine on the first call and
 * returns that same instance afterwards. The engine loads a plain image straight into an
 * ImageView. For the full-size load it raises and lowers a loading indicator through an optional
 * callback. Folder covers and grid cells are loaded downscaled to a fixed square and
 * center-cropped.
 */
package com.obdera.zxbclassmobile.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器的图片加载引擎（Glide）。
 */
public class ImageEngineFactory {

    /** 列表缩略图宽高（像素）。 */
    private static final int GRID_SIZE = 160;

    /**
     * Created by createEngine under the class lock and null until the first call; every caller
     * then shares this one instance.
     */
    private static ImageEngine engine;

    /**
     * 图片选择器使用的加载引擎（同一个实例）
     */
    public static synchronized ImageEngine createEngine() {
        // Because the method is synchronized, two threads calling at the same moment still end up
        // with a single engine.
        if (engine == null) {
            engine = new GlideEngine();
        }
        return engine;
    }

    /**
     * Returns the same shared instance as createEngine, as do getEngine and createImageEngine.
     */
    public static ImageEngine create() {
        return createEngine();
    }

    public static ImageEngine getEngine() {
        return createEngine();
    }

    public static ImageEngine createImageEngine() {
        return createEngine();
    }

    /**
     * Stateless apart from the Glide calls, so one instance can serve every screen of the
     * selector.
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The callback may be null, and then no loading indicator is shown or hidden at all.
            if (callback != null) {
                callback.onShowLoading();
            }
            Glide.with(context).load(url).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // Glide calls this when it releases the request, so the view must drop the old
                    // drawable and show the placeholder, which may be null.
                    view.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // The indicator is hidden on failure as well as on success, so it never stays
                    // up after a load ends.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    view.setImageDrawable(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    view.setImageDrawable(resource);
                }
            });
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // The image is decoded to 160 by 160 and cropped to fill it, so a 1200x800 photo
            // becomes a centred square thumbnail.
            Glide.with(context).load(url).override(GRID_SIZE, GRID_SIZE).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(GRID_SIZE, GRID_SIZE).centerCrop().into(imageView);
        }
    }
}
