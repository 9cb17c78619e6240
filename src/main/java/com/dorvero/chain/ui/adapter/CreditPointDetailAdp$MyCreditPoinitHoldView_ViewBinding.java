/*
 * Connects the entry-row holder of CreditPointDetailAdp to its layout. The constructor finds the
 * tag image, time and amount views in the inflated row and stores them in the holder's fields, and
 * unbind() sets those fields back to null.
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

public class CreditPointDetailAdp$MyCreditPoinitHoldView_ViewBinding<T extends CreditPointDetailAdp.MyCreditPoinitHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public CreditPointDetailAdp$MyCreditPoinitHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, so a broken
    // layout fails when the row is created rather than later.
    target.ivCreditpointTag = Utils.findRequiredViewAsType(source, R.id.iv_creditpoint_tag, "field 'ivCreditpointTag'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCreditpointnum = Utils.findRequiredViewAsType(source, R.id.tv_creditpointnum, "field 'tvCreditpointnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works only once, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCreditpointTag = null;
    target.tvTime = null;
    target.tvCreditpointnum = null;

    this.target = null;
  }
}
