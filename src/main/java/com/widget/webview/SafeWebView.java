/*
 * Keeps its own name-to-object map of every interface added, alongside the platform registration,
 * so SafeWebChromeClient can answer bridge calls made through prompt(). The client parses the
 * prompt message as JSON and finds the named object. It then picks a @JavascriptInterface method
 * by name and argument count, converts each argument to its parameter type, and confirms the
 * prompt with the JSON of the return value. Messages that are not bridge calls fall through to the
 * default prompt handling.
 */
package com.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * X5 WebView whose JS interfaces can also be called through prompt(), so that methods taking a
 * JsCallback receive a page function. A page calls
 * {@code prompt(JSON.stringify({obj: name, func: "getAccessToken", args: [{callback: "1"}]}))},
 * gets the JSON-encoded return value back, and the callback arrives as
 * {@code window.<name>_cb("1", args...)}.
 */
public class SafeWebView extends WebView {

    /**
     * Keyed by interface name; a second object added under the same name replaces the first in
     * this map.
     */
    private final Map<String, Object> jsInterfaces = new HashMap<>();

    public SafeWebView(Context context) {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        jsInterfaces.put(name, object);
        super.addJavascriptInterface(object, name);
    }

    /** Chrome client that serves the prompt() calls of SafeWebView. */
    public static class SafeWebChromeClient extends WebChromeClient {

        public SafeWebChromeClient() {
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            JSONObject call = parseCall(message);
            // A message that fails to parse, a view of another class, or an unknown obj name sends
            // the prompt to the default handler.
            Object target = call != null && view instanceof SafeWebView
                    ? ((SafeWebView) view).jsInterfaces.get(call.getString("obj")) : null;
            if (target == null) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
            try {
                Object ret = invoke(view, call.getString("obj"), target, call.getString("func"), call.getJSONArray("args"));
                // A void method returns null, so the page receives the JSON text null.
                result.confirm(JSON.toJSONString(ret));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure during lookup, conversion or invocation, including an exception
                // thrown by the called method, cancels the prompt, so the page's prompt() call
                // returns null.
                result.cancel();
            }
            return true;
        }

        private static JSONObject parseCall(String message) {
            try {
                Object parsed = JSON.parse(message);
                // Only a JSON object with an obj key counts as a call; arrays, plain values and
                // objects without obj give null.
                if (parsed instanceof JSONObject && ((JSONObject) parsed).containsKey("obj")) {
                    return (JSONObject) parsed;
                }
            } catch (JSONException e) {
                // not a bridge call
            }
            return null;
        }

        private static Object invoke(WebView view, String name, Object target, String func, JSONArray args) throws Exception {
            int count = args == null ? 0 : args.size();
            // Overloads are told apart only by argument count; the first public method in
            // getMethods order that matches the name, the count and the annotation is called.
            for (Method method : target.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (!method.getName().equals(func) || types.length != count
                        || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Object[] values = new Object[count];
                for (int i = 0; i < count; i++) {
                    // A JsCallback parameter expects an object such as {callback: "1"} at that
                    // position; its callback string becomes the id passed back to the page.
                    if (types[i] == JsCallback.class) {
                        values[i] = new JsCallback(view, name, args.getJSONObject(i).getString("callback"));
                    } else {
                        // Other arguments are converted by fastjson, for example the JSON number 3
                        // for an int or a String parameter.
                        values[i] = TypeUtils.cast(args.get(i), types[i], ParserConfig.getGlobalInstance());
                    }
                }
                return method.invoke(target, values);
            }
            // Also thrown when args has a different length from every method of that name, for
            // example a one-argument method called with no arguments.
            throw new NoSuchMethodException(name + "." + func + "/" + count);
        }
    }
}
