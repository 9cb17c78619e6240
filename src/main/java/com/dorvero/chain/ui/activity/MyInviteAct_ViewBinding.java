/*
 * Attaches MyInviteAct's eleven fields to views in the given layout and sends taps on the back,
 * share image and copy controls to its single onClick, which branches on the view id. Each
 * clickable view is looked up once, cast into its field and also kept in a view-prefixed field.
 * unbind nulls all the fields, removes the three listeners and drops the target, after which a
 * second call throws.
 */
package com.dorvero.chain.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class MyInviteAct_ViewBinding<T extends MyInviteAct> implements Unbinder {
  /**
   * A null value here marks the bindings as released.
   */
  protected T target;

  private View view2131230744;

  private View view2131230859;

  private View view2131230852;

  @UiThread
  public MyInviteAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131230744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so that onClick can tell the three controls apart by
        // id.
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The share image both fills ivInvite and forwards clicks, so the raw view is kept in
    // view2131230859 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onClick'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyurlTag = Utils.findRequiredViewAsType(source, R.id.tv_myurl_tag, "field 'tvMyurlTag'", TextView.class);
    target.tvMyurl = Utils.findRequiredViewAsType(source, R.id.tv_myurl, "field 'tvMyurl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copyurl, "field 'ivCopyurl' and method 'onClick'");
    target.ivCopyurl = Utils.castView(view, R.id.iv_copyurl, "field 'ivCopyurl'", ImageView.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvites = Utils.findRequiredViewAsType(source, R.id.tv_invites, "field 'tvInvites'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageButton = null;
    target.textView19 = null;
    target.back = null;
    target.barTitle = null;
    target.titleRight = null;
    // After this, the HTTP reply handler in MyInviteAct sees tvDescription as null and skips its
    // update.
    target.tvDescription = null;
    target.ivInvite = null;
    target.tvMyurlTag = null;
    target.tvMyurl = null;
    target.ivCopyurl = null;
    target.tvInvites = null;

    // Removing each listener stops taps from reaching the activity once it is unbound.
    view2131230744.setOnClickListener(null);
    view2131230744 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;

    this.target = null;
  }
}
