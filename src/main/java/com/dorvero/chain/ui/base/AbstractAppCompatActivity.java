package com.dorvero.chain.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dorvero.chain.widget.Alert;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the title-bar screens: registers itself in ActivityManager, reports to analytics,
 * and offers a main-thread handler and the status-bar padding.
 */
public abstract class AbstractAppCompatActivity extends AppCompatActivity {

    private Handler baseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.pushActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
        Alert.removeReferenceDialog(this);
    }

    /**
     * From API 19 on, adds the status bar height as top padding to the title bar, the first child
     * of the layout root. Call it once, after setContentView.
     */
    public void setStatusBarUpper() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View titleBar = root instanceof ViewGroup ? ((ViewGroup) root).getChildAt(0) : null;
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(),
                    getStatusBarHeight() + titleBar.getPaddingTop(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    /**
     * Returns 0 when the platform status_bar_height dimen cannot be found.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Handles the messages sent to getBaseHandler(), on the main thread.
     */
    protected void baseHandMessage(Message msg) {
    }

    public Handler getBaseHandler() {
        if (baseHandler == null) {
            baseHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    baseHandMessage(msg);
                }
            };
        }
        return baseHandler;
    }

    /**
     * A null bundle starts the activity without extras.
     */
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
