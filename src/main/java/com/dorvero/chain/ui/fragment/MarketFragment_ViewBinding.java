/*
 * Binds MarketFragment's recycler view, refresh header and swipe layout by id when constructed,
 * failing if any one is missing or of the wrong type. unbind sets those three fields back to null.
 * Unlike the list binding, it registers no click listeners, and a second unbind throws because
 * target is already null.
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
import com.dorvero.chain.widget.RefreshHeaderView;

public class MarketFragment_ViewBinding<T extends MarketFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MarketFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'newsRecyclerView'", RecyclerView.class);
        target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.newsRecyclerView = null;
        target.swipeRefreshHeader = null;
        target.swipeToLoadLayout = null;

        this.target = null;
    }
}
