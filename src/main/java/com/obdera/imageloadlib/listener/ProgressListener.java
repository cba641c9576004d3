/*
 * Called repeatedly as one image download advances.
 */
package com.obdera.imageloadlib.listener;

/**
 * 图片下载进度回调，progress 为 0~100。
 */
public interface ProgressListener {
    void onProgress(int progress);
}
