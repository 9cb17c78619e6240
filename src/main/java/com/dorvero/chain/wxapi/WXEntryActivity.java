/*
 * Handles WeChat results for a login or share started elsewhere. onCreate builds the WeChat API
 * object and passes the launching intent to it, and the API calls back into onResp. A successful
 * auth response carries a code, which the server exchanges for a WeChat refresh token. That token
 * is then exchanged for the app's own access and refresh tokens, which are stored locally. Share
 * results show a toast and post a ShareEvent on the EventBus. onResp always finishes the activity,
 * so the login requests are still running after finish is called.
 */
package com.dorvero.chain.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.event.ShareEvent;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.base.AbstractActivity;
import com.dorvero.chain.utils.AppUtils;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.DateUtils;
import com.utils.LocalStoreKeeper;
import com.utils.Utils;
import com.widget.AppToast;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 微信登录&sharer回调页面
 */
public class WXEntryActivity extends AbstractActivity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and read only there.
     */
    private IWXAPI api = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.WX_APP_ID);
        // handleIntent reads the WeChat result from the launching intent and calls onReq or onResp
        // on this handler.
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; handleIntent is called only from onCreate.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {

            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        // errCode picks the outcome and getType picks login or share within it. Any other error
        // code, such as an auth denial, falls through without a message and only finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // COMMAND_SENDAUTH responses are SendAuth.Resp objects. The state is
                        // forwarded to the server as it arrived, and a null code skips the
                        // exchange, so the activity just closes.
                        String code = ((SendAuth.Resp) resp).code;
                        String state = ((SendAuth.Resp) resp).state;
                        if (code != null) {
                            wxAcess(code, state);
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        AppToast.showText(WXEntryActivity.this, getString(R.string.share_success), AppToast.LENGTH_SHORT);
                        // A successful share passes on the response's transaction, while both
                        // failure branches send an empty string.
                        EventBus.getDefault().post(new ShareEvent(true,resp.transaction));
                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        AppToast.showText(WXEntryActivity.this, getString(R.string.share_fail), AppToast.LENGTH_SHORT);
                        EventBus.getDefault().post(new ShareEvent(false,""));
                        break;

                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        AppToast.showText(WXEntryActivity.this, getString(R.string.share_fail), AppToast.LENGTH_SHORT);
                        EventBus.getDefault().post(new ShareEvent(false,""));
                        break;

                    default:
                        break;
                }
                break;
        }

        // Runs for every response, including a successful login whose two network calls are still
        // pending.
        finish();
    }

    private void wxAcess(String code, String state) {
        // The request body carries the auth code, the state and the value of Utils.getChannel as
        // spid.
        JSONObject postJSon=new JSONObject();
        postJSon.put("code",code);
        postJSon.put("state",state);
        postJSon.put("spid", Utils.getChannel());
        HttpResultHandler resultHandler=new HttpResultHandler(postJSon,true){
            @Override
            public void onSuccess(Object result) {

                JSONObject jsonObject= JSON.parseObject(result.toString());
                // Only access_info.refresh_token is read, and a response without access_info makes
                // the chained getString throw. The token is stored under the WeChat key before
                // being sent on.
                String refresTokenString=jsonObject.getJSONObject("access_info").getString("refresh_token");
                LocalStoreKeeper.saveInfo(Constants.STORE_WEIXIN_REFRESH_TOKEN,refresTokenString);

                // Chains the second request, so login completes only when both calls succeed;
                // neither handler overrides a failure method, so failures get HttpResultHandler's
                // default handling.
                wxLogin(refresTokenString);
            }
        };
        HttpClient.getInstance().request(HttpConstant.OAUTH_WX_APP_REFRESH_TOKEN,resultHandler);
    }

    /**
     * Public and takes any refresh token, not only the one that wxAcess just received; the token
     * is the only field sent.
     */
    public void wxLogin(String refresTokenString){
        JSONObject postJSon=new JSONObject();
        postJSon.put("refresh_token",refresTokenString);
        HttpResultHandler resultHandler=new HttpResultHandler(postJSon,true){
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject= JSON.parseObject(result.toString());
                jsonObject=jsonObject.getJSONObject("access");
                String accessToken=jsonObject.getString("access_token");
                String refreshToken=jsonObject.getString("refresh_token");
                int expiresIn=jsonObject.getIntValue("expires_in");
                // expires_in is a relative lifetime added to the current timestamp to give an
                // absolute expiry; for example, a timestamp of 1000 plus 7200 stores 8200. A
                // missing field reads as 0, so the expiry becomes the current time.
                long expiresInAbsolutey=DateUtils.getCurrenTimestamp()+expiresIn;
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_EXPIRES_IN,expiresInAbsolutey+"");
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_ACCESS_TOKEN,accessToken);
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_REFRESH_TOKEN,refreshToken);
                // The access token is also passed to AppUtils as well as being stored.
                AppUtils.setAppToken(accessToken);
                // onResp has already called finish, so this second call only confirms that the
                // activity is closing.
                finish();
            }
        };
        HttpClient.getInstance().request(HttpConstant.LOGIN_WX_APP_REFRESH_TOKEN,resultHandler);
    }


}
