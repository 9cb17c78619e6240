/*
 * Connects a HistoryActivity to its inflated layout. The constructor fills the title, list and
 * swipe-layout fields from views found by ID and routes taps on the back view to onClick. unbind
 * nulls those fields, removes the listener and clears target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.R;

public class HistoryActivity_ViewBinding<T extends HistoryActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also records whether unbinding has already
     * happened.
     */
    protected T target;

    private View backView;

    @UiThread
    public HistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing ID or a view of another type makes this throw; the description string names
        // the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
        target.favourRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'favourRecyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // Debounced, so quick repeated taps on back do not each call onClick.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.favourRecyclerView = null;
        target.swipeToLoadLayout = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
