/*
 * Connects LoginDialog to its inflated layout. The constructor looks up each id in the source
 * view, casts it, and stores it in the matching target field. Each of the seven clickable views is
 * also kept in a private field and given a debouncing listener that forwards to target.onClick.
 * unbind() undoes this: it nulls the target's fields, removes the listeners and drops the target,
 * so a second call throws.
 */
package com.dorvero.chain.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvero.chain.R;

public class LoginDialog_ViewBinding<T extends LoginDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses it to detect a second call.
     */
    protected T target;

    /**
     * One field per view that got a click listener, kept only so unbind() can remove that
     * listener.
     */
    private View view2131230900;
    private View view2131230939;
    private View view2131231112;
    private View view2131230947;
    private View view2131231116;
    private View view2131230972;
    private View view2131230934;

    @UiThread
    public LoginDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws at once; the quoted text is used only in
        // that exception message.
        target.mainView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mainView'", LinearLayout.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
        // Views that serve both as a field and as a click source are found once, then cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onClick'");
        target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", ImageView.class);
        view2131230900 = view;
        // A debouncing listener drops a click that arrives while another debounced click is still
        // being handled, so a double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_code_bt, "field 'phoneCodeBt' and method 'onClick'");
        target.phoneCodeBt = Utils.castView(view, R.id.phone_code_bt, "field 'phoneCodeBt'", Button.class);
        view2131230939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings, with no listener attached.
        target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", LinearLayout.class);
        target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
        target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
        target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        // The third-party login rows and the rule text are wired to the same onClick as the
        // buttons.
        view = Utils.findRequiredView(source, R.id.wchat_login, "field 'wchatLogin' and method 'onClick'");
        target.wchatLogin = Utils.castView(view, R.id.wchat_login, "field 'wchatLogin'", LinearLayout.class);
        view2131231112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onClick'");
        target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", LinearLayout.class);
        view2131230947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.weibo_login, "field 'weiboLogin' and method 'onClick'");
        target.weiboLogin = Utils.castView(view, R.id.weibo_login, "field 'weiboLogin'", LinearLayout.class);
        view2131231116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onClick'");
        target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
        view2131230972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.thirdLoginView = Utils.findRequiredViewAsType(source, R.id.third_login_view, "field 'thirdLoginView'", LinearLayout.class);
        // The outer area is clickable too; its click reaches onClick, which dismisses the dialog.
        view = Utils.findRequiredView(source, R.id.out_view, "field 'outView' and method 'onClick'");
        target.outView = Utils.castView(view, R.id.out_view, "field 'outView'", LinearLayout.class);
        view2131230934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every bound field so the dialog no longer holds the views once bindings are
        // cleared.
        target.mainView = null;
        target.checkBox = null;
        target.phone = null;
        target.phoneCode = null;
        target.loginBt = null;
        target.phoneCodeBt = null;
        target.codeView = null;
        target.llRule = null;
        target.linearLayout2 = null;
        target.textView27 = null;
        target.linearLayout4 = null;
        target.imageView5 = null;
        target.textView4 = null;
        target.wchatLogin = null;
        target.imageView3 = null;
        target.textView2 = null;
        target.qqLogin = null;
        target.imageView4 = null;
        target.textView3 = null;
        target.weiboLogin = null;
        target.rule = null;
        target.thirdLoginView = null;
        target.outView = null;

        // Listeners are removed before the stored views are dropped, so the views no longer hold
        // the dialog through their listeners.
        view2131230900.setOnClickListener(null);
        view2131230900 = null;
        view2131230939.setOnClickListener(null);
        view2131230939 = null;
        view2131231112.setOnClickListener(null);
        view2131231112 = null;
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
        view2131231116.setOnClickListener(null);
        view2131231116 = null;
        view2131230972.setOnClickListener(null);
        view2131230972 = null;
        view2131230934.setOnClickListener(null);
        view2131230934 = null;

        // Cleared last so the guard above fires on any later call.
        this.target = null;
    }
}
