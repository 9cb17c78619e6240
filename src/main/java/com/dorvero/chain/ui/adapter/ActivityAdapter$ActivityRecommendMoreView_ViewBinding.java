/*
 * Routes debounced clicks on a row's click_text view to ActivityRecommendMoreView.onViewClicked
 * without storing any view in the holder. unbind detaches that listener and drops the target, and
 * throws if called again.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class ActivityAdapter$ActivityRecommendMoreView_ViewBinding<T extends ActivityAdapter.ActivityRecommendMoreView>
        implements Unbinder {
    protected T target;
    private View clickTextView;

    @UiThread
    public ActivityAdapter$ActivityRecommendMoreView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Only a method is bound to click_text, so the view is found but never cast or assigned to
        // a holder field.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // clickTextView is the only reference to the clicked view, so the listener has to be
        // removed through it before it is nulled.
        clickTextView.setOnClickListener(null);
        clickTextView = null;

        this.target = null;
    }
}
