/*
 * Sets up process-wide services when the app process starts, and gives static access to the
 * application and its context. onCreate stores the instance and the context first, because
 * getInstance and getContext return null until then and the image cache is handed that context. It
 * then installs the crash handler and registers a logout filter for two server error codes. After
 * that it listens for connectivity broadcasts, turns off analytics debug mode and starts the X5
 * web core. exit asks ActivityManager to destroy the activities, then ends the process.
 */
package com.dorvero.chain;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.SplashActivity;
import com.dorvero.chain.ui.base.ActivityManager;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.utils.AppUtils;
import com.imagecache.ImageCache;
import com.listener.NetworkReceiver;
import com.network.ErrorMsgHandler;
import com.network.HttpResultHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.utils.CrashUtil;
import com.utils.LocalStoreKeeper;

public class AppMain extends Application {

    public static Context applicationContext;
    private static AppMain instance;
    /**
     * Holds the most recent login dialog; each expiry response builds a new one and overwrites
     * this reference.
     */
    LoginDialog loginDialog;



    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        initCrashUtil();
        ImageCache.initContext(applicationContext);
        registerErrorFliter();
        // Registered on the application rather than an activity, so it is not tied to any single
        // screen.
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        MobclickAgent.setDebugMode(false);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                Log.i("x5", "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isSuccess) {
                Log.i("x5", "onViewInitFinished:"+isSuccess);
            }

        };
        // The callback only logs whether the core and view finished; nothing else here reacts to
        // the result.
        QbSdk.initX5Environment(applicationContext,cb);



    }


    private void initCrashUtil() {
        CrashUtil.getInstance().init(this);
    }

    public static Context getContext() {
        return applicationContext;
    }

    private void registerErrorFliter() {
        // Error codes 1000/1001 clear the stored login and ask the user to log in again
        HttpResultHandler loginOutHandler = new HttpResultHandler() {
            @Override
            public void onSuccess(Object object) {
                // Expiry is set to "0" and both tokens are cleared, in the store and in AppUtils,
                // before any dialog is shown.
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_EXPIRES_IN, "0");
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_REFRESH_TOKEN, null);
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_ACCESS_TOKEN, null);
                AppUtils.setAppToken(null);
                ActivityManager.getCurContext();
                // No dialog is shown while the splash screen is on top, but the stored login is
                // still cleared in that case.
                if(!(ActivityManager.getTopActivity() instanceof SplashActivity)){
                    loginDialog = new LoginDialog(ActivityManager.getCurContext());
                    loginDialog.show();
                }
            }
        };

        // One handler object serves both codes, so the two codes behave identically.
        ErrorMsgHandler.registerFliterCode(1001L, loginOutHandler);
        ErrorMsgHandler.registerFliterCode(1000L, loginOutHandler);
    }


    public static AppMain getInstance() {
        return instance;
    }

    public void exit(int stateCode) {
        // The finally block runs even if destroying the activities throws, so analytics is told of
        // the shutdown and the process exits with stateCode either way.
        try {
            ActivityManager.destroyAllActivities();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MobclickAgent.onKillProcess(this);
            System.exit(stateCode);
        }
    }
}
