/*
 * Looks up the personal-center screen's views in a source view, stores them on PersonalCenterAct,
 * and sends clicks from ten views to the single handler onViewClicked(View). Each click source is
 * also kept in a private field so that unbind() can detach its listener. The constructor needs the
 * full layout to be present, since every one of its 31 lookups throws IllegalStateException on a
 * missing id or wrong type. unbind() nulls the activity's fields, removes every listener and may
 * be called only once.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Binds PersonalCenterAct's fields; every clickable row routes to onViewClicked(View).
 */
public class PersonalCenterAct_ViewBinding<T extends PersonalCenterAct> implements Unbinder {
  /**
   * The activity receiving the views; null after unbind(), which makes a repeated unbind() throw.
   */
  protected T target;

  /**
   * Each of the ten View fields below holds one click source only so unbind() can clear its
   * listener; loginOutView is the one with no matching field on the activity.
   */
  private View backView;

  private View loginOutView;

  private View rlMoneypasswordView;

  private View rlNicknameView;

  private View rlSexView;

  private View rlPhonenumberView;

  private View ivPersonalQqView;

  private View ivPersonalWeixinView;

  private View ivPersonalWeiboView;

  private View imageButtonView;

  /**
   * The order of lookups matters only in that the shared local view must be saved and given its
   * listener before the next click source overwrites it.
   */
  @UiThread
  public PersonalCenterAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every click source: looked up, cast into the activity field, saved in its private
    // field, then given a listener.
    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The listener passes the clicked view p0 through, so onViewClicked must tell the ten sources
    // apart by p0; the debouncing base class drops a click that arrives before the previous one's
    // reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNicknameTag = Utils.findRequiredViewAsType(source, R.id.tv_nickname_tag, "field 'tvNicknameTag'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivNicknameRaw = Utils.findRequiredViewAsType(source, R.id.iv_nickname_raw, "field 'ivNicknameRaw'", ImageView.class);
    // The nickname row is both a field and a click source; the tag, value and arrow views bound
    // just above it are only fields.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSexTag = Utils.findRequiredViewAsType(source, R.id.tv_sex_tag, "field 'tvSexTag'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSexRaw = Utils.findRequiredViewAsType(source, R.id.iv_sex_raw, "field 'ivSexRaw'", ImageView.class);
    // Same pattern for the sex row: its three inner views are plain fields and only the row itself
    // takes clicks.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.tvPhonenumberTag = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber_tag, "field 'tvPhonenumberTag'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.ivPhonenumberRaw = Utils.findRequiredViewAsType(source, R.id.iv_phonenumber_raw, "field 'ivPhonenumberRaw'", ImageView.class);
    // The phone-number row follows the same pattern; textView19 above it is bound as a plain
    // TextView with no click.
    view = Utils.findRequiredView(source, R.id.rl_phonenumber, "field 'rlPhonenumber' and method 'onViewClicked'");
    target.rlPhonenumber = Utils.castView(view, R.id.rl_phonenumber, "field 'rlPhonenumber'", RelativeLayout.class);
    rlPhonenumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three social icons are bound in the order weibo, weixin, qq, each as an ImageView field
    // with its own listener into the same handler.
    view = Utils.findRequiredView(source, R.id.iv_personal_weibo, "field 'ivPersonalWeibo' and method 'onViewClicked'");
    target.ivPersonalWeibo = Utils.castView(view, R.id.iv_personal_weibo, "field 'ivPersonalWeibo'", ImageView.class);
    ivPersonalWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_weixin, "field 'ivPersonalWeixin' and method 'onViewClicked'");
    target.ivPersonalWeixin = Utils.castView(view, R.id.iv_personal_weixin, "field 'ivPersonalWeixin'", ImageView.class);
    ivPersonalWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_qq, "field 'ivPersonalQq' and method 'onViewClicked'");
    target.ivPersonalQq = Utils.castView(view, R.id.iv_personal_qq, "field 'ivPersonalQq'", ImageView.class);
    ivPersonalQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    // The ImageButton is the only click source cast to ImageButton; a different view type under
    // this id fails the cast.
    view = Utils.findRequiredView(source, R.id.imageButton, "field 'imageButton' and method 'onViewClicked'");
    target.imageButton = Utils.castView(view, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    imageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two point markers are bound as plain View, so any view type under these ids is accepted.
    target.vPasswordPoint = Utils.findRequiredViewAsType(source, R.id.v_password_point, "field 'vPasswordPoint'", View.class);
    target.vPhonePoint = Utils.findRequiredViewAsType(source, R.id.v_phone_point, "field 'vPhonePoint'", View.class);
    target.tvMoneypasswordTag = Utils.findRequiredViewAsType(source, R.id.tv_moneypassword_tag, "field 'tvMoneypasswordTag'", TextView.class);
    target.tvMoneypassword = Utils.findRequiredViewAsType(source, R.id.tv_moneypassword, "field 'tvMoneypassword'", TextView.class);
    target.ivMoneypasswordRaw = Utils.findRequiredViewAsType(source, R.id.iv_moneypassword_raw, "field 'ivMoneypasswordRaw'", ImageView.class);
    // The money-password row is the last row click source and uses the same three-field-plus-row
    // pattern as the others.
    view = Utils.findRequiredView(source, R.id.rl_moneypassword, "field 'rlMoneypassword' and method 'onViewClicked'");
    target.rlMoneypassword = Utils.castView(view, R.id.rl_moneypassword, "field 'rlMoneypassword'", RelativeLayout.class);
    rlMoneypasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'ivNickname'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivMoneypassword = Utils.findRequiredViewAsType(source, R.id.iv_moneypassword, "field 'ivMoneypassword'", ImageView.class);
    target.ivPhonenumber = Utils.findRequiredViewAsType(source, R.id.iv_phonenumber, "field 'ivPhonenumber'", ImageView.class);
    // login_out is looked up only for its click: no activity field receives it, so loginOutView is
    // the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClicked'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 30 view fields are nulled so the activity no longer holds the layout's views after
    // unbinding.
    target.barTitle = null;
    target.back = null;
    target.tvNicknameTag = null;
    target.tvNickname = null;
    target.ivNicknameRaw = null;
    target.rlNickname = null;
    target.tvSexTag = null;
    target.tvSex = null;
    target.ivSexRaw = null;
    target.rlSex = null;
    target.textView19 = null;
    target.tvPhonenumberTag = null;
    target.tvPhonenumber = null;
    target.ivPhonenumberRaw = null;
    target.rlPhonenumber = null;
    target.ivPersonalWeibo = null;
    target.ivPersonalWeixin = null;
    target.ivPersonalQq = null;
    target.ivHeadimg = null;
    target.imageButton = null;
    target.vPasswordPoint = null;
    target.vPhonePoint = null;
    target.tvMoneypasswordTag = null;
    target.tvMoneypassword = null;
    target.ivMoneypasswordRaw = null;
    target.rlMoneypassword = null;
    target.ivNickname = null;
    target.ivSex = null;
    target.ivMoneypassword = null;
    target.ivPhonenumber = null;

    // Each listener is removed before its saved view is dropped; the listeners capture target, so
    // leaving them set would keep the activity reachable from its views.
    backView.setOnClickListener(null);
    backView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    rlMoneypasswordView.setOnClickListener(null);
    rlMoneypasswordView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlPhonenumberView.setOnClickListener(null);
    rlPhonenumberView = null;
    ivPersonalQqView.setOnClickListener(null);
    ivPersonalQqView = null;
    ivPersonalWeixinView.setOnClickListener(null);
    ivPersonalWeixinView = null;
    ivPersonalWeiboView.setOnClickListener(null);
    ivPersonalWeiboView = null;
    imageButtonView.setOnClickListener(null);
    imageButtonView = null;

    // Cleared last, after every use of target above, so the next unbind() fails at the null check.
    this.target = null;
  }
}
