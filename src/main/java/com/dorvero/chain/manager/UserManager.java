/*
 * Holds the signed-in user in memory through a lazily created singleton, and treats a non-null
 * user as logged in. requestUserInfo fetches the profile only when an app token exists, stores the
 * user and posts UserinfoEvent. clear drops the user and posts the same event, so subscribers must
 * read getCurrentUser to tell sign-in from sign-out.
 */
package com.dorvero.chain.manager;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.bean.User;
import com.dorvero.chain.bean.event.UserinfoEvent;
import com.dorvero.chain.utils.AppUtils;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class UserManager extends Activity{
    User user = null;
    static volatile UserManager singleton = null;

    public static UserManager getInstance() {
        if (singleton == null) {
            synchronized (UserManager.class) {
                if (singleton == null) {
                    singleton = new UserManager();
                }
            }
        }
        return singleton;
    }

    public void setUser(User user){
            this.user = user;
    }

    public User getCurrentUser(){
            return user;
    }

    public boolean isLogin() {
            return user != null;
    }
    public void clear() {
            this.user = null;
            EventBus.getDefault().post(new UserinfoEvent(true));
    }
    public void requestUserInfo() {
        // Without a token nothing is requested, no event is posted and the current user stays as
        // it was.
        if (AppUtils.getAppToken() != null) {
            HttpResultHandler httpResultHandler = new HttpResultHandler() {
                @Override
                public void onSuccess(Object object) {
                    // The user is set before the event is posted, so subscribers already get it
                    // from getCurrentUser().
                    User user = JSONObject.parseObject(object.toString(), User.class);
                    // The numeric user id is turned into a string for the analytics sign-in.
                    MobclickAgent.onProfileSignIn(user.getUser_id()+"");
                    UserManager.this.setUser(user);
                    EventBus.getDefault().post(new UserinfoEvent(true));
                }
            };
            HttpClient.getInstance().request(HttpConstant.USER_INFO, httpResultHandler);
        }
    }
}
