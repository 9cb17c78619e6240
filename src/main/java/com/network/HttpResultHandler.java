/*
 * Base callback for HttpClient. It carries the request parameters, a loading-dialog flag and a
 * context, and receives onStart, stopLoading, onSuccess, onFailure and onProgress from the
 * client's response handlers. By default it shows the loading dialog on start, dismisses it on
 * stop and shows an error dialog on failure; subclasses override onSuccess to use the result.
 */
package com.network;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.ui.base.ActivityManager;
import com.dorvero.chain.widget.Alert;

public abstract  class HttpResultHandler{
	private boolean loadingUI = false;
	private JSONObject requestParams = null;
	private Context context;

	/**
	 * Constructors without a context take the current one from ActivityManager when the handler is
	 * built; all of them chain to the three-argument form.
	 */
	public HttpResultHandler() {
		this(ActivityManager.getCurContext(), null, false);
	}

	public HttpResultHandler(Context context) {
		this(context, null, false);
	}

	public HttpResultHandler(boolean loadingUI) {
		this(ActivityManager.getCurContext(), null, loadingUI);
	}

	public HttpResultHandler(Context context, boolean loadingUI) {
		this(context, null, loadingUI);
	}

	public HttpResultHandler(JSONObject requestParams, boolean loadingUI) {
		this(ActivityManager.getCurContext(), requestParams, loadingUI);
	}

	public HttpResultHandler(Context context, JSONObject requestParams, boolean loadingUI) {
		this.loadingUI = loadingUI;
		this.requestParams = requestParams;
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * HttpClient's POST methods write the app token into this same object.
	 */
	public JSONObject getRequestParams() {
		return requestParams;
	}

	public void setRequestParams(JSONObject requestParams) {
		this.requestParams = requestParams;
	}

	public boolean isLoadingUI() {
		return loadingUI;
	}

	public void setLoadingUI(boolean loadingUI) {
		this.loadingUI = loadingUI;
	}

	public void onStart() {
		// The dialog shows only when both conditions hold, but stopLoading dismisses it
		// regardless.
		if (loadingUI && context != null)
			Alert.showLoadingDialog(false);
	}

	public void onSuccess(Object responseObject) {

	}

	/**
	 * 请求失败
	 * 
	 * @param statusCode
	 * @param error
	 */
	public void onFailure(int statusCode, Object error) {
		// String.valueOf turns a null error into the text "null".
		Alert.showErrorDialog(String.valueOf(error));
	}

	public void stopLoading() {
		Alert.dismissLoadingDialog();
	}

	public void onProgress(float progress){

	}
}
