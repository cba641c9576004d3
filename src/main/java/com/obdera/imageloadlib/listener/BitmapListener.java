/*
 * Adapts loader callbacks to user callbacks: onLoaded forwards the bitmap to onLoadSuccess and
 * onError forwards the failure to onLoadFailed. Subclasses implement only the abstract pair.
 */
package com.obdera.imageloadlib.listener;

import android.graphics.Bitmap;

/**
 * 以 Bitmap 加载图片的回调。加载器调用 onLoaded / onError，使用方实现 onLoadSuccess /
 * onLoadFailed。
 */
public abstract class BitmapListener implements ErrorListener {

    public void onLoaded(Bitmap bitmap) {
        onLoadSuccess(bitmap);
    }

    @Override
    public void onError(Throwable t) {
        onLoadFailed(t);
    }

    public abstract void onLoadSuccess(Object result);

    public abstract void onLoadFailed(Throwable t);
}
