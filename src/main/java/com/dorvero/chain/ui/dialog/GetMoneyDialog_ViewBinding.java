/*
 * Binds the withdrawal dialog's eight fields to their views by id, and routes the submit image and
 * the outside area to its onClick through debouncing listeners. unbind clears the fields, removes
 * both listeners and throws if it is called a second time.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class GetMoneyDialog_ViewBinding<T extends GetMoneyDialog> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views, so unbind can still reach them after the dialog's
   * fields are nulled.
   */
  private View view2131230857;

  private View view2131230934;

  @UiThread
  public GetMoneyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails during construction if the id is missing or the view is of another type.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_getmoney, "field 'ivGetmoney' and method 'onClick'");
    target.ivGetmoney = Utils.castView(view, R.id.iv_getmoney, "field 'ivGetmoney'", ImageView.class);
    view2131230857 = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // on submit reaches requestMoney only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.out_view, "field 'outView' and method 'onClick'");
    target.outView = Utils.castView(view, R.id.out_view, "field 'outView'", LinearLayout.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The limit label is bound here in the constructor, before initView runs and sets its text.
    target.tvLimitcommit = Utils.findRequiredViewAsType(source, R.id.tv_limitcommit, "field 'tvLimitcommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddress = null;
    target.etNumber = null;
    target.etPassword = null;
    target.linearLayout2 = null;
    target.ivGetmoney = null;
    target.rootView = null;
    target.outView = null;
    target.tvLimitcommit = null;

    // Listeners are removed through the kept views rather than the dialog's fields, which were
    // cleared above.
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;

    this.target = null;
  }
}
