/*
 * Connects an ActivityHolderView to an item_activity row. The constructor fills the holder's seven
 * display fields and signUp from the source view. It then attaches debounced listeners to sign_up
 * and root_view, and both call onClick with the clicked view. unbind clears the fields, detaches
 * both listeners and drops the target, after which a further unbind throws.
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

public class ActivityAdapter$ActivityHolderView_ViewBinding<T extends ActivityAdapter.ActivityHolderView>
        implements Unbinder {
    protected T target;
    /**
     * The two views that carry listeners are held here so unbind can detach them; root_view has no
     * matching field in the holder.
     */
    private View signUpView;
    private View rootView;

    @UiThread
    public ActivityAdapter$ActivityHolderView_ViewBinding(final T target, View source) {
        this.target = target;


        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        View view;
        // sign_up is both a field and a click source, so it is found once, cast to TextView for
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'onClick'");
        target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", TextView.class);
        signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The whole row is clickable too; the holder's onClick ignores which view was tapped and
        // reports the row either way.
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onClick'");
        rootView = view;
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


        target.cover = null;
        target.title = null;
        target.desc = null;
        target.state = null;
        target.people = null;
        target.detail = null;
        target.price = null;
        target.signUp = null;

        // Listeners are removed while the stored views are still referenced; once they are nulled,
        // nothing here can reach those views again.
        signUpView.setOnClickListener(null);
        signUpView = null;
        rootView.setOnClickListener(null);
        rootView = null;

        this.target = null;
    }
}
