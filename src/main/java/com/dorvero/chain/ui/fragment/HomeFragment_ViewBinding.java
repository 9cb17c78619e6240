/*
 * Connects HomeFragment's fields to views in source with ButterKnife: the constructor looks up
 * each required view by id and assigns it, and it routes clicks on button_more_columns to
 * target.onClick through a debouncing listener. unbind undoes this by setting every field to null,
 * removing that click listener and clearing target, so a second unbind throws
 * IllegalStateException. HomeFragment keeps this object as its Unbinder and calls unbind from
 * onDestroyView.
 */
package com.dorvero.chain.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;
import com.dorvero.chain.widget.ColumnHorizontalScrollView;
import com.widget.viewpager.CustomViewerpage;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the more-columns button, so that unbind can still remove its click listener after the
   * field has been set to null.
   */
  private View view2131230758;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name appears in that error.
    target.mColumnHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'", ColumnHorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewerpage.class);
    target.mRadioGroupContent = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'", LinearLayout.class);
    target.shadeLeft = Utils.findRequiredViewAsType(source, R.id.shade_left, "field 'shadeLeft'", ImageView.class);
    target.shadeRight = Utils.findRequiredViewAsType(source, R.id.shade_right, "field 'shadeRight'", ImageView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    // The button is looked up once as a plain View, then cast for the field and also kept for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.button_more_columns, "field 'buttonMoreColumns' and method 'onClick'");
    target.buttonMoreColumns = Utils.castView(view, R.id.button_more_columns, "field 'buttonMoreColumns'", ImageView.class);
    view2131230758 = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llMoreColumns = Utils.findRequiredViewAsType(source, R.id.ll_more_columns, "field 'llMoreColumns'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which makes a repeated call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mColumnHorizontalScrollView = null;
    target.mViewPager = null;
    target.mRadioGroupContent = null;
    target.shadeLeft = null;
    target.shadeRight = null;
    target.rlColumn = null;
    target.buttonMoreColumns = null;
    target.llMoreColumns = null;

    // The saved view is used here because target.buttonMoreColumns has already been set to null.
    view2131230758.setOnClickListener(null);
    view2131230758 = null;

    this.target = null;
  }
}
