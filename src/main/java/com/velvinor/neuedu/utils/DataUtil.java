package com.velvinor.neuedu.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (the internal cache and, when present, the
 * external one).
 */
public class DataUtil {

    /**
     * The size of both cache folders in megabytes, e.g. 3 145 728 bytes gives 3.0.
     */
    public static float getTotalCacheSizeWithoutUnit(Context context) {
        long size = getFolderSize(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            size += getFolderSize(externalCache);
        }
        return size / 1024f / 1024f;
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            deleteContents(externalCache);
        }
    }

    /**
     * A null or missing path counts as 0. A folder whose listing fails adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Only the contents are removed. The folder passed in is kept.
     */
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied first because File.delete removes only empty directories.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
