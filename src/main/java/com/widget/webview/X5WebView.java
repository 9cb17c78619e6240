/*
 * A web view that, when built from layout attributes, installs its own page client, settings and
 * progress-tracking chrome client, and draws a thin horizontal progress bar as a child view.
 * During page loads the chrome client receives progress, updates the bar and forwards each value
 * to an optional PageLoadListener. The single-argument constructor sets only the context and
 * background, so none of that setup happens for views created that way.
 */
package com.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorvero.chain.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.Utils;

public class X5WebView extends SafeWebView {

    /**
     * 加载页面监听
     */
    public interface PageLoadListener {
        void progress(int newProgress);//百分比形式面传递，如60
    }

    /**
     * 进度条
     */
    private ProgressBar progressbar;

    /**
     * Created by initChromeClient and installed only by the attribute constructor; it stays null
     * for views built with the single-argument constructor.
     */
    WebChromeClient chromeClient;
    PageLoadListener pageLoadListener;

    public X5WebView(Context context) {
        super(context);
        this.mContext = context;
        this.setBackgroundColor(0x00014E75);
    }

    public void setPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    Context mContext;

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // client is assigned by its field initializer, which has already run by the time the
        // constructor body continues after super.
        setWebViewClient(client);
        // mContext must be assigned before setProgressBarShow below, which builds the bar from it;
        // likewise initChromeClient must run before setWebChromeClient, or a null client would be
        // installed.
        this.mContext = context;
        initWebViewSettings();
        initChromeClient();
        this.setWebChromeClient(chromeClient);
        setProgressBarShow(true);
        this.getView().setClickable(true);
    }

    /**
     * Builds the bar only on the first call, full width and 4 dp high, then just toggles it;
     * INVISIBLE keeps the bar's space, unlike the GONE used when a load completes.
     */
    public void setProgressBarShow(boolean isShow){
        if(progressbar==null){
            Drawable drawable = null;
            progressbar = new ProgressBar(mContext, null,android.R.attr.progressBarStyleHorizontal);
            progressbar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(4.0F)));
            drawable = mContext.getResources().getDrawable(R.drawable.progressbar_bg);
            progressbar.setProgressDrawable(drawable);
            progressbar.setProgress(0);
            addView(progressbar);
        }
        progressbar.setVisibility(isShow? View.VISIBLE:View.INVISIBLE);
    }

    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every navigation in this same view and returns true, so the host does not hand
            // the URL elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // If automatic image loading is off, it is switched back on each time a page finishes.
            if (!X5WebView.this.getSettings().getLoadsImagesAutomatically()) {
                X5WebView.this.getSettings().setLoadsImagesAutomatically(true);
            }
            super.onPageFinished(webView, url);
        }
    };

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Pages are fetched from the network without using the cache, whatever the app cache
        // settings above allow.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE );
    }

    private void initChromeClient() {
        chromeClient = new SafeWebView.SafeWebChromeClient() {

            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view,
                                       String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url,
                                     String message, com.tencent.smtt.export.external.interfaces.JsResult result) {
                return super.onJsAlert(null, url, message, result);

            }

            @Override
            public void onProgressChanged(WebView webView,int newProgress){
                super.onProgressChanged(webView, newProgress);
                // At 100 the bar is hidden with GONE and reset to 0, so the next load starts
                // empty; any other value, for example 60, shows the bar filled to 60.
                if (newProgress == 100) {
                    if(progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                        progressbar.setProgress(0);
                    }
                } else {
                    if(progressbar != null) {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(newProgress);
                    }
                }
                // The listener receives every value, including the final 100, after the bar has
                // been updated.
                if(pageLoadListener!=null){
                    pageLoadListener.progress(newProgress);
                }

            }
        };
    }
}
