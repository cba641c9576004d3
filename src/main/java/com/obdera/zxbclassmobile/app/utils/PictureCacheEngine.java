/*
 * Supplies the picture selector's cache engine as a lazily created singleton whose onCachePath
 * downloads the resource and returns the local file path.
 */
package com.obdera.zxbclassmobile.app.utils;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * @desc 图片预览图片缓存处理缓存引擎
 */
public class PictureCacheEngine implements CacheResourcesEngine {



    private static PictureCacheEngine instance;

    /**
     * 将资源下载到本地，返回本地文件路径；下载失败时返回空字符串
     *
     * @param context 上下文
     * @param url     Resource address
     */
    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = FileDownloader.downloadFile(context,url);
        // An empty string stands for a failed download, since FileDownloader returns null on any
        // error.
        return cacheFile!= null? cacheFile.getAbsolutePath():"";
    }

    private PictureCacheEngine() {
        //防止外部创建对象
    }

    public static PictureCacheEngine getInstance() {
        // Double-checked, so the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (PictureCacheEngine.class) {
                if (instance == null) {
                    instance = new PictureCacheEngine();
                }
            }
        }
        return instance;
    }
}
