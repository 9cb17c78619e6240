/*
 * Connects NewsWebActivity's four view fields to views under the given root and wires three click
 * targets. back goes to the no-argument onClick, while favours and share go to onViewClicked,
 * which switches on the view id. Those three clickable views are not fields of the activity; they
 * are kept here only so that unbind can detach their listeners. Every lookup is required, so a
 * missing view fails at bind time.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;
import com.widget.webview.X5WebView;

public class NewsWebActivity_ViewBinding<T extends NewsWebActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so that its listener can be removed.
   */
  private View view2131230744;

  private View view2131230809;

  private View view2131230993;

  @UiThread
  public NewsWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_daibinum = Utils.findRequiredViewAsType(source, R.id.tv_daibinum, "field 'tv_daibinum'", TextView.class);
    target.iv_daibiicon = Utils.findRequiredViewAsType(source, R.id.iv_daibiicon, "field 'iv_daibiicon'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.newsBar = Utils.findRequiredViewAsType(source, R.id.news_bar, "field 'newsBar'", RelativeLayout.class);
    // Only the click is bound for back, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view argument, so the clicked view is dropped.
        target.onClick();
      }
    });
    // favours and share both route to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.favours, "method 'onViewClicked'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_daibinum = null;
    target.iv_daibiicon = null;
    target.webview = null;
    target.newsBar = null;

    // Each of the three click listeners is removed before its reference is dropped.
    view2131230744.setOnClickListener(null);
    view2131230744 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;

    // Releases the activity and marks the bindings as cleared.
    this.target = null;
  }
}
