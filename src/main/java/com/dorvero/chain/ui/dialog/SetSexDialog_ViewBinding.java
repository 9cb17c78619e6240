/*
 * Wires a SetSexDialog to the view tree its constructor inflates. Six views are looked up and
 * stored in the dialog's fields. Four views (the male row, the female row, the cancel text and the
 * outer area) get debounced click listeners that all forward to onClick. The outer area is located
 * only for its listener and is never stored on the dialog. unbind clears the six fields, detaches
 * the four listeners and nulls the target, and throws if it is called a second time.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class SetSexDialog_ViewBinding<T extends SetSexDialog> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the views that received listeners, in binding order: male row, female
   * row, cancel text, outer area. unbind uses them to detach the listeners.
   */
  private View view2131230893;

  private View view2131230898;

  private View view2131230762;

  private View view2131230934;

  @UiThread
  public SetSexDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    target.tvManTxt = Utils.findRequiredViewAsType(source, R.id.tv_man_txt, "field 'tvManTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onClick'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    view2131230893 = view;
    // Each listener forwards the clicked view itself, so onClick tells the options apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCameraTxt = Utils.findRequiredViewAsType(source, R.id.tv_camera_txt, "field 'tvCameraTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onClick'");
    target.llWoman = Utils.castView(view, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    view2131230898 = view;
    // A click arriving while the debounced listener is disabled is dropped, so a quick double tap
    // on a row does not send two sex updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onClick'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is needed here, so the lookup skips the cast and its description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.out_view, "method 'onClick'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root_view = null;
    target.tvManTxt = null;
    target.llMan = null;
    target.tvCameraTxt = null;
    target.llWoman = null;
    target.cancelTxt = null;

    // Listeners are removed through the stored views, because the dialog's fields were nulled just
    // above.
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;

    this.target = null;
  }
}
