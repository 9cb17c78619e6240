/*
 * Fills the four text fields of a transaction row holder from the row view by id. unbind() nulls
 * them and the stored target, so a second call throws.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class MyWalletMoneyAdp$MyWalletMoneyHoldView_ViewBinding<T extends MyWalletMoneyAdp.MyWalletMoneyHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletMoneyAdp$MyWalletMoneyHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails immediately if the row layout lacks the id or holds a different view type
    // there.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIssuccess = Utils.findRequiredViewAsType(source, R.id.tv_issuccess, "field 'tvIssuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvIssuccess = null;

    this.target = null;
  }
}
