package com.pritaren.commonlib.utils;

import java.io.File;
import java.io.IOException;

/**
 * Files picked or written by the app.
 */
public class FileUtils {

    private FileUtils() {
    }

    /** The first existing file among the paths, else the first path's file (null for none). */
    public static File getFile(String... paths) {
        File first = null;
        for (String path : paths) {
            if (path == null) {
                continue;
            }
            File file = new File(path);
            if (file.exists()) {
                return file;
            }
            if (first == null) {
                first = file;
            }
        }
        return first;
    }

    /** The file at path, created with its folders when it does not exist yet. */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            LogUtils.e("FileUtils", e.getMessage());
        }
        return file;
    }
}
