/*
 * Loads an image model as a Bitmap through Glide and reports the outcome to a BitmapListener; it
 * also pauses or resumes Glide requests for a Context. loadBitmap trims String models and builds a
 * bitmap RequestBuilder. buildOptions turns ImageOptions into RequestOptions and also sets the
 * transition and thumbnail directly on the builder. A listener forwards success to onLoaded and
 * failure to reportError before the load starts. Both listener callbacks return false, so Glide
 * still delivers the result to its target.
 */
package com.obdera.imageloadlib.options;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obdera.imageloadlib.listener.BitmapListener;
import com.obdera.imageloadlib.listener.ErrorListener;
import com.obdera.imageloadlib.listener.ImageLoaderStrategy;
import com.obdera.imageloadlib.log.ImageLogger;

public class GlideImageLoader implements ImageLoaderStrategy {

    private <T> T trimString(T model) {
        if (model != null && model instanceof String) {
            return (T) ((String) model).trim();
        }
        return model;
    }

    /**
     * Passes the first root cause Glide recorded rather than the wrapping GlideException. With no
     * root causes the exception itself is passed, and a null exception becomes a
     * NullPointerException, so the listener never receives null.
     */
    private void reportError(ErrorListener errorListener, GlideException e) {
        if (errorListener != null) {
            if (e == null) {
                errorListener.onError(new NullPointerException("GlideException is null"));
            } else if (e.getRootCauses() != null && !e.getRootCauses().isEmpty()) {
                errorListener.onError(e.getRootCauses().get(0));
            } else {
                errorListener.onError(e);
            }
        }
    }


    @Override
    public <T> void loadBitmap(Context context, T model, ImageOptions options, final BitmapListener bitmapListener, boolean loadFromCache) {
        // A null context or model returns silently, with neither a success nor an error callback.
        if (context == null || model == null) {
            return;
        }
        model = trimString(model);
        final RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(model);
        // The listener is attached to the same builder that is started below, so it has to be set
        // before into or submit is called.
        requestBuilder.apply(buildOptions(requestBuilder, options)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return onBitmapReady(resource, model, target, dataSource, isFirstResource);
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                reportError(bitmapListener, e);
                return false;
            }

            public boolean onBitmapReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (bitmapListener != null) {
                    bitmapListener.onLoaded(resource);
                }
                return false;
            }
        });


        try {
            // With loadFromCache set, the request runs into a fresh RequestFutureTarget at
            // original size; otherwise submit() starts it, also at original size. Either way the
            // result arrives through the listener above, not through a returned value.
            if (loadFromCache) {
                requestBuilder.into(new RequestFutureTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
            } else {
                requestBuilder.submit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (bitmapListener != null) {
                bitmapListener.onError(e);
            }
        }


    }

    /**
     * A value of -1 for the error or placeholder resource means none is set. The disk cache
     * strategy and priority are read without null checks, so ImageOptions must supply them.
     */
    private RequestOptions buildOptions(RequestBuilder<Bitmap> requestBuilder, ImageOptions imageOptions) {
        RequestOptions requestOptions = new RequestOptions();

        if (imageOptions == null) {
            return requestOptions;
        }

        if (imageOptions.getErrorResId() != -1) {
            requestOptions.error(imageOptions.getErrorResId());
        }
        if (imageOptions.getPlaceholderResId() != -1) {
            requestOptions.placeholder(imageOptions.getPlaceholderResId());
        }

        // A fade duration of zero or more cross-fades for that many milliseconds; a negative one
        // turns animation off entirely.
        if (imageOptions.getFadeDuration() >= 0) {
            requestBuilder.transition(new BitmapTransitionOptions().crossFade(imageOptions.getFadeDuration()));
        } else {
            requestOptions.dontAnimate();
        }

        // The override applies only when width and height are both positive, so 300x0 keeps
        // Glide's own sizing.
        if (imageOptions.getWidth() > 0 && imageOptions.getHeight() > 0) {
            requestOptions.override(imageOptions.getWidth(),imageOptions.getHeight());
        }

        requestOptions.diskCacheStrategy(imageOptions.getDiskCacheStrategy().getStrategy());
        requestOptions.priority(imageOptions.getPriority().getPriority());
        requestOptions.skipMemoryCache(imageOptions.isSkipMemoryCache());

        if (imageOptions.getTransformations() != null) {
            requestOptions.transforms(imageOptions.getTransformations());
        }

        // centerCrop, fitCenter and the single transformation are set after the transformation
        // list, in this order, so reordering these steps changes the resulting transformation.
        if (imageOptions.isCenterCrop()) {
            requestOptions.centerCrop();
        }

        if (imageOptions.isFitCenter()) {
            requestOptions.fitCenter();
        }

        // A thumbnail value such as 0.25 first loads a quarter-size version; zero or less leaves
        // thumbnails off.
        if (imageOptions.getThumbnail() > 0) {
            requestBuilder.thumbnail(imageOptions.getThumbnail());
        }

        if (imageOptions.getTransformation() != null) {
            requestOptions.transform(imageOptions.getTransformation());
        }
        return requestOptions;
    }

    @Override
    public void pauseAllTasks(Context context) {
        // A null context is logged and ignored instead of being passed to Glide.with.
        if (context == null) {
            ImageLogger.e("ImgLoaderStrategy","ImgLoaderStrategy pauseAllTasks context is null !");
            return;
        }

        Glide.with(context).pauseRequests();

    }

    @Override
    public void resumeAllTasks(Context context) {
        if (context == null) {
            ImageLogger.e("ImgLoaderStrategy","ImgLoaderStrategy resumeAllTasks context is null !");
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
