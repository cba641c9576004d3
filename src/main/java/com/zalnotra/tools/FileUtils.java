/*
 * Formats a byte count with two decimals in the largest 1024-based unit it reaches; below 1024 the
 * plain count is shown.
 */
package com.zalnotra.tools;

import java.text.DecimalFormat;

/**
 * 课堂模块的文件工具
 */
public class FileUtils {

    /**
     * 把字节数转成易读的大小，如 1536 -> "1.50KB"
     */
    public static String getFileSizeDescription(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Example: 5,242,880 bytes is at least 1024 * 1024, so it gives 5.00MB; 1023 falls through
        // to 1023B.
        if (size >= 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
        } else if (size >= 1024L * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        } else if (size >= 1024L) {
            return format.format(size / 1024.0) + "KB";
        }
        return size + "B";
    }
}
