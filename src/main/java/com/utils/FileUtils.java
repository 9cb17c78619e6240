package com.utils;

import android.content.Context;

import com.dorvero.chain.AppMain;

import java.io.File;

/**
 * The app's download folder: "download" under the external files dir, or under the files dir
 * when there is no external storage.
 */
public class FileUtils {

    public static String getFileDirectory() {
        Context context = AppMain.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, "download").getAbsolutePath();
    }

    public static String getFilesPath() {
        return getFileDirectory();
    }

    public static String getAppLocalSDDir() {
        return getFileDirectory();
    }
}
