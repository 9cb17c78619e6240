package com.utils;

import android.content.Context;

import java.io.File;

/**
 * Measures and clears the app's stored data.
 */
public class DataCleanManager {

    /** Size in bytes of a file or, recursively, of a folder; 0 when it doesn't exist. */
    public static long getFolderSize(File file) {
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

    /** A byte count as text: "0.0B", "12.3KB", "1.2MB", "1.0GB". */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return DataNumFormate.formatDoubleValue(size, "0.0") + units[i];
    }

    /** Clears cache, files, shared_prefs and databases, then the contents of each given folder that is not null. */
    public static void cleanApplicationData(Context context, String... dirs) {
        File dataDir = context.getFilesDir().getParentFile();
        deleteContents(context.getCacheDir());
        deleteContents(context.getFilesDir());
        deleteContents(new File(dataDir, "shared_prefs"));
        deleteContents(new File(dataDir, "databases"));
        for (String dir : dirs) {
            if (dir != null) {
                deleteContents(new File(dir));
            }
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
