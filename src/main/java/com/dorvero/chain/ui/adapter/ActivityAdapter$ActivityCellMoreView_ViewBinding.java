/*
 * Connects an ActivityCellMoreView footer holder to its row view. The constructor looks up
 * click_text and more_img in the source view and stores them in the holder's fields. It also sends
 * debounced clicks on click_text to onViewClicked. unbind undoes all of this, clearing both fields
 * and the listener.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class ActivityAdapter$ActivityCellMoreView_ViewBinding<T extends ActivityAdapter.ActivityCellMoreView>
        implements Unbinder {
    protected T target;
    /**
     * Held apart from target.clickText so that unbind can still detach the listener after the
     * holder field is nulled.
     */
    private View clickTextView;


    @UiThread
    public ActivityAdapter$ActivityCellMoreView_ViewBinding(final T target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws if the layout has no click_text view; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.click_text, "field 'clickText' and method 'onViewClicked'");
        target.clickText = Utils.castView(view, R.id.click_text, "field 'clickText'", TextView.class);
        clickTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set only in the constructor and nulled last in unbind, so a second unbind
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.clickText = null;
        target.moreImg = null;

        clickTextView.setOnClickListener(null);
        clickTextView = null;

        this.target = null;
    }
}
