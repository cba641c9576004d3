/*
 * One process-wide concurrent map from image address to progress listener. It is shared by the
 * threads that register listeners and the threads that report progress.
 */
package com.obdera.imageloadlib.options;

import com.obdera.imageloadlib.listener.ProgressListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按图片网址保存下载进度监听器，ProgressResponseBody 据此回调进度。
 */
public class ProgressListenerManager {

    public static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();
}
