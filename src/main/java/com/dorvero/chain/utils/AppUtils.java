/*
 * Keeps the app token in the static Constants.APP_TOKEN, loading it lazily from LocalStoreKeeper,
 * and builds the URL of the channel's version.json on the resource server.
 */
package com.dorvero.chain.utils;

import com.dorvero.chain.AppMain;
import com.dorvero.chain.config.Constants;
import com.network.HttpConstant;
import com.utils.LocalStoreKeeper;
import com.utils.Utils;

import java.util.Date;

public class AppUtils {

    public static String getAppToken() {
        // Null means nothing is cached yet; if the store holds no token either, the field stays
        // null and the store is read again on the next call.
        if (Constants.APP_TOKEN == null) {
            Constants.APP_TOKEN = LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, null);
        }
        return Constants.APP_TOKEN;
    }

    public static void clearAppStoreData() {
        // The cached value is dropped as well, because clearing the store alone would leave
        // getAppToken returning the old cached token.
        AppUtils.setAppToken(null);
        LocalStoreKeeper.clear(AppMain.applicationContext);
    }

    public static void setAppToken(String appToken) {
        Constants.APP_TOKEN = appToken;
    }


    public static String getServerVersionPath() {
        // Appending the current time in milliseconds makes every URL different, so an HTTP cache
        // keyed on the URL cannot return an old version.json.
        return HttpConstant.RESOURCE_SERVER_IP + HttpConstant.RESOURCE_APK_ROOT + Utils.getChannel() + "/version.json" + "?random=" + (new Date()).getTime();
    }

}
