package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvero.chain.AppMain;

/**
 * Key-value store of the app, kept in the SharedPreferences of the application context.
 * SharedPreferences is thread safe, so it may be used off the main thread.
 */
public class LocalStoreKeeper {

    private static final String STORE_NAME = "local_store";

    private static SharedPreferences getStore(Context context) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value of key, or def when there is none. */
    public static String getInfo(String key, String def) {
        return getStore(AppMain.getContext()).getString(key, def);
    }

    /** Stores value under key; a null value removes the key. */
    public static void saveInfo(String key, String value) {
        SharedPreferences.Editor editor = getStore(AppMain.getContext()).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /** Wipes every stored value. */
    public static void clear(Context context) {
        getStore(context).edit().clear().apply();
    }
}
