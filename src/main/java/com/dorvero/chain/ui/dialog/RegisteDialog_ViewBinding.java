/*
 * Binds RegisteDialog's three views by looking up each id in the source view, and clears those
 * fields again in unbind().
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class RegisteDialog_ViewBinding<T extends RegisteDialog> implements Unbinder {
  protected T target;

  @UiThread
  public RegisteDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tv_creditpointadd = Utils.findRequiredViewAsType(source, R.id.tv_creditpointadd, "field 'tv_creditpointadd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReward = null;
    target.tvSurplus = null;
    target.tv_creditpointadd = null;

    this.target = null;
  }
}
