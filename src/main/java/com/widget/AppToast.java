/*
 * Shows a toast on the main thread. It shows it directly when already on that thread, and
 * otherwise posts it to the main looper, so an off-thread caller returns before the toast appears.
 */
package com.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows plain toasts; callable from any thread (JS bridge calls come off the main thread).
 */
public class AppToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static void showText(final Context context, final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            // A new Handler on the main looper for each call; the context, text and duration are
            // captured until the post runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }

    public static void showTextShort(Context context, CharSequence text) {
        showText(context, text, LENGTH_SHORT);
    }
}
