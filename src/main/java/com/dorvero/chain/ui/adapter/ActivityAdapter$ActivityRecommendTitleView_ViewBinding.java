/*
 * Attaches a debounced click listener to click_text that calls
 * ActivityRecommendTitleView.onViewClicked; no holder field is set. unbind removes the listener
 * and clears the target, throwing on any later call.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class ActivityAdapter$ActivityRecommendTitleView_ViewBinding<T extends ActivityAdapter.ActivityRecommendTitleView>
        implements Unbinder {
    protected T target;
    private View clickTextView;


    @UiThread
    public ActivityAdapter$ActivityRecommendTitleView_ViewBinding(final T target, View source) {
        this.target = target;


        View view;
        // The view is kept only in clickTextView, the single reference unbind needs in order to
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.click_text, "method 'onViewClicked'");
        clickTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: target is set in the constructor and nulled as the last
        // step below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        clickTextView.setOnClickListener(null);
        clickTextView = null;

        this.target = null;
    }
}
