/*
 * Connects a SetNickNameDialog to its view tree. The constructor looks up root_view, out_view,
 * etNickname and ivSure by id, casts each to its declared widget type, and routes clicks on
 * out_view and ivSure to the dialog's Onclick. unbind reverses this: it nulls the dialog's view
 * fields, removes both click listeners and drops the target. A second unbind finds target null and
 * throws.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class SetNickNameDialog_ViewBinding<T extends SetNickNameDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the out_view reference so unbind can detach its listener; the field below keeps ivSure
   * for the same reason.
   */
  private View view2131230934;

  private View view2131230877;

  @UiThread
  public SetNickNameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so a mismatched layout fails at bind time.
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.out_view, "field 'out_view' and method 'Onclick'");
    target.out_view = Utils.castView(view, R.id.out_view, "field 'out_view'", LinearLayout.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'Onclick'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    view2131230877 = view;
    // Debouncing drops a click that arrives before the listener re-enables itself, which blocks
    // rapid repeated submissions of the same nickname.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root_view = null;
    target.out_view = null;
    target.etNickname = null;
    target.ivSure = null;

    // Removing the listeners breaks the reference the anonymous listeners hold to the dialog
    // through the captured target.
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;

    this.target = null;
  }
}
