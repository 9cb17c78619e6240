/*
 * Connects MycreditPointAct's view fields to views found under the given root and routes clicks on
 * back and title_right to target.onClick. Every lookup is required, so a missing view, or a view
 * of the wrong type, fails at bind time. unbind clears the fields and listeners, then drops the
 * target so that a second call throws.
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

public class MycreditPointAct_ViewBinding<T extends MycreditPointAct> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can detach its listener.
   */
  private View view2131230744;

  /**
   * Holds the title_right view for the same reason.
   */
  private View view2131231052;

  @UiThread
  public MycreditPointAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    // A single lookup serves both the back field and its click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230744 = view;
    // Repeat taps in quick succession are filtered out before the view reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.rcvMycreditpoint = Utils.findRequiredViewAsType(source, R.id.rcv_mycreditpoint, "field 'rcvMycreditpoint'", RecyclerView.class);
    // title_right is both a field, since initView sets its text and visibility, and a click
    // source.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131231052 = view;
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
    // A null target means the bindings were already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageButton = null;
    target.textView19 = null;
    target.back = null;
    target.barTitle = null;
    target.rcvMycreditpoint = null;
    target.titleRight = null;

    // Detaching the listeners stops clicks from reaching the activity once it is gone.
    view2131230744.setOnClickListener(null);
    view2131230744 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;

    // Releases the activity and marks the bindings as cleared.
    this.target = null;
  }
}
