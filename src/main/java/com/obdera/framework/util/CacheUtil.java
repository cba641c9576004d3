package com.obdera.framework.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.obdera.framework.BaseVolleyApplication;

import java.io.File;

/**
 * 缓存清理：磁盘缓存目录与图片内存缓存。
 */
public class CacheUtil {

    /**
     * Empties the app's internal and external cache directories (the image disk cache lives
     * there too).
     */
    public static void clearDiskCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * Clears the image memory cache; must run on the main thread.
     */
    public static void clearMemoryCache() {
        Glide.get(BaseVolleyApplication.mContext).clearMemory();
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }
}
