/*
 * A profile screen that shows the current user's avatar, nickname, sex, phone number and
 * payment-password status, and opens dialogs to change them. onCreate binds the views, registers
 * with EventBus and fills the fields through refreshUserInfo. A successful PersonalinfoEvent
 * triggers another refresh, which reads the user from UserManager again. Logout asks for
 * confirmation, then sends the logout request, clears stored data and the user manager, and closes
 * the screen. onDestroy unregisters from EventBus and unbinds the views, undoing what onCreate set
 * up.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.User;
import com.dorvero.chain.bean.event.PersonalinfoEvent;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.dorvero.chain.ui.dialog.ChangeMoneyPasswodDialog;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.ui.dialog.SetNickNameDialog;
import com.dorvero.chain.ui.dialog.SetSexDialog;
import com.dorvero.chain.utils.AppUtils;
import com.dorvero.chain.widget.Alert;
import com.imagecache.ImageCache;
import com.imagecache.ImageConsatnts;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.umeng.analytics.MobclickAgent;
import com.utils.PhoneUtil;
import com.utils.StatusBarUtil;
import com.widget.sweetAlert.SweetAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalCenterAct extends AbstractAppCompatActivity {

  @BindView(R.id.bar_title) TextView barTitle;
  @BindView(R.id.back) LinearLayout back;
  @BindView(R.id.tv_nickname_tag) TextView tvNicknameTag;
  @BindView(R.id.tv_nickname) TextView tvNickname;
  @BindView(R.id.iv_nickname_raw) ImageView ivNicknameRaw;
  @BindView(R.id.rl_nickname) RelativeLayout rlNickname;
  @BindView(R.id.tv_sex_tag) TextView tvSexTag;
  @BindView(R.id.tv_sex) TextView tvSex;
  @BindView(R.id.iv_sex_raw) ImageView ivSexRaw;
  @BindView(R.id.rl_sex) RelativeLayout rlSex;
  @BindView(R.id.textView19) TextView textView19;
  @BindView(R.id.tv_phonenumber_tag) TextView tvPhonenumberTag;
  @BindView(R.id.tv_phonenumber) TextView tvPhonenumber;
  @BindView(R.id.iv_phonenumber_raw) ImageView ivPhonenumberRaw;
  @BindView(R.id.rl_phonenumber) RelativeLayout rlPhonenumber;
  @BindView(R.id.iv_personal_weibo) ImageView ivPersonalWeibo;
  @BindView(R.id.iv_personal_weixin) ImageView ivPersonalWeixin;
  @BindView(R.id.iv_personal_qq) ImageView ivPersonalQq;
  @BindView(R.id.iv_headimg) ImageView ivHeadimg;
  @BindView(R.id.imageButton) ImageButton imageButton;

  @BindView(R.id.v_password_point)
  View vPasswordPoint;
  @BindView(R.id.v_phone_point)
  View vPhonePoint;
  private SetSexDialog setSexDialog;
  private  LoginDialog loginDialog;
  private ChangeMoneyPasswodDialog changeMoneyPasswodDialog;
  private SetNickNameDialog setNickNameDialog;

  Unbinder unbinder;
  @BindView(R.id.tv_moneypassword_tag)
  TextView tvMoneypasswordTag;
  @BindView(R.id.tv_moneypassword)
  TextView tvMoneypassword;
  @BindView(R.id.iv_moneypassword_raw)
  ImageView ivMoneypasswordRaw;
  @BindView(R.id.rl_moneypassword)
  RelativeLayout rlMoneypassword;
  @BindView(R.id.iv_nickname)
  ImageView ivNickname;
  @BindView(R.id.iv_sex)
  ImageView ivSex;
  @BindView(R.id.iv_moneypassword)
  ImageView ivMoneypassword;
  @BindView(R.id.iv_phonenumber)
  ImageView ivPhonenumber;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_personalcenter);
    StatusBarUtil.setStatusBarColor(this, R.color.white);
    StatusBarUtil.StatusBarLightMode(this);
    setStatusBarUpper();
    unbinder = ButterKnife.bind(this);
    // Registration comes after binding, because the event handler calls refreshUserInfo, which
    // writes to the bound views.
    EventBus.getDefault().register(this);
    initView();
  }

  private void initView() {
    barTitle.setText("个人中心");
    refreshUserInfo();
  }
  /**
   * An event that reports failure leaves the displayed values unchanged.
   */
  @Subscribe
  public void onEventMainThread(PersonalinfoEvent event){
    if(event.issuccess()){
      refreshUserInfo();
    }
  }
  /**
   * Holds the user read by the most recent refresh.
   */
  private User user;

  private void refreshUserInfo() {
    // When there is no current user, nothing on the screen is changed.
    user = UserManager.getInstance().getCurrentUser();
    if (user != null) {
      // An empty avatar shows the bundled default head with the DEFAULT shade. Otherwise the
      // avatar value is loaded with the CICRLE shade.
      if(user.getAvatar().isEmpty()){
        ImageCache.getInstance().loadImage(R.drawable.default_head,ivHeadimg, ImageConsatnts.IMAGE_SHADE_TYPE.DEFAULT);
      }else{
        ImageCache.getInstance().loadImage(user.getAvatar(),ivHeadimg, ImageConsatnts.IMAGE_SHADE_TYPE.CICRLE);
      }
      tvNickname.setText(user.getNickname());
      // Sex code 2 shows 女 and 1 shows 男. Any other value, such as 0, clears the field.
      if(user.getSex()==2){
        tvSex.setText("女");
      }else{
        if(user.getSex()==1){
          tvSex.setText("男");
        }else{
          tvSex.setText("");
        }
      }
      // Both dots are first made visible, then hidden per condition. This way each refresh resets
      // them instead of keeping an earlier hidden state.
      vPasswordPoint.setVisibility(View.VISIBLE);
      vPhonePoint.setVisibility(View.VISIBLE);
      // Only the literal 未绑定 is shown as is. Any other value, including null, goes through
      // PhoneUtil.convertPhoneNumber before display, and hides the phone dot.
      if(!"未绑定".equals(user.getPhone())){
        vPhonePoint.setVisibility(View.INVISIBLE);
        tvPhonenumber.setText(PhoneUtil.convertPhoneNumber(user.getPhone()));
      }else{
        tvPhonenumber.setText(user.getPhone());
      }
      // If a payment password is set, the dot is hidden and the label reads 已设置. Otherwise the dot
      // stays and the label reads 未设置.
      if(user.isPwd()){
        vPasswordPoint.setVisibility(View.INVISIBLE);
        tvMoneypassword.setText("已设置");
      }else{
        tvMoneypassword.setText("未设置");
      }
    }
  }


  @OnClick({R.id.back,R.id.login_out,R.id.rl_moneypassword,R.id.rl_nickname,R.id.rl_sex,R.id.rl_phonenumber,R.id.iv_personal_qq,R.id.iv_personal_weixin,R.id.iv_personal_weibo,R.id.imageButton})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
        case R.id.rl_nickname:
          // Each dialog is created on the first tap and kept for later taps, so it is built at
          // most once per activity.
          if(setNickNameDialog==null){
            setNickNameDialog = new SetNickNameDialog(this);
          }
          setNickNameDialog.show();

          break;
        case R.id.rl_sex:
          if(setSexDialog==null){
            setSexDialog = new SetSexDialog(this);
          }
          setSexDialog.show();

          break;
      case R.id.rl_phonenumber:
        if(loginDialog==null){
          // The login dialog is opened in its phone-binding mode rather than a plain login.
          loginDialog = new LoginDialog(this,LoginDialog.TAG_BINDPHONE);
        }
        loginDialog.show();
          break;
      case R.id.rl_moneypassword:
        if(changeMoneyPasswodDialog==null){
          changeMoneyPasswodDialog = new ChangeMoneyPasswodDialog(this);
        }
        changeMoneyPasswodDialog.show();
          break;
      // The sign-off is recorded only when the user confirms.
      case R.id.login_out:
        loginOut();
        break;
    }
  }

  /**
   * Nothing happens until the user confirms. On confirmation, the logout request is sent first,
   * and its return value is not used. Then stored app data and the user manager are cleared, the
   * profile sign-off is recorded, the views are refreshed from whatever user remains, and the
   * screen closes.
   */
  private void loginOut() {
    Alert.showConfirmDialog(getString(R.string.warn), getString(R.string.exit_warn),
        new SweetAlertDialog.OnSweetClickListener() {
          @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
            HttpClient.getInstance().request(HttpConstant.LOGIN_OUT, null);
            AppUtils.clearAppStoreData();
            UserManager.getInstance().clear();
            MobclickAgent.onProfileSignOff();
            refreshUserInfo();
            finish();
          }
        });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregistering from EventBus comes before unbinding. This way no event can reach
    // refreshUserInfo after the view fields have been cleared.
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }
}
