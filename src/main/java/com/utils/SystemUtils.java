package com.utils;

import android.content.Context;

import com.dorvero.chain.BuildConfig;

/**
 * Facts about the installed app.
 */
public class SystemUtils {

    /** The installed versionName, or the built one when the package manager can't tell. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return BuildConfig.VERSION_NAME;
        }
    }
}
