/*
 * Routes taps on a root_view found under the given source view to NewsAdapter's empty onClick, and
 * detaches that listener on unbind. A second unbind throws IllegalStateException because target is
 * already cleared.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class NewsAdapter_ViewBinding<T extends NewsAdapter> implements Unbinder {
  protected T target;

  private View rootView;

  @UiThread
  public NewsAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onClick'");
    // Captures target, so unbind must clear this listener to release it.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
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


    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
