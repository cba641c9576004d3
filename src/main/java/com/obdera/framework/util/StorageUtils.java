package com.obdera.framework.util;

import android.content.Context;
import android.os.Environment;

/**
 * 存储路径工具类。
 */
public class StorageUtils {

    private static StorageUtils instance;

    private StorageUtils(Context context) {
    }

    public static synchronized StorageUtils getInstance(Context context) {
        if (instance == null) {
            instance = new StorageUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * True when the external storage (SD card) is mounted for reading and writing.
     */
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The path of the device's internal data storage.
     */
    public String getInternalStoragePath() {
        return Environment.getDataDirectory().getPath();
    }

    /**
     * The path of the external storage, or null when it is not mounted.
     */
    public String getExternalStoragePath() {
        return isSdCardAvailable() ? Environment.getExternalStorageDirectory().getPath() : null;
    }
}
