/*
 * Connects the change-password dialog to its layout. The constructor looks up each bound view by
 * id, stores it in the dialog's field, and wires the code button, the submit image and the outside
 * area to the dialog's onClick. unbind reverses this by clearing the fields and removing the
 * listeners, and it may run only once.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class ChangeMoneyPasswodDialog_ViewBinding<T extends ChangeMoneyPasswodDialog> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clickable view, so unbind can remove its listener after
   * the dialog's field has been cleared.
   */
  private View view2131230934;

  private View view2131230939;

  private View view2131230756;

  @UiThread
  public ChangeMoneyPasswodDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout, or is of another type, fails here during
    // construction rather than later as a null field.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_code_bt, "field 'phoneCodeBt' and method 'onClick'");
    target.phoneCodeBt = Utils.castView(view, R.id.phone_code_bt, "field 'phoneCodeBt'", Button.class);
    view2131230939 = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_setpasswod, "field 'btSetpasswod' and method 'onClick'");
    target.btSetpasswod = Utils.castView(view, R.id.bt_setpasswod, "field 'btSetpasswod'", ImageView.class);
    view2131230756 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.linearLayout2 = null;
    target.textView27 = null;
    target.phoneCode = null;
    target.phoneCodeBt = null;
    target.codeView = null;
    target.btSetpasswod = null;
    target.rootView = null;
    target.outView = null;

    // Listeners come off the stored views, because the dialog's fields are already null by this
    // point.
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;

    this.target = null;
  }
}
