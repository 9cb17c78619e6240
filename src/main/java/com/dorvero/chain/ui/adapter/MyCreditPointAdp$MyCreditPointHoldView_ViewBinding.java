/*
 * Looks up the task row's icon and three text views in the row's view, stores them on the holder,
 * and unbind() nulls them again, once only.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Fills the task row's four view fields from item_mycreditpoint, and clears them again on unbind.
 */
public class MyCreditPointAdp$MyCreditPointHoldView_ViewBinding<T extends MyCreditPointAdp.MyCreditPointHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public MyCreditPointAdp$MyCreditPointHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field if the row lacks the id or holds
    // a different view type.
    target.ivTaskicon = Utils.findRequiredViewAsType(source, R.id.iv_taskicon, "field 'ivTaskicon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTaskicon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvPoint = null;

    // Cleared after the fields so a later unbind() is caught by the check above.
    this.target = null;
  }
}
