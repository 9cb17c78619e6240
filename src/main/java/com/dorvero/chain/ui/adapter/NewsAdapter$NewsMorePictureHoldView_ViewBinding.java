/*
 * Connects a NewsMorePictureHoldView holder to its title, coverList container, time, author and
 * count views, and forwards root_view taps to the holder's onClick. All views are looked up during
 * construction, so a layout lacking any id fails at once rather than when a row is bound; unbind
 * clears them once.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class NewsAdapter$NewsMorePictureHoldView_ViewBinding<T extends NewsAdapter.NewsMorePictureHoldView> implements Unbinder {
  protected T target;

  private View rootView;

  @UiThread
  public NewsAdapter$NewsMorePictureHoldView_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // coverList must be a LinearLayout because the holder adds image views to it with LinearLayout
    // parameters.
    target.coverList = Utils.findRequiredViewAsType(source, R.id.cover_list, "field 'coverList'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.iv_daibiicon = Utils.findRequiredViewAsType(source, R.id.iv_daibiicon, "field 'iv_daibiicon'", ImageView.class);
    target.tv_daibinum = Utils.findRequiredViewAsType(source, R.id.tv_daibinum, "field 'tv_daibinum'", TextView.class);
    // The quoted text appears in the error if root_view is missing from the layout.
    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onClick'");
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
    // unbind is one-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.coverList = null;
    target.time = null;
    target.author = null;
    target.iv_daibiicon = null;
    target.tv_daibinum = null;

    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
