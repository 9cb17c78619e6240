/*
 * Butter Knife binding for ProfileFragment. The constructor fills five of the fragment's fields
 * (the avatar, the invite image and three text views) and gives eleven views a
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked, so one method
 * receives every entry's clicks, told apart only by the view passed in. The clickable views are
 * also held in private fields here so that unbind can detach their listeners before nulling the
 * fragment's fields and its own references.
 */
package com.dorvero.chain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Binds ProfileFragment's fields; every menu entry routes to onViewClicked(View).
 */
public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  /**
   * References to the eleven clickable views, kept only so unbind can take their listeners off;
   * imgAvatarView and ivInviteView point to the same objects as the fragment's imgAvatar and
   * iv_invite.
   */
  private View favoriteViewView;

  private View imgAvatarView;

  private View historyViewView;

  private View llMycreditpointView;

  private View rlCircleView;

  private View rlOtherView;

  private View llMywalletView;

  private View rlAdviceView;

  private View rlAboutusView;

  private View ivInviteView;

  private View userNameViewView;

  /**
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast, so one object serves as the imgAvatar field,
    // the click source and the stored reference; a missing id or wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    // Debouncing ignores further clicks on any debounced view until a re-enable posted to the main
    // thread runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so the typed lookup suffices and nothing is kept for
    // unbind.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.tvCreditpoint = Utils.findRequiredViewAsType(source, R.id.tv_creditpoint, "field 'tvCreditpoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'iv_invite' and method 'onViewClicked'");
    target.iv_invite = Utils.castView(view, R.id.iv_invite, "field 'iv_invite'", ImageView.class);
    ivInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views serve only as click sources: the fragment gets no field for them,
    // only the forwarded onViewClicked call.
    view = Utils.findRequiredView(source, R.id.favorite_view, "method 'onViewClicked'");
    favoriteViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_view, "method 'onViewClicked'");
    historyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycreditpoint, "method 'onViewClicked'");
    llMycreditpointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_circle, "method 'onViewClicked'");
    rlCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mywallet, "method 'onViewClicked'");
    llMywalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice, "method 'onViewClicked'");
    rlAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'onViewClicked'");
    rlAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_view, "method 'onViewClicked'");
    userNameViewView = view;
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
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvVersion = null;
    target.txtUserName = null;
    target.tvCreditpoint = null;
    target.iv_invite = null;

    // Each listener holds the fragment through target, so it is removed before the reference is
    // dropped; otherwise a view outliving the binding would keep the fragment reachable.
    favoriteViewView.setOnClickListener(null);
    favoriteViewView = null;
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    historyViewView.setOnClickListener(null);
    historyViewView = null;
    llMycreditpointView.setOnClickListener(null);
    llMycreditpointView = null;
    rlCircleView.setOnClickListener(null);
    rlCircleView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    llMywalletView.setOnClickListener(null);
    llMywalletView = null;
    rlAdviceView.setOnClickListener(null);
    rlAdviceView = null;
    rlAboutusView.setOnClickListener(null);
    rlAboutusView = null;
    ivInviteView.setOnClickListener(null);
    ivInviteView = null;
    userNameViewView.setOnClickListener(null);
    userNameViewView = null;

    this.target = null;
  }
}
