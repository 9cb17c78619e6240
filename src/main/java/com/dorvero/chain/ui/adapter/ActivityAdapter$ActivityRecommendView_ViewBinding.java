/*
 * Connects an ActivityRecommendView to an item_activity row. The constructor fills the holder's
 * seven display fields from the source view and sends debounced clicks on sign_up to
 * onViewClicked. Unlike the regular activity row, sign_up gets no field and root_view gets no
 * listener. unbind clears the fields, detaches the sign_up listener and releases the target.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class ActivityAdapter$ActivityRecommendView_ViewBinding<T extends ActivityAdapter.ActivityRecommendView>
        implements Unbinder {
    protected T target;
    /**
     * Holds sign_up only so that unbind can remove its click listener.
     */
    private View signUpView;


    @UiThread
    public ActivityAdapter$ActivityRecommendView_ViewBinding(final T target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or belongs to a different view class, so the
        // layout must contain all seven views.
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sign_up, "method 'onViewClicked'");
        signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.cover = null;
        target.title = null;
        target.desc = null;
        target.state = null;
        target.people = null;
        target.detail = null;
        target.price = null;

        signUpView.setOnClickListener(null);
        signUpView = null;

        this.target = null;
    }
}
