/*
 * Connects OtherSetAct's annotated fields and click handler to the views under a given root. The
 * constructor looks up each view by id and stores it on the target. It routes clicks on the clean
 * row and the back view to target.onClick through debouncing listeners. unbind reverses this: it
 * nulls the fields, detaches both listeners and drops the target.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class OtherSetAct_ViewBinding<T extends OtherSetAct> implements Unbinder {
  protected T target;

  private View rlCleandatataView;

  private View backView;

  @UiThread
  public OtherSetAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.swchPush = Utils.findRequiredViewAsType(source, R.id.swch_push, "field 'swchPush'", Switch.class);
    // This view is both a field and a click source. It is therefore fetched untyped, then cast,
    // and kept in rlCleandatataView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_cleandatata, "field 'rlCleandatata' and method 'onClick'");
    target.rlCleandatata = Utils.castView(view, R.id.rl_cleandatata, "field 'rlCleandatata'", RelativeLayout.class);
    rlCleandatataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // The back view has no field, only a click handler, so the only reference to it is backView.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. Clearing twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.swchPush = null;
    target.rlCleandatata = null;
    target.tvCache = null;

    rlCleandatataView.setOnClickListener(null);
    rlCleandatataView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Dropping the target releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
