/*
 * Connects FavourAdapter's row holder to its layout. The constructor stores the title,
 * description, cover and time views in the holder's fields and routes clicks on the root view to
 * onViewClicked(). unbind() clears those fields and the click listener.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class FavourAdapter$FavourHoldView_ViewBinding<T extends FavourAdapter.FavourHoldView> implements Unbinder {
  protected T target;

  private View rootView;

  @UiThread
  public FavourAdapter$FavourHoldView_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // finished with the last one, so a quick double tap runs onViewClicked() once.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because the first clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.desc = null;
    target.cover = null;
    target.time = null;

    // Removing the listener drops the anonymous class's reference to target, so the row view no
    // longer keeps the holder reachable.
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
