package com.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Shares a web page to Weibo. No Weibo SDK is served, so the share goes through Android: an
 * ACTION_SEND text intent aimed at the Weibo app. With no app to take it, the listener hears OnFail.
 */
public class WeiBoShareUtil {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** Extra that an intent coming back to the host may carry: one of the RESULT_ values. */
    public static final String EXTRA_SHARE_RESULT = "weibo_share_result";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_FAIL = 2;

    private final Context context;
    private final WbShareListener listener;

    public WeiBoShareUtil(Context context, WbShareListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Sends title, description and link as text; the bitmap is not sent (plain text share). */
    public void shareWeb(String title, String desc, String link, Bitmap thumb) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WEIBO_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, join(title, desc, link));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            listener.OnFail();
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.OnFail();
        }
    }

    /** Reports the result an intent brings back, if it carries one. */
    public void onNewIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_SHARE_RESULT)) {
            return;
        }
        int result = intent.getIntExtra(EXTRA_SHARE_RESULT, RESULT_FAIL);
        if (result == RESULT_SUCCESS) {
            listener.OnSuccess();
        } else if (result == RESULT_CANCEL) {
            listener.OnCancel();
        } else {
            listener.OnFail();
        }
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    public interface WbShareListener {
        void OnSuccess();

        void OnFail();

        void OnCancel();
    }
}
