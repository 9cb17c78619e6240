/*
 * Fills MyWalletAct's five view fields from the given layout and routes taps on the back control
 * to its onClick, and unbind reverses both. The back view is the only one with a listener, so it
 * alone is kept in view2131230744 for unbind to detach.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class MyWalletAct_ViewBinding<T extends MyWalletAct> implements Unbinder {
  protected T target;

  private View view2131230744;

  @UiThread
  public MyWalletAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.rlvMywallet = Utils.findRequiredViewAsType(source, R.id.rcv_mywallet, "field 'rlvMywallet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageButton = null;
    target.textView19 = null;
    target.back = null;
    target.barTitle = null;
    target.rlvMywallet = null;

    // Detaching the listener stops the back control from reaching the released activity.
    view2131230744.setOnClickListener(null);
    view2131230744 = null;

    this.target = null;
  }
}
