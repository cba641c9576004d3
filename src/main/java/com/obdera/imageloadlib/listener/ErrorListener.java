/*
 * The single callback through which a loader reports a failed image load.
 */
package com.obdera.imageloadlib.listener;

/**
 * 图片加载失败回调。
 */
public interface ErrorListener {
    void onError(Throwable t);
}
