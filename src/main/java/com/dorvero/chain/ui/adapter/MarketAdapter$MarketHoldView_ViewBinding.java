/*
 * Connects MarketAdapter's row holder to its layout. The constructor finds the rank number, type
 * icon, time and text views in the inflated row and stores them in the holder's fields, and
 * unbind() sets them back to null.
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

public class MarketAdapter$MarketHoldView_ViewBinding<T extends MarketAdapter.MarketHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public MarketAdapter$MarketHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws right away if the id is missing or the view has another type.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.marketType = Utils.findRequiredViewAsType(source, R.id.market_type, "field 'marketType'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num = null;
    target.marketType = null;
    target.time = null;
    target.text = null;

    this.target = null;
  }
}
