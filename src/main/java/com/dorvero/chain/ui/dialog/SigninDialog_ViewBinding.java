/*
 * Connects SigninDialog's view fields and its click handler to views found under a given source
 * view, and undoes this in unbind. The constructor looks up each required id and stores it in the
 * target's package-visible fields. It routes root-layout clicks to Onclick through a debouncing
 * listener. unbind clears the fields and that listener, and it may run only once.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class SigninDialog_ViewBinding<T extends SigninDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View rlRootviewClick;

  @UiThread
  public SigninDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source; the message names both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.rl_rootview, "field 'rl_rootview' and method 'Onclick'");
    target.rl_rootview = Utils.castView(view, R.id.rl_rootview, "field 'rl_rootview'", RelativeLayout.class);
    rlRootviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tv_creditpointadd = Utils.findRequiredViewAsType(source, R.id.tv_creditpointadd, "field 'tv_creditpointadd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_rootview = null;
    target.ivReward = null;
    target.tvSurplus = null;
    target.tv_creditpointadd = null;

    // Removing the listener drops the anonymous listener's reference to the target, so the view no
    // longer holds the dialog.
    rlRootviewClick.setOnClickListener(null);
    rlRootviewClick = null;

    this.target = null;
  }
}
