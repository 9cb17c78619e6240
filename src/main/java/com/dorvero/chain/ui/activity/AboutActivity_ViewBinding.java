/*
 * Connects AboutActivity's view fields to the layout and its back view to onClick, then undoes
 * both. The constructor looks up each id in source and fails at once if one is missing. It keeps
 * the back view so unbind can later remove that view's listener. unbind nulls every field and then
 * target, so a second call throws.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Binds AboutActivity's fields; back is both a field and the click source that calls onClick().
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // The debouncing listener ignores repeat taps in quick succession, so a fast double tap
        // calls finish() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.tvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.barTitle = null;
        target.tvAppname = null;
        target.tvVersion = null;

        // The listener refers to target, so it is removed to let the activity be freed.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
