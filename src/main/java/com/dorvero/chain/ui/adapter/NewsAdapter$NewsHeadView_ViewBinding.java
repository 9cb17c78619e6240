/*
 * Connects a NewsHeadView holder to the views of its item layout and routes taps on root_view to
 * the holder. The constructor fills every bound field by id and installs the listener; unbind
 * reverses both steps and may run only once.
 */
package com.dorvero.chain.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;
import com.youth.banner.Banner;

public class NewsAdapter$NewsHeadView_ViewBinding<T extends NewsAdapter.NewsHeadView> implements Unbinder {
  protected T target;

  private View rootView;

  @UiThread
  public NewsAdapter$NewsHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // root_view is kept in rootView so unbind can detach its listener, and it is also cast into
    // recommendView.
    rootView = Utils.findRequiredView(source, R.id.root_view, "field 'recommendView' and method 'onClick'");
    target.recommendView = Utils.castView(rootView, R.id.root_view, "field 'recommendView'", LinearLayout.class);
    // Drops rapid repeat taps and passes the tapped view on to onClick(View).
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.goodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodNum'", TextView.class);
    target.normalNum = Utils.findRequiredViewAsType(source, R.id.normal_num, "field 'normalNum'", TextView.class);
    target.badNum = Utils.findRequiredViewAsType(source, R.id.bad_num, "field 'badNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.recommendView = null;
    target.month = null;
    target.day = null;
    target.goodNum = null;
    target.normalNum = null;
    target.badNum = null;

    // The listener captures target, so clearing it lets the holder be released.
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
