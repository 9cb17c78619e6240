/*
 * Connects an ActivityHeadHolderView to its header row by looking up the banner and
 * activity_tab_view views and storing them in the holder's fields; no click listeners are set.
 * unbind nulls both fields and then the target, and throws on a second call.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvero.chain.R;
import com.youth.banner.Banner;

public class ActivityAdapter$ActivityHeadHolderView_ViewBinding<T extends ActivityAdapter.ActivityHeadHolderView>
        implements Unbinder {
    protected T target;



    @UiThread
    public ActivityAdapter$ActivityHeadHolderView_ViewBinding(T target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing or the view found is not of the given
        // class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.activityTabView = Utils.findRequiredViewAsType(source, R.id.activity_tab_view, "field 'activityTabView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.banner = null;
        target.activityTabView = null;


        this.target = null;
    }
}
