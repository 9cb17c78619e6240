/*
 * Connects MyWalletMoneyAct's view fields to views found under the given root and routes clicks on
 * back and iv_getmoney to target.onClick. Each lookup is a required one, so a missing view, or a
 * view of the wrong type, fails during construction instead of leaving a null field. unbind undoes
 * all of this exactly once: it clears the fields and listeners and then drops the target.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class MyWalletMoneyAct_ViewBinding<T extends MyWalletMoneyAct> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131230744;

  /**
   * Holds the iv_getmoney view for the same reason.
   */
  private View view2131230857;

  @UiThread
  public MyWalletMoneyAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    // The view is looked up once as a plain View and then cast, because the same instance needs
    // both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230744 = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.rlvMywallet = Utils.findRequiredViewAsType(source, R.id.rcv_mywallet, "field 'rlvMywallet'", RecyclerView.class);
    // Same pattern as back: one lookup serves both the ivGetmoney field and the click route to
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_getmoney, "field 'ivGetmoney' and method 'onClick'");
    target.ivGetmoney = Utils.castView(view, R.id.iv_getmoney, "field 'ivGetmoney'", ImageView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageButton = null;
    target.textView19 = null;
    target.back = null;
    target.barTitle = null;
    target.rlvMywallet = null;
    target.ivGetmoney = null;

    // Removing the listeners stops the views from calling back into the activity after it is
    // destroyed.
    view2131230744.setOnClickListener(null);
    view2131230744 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;

    // Dropping the target both releases the activity and arms the double-unbind check above.
    this.target = null;
  }
}
