/*
 * Looks up CreditPointDetailAct's four views in the given source view, stores them on the
 * activity, and wires the back view's clicks to the activity's onClick(); unbind() undoes all of
 * this. The constructor can only succeed once the activity's layout is in place, because each
 * lookup fails on a missing id, and unbind() may run just once per binding.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.R;

/**
 * Binds CreditPointDetailAct's fields; back is both a field and the click source that calls onClick().
 */
public class CreditPointDetailAct_ViewBinding<T extends CreditPointDetailAct> implements Unbinder {
    /**
     * The activity being filled; set to null by unbind(), which is how a second unbind() is
     * detected.
     */
    protected T target;

    /**
     * Kept so unbind() can remove the click listener, whose anonymous class holds a reference to
     * target.
     */
    private View backView;

    @UiThread
    public CreditPointDetailAct_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field if the layout has no back view, and
        // castView throws the same way if that view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        // The RecyclerView is looked up under swipe_target, not under an id of its own.
        target.rcvCreditpointdetail = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcvCreditpointdetail'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.barTitle = null;
        target.rcvCreditpointdetail = null;
        target.swipeToLoadLayout = null;

        // The listener is removed before the saved view is dropped, so the view stops pointing
        // back at the activity.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
