/*
 * Connects MarketActivity's annotated fields to views in the given layout, routes clicks to the
 * activity, and undoes both on unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For the date, the three icons and the back control it also installs a
 * debouncing click listener that calls onViewClicked or onClick. Each view that gets a listener is
 * also stored in a view-prefixed field so that unbind can detach it. unbind nulls every bound
 * field and listener and finally the target.
 */
package com.dorvero.chain.ui.activity;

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
import com.widget.viewpager.CustomViewerpage;

public class MarketActivity_ViewBinding<T extends MarketActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  protected T target;

  private View view2131231048;

  private View view2131230816;

  private View view2131230926;

  private View view2131230745;

  private View view2131230744;

  @UiThread
  public MarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has the wrong
    // type, so the layout must contain every id used here.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // This view both fills a field and forwards clicks, so it is looked up once and then cast, and
    // the raw view is kept for its listener.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_img, "field 'goodImg' and method 'onViewClicked'");
    target.goodImg = Utils.castView(view, R.id.good_img, "field 'goodImg'", ImageView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_img, "field 'normalImg' and method 'onViewClicked'");
    target.normalImg = Utils.castView(view, R.id.normal_img, "field 'normalImg'", ImageView.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normalNum = Utils.findRequiredViewAsType(source, R.id.normal_num, "field 'normalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bad_img, "field 'badImg' and method 'onViewClicked'");
    target.badImg = Utils.castView(view, R.id.bad_img, "field 'badImg'", ImageView.class);
    view2131230745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.badNum = Utils.findRequiredViewAsType(source, R.id.bad_num, "field 'badNum'", TextView.class);
    target.goodProgress = Utils.findRequiredViewAsType(source, R.id.good_progress, "field 'goodProgress'", LinearLayout.class);
    target.normalProgress = Utils.findRequiredViewAsType(source, R.id.normal_progress, "field 'normalProgress'", LinearLayout.class);
    target.badProgress = Utils.findRequiredViewAsType(source, R.id.bad_progress, "field 'badProgress'", LinearLayout.class);
    target.marketPageView = Utils.findRequiredViewAsType(source, R.id.market_page, "field 'marketPageView'", CustomViewerpage.class);
    // The back control has no field of its own. It is held only in view2131230744 so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barTitle = null;
    target.time = null;
    target.goodImg = null;
    target.goodNum = null;
    target.normalImg = null;
    target.normalNum = null;
    target.badImg = null;
    target.badNum = null;
    target.goodProgress = null;
    target.normalProgress = null;
    target.badProgress = null;
    target.marketPageView = null;

    // The listeners call into the target, so removing them stops the views from reaching the
    // activity after unbind.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230745.setOnClickListener(null);
    view2131230745 = null;
    view2131230744.setOnClickListener(null);
    view2131230744 = null;

    this.target = null;
  }
}
