/*
 * Wraps one shared AsyncHttpClient and turns server replies into calls on an HttpResultHandler.
 * request and request2 send nothing while NetworkReceiver reports no network. Otherwise they add
 * the app token to the handler's parameters and POST to the main server for SERVER_TYPE_APP, or to
 * the pay server. Each reply body is decrypted or read as UTF-8 and parsed as JSON. A nonzero
 * "err" or "error" goes to ErrorMsgHandler; otherwise request hands "data" and request2 the whole
 * object to onSuccess. get sends its URL as given, without the network check or token.
 */
package com.network;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.base.ActivityManager;
import com.dorvero.chain.utils.AppUtils;
import com.listener.NetworkReceiver;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.network.sign.AppSecurityUtil;
import com.widget.AppToast;

import java.io.File;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpClient {
	private AsyncHttpClient client;
	volatile static HttpClient singleton;

	private HttpClient() {
		// The arguments are loopj's NoHttpResponse workaround flag (off), the HTTP port 80 and the
		// HTTPS port 443.
		client = new AsyncHttpClient(false, 80, 443) {
			// Each request gets its own context over the shared one: the connection that a request keeps in
			// its context is then never read by another request in flight.
			@Override
			protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
				return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
			}
		};
	}

	/**
	 * 获取http实例对象
	 */
	public static  HttpClient getInstance() {
		// Checked again under the class lock so only one instance is built; the timeouts from
		// HttpConstant (60000 ms each) are set only here, at creation.
		if (singleton == null) {
			synchronized (HttpClient.class) {
				if (singleton == null) {
					singleton = new HttpClient();
					singleton.client.setConnectTimeout(HttpConstant.HTTP_CONNECT_TIME_OUT);
					singleton.client.setResponseTimeout(HttpConstant.HTTP_REPONSE_TIME_OUT);
				}
			}
		}
		return singleton;
	}

	/**
	 * 解码图片文件
	 * @param url
	 * @param photoPath
	 * @param resultHandler
	 */
	public void request(final String url, final String photoPath,final HttpResultHandler resultHandler){
		File f = new File(photoPath);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = 80;
		BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
	}

	public void get(String url, final HttpResultHandler resultHandler){
		AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler(){
			@Override
			public void onStart() {
				if (resultHandler != null)
					resultHandler.onStart();
			};
			public void onProgress(long bytesWritten, long totalSize) {
				if (resultHandler != null){
					super.onProgress(bytesWritten, totalSize);
					// Percent of the total: 512 of 2048 bytes gives 25.0.
					resultHandler.onProgress(((float)bytesWritten*1.0f)/totalSize*100);
				}
			};
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				if(resultHandler != null){
					resultHandler.stopLoading();
				}
				// An exception thrown by the caller's own onSuccess is caught here and reported
				// through onFailure with the HTTP status code.
				try {
					resultHandler.onSuccess(response);
				} catch (Exception e) {
					if(resultHandler != null){
						resultHandler.stopLoading();
						resultHandler.onFailure(statusCode, e.getMessage());
					}
				}
			}

			@Override
			public void onRetry(int retryNo) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// HTTP errors and timeouts reach the caller as code 0 with a fixed message; the
				// real status code and error are not passed on.
				if(resultHandler != null){
					resultHandler.stopLoading();
					resultHandler.onFailure(0, "出现异常！请重新来过～～");
				}
			}
		};

		RequestParams params = null;
		// Parameters are copied into RequestParams only when the handler has some; unlike the POST
		// methods, no app token is added.
		if(resultHandler.getRequestParams() != null){
			params = new RequestParams();
			for (Map.Entry<String, Object> obj : resultHandler.getRequestParams().entrySet()) {
				params.put(obj.getKey(), obj.getValue());
			}
		}
		// The url is used exactly as given, with no server address in front.
		client.get(ActivityManager.getCurContext(),url,params, responseHandler);
	}

	public void request(String url,final HttpResultHandler resultHandler){
		request(url, resultHandler, false,HttpConstant.SERVER_TYPE_APP);
	}
	/**
	 * 有一些接口返回的数据在JSON里面第一个是数据或者数组，不能区分成JSONObject和JSONArray，非必要，尽量勿用
	 * @param url
	 * @param resultHandler
	 */
	public void request2(String url,final HttpResultHandler resultHandler){
		request2(url, resultHandler, false,HttpConstant.SERVER_TYPE_APP);
	}
	public void request(String url, final HttpResultHandler resultHandler,int serverType){
		request(url, resultHandler, false,serverType);
	}


	/**
	 * 服务器数据协议文档
	 * @param url
	 * @param resultHandler
	 * @param needEncry
	 */
	public void request(final String url, final HttpResultHandler resultHandler,final boolean needEncry,final int serverType){

		// When the flag is false, no handler callback runs at all; the caller sees only the toast.
		if(!NetworkReceiver.isNetConnect()){
			AppToast.showText(ActivityManager.getCurContext(), ActivityManager.getCurContext().getString(R.string.network_is_not_connect),AppToast.LENGTH_SHORT);
			return;
		}
		AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler(){
			@Override
			public void onStart() {
				if (resultHandler != null)
					resultHandler.onStart();
			};
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				// The loading dialog is dismissed before parsing, so it closes even when the reply
				// carries an error code.
				if(resultHandler != null){
					resultHandler.stopLoading();
				}
				try {
					String responseStr = null;
					JSONObject responseJsonObj = null;
					// needEncry selects decryption plus decompression of the body; otherwise the
					// bytes are decoded as UTF-8. The shorter overloads all pass false.
					if(needEncry){
						responseStr = AppSecurityUtil.decryptDecompress(response);
					}else{
						responseStr = new String(response,"UTF8");
					}
					responseJsonObj = JSON.parseObject(responseStr);
					if (responseJsonObj != null) {
						// getIntValue yields 0 for a missing key, so a reply with neither field
						// counts as success. "err" is checked first:
						// {"err":0,"error":5,"error_msg":"x"} calls handleReturnMsg(5, "x").
						int err = responseJsonObj.getIntValue("err");
						int error = responseJsonObj.getIntValue("error");
						if(err != 0){
							// "message" is preferred over "error_msg"; if neither key exists the
							// message passed on is null.
							ErrorMsgHandler.handleReturnMsg(err,responseJsonObj.getString(responseJsonObj.containsKey("message") ? "message"
									: "error_msg"));
						}else if(error != 0){
							ErrorMsgHandler.handleReturnMsg(error,responseJsonObj.getString(responseJsonObj.containsKey("message") ? "message"
									: "error_msg"));
						}else{
							// Only the "data" field reaches the caller; when parsing yields null,
							// neither onSuccess nor onFailure runs.
							resultHandler.onSuccess(responseJsonObj.get("data"));
						}
					}
				} catch (Exception e) {
					if(resultHandler != null){
						resultHandler.stopLoading();
						resultHandler.onFailure(0, "出现异常！请重新来过～～");
					}
				}
			}

			@Override
			public void onRetry(int retryNo) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {

				if(resultHandler != null){
					resultHandler.stopLoading();
					resultHandler.onFailure(0, "出现异常！请重新来过～～");
				}
			}
		};

		RequestParams params = null;
		// This is the handler's own object, not a copy, so the token key stays in the caller's
		// parameters after the call.
		JSONObject jsonObject =  resultHandler == null ? null : resultHandler.getRequestParams();
		if(jsonObject == null){
			jsonObject = new JSONObject();
		}
		if(AppUtils.getAppToken() != null){
			jsonObject.put(Constants.APP_TOKEN_NAME, AppUtils.getAppToken());
		}

		// Always true at this point, since a null object was replaced above; each POST carries a
		// parameter set, empty when there is neither token nor input.
		if(jsonObject != null ){
			params = new RequestParams();
			for (Map.Entry<String, Object> obj : jsonObject.entrySet()) {
				params.put(obj.getKey(), obj.getValue());
			}
		}
		// Any serverType other than SERVER_TYPE_APP, including unknown values, is sent to the pay
		// server.
		client.post(ActivityManager.getCurContext(),serverType == HttpConstant.SERVER_TYPE_APP ? getMainAbsoluteUrl(url) :getPayAbsoluteUrl(url),params,responseHandler);
	}

	/**
	 * Same flow as the four-argument request; it differs only in handing the whole parsed object
	 * to onSuccess, so the caller also sees "err", "error" and any fields beside "data".
	 */
	public void request2(final String url, final HttpResultHandler resultHandler,final boolean needEncry,final int serverType){

		if(!NetworkReceiver.isNetConnect()){
			AppToast.showText(ActivityManager.getCurContext(), ActivityManager.getCurContext().getString(R.string.network_is_not_connect),AppToast.LENGTH_SHORT);
			return;
		}
		AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler(){
			@Override
			public void onStart() {
				if (resultHandler != null)
					resultHandler.onStart();
			};
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				if(resultHandler != null){
					resultHandler.stopLoading();
				}
				try {
					String responseStr = null;
					JSONObject responseJsonObj = null;
					if(needEncry){
						responseStr = AppSecurityUtil.decryptDecompress(response);
					}else{
						responseStr = new String(response,"UTF8");
					}
					responseJsonObj = JSON.parseObject(responseStr);
					if (responseJsonObj != null) {
						int err = responseJsonObj.getIntValue("err");
						int error = responseJsonObj.getIntValue("error");
						if(err != 0){
							ErrorMsgHandler.handleReturnMsg(err,responseJsonObj.getString(responseJsonObj.containsKey("message") ? "message"
									: "error_msg"));
						}else if(error != 0){
							ErrorMsgHandler.handleReturnMsg(error,responseJsonObj.getString(responseJsonObj.containsKey("message") ? "message"
									: "error_msg"));
						}else{
							// The whole object, where request passes only its "data" field.
							resultHandler.onSuccess(responseJsonObj);
						}
					}
				} catch (Exception e) {
					if(resultHandler != null){
						resultHandler.stopLoading();
						resultHandler.onFailure(0, "出现异常！请重新来过～～");
					}
				}
			}

			@Override
			public void onRetry(int retryNo) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {

				if(resultHandler != null){
					resultHandler.stopLoading();
					resultHandler.onFailure(0, "出现异常！请重新来过～～");
				}
			}
		};


		RequestParams params = null;
		JSONObject jsonObject =  resultHandler == null ? null : resultHandler.getRequestParams();
		if(jsonObject == null){
			jsonObject = new JSONObject();
		}
		if(AppUtils.getAppToken() != null){
			jsonObject.put(Constants.APP_TOKEN_NAME, AppUtils.getAppToken());
		}

		if(jsonObject != null ){
			params = new RequestParams();
			for (Map.Entry<String, Object> obj : jsonObject.entrySet()) {
				params.put(obj.getKey(), obj.getValue());
			}
		}
		client.post(ActivityManager.getCurContext(),serverType == HttpConstant.SERVER_TYPE_APP ? getMainAbsoluteUrl(url) :getPayAbsoluteUrl(url),params,responseHandler);
	}


	/**
	 * 获取APP的服务器主干地址
	 * @return
	 */
	public static String getMainServerAddress(){
		return HttpConstant.APP_SERVER_IP;
	}

	/**
	 * 获取支付服务器地址
	 * @return
	 */
	public static String getPayServerAddress(){
		return HttpConstant.PAY_SERVER_IP;
	}

	public static String getWebServerAddress(){
		return HttpConstant.APP_WEB_SERVER_IP;
	}

	private static String getMainAbsoluteUrl(String relativeUrl) {

		// Plain concatenation with no separator, so relative paths must begin with "/", as the
		// HttpConstant paths do.
		return getMainServerAddress() + relativeUrl;
	}

	private static String getPayAbsoluteUrl(String relativeUrl) {

		return getPayServerAddress() + relativeUrl;
	}
	/**
	 * A header with no elements and with null name and value.
	 */
	class FileHeader implements Header{

		@Override
		public HeaderElement[] getElements() throws ParseException {
			return new HeaderElement[0];
		}

		@Override
		public String getName() {
			return null;
		}

		@Override
		public String getValue() {
			return null;
		}
	}
}
