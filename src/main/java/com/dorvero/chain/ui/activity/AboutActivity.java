/*
 * Shows a fixed about screen. On create it sets the layout, makes the status bar white with dark
 * icons, binds the views and fills in the title, app name and version text. A tap on back closes
 * it.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.utils.StatusBarUtil;
import com.utils.SystemUtils;

/**
 * 关于我们: the app name and its version.
 */
public class AboutActivity extends AbstractAppCompatActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_appname)
    TextView tvAppname;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        // Binding must come after setContentView because the views are looked up in the layout
        // just set, and initView relies on them.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        barTitle.setText("关于我们");
        tvAppname.setText(getString(R.string.app_name));
        // The version name is read from the installed package at run time, so it follows the build
        // without code edits.
        tvVersion.setText("版本号：" + SystemUtils.getVersionName(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and the back listener. A second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
