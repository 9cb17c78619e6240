package com.utils;

import android.content.Context;
import android.view.View;

import com.dorvero.chain.AppMain;
import com.dorvero.chain.BuildConfig;

/**
 * Screen, version and input helpers that work on the application context.
 */
public class Utils {

    public static int dip2px(float dp) {
        float density = AppMain.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        return AppMain.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppMain.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** The channel name, which is the build flavor. */
    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    /** The installed versionCode, or the built one when the package manager can't tell. */
    public static int getVersionCode() {
        Context context = AppMain.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return BuildConfig.VERSION_CODE;
        }
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
