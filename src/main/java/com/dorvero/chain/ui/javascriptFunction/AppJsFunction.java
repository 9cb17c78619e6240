/*
 * Exposes methods to JavaScript in an X5WebView page, several of them gated by the page's current
 * URL. The two getAccessToken overloads and getUserToken hand out a stored token only when
 * isWhiteListUrl matches the page address against HttpConstant.APP_WEBVIEW_WHITE_LIST. checkLogin
 * reports login state to any page but adds the token only for listed pages. showShareWin fills and
 * shows one ShareDialog that is kept across calls.
 */
package com.dorvero.chain.ui.javascriptFunction;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.dialog.ShareDialog;
import com.dorvero.chain.utils.AppUtils;
import com.network.HttpConstant;
import com.utils.LocalStoreKeeper;
import com.widget.webview.BaseJsFunction;
import com.widget.webview.JsCallback;
import com.widget.webview.X5WebView;

public class AppJsFunction extends BaseJsFunction {

    /**
     * Created on the first showShareWin call and reused afterwards, so each call overwrites the
     * fields set by the one before.
     */
    private ShareDialog shareDialog;

    public AppJsFunction(X5WebView mWebView) {
        super(mWebView);

    }

    @JavascriptInterface
    public String getAccessToken() {
        if (isWhiteListUrl()) {
            return AppUtils.getAppToken();

        }
        return null;
    }

    @JavascriptInterface
    public void getAccessToken(JsCallback callback) {
        // When the page is not listed, the callback is never invoked, so the script gets no answer
        // at all rather than a null.
        if (isWhiteListUrl()) {
            try {
                callback.apply(AppUtils.getAppToken());
            } catch (JsCallback.JsCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void getUserToken(String orderNo, String totalFee, JsCallback call) {
        if (isWhiteListUrl()) {
            try {
                // The first callback argument is always an empty string; the second is the stored
                // authorize token, or "" when none is stored.
                call.apply("", LocalStoreKeeper.getInfo(Constants.STORE_APP_AUTHORIZE_TOKEN, ""));
            } catch (JsCallback.JsCallbackException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void showShareWin(String title, String desc, String imgUrl, String url) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getmWebView().getContext());
        }
        shareDialog.setShareTitle(title);
        shareDialog.setCover(imgUrl);
        shareDialog.setDesc(desc);
        shareDialog.setLink(url);
        shareDialog.show();
    }

    @JavascriptInterface
    public String checkLogin() {
        JSONObject result = new JSONObject();
        String appToken = AppUtils.getAppToken();
        // A present token gives {"err":0}, with "access_token" added only for a listed page; a
        // null token gives {"err":-1}.
        if (appToken != null) {
            result.put("err", 0);
            if (isWhiteListUrl()) {
                result.put("access_token", appToken);
            }
        } else {
            result.put("err", -1);
        }
        return result.toJSONString();
    }

    /** True when the page is on a white-listed address: the address followed by its path, not merely containing it. */
    private boolean isWhiteListUrl() {
        String url = getmWebView().getUrl();
        if (url == null) {
            return false;
        }
        for (String whiteUrl: HttpConstant.APP_WEBVIEW_WHITE_LIST) {
            if ((url + "/").startsWith(whiteUrl + "/")) {
                return true;
            }
        }
        return false;
    }


}
