package com.obdera.framework.utils;

import java.io.File;

/**
 * 文件工具类。
 */
public class FileUtils {

    /**
     * Creates the directory and its missing parents; true when it exists afterwards.
     */
    public static boolean createDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes the directory with everything in it; false when something could not be deleted.
     */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= delete(child);
            }
        }
        return file.delete() && ok;
    }
}
