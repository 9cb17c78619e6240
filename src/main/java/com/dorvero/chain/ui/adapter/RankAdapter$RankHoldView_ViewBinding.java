/*
 * Connects the three text fields of a rank row holder to the views with matching ids in the
 * inflated row, and clears them again on unbind; unbind works once per binding and throws if
 * called a second time.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class RankAdapter$RankHoldView_ViewBinding<T extends RankAdapter.RankHoldView> implements Unbinder {
  protected T target;

  @UiThread
  public RankAdapter$RankHoldView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a TextView, quoting
    // the field name in the message.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.number = null;
    target.name = null;
    target.price = null;

    this.target = null;
  }
}
