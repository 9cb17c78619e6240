/*
 * Loads the URL passed in the extra into an X5WebView with AppJsFunction registered under
 * Constants.WEBVIEW_JAVASCRIPT_INTERFACE, and shows the "title" extra in the bar when there is
 * one. Views are bound in onCreate after setContentView and before initView, which needs them, and
 * are released in onDestroy.
 */
package com.dorvero.chain.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.dorvero.chain.ui.javascriptFunction.AppJsFunction;
import com.utils.StatusBarUtil;
import com.widget.webview.X5WebView;

/**
 * Opens a banner, activity or game page (extra Constants.INTENT_PARAMS_AD_URL) with the app's JS bridge.
 */
public class WebActivity extends AbstractAppCompatActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.webview)
    X5WebView webview;
    /**
     * Handle from ButterKnife.bind, released in onDestroy.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        // Only SweetAdapter passes a title (the game's name).
        if (intent.hasExtra("title")) {
            barTitle.setText(intent.getStringExtra("title"));
        }
        // Registered before loadUrl so the bridge is in place when the page is loaded.
        webview.addJavascriptInterface(new AppJsFunction(webview), Constants.WEBVIEW_JAVASCRIPT_INTERFACE);
        // getStringExtra returns null when the extra is missing.
        webview.loadUrl(intent.getStringExtra(Constants.INTENT_PARAMS_AD_URL));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views after super.onDestroy(); a second unbind() throws.
        unbinder.unbind();
    }

    /**
     * Bound to back through the binding's debounced listener.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
