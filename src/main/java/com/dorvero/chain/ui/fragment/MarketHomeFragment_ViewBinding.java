/*
 * Binds a MarketHomeFragment's view fields to the children of a root view and sends clicks on four
 * of them to the target's onViewClicked. The constructor finds each required id under source,
 * casts it to the field's type and stores it on the target. For each clickable view it also keeps
 * a private reference, so unbind can still reach the view after the target's fields are cleared.
 * unbind undoes everything the constructor set and then drops the target, so it works once and
 * throws on any later call.
 */
package com.dorvero.chain.ui.fragment;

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

public class MarketHomeFragment_ViewBinding<T extends MarketHomeFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; that null is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Keeps the time view only so unbind can remove its click listener; the other three view fields
   * below play the same role for goodImg, badImg and normalImg.
   */
  private View view2131231048;

  private View view2131230816;

  private View view2131230745;

  private View view2131230926;

  @UiThread
  public MarketHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException built from this description when source has
    // no child with the id, so a layout that lacks any bound view fails here rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view2131231048 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next posted frame, so a rapid double tap on any of these views reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views route to the same method; the fragment has to tell them apart
        // by p0's id.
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
    // The count text views and the progress layouts below are bound as fields only, with no
    // listener.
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
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the inflated hierarchy be released even while the fragment
    // object lives on.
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
    target.rootView = null;

    // Listeners are detached through the private references because target.time and the other
    // fields were nulled just above.
    view2131231048.setOnClickListener(null);
    view2131231048 = null;

    view2131230816.setOnClickListener(null);
    view2131230816 = null;

    view2131230926.setOnClickListener(null);
    view2131230926 = null;

    view2131230745.setOnClickListener(null);
    view2131230745 = null;

    // From here on, any further unbind call hits the IllegalStateException guard.
    this.target = null;
  }
}
