/*
 * Connects ListFragment to its inflated layout. The constructor finds each view by id in source,
 * casts it and stores it in the fragment's fields, and makes the three tab containers forward
 * clicks to the fragment's onClick. unbind reverses this by nulling those fields and removing the
 * click listeners, and it may run only once per binding.
 */
package com.dorvero.chain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class ListFragment_ViewBinding<T extends ListFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners set on these three views.
     */
    private View dealViewRef;
    private View mediaViewRef;
    private View riskViewRef;

    @UiThread
    public ListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the given field when the id is
        // missing from source or the view has another type, so a layout without it breaks binding
        // at once.
        target.dealText = Utils.findRequiredViewAsType(source, R.id.deal_text, "field 'dealText'", TextView.class);
        View view;
        // One lookup serves both the dealView field and the click target; castView then checks
        // that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.deal_view, "field 'dealView' and method 'onClick'");
        target.dealView = Utils.castView(view, R.id.deal_view, "field 'dealView'", LinearLayout.class);
        dealViewRef = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one another, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mediaText = Utils.findRequiredViewAsType(source, R.id.media_text, "field 'mediaText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.media_view, "field 'mediaView' and method 'onClick'");
        target.mediaView = Utils.castView(view, R.id.media_view, "field 'mediaView'", LinearLayout.class);
        mediaViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.riskText = Utils.findRequiredViewAsType(source, R.id.risk_text, "field 'riskText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.risk_view, "field 'riskView' and method 'onClick'");
        target.riskView = Utils.castView(view, R.id.risk_view, "field 'riskView'", LinearLayout.class);
        riskViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.dealRecyclerView = Utils.findRequiredViewAsType(source, R.id.deal_recyclerview, "field 'dealRecyclerView'", RecyclerView.class);
        target.dealListView = Utils.findRequiredViewAsType(source, R.id.deal_list_view, "field 'dealListView'", LinearLayout.class);
        target.mediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_recyclerview, "field 'mediaRecyclerView'", RecyclerView.class);
        target.mediaListView = Utils.findRequiredViewAsType(source, R.id.media_list_view, "field 'mediaListView'", LinearLayout.class);
        target.riskRecyclerView = Utils.findRequiredViewAsType(source, R.id.risk_recyclerview, "field 'riskRecyclerView'", RecyclerView.class);
        target.riskListView = Utils.findRequiredViewAsType(source, R.id.risk_list_view, "field 'riskListView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dealText = null;
        target.dealView = null;
        target.mediaText = null;
        target.mediaView = null;
        target.riskText = null;
        target.riskView = null;
        target.dealRecyclerView = null;
        target.dealListView = null;
        target.mediaRecyclerView = null;
        target.mediaListView = null;
        target.riskRecyclerView = null;
        target.riskListView = null;

        // Removing the listeners drops the anonymous classes that capture target, so the old views
        // no longer reach the fragment.
        dealViewRef.setOnClickListener(null);
        dealViewRef = null;
        mediaViewRef.setOnClickListener(null);
        mediaViewRef = null;
        riskViewRef.setOnClickListener(null);
        riskViewRef = null;

        this.target = null;
    }
}
