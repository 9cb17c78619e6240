package com.dorvero.chain.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.LoginVo;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.base.AbstractActivity;
import com.dorvero.chain.utils.AppUtils;
import com.listener.NetworkReceiver;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.DateUtils;
import com.utils.LocalStoreKeeper;
import com.utils.StatusBarUtil;

/**
 * Launcher screen: renews a stored access token that is past its stored expiry, then opens MainActivity.
 */
public class SplashActivity extends AbstractActivity {

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);

        String accessToken = LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, null);
        // The expiry is absolute (timestamp at login + expires_in, see LoginDialog.phoneLogin).
        long expiresAt = Long.parseLong(LocalStoreKeeper.getInfo(Constants.STORE_APP_EXPIRES_IN, "0"));
        if (accessToken != null && DateUtils.getCurrenTimestamp() >= expiresAt) {
            requestRefreshToken();
        } else {
            toMain();
        }
    }

    /**
     * 刷新access_token. The new tokens are stored the way LoginDialog stores a login.
     */
    private void requestRefreshToken() {
        JSONObject params = new JSONObject();
        params.put("refresh_token", LocalStoreKeeper.getInfo(Constants.STORE_APP_REFRESH_TOKEN, null));
        HttpResultHandler resultHandler = new HttpResultHandler(params, false) {
            @Override
            public void onSuccess(Object object) {
                LoginVo loginVo = JSONObject.parseObject(object.toString(), LoginVo.class);
                String access_token = loginVo.getAccess().getAccess_token();
                String refresh_token = loginVo.getAccess().getRefresh_token();
                int expires_in = loginVo.getAccess().getExpires_in();
                long validityTime = DateUtils.getCurrenTimestamp() + expires_in;
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_EXPIRES_IN, "" + validityTime);
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_ACCESS_TOKEN, access_token);
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_REFRESH_TOKEN, refresh_token);
                AppUtils.setAppToken(access_token);
            }

            @Override
            public void onFailure(int statusCode, Object error) {
                // No error dialog over the splash; the app goes on with the old token.
            }

            @Override
            public void stopLoading() {
                super.stopLoading();
                // HttpClient calls this first on every outcome (reply, refused renewal handled by
                // AppMain's 1000/1001 filter, failure). MainActivity opens once that handling is done.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        toMain();
                    }
                });
            }
        };
        HttpClient.getInstance().request(HttpConstant.REFRESH_ACCESS_TOKEN, resultHandler);
        // Offline, HttpClient only shows a toast and calls no handler method.
        if (!NetworkReceiver.isNetConnect()) {
            toMain();
        }
    }

    private void toMain() {
        // stopLoading can run twice for one reply (HttpClient's catch path), so open MainActivity once.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
