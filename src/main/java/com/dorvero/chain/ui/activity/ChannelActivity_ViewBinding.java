/*
 * Links ChannelActivity's back view, title and two channel grids to the layout, and makes back
 * call onClick through a debouncing listener. The grids get no listeners here, because the
 * activity sets its own item click listeners in initView. unbind nulls the fields, removes the
 * back listener and clears target, so a second call throws.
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
import com.dorvero.chain.widget.OtherGridView;

/**
 * Binds ChannelActivity's fields; back is both a field and the click source that calls onClick().
 */
public class ChannelActivity_ViewBinding<T extends ChannelActivity> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public ChannelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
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
        // Cast to OtherGridView, so the view at this id must be of that type or binding fails at
        // once.
        target.gvUserchannel = Utils.findRequiredViewAsType(source, R.id.gv_userchannel, "field 'gvUserchannel'", OtherGridView.class);
        target.gvOtherchannel = Utils.findRequiredViewAsType(source, R.id.gv_otherchannel, "field 'gvOtherchannel'", OtherGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.barTitle = null;
        target.gvUserchannel = null;
        target.gvOtherchannel = null;

        // Only back had a listener set here, so it is the only one removed.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
