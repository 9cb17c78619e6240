/*
 * Binds NewsFragment's recycler view, refresh header, load-more footer and swipe layout by id from
 * the inflated root, throwing if any is missing or of the wrong type. unbind nulls all four fields
 * and drops the target. NewsFragment relies on the null swipeToLoadLayout this leaves to ignore
 * late network replies.
 */
package com.dorvero.chain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.R;
import com.dorvero.chain.widget.LoadMoreFooterView;
import com.dorvero.chain.widget.RefreshHeaderView;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'newsRecyclerView'", RecyclerView.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsRecyclerView = null;
    target.swipeRefreshHeader = null;
    target.swipeLoadMoreFooter = null;
    // After this line NewsFragment's reply handlers see null and return without touching the list.
    target.swipeToLoadLayout = null;

    this.target = null;
  }
}
