/*
 * Collects device facts as display strings: build fields for the name and versions, the local
 * clock for the time, files under /proc and /sys for the CPU, ActivityManager for memory and
 * StatFs for storage. A failed CPU read falls back instead of throwing: the frequency becomes ""
 * and the name becomes the build's hardware name. The platform formats memory sizes for the user's
 * locale, while storage sizes use two decimals of binary gigabytes.
 */
package com.obdera.framework.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 手机信息：设备、系统、CPU、内存与存储空间。
 */
public class MobileUtil {

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemTime() {
        // A new SimpleDateFormat is made on each call because that class is not thread safe to
        // share, and it uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * The highest frequency of the first CPU core in kHz, or "" when it cannot be read.
     */
    public static String getCpuFrequency() {
        // The file holds one number in kHz, e.g. 1800000 for 1.8 GHz. A null from a failed or
        // empty read maps to "".
        String freq = readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        return freq == null ? "" : freq.trim();
    }

    /**
     * The "Hardware" entry of /proc/cpuinfo, else the hardware name of the build.
     */
    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first line starting with "Hardware" counts. The text after its first
                // colon is trimmed, so "Hardware\t: ABC" gives "ABC". With no colon, indexOf gives
                // -1, and adding 1 makes 0, so the whole line is returned.
                if (line.startsWith("Hardware")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when no Hardware line exists or the file could not be read.
        return Build.HARDWARE;
    }

    public static String getTotalMemory(Context context) {
        return Formatter.formatFileSize(context, getMemoryInfo(context).totalMem);
    }

    public static String getAvailableMemory(Context context) {
        return Formatter.formatFileSize(context, getMemoryInfo(context).availMem);
    }

    /**
     * The total size of the file system holding the path, such as "2.00 GB".
     */
    public static String getTotalSize(String path) {
        StatFs stat = new StatFs(path);
        // Block count times block size is multiplied as long, so large volumes do not overflow.
        return formatSize(stat.getBlockCountLong() * stat.getBlockSizeLong());
    }

    /**
     * The space left for apps on the file system holding the path.
     */
    public static String getAvailableSize(String path) {
        StatFs stat = new StatFs(path);
        return formatSize(stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info;
    }

    private static String formatSize(long bytes) {
        // Divides by 2^30 as a float, e.g. 3221225472 bytes gives "3.00 GB". Locale.US keeps the
        // decimal separator a dot.
        return String.format(Locale.US, "%.2f GB", bytes / (1024f * 1024f * 1024f));
    }

    /**
     * Returns null both for an empty file and on any IOException, and the caller treats the two
     * the same.
     */
    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
