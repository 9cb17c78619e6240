/*
 * Looks up the head row's single text view in the row's view and stores it on the holder; unbind()
 * clears it and may run only once.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Fills the head row's points field from item_mycreditpointhead, and clears it again on unbind.
 */
public class MyCreditPointAdp$HeadViewHoldView_ViewBinding<T extends MyCreditPointAdp.HeadViewHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public MyCreditPointAdp$HeadViewHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no tv_creditpoint or it is not a TextView.
    target.tvCreditpoint = Utils.findRequiredViewAsType(source, R.id.tv_creditpoint, "field 'tvCreditpoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreditpoint = null;

    this.target = null;
  }
}
