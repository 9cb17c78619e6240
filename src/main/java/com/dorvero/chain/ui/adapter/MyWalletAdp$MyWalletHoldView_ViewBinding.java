/*
 * Connects MyWalletAdp's row holder to its layout. The constructor finds the two image views and
 * two text views in the inflated row and stores them in the holder's fields, and unbind() sets
 * them back to null.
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

public class MyWalletAdp$MyWalletHoldView_ViewBinding<T extends MyWalletAdp.MyWalletHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletAdp$MyWalletHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type.
    target.ivWallettag = Utils.findRequiredViewAsType(source, R.id.iv_wallettag, "field 'ivWallettag'", ImageView.class);
    target.tvMoneyname = Utils.findRequiredViewAsType(source, R.id.tv_moneyname, "field 'tvMoneyname'", TextView.class);
    target.ivWalletraw = Utils.findRequiredViewAsType(source, R.id.iv_walletraw, "field 'ivWalletraw'", ImageView.class);
    target.tvMoneynum = Utils.findRequiredViewAsType(source, R.id.tv_moneynum, "field 'tvMoneynum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because the first clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWallettag = null;
    target.tvMoneyname = null;
    target.ivWalletraw = null;
    target.tvMoneynum = null;

    this.target = null;
  }
}
