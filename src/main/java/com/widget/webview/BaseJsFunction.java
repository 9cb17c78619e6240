/*
 * Exposes methods to page JavaScript through a held X5WebView, whose context supplies toasts, the
 * telephony service and the hosting Activity. Most public methods are marked as JavaScript
 * interface methods. They show messages, return device or sample values, echo their arguments,
 * delay a callback and close the screen.
 */
package com.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.widget.Alert;
import com.widget.AppToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加常用的javascript方法.可以通过继承自己的实现java-js交互方法
 */
public class BaseJsFunction {

	private X5WebView mWebView;

	public BaseJsFunction(X5WebView mWebView) {
		this.mWebView = mWebView;
	}

	public X5WebView getmWebView() {
		return mWebView;
	}

	/**
	 * HTML调用此方法
	 *
	 * @param msg
	 */
	@JavascriptInterface
	public void toast(String msg) {
		// Goes through the app's AppToast helper, while the two-argument overload calls the
		// platform Toast directly with the caller's duration.
		AppToast.showText(mWebView.getContext(), msg, Toast.LENGTH_SHORT);
	}

	/**
	 * HTML调用此方法
	 *
	 * @param msg
	 */
	@JavascriptInterface
	public void toast(String msg, int len) {
		Toast.makeText(mWebView.getContext(), msg, len).show();
	}


  @JavascriptInterface
  public void alert(String msg) {
		Alert.showDialog(msg);
	}

	/**
	 * 获得唯一标识手机的的imsi
	 *
	 * @return
	 */
	@JavascriptInterface
	public String getIMSI() {
		TelephonyManager tm = (TelephonyManager) mWebView.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	/**
	 * 获得系统SDK版本
	 */
	public int getOsSdk() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 返回给JS的对象
	 */
	public class RetJavaObj {
		public int intField;
		public String strField;
		public boolean boolField;
	}

	/**
	 * 返回对象
	 */
	@JavascriptInterface
	public List<RetJavaObj> retJavaObject() {
		// Always returns a one-element list of fixed sample values; no input affects the result.
		RetJavaObj obj = new RetJavaObj();
		obj.intField = 1;
		obj.strField = "mine str";
		obj.boolField = true;

		List<RetJavaObj> retList = new ArrayList<RetJavaObj>();
		retList.add(obj);

		return retList;
	}

	/**
	 * 回调
	 *
	 * @param seconds
	 * @param backStr
	 * @param jsCallback
	 */
	@JavascriptInterface
	public void delayJsCallBack(final int seconds, final String backStr, final JsCallback jsCallback) {
		// The delay is seconds*1000, so 3 becomes 3000; the callback then runs with backStr on the
		// UI thread, and a JsCallbackException it throws is only printed, not passed on.
		TaskExecutor.scheduleTaskOnUiThread(seconds * 1000, new Runnable() {
			@Override
			public void run() {
				try {
					jsCallback.apply(backStr);
				} catch (JsCallback.JsCallbackException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Long类型,返回到JS端时会失去精度,慎用
	 *
	 * @param id
	 * @return
	 */
	@JavascriptInterface
	public long passLongType(long id) {
		return id;
	}

	/**
	 * JSONObject
	 *
	 * @return
	 */
	@JavascriptInterface
	public JSONObject retBackPassJson(JSONObject jsonObject) {
		return jsonObject;
	}

	@JavascriptInterface
	public void goBack() {
		// Only an Activity context can be finished; with any other context this call does nothing.
		if (mWebView.getContext() instanceof Activity) {
			((Activity) mWebView.getContext()).finish();
		}
	}
}
