/*
 * Binds a ShareDialog to its inflated layout. shareRootView is the only view stored on the dialog.
 * Seven clickable views (the outer area, QQ, Qzone, WeChat Moments, WeChat, Weibo and cancel) each
 * get a debounced listener that forwards to onViewClicked. Those seven views are kept in private
 * fields only so that unbind can detach their listeners. unbind nulls shareRootView, removes all
 * seven listeners and clears the target; a second call throws IllegalStateException.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  /**
   * These are the listener-holding views in binding order: outer area, QQ, Qzone, WeChat Moments,
   * WeChat, Weibo, cancel.
   */
  private View view2131230934;

  private View view2131230946;

  private View view2131230948;

  private View view2131231113;

  private View view2131231111;

  private View view2131231115;

  private View view2131230761;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed share_root_view makes this throw during binding, before show()
    // would try to animate it.
    target.shareRootView = Utils.findRequiredViewAsType(source, R.id.share_root_view, "field 'shareRootView'", LinearLayout.class);
    // None of the clickable views are stored on the dialog, so these lookups skip the cast and
    // each description names only the method.
    view = Utils.findRequiredView(source, R.id.out_view, "method 'onViewClicked'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    view2131230946 = view;
    // A second tap that arrives before the listener re-enables is dropped, which matters because
    // each tap starts an external share and then dismisses the sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'onViewClicked'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wchat_zone, "method 'onViewClicked'");
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wchat, "method 'onViewClicked'");
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'onViewClicked'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_share, "method 'onViewClicked'");
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareRootView = null;

    // Clearing the listeners drops the anonymous listeners, which captured target and so kept the
    // dialog reachable from these views.
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;

    this.target = null;
  }
}
