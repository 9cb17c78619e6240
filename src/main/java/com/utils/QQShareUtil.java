/*
 * Builds the parameter Bundle for a QQ or Qzone share and hands it to one Tencent object kept in a
 * static field, so the first getInstance call creates it and later calls reuse it. Each
 * getInstance returns a fresh wrapper around the given context, which the share methods cast to
 * Activity.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dorvero.chain.config.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * Shares to QQ and Qzone through com.tencent.tauth.Tencent. The result comes back to the host
 * activity's onActivityResult and is handed to Tencent.onActivityResultData.
 */
public class QQShareUtil {

    /**
     * Shared by every wrapper and created lazily from the application context on the first
     * getInstance call.
     */
    private static Tencent tencent;

    private final Context context;

    private QQShareUtil(Context context) {
        this.context = context;
    }

    /** context must be the activity that shows the share. */
    public static QQShareUtil getInstance(Context context) {
        if (tencent == null) {
            tencent = Tencent.createInstance(Constants.QQ_APP_ID, context.getApplicationContext());
        }
        // A new wrapper on every call, unlike the shared Tencent object, so each share targets the
        // activity passed here.
        return new QQShareUtil(context);
    }

    public void shareToQzone(String title, String desc, String link, ArrayList<String> images, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", link);
        params.putStringArrayList("imageUrl", images);
        // The images go in as a string list under imageUrl, whereas shareToQQ puts a single string
        // under the same key.
        tencent.shareToQzone((Activity) context, params, listener);
    }

    public void shareToQQ(String title, String desc, String link, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", link);
        params.putString("imageUrl", imageUrl);
        tencent.shareToQQ((Activity) context, params, listener);
    }
}
