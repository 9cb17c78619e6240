/*
 * Shows the profile header (avatar, nickname, credit points, app version) and routes taps on the
 * profile entries to their screens. refreshUserInfo draws the header from UserManager's current
 * user; it runs from initView and again whenever a UserinfoEvent with isReload arrives. onResume
 * asks UserManager to reload user info each time. Most entries require a login and open
 * LoginDialog instead when logged out. EventBus registration and ButterKnife binding both span the
 * same period, from onCreateView to onDestroyView.
 */
package com.dorvero.chain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.User;
import com.dorvero.chain.bean.event.UserinfoEvent;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.activity.AboutActivity;
import com.dorvero.chain.ui.activity.AdviceActivity;
import com.dorvero.chain.ui.activity.FavourActivity;
import com.dorvero.chain.ui.activity.HistoryActivity;
import com.dorvero.chain.ui.activity.MyInviteAct;
import com.dorvero.chain.ui.activity.MyWalletAct;
import com.dorvero.chain.ui.activity.MycreditPointAct;
import com.dorvero.chain.ui.activity.OtherSetAct;
import com.dorvero.chain.ui.activity.PersonalCenterAct;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.imagecache.ImageCache;
import com.imagecache.ImageConsatnts;
import com.utils.DataNumFormate;
import com.utils.SystemUtils;
import com.widget.AppToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileFragment extends AbstractFragment {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar; //头像

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.txt_user_name)
    TextView txtUserName;   //昵称

    @BindView(R.id.tv_creditpoint)
    TextView tvCreditpoint; //积分

    @BindView(R.id.iv_invite)
    ImageView iv_invite; //邀请

    /**
     * Created in initView, and shown instead of navigating whenever a login-gated entry is tapped
     * while logged out.
     */
    LoginDialog loginDialog;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, null);
        unbinder = ButterKnife.bind(this, view);
        // Registration starts with the bound views and ends in onDestroyView before unbind, so
        // reload events are not delivered to refreshUserInfo after its views are gone.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        //请求用户信息
        UserManager.getInstance().requestUserInfo();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no event can reach the views after they are nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    public void initView() {
        loginDialog = new LoginDialog(getActivity());
        refreshUserInfo();
    }

    /**
     * With no user, it shows the default avatar and not-logged-in text and hides the credit line.
     * Otherwise getAvatar must be non-null: an empty avatar falls back to the default image, and a
     * non-empty one loads with circle shading. getIntegral must be a numeric string, or
     * Double.parseDouble throws NumberFormatException.
     */
    private void refreshUserInfo() {
        User user = UserManager.getInstance().getCurrentUser();
        if (user == null) {
            ImageCache.getInstance().loadImage(R.drawable.default_head, imgAvatar, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
            txtUserName.setText(getString(R.string.not_login));
            tvCreditpoint.setVisibility(View.GONE);
        } else {
            //头像
            if (user.getAvatar().isEmpty()) {
                ImageCache.getInstance().loadImage(R.drawable.default_head, imgAvatar, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
            } else {
                ImageCache.getInstance().loadImage(user.getAvatar(), imgAvatar, ImageConsatnts.IMAGE_SHADE_TYPE.CICRLE);
            }
            txtUserName.setText(user.getNickname());
            tvCreditpoint.setVisibility(View.VISIBLE);
            tvCreditpoint.setText(Html.fromHtml("<font  color=\"#000000\" size=\"60\">我的积分：</font><font  color=\"#EE4C08\" size=\"60\">"
                    +DataNumFormate.formatDoubleValue(Double.parseDouble(user.getIntegral()),"0")+"</font>"));
        }
        // The version label is set in both branches.
        tvVersion.setText(SystemUtils.getVersionName(getActivity()));
    }

    /**
     * Declared without a thread mode, so EventBus delivers it on the thread that posts the event.
     * Events without isReload are ignored.
     */
    @Subscribe
    public void onEventMainThread(UserinfoEvent event) {
        if (event.isReload()) {
            refreshUserInfo();
        }
    }

    /**
     * One handler serves eleven ids. Seven of them (invite, avatar, name, wallet, credit points,
     * favorites and history) are login-gated; the other four open their screen or toast directly.
     */
    @OnClick({R.id.favorite_view, R.id.img_avatar, R.id.history_view, R.id.ll_mycreditpoint, R.id.rl_circle, R.id.rl_other, R.id.ll_mywallet, R.id.rl_advice, R.id.rl_aboutus, R.id.iv_invite, R.id.user_name_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_invite:
                if (!UserManager.getInstance().isLogin()) {
                    loginDialog.show();
                    // break leaves the switch before startActivity, so a logged-out user only sees
                    // the dialog. The return used in the favorite and history cases has the same
                    // effect, since nothing follows the switch.
                    break;
                }
                startActivity(MyInviteAct.class, null);
                break;
            case R.id.img_avatar:
            // Tapping either the avatar or the name opens the personal center.
            case R.id.user_name_view://查询信息――自己
                if (!UserManager.getInstance().isLogin()) {
                    loginDialog.show();
                    break;
                }
                startActivity(PersonalCenterAct.class, null);
                break;
            case R.id.ll_mywallet:
                if (!UserManager.getInstance().isLogin()) {
                    loginDialog.show();
                    break;
                }
                startActivity(MyWalletAct.class, null);
                break;
            case R.id.rl_other:
                startActivity(OtherSetAct.class, null);
                break;
            case R.id.ll_mycreditpoint:
                if (!UserManager.getInstance().isLogin()) {
                    loginDialog.show();
                    break;
                }
                //我的积分
                Bundle bundle = new Bundle();
                // Uses the same formatting as the profile header so both screens show the same
                // figure. getCurrentUser is relied on to be non-null once isLogin is true.
                bundle.putString("my_creditpoint", "" + DataNumFormate.formatDoubleValue(Double.parseDouble(UserManager.getInstance().getCurrentUser().getIntegral()), "0"));
                // The formatted value is passed in the bundle under the key my_creditpoint.
                startActivity(MycreditPointAct.class, bundle);
                break;
            case R.id.rl_advice://意见反馈
                startActivity(new Intent(getActivity(), AdviceActivity.class));
                break;
            case R.id.favorite_view://收藏
                if (!UserManager.getInstance().isLogin()) {
                    loginDialog.show();
                    return;
                }
                startActivity(new Intent(getActivity(), FavourActivity.class));
                break;
            case R.id.history_view://浏览历史
                if (!UserManager.getInstance().isLogin()) {
                    loginDialog.show();
                    return;
                }
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
            case R.id.rl_circle://圈子设置
                // Opens no screen; it only shows a short toast.
                AppToast.showTextShort(getContext(), "圈子设置");
                break;
            case R.id.rl_aboutus://关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    @Override
    public void onReloadView() {

    }
}
