/*
 * Hosts the app's main screen: four fragments in a paging container with a footer tab bar, plus
 * startup checks. onCreate binds views, registers for EventBus events, styles the status bar and
 * builds the tabs. It then starts three separate requests: a version check that may show an update
 * dialog, a user-info refresh and a sign-in that shows a reward dialog. A later MainChooseEvent
 * either repeats the sign-in or opens a login dialog. Two back presses within 1.5 seconds exit the
 * app, and onDestroy unregisters from EventBus and unbinds the views.
 */
package com.dorvero.chain.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.AppMain;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.SignVo;
import com.dorvero.chain.bean.UpdataVo;
import com.dorvero.chain.bean.event.MainChooseEvent;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.base.AbstractFragmentActivity;
import com.dorvero.chain.ui.base.ActivityManager;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.ui.dialog.SigninDialog;
import com.dorvero.chain.ui.dialog.UpdateApkDialog;
import com.dorvero.chain.ui.fragment.ActivityHomeFragment;
import com.dorvero.chain.ui.fragment.HomeFragment;
import com.dorvero.chain.ui.fragment.ProfileFragment;
import com.dorvero.chain.ui.fragment.SweetFragment;
import com.dorvero.chain.utils.AppUtils;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.DateUtils;
import com.utils.LocalStoreKeeper;
import com.utils.StatusBarUtil;
import com.utils.Utils;
import com.widget.AppToast;
import com.widget.viewpager.CustomViewerpage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AbstractFragmentActivity {

    @BindView(R.id.view)
    CustomViewerpage view;

    @BindView(R.id.footer_view)
    LinearLayout footerView;

    /**
     * Static, so the last back-press time carries over between instances of this activity in the
     * same process. It starts at 0, so the first press always shows the notice.
     */
    private static long currentBackPressedTime;
    private static final int BACK_PRESSED_INTERVAL = 1500;

    Unbinder unbinder;
    LoginDialog loginDialog;
    /**
     * Created on the first successful sign-in reply and reused afterwards. Each reply replaces its
     * dismiss listener.
     */
    SigninDialog signinDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        // Until onDestroy unregisters, posted MainChooseEvent objects reach onEventMainThread.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        initview();
        versionCheck();
        UserManager.getInstance().requestUserInfo();
        sign();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe
    public void onEventMainThread(MainChooseEvent e) {
        if (e == null){
            return;
        }

        if (e.isIssign()){
            sign();
        }else{
            loginDialog = new LoginDialog(ActivityManager.getCurContext());
            loginDialog.show();
        }

    }

    public void showExitInfo() {
        // Example: a press at time t shows the notice and records t. A second press at t+1000
        // falls within 1500 ms and exits with status 0. A press at t+2000 instead resets the timer
        // and shows the notice again.
        if ((System.currentTimeMillis() - currentBackPressedTime) > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
            AppToast.showText(this, getString(R.string.exit_notice), AppToast.LENGTH_SHORT);
        } else {
            AppMain.getInstance().exit(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitInfo();
        }
        // Returns false even for the back key, so the key event is never reported as consumed.
        return false;
    }

    public void initview() {
        // Built as triples, one per tab: normal icon, selected icon, label text. They follow the
        // same order as the four fragment classes below, giving twelve entries for four tabs.
        List<Integer> res = new ArrayList<>();
        res.add(R.drawable.home_main_normal);
        res.add(R.drawable.home_main_choosed);
        res.add(R.string.home_main);
        res.add(R.drawable.home_happy_normal);
        res.add(R.drawable.home_happy_choosed);
        res.add(R.string.home_sweet);
        res.add(R.drawable.home_activity_normal);
        res.add(R.drawable.home_activity_choosed);
        res.add(R.string.home_mine_happy);
        res.add(R.drawable.home_profile_normal);
        res.add(R.drawable.home_profile_choosed);
        res.add(R.string.home_mine);

        Class[] clazz = new Class[]{
                HomeFragment.class, SweetFragment.class, ActivityHomeFragment.class,
                ProfileFragment.class
        };
        view.setChoosedColor(getResources().getColor(R.color.main_color));
        view.setNormalColor(getResources().getColor(R.color.text_black_color_dark));
        view.initViewPager(this, clazz, footerView, res);
        view.setOffscreenPageLimit(3);
        view.setScrollble(false);
    }

    private void versionCheck(){
        HttpResultHandler httpResultHandler = new HttpResultHandler() {

            @Override
            public void onSuccess(Object o) {
                if (o == null){
                    return;
                }
                // The reply is parsed into UpdataVo, and its versions list is searched for the
                // Android entry.
                UpdataVo updataVo = JSONObject.parseObject(o.toString(), UpdataVo.class);
                UpdataVo.VersionsBean versionsBean = null;
                // If several entries have app_type "Android", the last one wins, because the loop
                // does not stop at the first match.
                for (UpdataVo.VersionsBean ve:updataVo.getVersions()){
                    if ("Android".equals(ve.getApp_type())){
                        versionsBean = ve;
                    }
                }
                if (versionsBean == null){
                    return;
                }

                int local = Utils.getVersionCode();
                String ignoreVersion = LocalStoreKeeper.getInfo(Constants.STORE_APP_IGNORE_VERSION, "0");

                // The dialog is shown only if two conditions hold. The remote version number must
                // exceed the installed version code. The remote version with DateUtils.getDay()
                // appended must differ from the stored ignore value, which defaults to "0".
                // Example: remote "12" against installed 10 qualifies unless the stored value
                // equals "12" followed by the current day string.
                if (Integer.parseInt(versionsBean.getVersion()) > local
                        && !(versionsBean.getVersion()+ DateUtils.getDay()).equals(ignoreVersion)) {
                    UpdateApkDialog updateApkDialog = new UpdateApkDialog(MainActivity.this);
                    updateApkDialog.setDownLoadName(MainActivity.this.getString(R.string.app_name));
                    updateApkDialog.setDownUrl(versionsBean.getRedirect_url() + "");
                    updateApkDialog.setVersionCode(Integer.parseInt(versionsBean.getVersion()));
                    updateApkDialog.setUpdateText(versionsBean.getDesc());
                    // The update is forced when the installed code is below minimum_support. With
                    // a minimum of 11, installed 10 is forced and installed 11 is not.
                    updateApkDialog.setforceUpdate(Integer.parseInt(versionsBean.getMinimum_support()) > local);
                    updateApkDialog.show();
                }
            }
        };
        HttpClient.getInstance().request(HttpConstant.APP_VERSION_CONTROL, httpResultHandler);
    }

    private void sign(){
        // Without a token no request is made; TextUtils.isEmpty returns true for both null and
        // empty.
        if (TextUtils.isEmpty(AppUtils.getAppToken())){
            return;
        }

        JSONObject jsonObject = new JSONObject();
        HttpResultHandler httpResultHandler = new HttpResultHandler(jsonObject, true) {

            @Override
            public void onSuccess(Object o) {
                if (o == null){
                    return;
                }
                SignVo signVo = JSONObject.parseObject(o.toString(), SignVo.class);
                if (signinDialog == null){
                    signinDialog = new SigninDialog(MainActivity.this);
                }
                signinDialog.setTag(SigninDialog.TAG_SIGNIN);
                // The listener captures this reply's signVo. If days is exactly "7", closing the
                // check-in dialog opens a second SigninDialog tagged TAG_SEVENDAY that shows
                // integ_7.
                signinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if ("7".equals(signVo.getDays())){
                            SigninDialog sevenDayDialog = new SigninDialog(MainActivity.this);
                            sevenDayDialog.setTag(SigninDialog.TAG_SEVENDAY);
                            sevenDayDialog.setInteg(signVo.getInteg_7());
                            sevenDayDialog.show();
                        }
                    }
                });
                signinDialog.setInteg(signVo.getInteg());
                // Days left until seven, as text: days "3" gives "4" and days "7" gives "0".
                signinDialog.setLeftday(7 - Integer.parseInt(signVo.getDays()) + "");
                signinDialog.show();
             }
        };
        HttpClient.getInstance().request(HttpConstant.LOGIN_NUM_CHANGE, httpResultHandler);
    }

}
