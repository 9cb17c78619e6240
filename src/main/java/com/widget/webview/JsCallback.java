/*
 * Turns a Java call back into a call to a page function. apply serializes the id and each argument
 * to JSON, builds a javascript: URL naming window.<name>_cb, and loads it on the main thread.
 */
package com.widget.webview;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

/**
 * A page's JS function handed to a bridged Java method; apply() calls window.&lt;name&gt;_cb(id, args...).
 */
public class JsCallback {

    /**
     * A weak reference, so a pending callback does not keep a closed page alive; apply throws once
     * the view has been collected.
     */
    private final WeakReference<WebView> webViewRef;
    private final String name;
    private final String id;

    public JsCallback(WebView webView, String name, String id) {
        this.webViewRef = new WeakReference<>(webView);
        this.name = name;
        this.id = id;
    }

    public void apply(Object... args) throws JsCallbackException {
        final WebView webView = webViewRef.get();
        if (webView == null) {
            throw new JsCallbackException("the WebView is gone");
        }
        // Worked example: name "app", id "1" and args 5, "ok" give
        // javascript:window.app_cb("1",5,"ok");
        StringBuilder js = new StringBuilder("javascript:window.").append(name).append("_cb(").append(JSON.toJSONString(id));
        for (Object arg : args) {
            js.append(',').append(JSON.toJSONString(arg));
        }
        final String url = js.append(");").toString();
        // loadUrl runs through a zero-delay post to the main thread, so apply returns before the
        // page sees the call.
        TaskExecutor.scheduleTaskOnUiThread(0, new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    public static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }
}
