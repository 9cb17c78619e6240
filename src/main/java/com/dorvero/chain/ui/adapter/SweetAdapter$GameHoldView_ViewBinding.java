/*
 * Connects the game image of a row holder and sends taps on it to the holder's onClick through a
 * debouncing listener. Unbind clears the field, removes the listener and marks the binding
 * released, throwing if it is called again.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class SweetAdapter$GameHoldView_ViewBinding<T extends SweetAdapter.GameHoldView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131230856;

  @UiThread
  public SweetAdapter$GameHoldView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_gamepic, "field 'ivGamepic' and method 'onClick'");
    target.ivGamepic = Utils.castView(view, R.id.iv_gamepic, "field 'ivGamepic'", ImageView.class);
    view2131230856 = view;
    // DebouncingOnClickListener ignores a tap that follows another one too quickly, so fast double
    // taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGamepic = null;

    view2131230856.setOnClickListener(null);
    view2131230856 = null;

    this.target = null;
  }
}
