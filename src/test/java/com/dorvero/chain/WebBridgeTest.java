/*
 * Drives WebActivity with a URL on the test server or on another host, and exercises the
 * AppJsFunction bridge both directly and through the chrome client's onJsPrompt path that page
 * scripts use. The helpers open the activity, reach the system WebView under the X5 wrapper, fetch
 * the bridge registered under WEBVIEW_JAVASCRIPT_INTERFACE and build the {obj, func, args} prompt
 * payload. The tests show that login state is read at each call and that the token is handed out
 * only to pages on the white-listed host. Main-looper idling controls when posted UI work, such as
 * dialogs and delayed page callbacks, becomes visible.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.WebActivity;
import com.dorvero.chain.ui.javascriptFunction.AppJsFunction;
import com.widget.sweetAlert.SweetAlertDialog;
import com.widget.webview.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** WebActivity with a URL and the LJDJSBridge JS bridge; the web-view white list. */
public class WebBridgeTest extends AppTestBase {

    @Test
    public void webPageLoadsAndBridgeServesThePage() throws Exception {
        String token = loginStored("13800013001");
        // A page on the test server's own host, which counts as white-listed.
        String url = server.getBaseUrl() + "/pages/activity.html?id=1";
        WebActivity web = open(url);
        WebView page = page(web);
        // Both the X5 wrapper and the underlying WebView must report the same loaded URL.
        assertEquals(url, ((X5WebView) web.findViewById(R.id.webview)).getUrl());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        AppJsFunction bridge = bridge(page);
        // After login, a white-listed page gets the token from getAccessToken and inside
        // checkLogin's JSON.
        assertEquals(token, bridge.getAccessToken());
        assertEquals(token, JSON.parseObject(bridge.checkLogin()).getString("access_token"));

        bridge.toast("来自网页");
        assertEquals("来自网页", ShadowToast.getTextOfLatestToast());
        bridge.alert("网页提示");
        // The alert dialog is checked only after the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("网页提示"));

        // a prompt() call from the page reaches delayJsCallBack, which calls the page back a second later
        assertEquals("null", prompt(page, url, "delayJsCallBack", 1, "done", callback("7")));
        // At 900 ms the delayed callback has not yet run, so the page still shows the original
        // URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 1100 ms in total the callback has run: callback id "7" comes from callback("7")
        // and "done" is the value passed back to the page.
        assertEquals("javascript:window.LJDJSBridge_cb(\"7\",\"done\");", shadowOf(page).getLastLoadedUrl());

        bridge.goBack();
        // goBack here ends the activity.
        assertTrue(web.isFinishing());
    }

    @Test
    public void tokenGoesOnlyToWhiteListedPages() throws Exception {
        String url = server.getBaseUrl() + "/pages/ad.html";
        WebActivity web = open(url);
        AppJsFunction bridge = bridge(page(web));
        // Before any login, checkLogin reports err -1.
        assertEquals(-1, JSON.parseObject(bridge.checkLogin()).getIntValue("err"));

        String token = loginStored("13800013002");
        // Logging in after the page opened is still seen, because the token is looked up per call;
        // the prompt answer is a JSON string, so its quotes are stripped.
        assertEquals(token, prompt(page(web), url, "getAccessToken").replace("\"", ""));

        // Another host, even one whose address names the white-listed server in its query.
        String other = "http://other.example/pages/ad.html?from=" + server.getBaseUrl();
        WebActivity foreign = open(other);
        WebView page = page(foreign);
        bridge = bridge(page);
        assertNull(bridge.getAccessToken());
        JSONObject login = JSON.parseObject(bridge.checkLogin());
        // The user is reported as logged in (err 0), yet the token field is left out for this
        // host.
        assertEquals(0, login.getIntValue("err"));
        assertFalse(login.containsKey("access_token"));
        prompt(page, other, "getAccessToken", callback("3"));
        shadowOf(Looper.getMainLooper()).idle();
        // No javascript: callback was loaded, so the page was not called back with a token.
        assertEquals(other, shadowOf(page).getLastLoadedUrl());
    }

    private static WebActivity open(String url) {
        // setup() runs create, start and resume, so the web view has loaded the URL on return.
        Intent intent = new Intent(context(), WebActivity.class).putExtra(Constants.INTENT_PARAMS_AD_URL, url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The system WebView that X5 falls back to under Robolectric. */
    private static WebView page(WebActivity web) {
        return (WebView) ((X5WebView) web.findViewById(R.id.webview)).getView();
    }

    private static AppJsFunction bridge(WebView page) {
        // The object the activity added as a JavaScript interface, looked up by the same name a
        // page script uses.
        return (AppJsFunction) shadowOf(page).getJavascriptInterface(Constants.WEBVIEW_JAVASCRIPT_INTERFACE);
    }

    /**
     * {"callback": id} marks the argument the bridge answers through LJDJSBridge_cb.
     */
    private static JSONObject callback(String id) {
        JSONObject cb = new JSONObject();
        cb.put("callback", id);
        return cb;
    }

    /** The page's prompt(JSON.stringify({obj, func, args})) as the web view's chrome client gets it; returns the confirmed text. */
    private static String prompt(WebView page, String url, String func, Object... args) {
        JSONObject call = new JSONObject();
        call.put("obj", Constants.WEBVIEW_JAVASCRIPT_INTERFACE);
        call.put("func", func);
        // args is sent as a JSON array in the order given, so a callback object passed last stays
        // last.
        call.put("args", args);
        // A one-element array lets the anonymous receiver hand back the confirmed text; it stays
        // null if the client never confirms.
        final String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                answer[0] = ((JsPromptResult) r).getStringResult();
            }
        });
        // onJsPrompt must return true, meaning the client handled the prompt itself instead of
        // showing one.
        assertTrue(shadowOf(page).getWebChromeClient().onJsPrompt(page, url, call.toJSONString(), "", result));
        return answer[0];
    }
}
