/*
 * Connects UpdateApkDialog's view fields and its two click handlers to views found under a given
 * source view, and undoes this in unbind. The constructor looks up each required id and fills the
 * dialog's package-visible fields. It wires ignore clicks to onCloseClick and update clicks to
 * onUpdateClick through debouncing listeners. unbind clears the fields and both listeners, and it
 * may run only once.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;
import com.widget.circleprogress.CircleProgress;

public class UpdateApkDialog_ViewBinding<T extends UpdateApkDialog> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View ignoreView;

  private View updateView;

  @UiThread
  public UpdateApkDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.downLoadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downLoadProgress'", CircleProgress.class);
    // rootView is bound as a plain View, so no cast check is made.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.ignore, "field 'ignore' and method 'onCloseClick'");
    target.ignore = Utils.castView(view, R.id.ignore, "field 'ignore'", Button.class);
    ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // The update button is only a click target and has no field, so only its listener is stored.
    view = Utils.findRequiredView(source, R.id.update, "method 'onUpdateClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downLoadProgress = null;
    target.rootView = null;
    target.ignore = null;
    target.version = null;
    target.text = null;

    // Removing both listeners drops their references to the target dialog.
    ignoreView.setOnClickListener(null);
    ignoreView = null;
    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
