/*
 * Looks up the header row's icon, currency-name and amount views by id in the given source view
 * and stores them in the HeadViewHoldView's fields. unbind() clears those fields again and can run
 * only once.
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

public class MyWalletMoneyAdp$HeadViewHoldView_ViewBinding<T extends MyWalletMoneyAdp.HeadViewHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletMoneyAdp$HeadViewHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not the requested type, so a layout edit fails here rather than later.
    target.iv_money_icon = Utils.findRequiredViewAsType(source, R.id.iv_money_icon, "field 'iv_money_icon'", ImageView.class);
    target.tvMoneyname = Utils.findRequiredViewAsType(source, R.id.tv_moneyname, "field 'tvMoneyname'", TextView.class);
    target.tvMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_moneynum, "field 'tvMoneynum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_money_icon = null;
    target.tvMoneyname = null;
    target.tvMoneynum = null;

    this.target = null;
  }
}
