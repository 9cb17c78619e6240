/*
 * Links AdviceActivity's four view fields to the layout, and gives back and submit each a listener
 * that calls onClick with the tapped view, which then switches on its id. Both clickable views are
 * kept so unbind can remove their listeners. unbind then clears the fields and target, so a second
 * unbind throws IllegalStateException.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Binds AdviceActivity's fields. back and bt_submit both route to onClick(View).
 */
public class AdviceActivity_ViewBinding<T extends AdviceActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View submitView;

    @UiThread
    public AdviceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onClick(View) can tell back from submit by id.
                target.onClick(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
        // Reuses the view variable for the submit button, and submitView keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.barTitle = null;
        target.etAdvice = null;
        target.btSubmit = null;

        backView.setOnClickListener(null);
        backView = null;
        // Both listeners capture target, so both are cleared, not just the first.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
