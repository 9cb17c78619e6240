/*
 * Assigns MainActivity's paging container and footer layout from views found by ID in the inflated
 * layout. unbind nulls both fields and target, and a repeated unbind throws IllegalStateException.
 * No click listeners are bound here.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;
import com.widget.viewpager.CustomViewerpage;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CustomViewerpage.class);
        target.footerView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'footerView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so this check catches a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view = null;
        target.footerView = null;

        this.target = null;
    }
}
