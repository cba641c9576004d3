package com.luck.picture.lib.engine;

import android.content.Context;

/**
 * Stand-in for PictureSelector's cache engine interface of its earlier releases: the served
 * pictureselector v2.7.3-rc10 no longer has it, and the app's PictureCacheEngine implements it.
 */
public interface CacheResourcesEngine {

    /** Local path of the resource at url, downloading it first when needed. */
    String onCachePath(Context context, String url);
}
