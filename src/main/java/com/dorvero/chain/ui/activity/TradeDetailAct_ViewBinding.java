/*
 * Looks up TradeDetailAct's seven views in the source view, stores them on the activity, and
 * routes clicks on back to onClick(). unbind() clears the fields and the listener and can run only
 * once. Construction needs every id present, since each lookup throws IllegalStateException naming
 * the missing field.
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
 * Binds TradeDetailAct's fields; back is both a field and the click source that calls onClick().
 */
public class TradeDetailAct_ViewBinding<T extends TradeDetailAct> implements Unbinder {
    /**
     * The activity being filled; null after unbind().
     */
    protected T target;

    /**
     * Saved so unbind() can detach the listener that captures target.
     */
    private View backView;

    @UiThread
    public TradeDetailAct_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Back is both a LinearLayout field and the click source; a missing view or another type
        // fails with IllegalStateException.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The six text views are plain fields; findRequiredViewAsType both finds and casts each
        // one.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.tvMoneyname = Utils.findRequiredViewAsType(source, R.id.tv_moneyname, "field 'tvMoneyname'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind(), which would otherwise act on views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field set in the constructor so the activity drops its references to the
        // layout.
        target.back = null;
        target.barTitle = null;
        target.tvMoneyname = null;
        target.tvType = null;
        target.tvNumber = null;
        target.tvState = null;
        target.tvTime = null;

        // Removing the listener breaks the link from the back view to the activity.
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last so the null check above catches any later unbind().
        this.target = null;
    }
}
