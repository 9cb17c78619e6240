/*
 * Created by ButterKnife.bind in SweetFragment.onCreateView and released through the returned
 * Unbinder in onDestroyView; the rcv_sweet lookup fails at once if the view is absent or not a
 * RecyclerView.
 */
package com.dorvero.chain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

/**
 * Fills SweetFragment's list field from fragment_sweet, and clears it again on unbind.
 */
public class SweetFragment_ViewBinding<T extends SweetFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SweetFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rcvSweet = Utils.findRequiredViewAsType(source, R.id.rcv_sweet, "field 'rcvSweet'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works once; a second call throws because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcvSweet = null;

        this.target = null;
    }
}
