/*
 * Wraps a WeChat IWXAPI in a lazily created singleton: the first getInstance registers the app id,
 * and later calls return the same object whatever context they pass. Each share builds a
 * WXMediaMessage and attaches a JPEG thumbnail made by toThumbData. send then wraps the message in
 * a request tagged with the caller's transaction and scene.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorvero.chain.config.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture or a web page to WeChat (scene 0: a chat, 1: moments). The transaction comes
 * back in the response that WXEntryActivity receives.
 */
public class WeChatShareUtil {

    /**
     * Side length in pixels of the square thumbnail; the source is scaled to it without keeping
     * its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private static WeChatShareUtil instance;

    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        api.registerApp(Constants.WX_APP_ID);
    }

    public static synchronized WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is held here, so the singleton does not keep the activity
            // that first called.
            instance = new WeChatShareUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void sharePic(String transaction, Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = toThumbData(bitmap);
        send(transaction, msg, scene);
    }

    public void shareUrl(String transaction, String link, String title, Bitmap thumb, String desc, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = toThumbData(thumb);
        send(transaction, msg, scene);
    }

    private void send(String transaction, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // Only scene 1 maps to moments; 0 and any other value send to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** The bitmap scaled down to a small JPEG (WeChat limits thumbnails to 64 KB); null gives null. */
    private static byte[] toThumbData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // A 300x200 bitmap becomes 150x150, stretched to fit rather than cropped.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
