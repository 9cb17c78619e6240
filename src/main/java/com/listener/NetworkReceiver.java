/*
 * Tracks whether mobile or wifi is connected each time a connectivity broadcast arrives, shows a
 * toast only when that state flips, and exposes the last seen state through a static getter that
 * HttpClient checks before it posts.
 */
package com.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorvero.chain.R;
import com.widget.AppToast;

public class NetworkReceiver extends BroadcastReceiver {

	/**
	 * Starts true, so the first broadcast shows a toast only if the device is offline; it is
	 * static, so every receiver instance shares it.
	 */
	static boolean isNetConnect = true;
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectionManager = (ConnectivityManager)context.getSystemService(context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileNetworkInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetworkInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		synchronized (this) {
			// A device with no mobile radio (or no wifi) has no NetworkInfo for that type.
			if(
					(mobileNetworkInfo != null && mobileNetworkInfo.isConnected()== true)
					|| (wifiNetworkInfo != null && wifiNetworkInfo.isConnected() == true)
					){
				// Toast only on a false-to-true change; repeated connected broadcasts leave both
				// the flag and the screen alone.
				if(!isNetConnect ){
					AppToast.showText(context, context.getString(R.string.network_is_connect), AppToast.LENGTH_SHORT);
					isNetConnect = true;
				}
			}else{
				// E.g. flag true and both networks down: one toast, flag set false; a second
				// offline broadcast shows nothing.
				if(isNetConnect ){
					AppToast.showText(context, context.getString(R.string.network_is_not_connect), AppToast.LENGTH_SHORT);
					isNetConnect = false;
				}
			}
		}

	}

	public static boolean isNetConnect(){
		return isNetConnect;
	}
}
