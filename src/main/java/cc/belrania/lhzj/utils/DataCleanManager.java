/*
 * Reports and empties the app's two cache folders. getTotalCacheSize adds up the folders' file
 * sizes recursively and formats the total in K, M or G, and clearAllCache hands each child of a
 * folder to FileUtils.deleteFile, so the folders themselves remain.
 */
package cc.belrania.lhzj.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the internal cache folder and the one on external storage.
 */
public class DataCleanManager {

    /** Size of both cache folders, e.g. "0 K", "12.50 K", "3.20 M". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is not available, and
        // folderSize counts null as 0, so the sum still works.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Empties both cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for a folder that cannot be read, which then counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void clearFolder(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile(child);
            }
        }
    }

    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Anything under 1024 bytes shows as "0 K". For example, 1536 bytes gives 1.5 and prints
        // "1.50 K", and 3355443 bytes gives 3276.8 K, which becomes 3.20 M.
        if (kb < 1) return "0 K";
        // Locale.US keeps the decimal point a dot whatever the phone's language is.
        if (kb < 1024) return String.format(Locale.US, "%.2f K", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.2f M", mb);
        return String.format(Locale.US, "%.2f G", mb / 1024);
    }
}
