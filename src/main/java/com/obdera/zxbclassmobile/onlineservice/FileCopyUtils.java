/*
 * Copies one file into another through an 8 KB buffer, overwriting the target and passing any
 * IOException up.
 */
package com.obdera.zxbclassmobile.onlineservice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file byte for byte.
 */
public class FileCopyUtils {

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Writing only the bytes just read stops a short last chunk from adding stale buffer
            // bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
