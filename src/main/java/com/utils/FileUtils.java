package com.utils;

import android.content.Context;
import android.os.Environment;

import com.dorvero.chain.AppMain;

import java.io.File;

/**
 * The app's download folder: "<package>/download" on external storage, outside the app's
 * external files and cache dirs, or "download" under the files dir when there is no external
 * storage.
 */
public class FileUtils {

    public static String getFileDirectory() {
        Context context = AppMain.getContext();
        File root = context.getFilesDir();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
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
