/*
 * Butter Knife binding for ActivityHomeFragment: the constructor stores the
 * activity_main_recycler_view view in swipeTarget, failing if it is missing or is not a
 * RecyclerView, and unbind nulls that field.
 */
package com.dorvero.chain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Binds ActivityHomeFragment's list.
 */
public class ActivityHomeFragment_ViewBinding<T extends ActivityHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.activity_main_recycler_view, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;

    this.target = null;
  }
}
