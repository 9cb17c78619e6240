/*
 * Ties every subclass into app-wide bookkeeping: pushed onto ActivityManager in onCreate, reported
 * to MobclickAgent on each resume and pause, and in onDestroy removed from ActivityManager and
 * passed to Alert.removeReferenceDialog.
 */
package com.dorvero.chain.ui.base;

import android.app.Activity;
import android.os.Bundle;

import com.dorvero.chain.widget.Alert;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the plain (non-support) activities: registers itself in ActivityManager and reports to analytics.
 */
public abstract class AbstractActivity extends Activity {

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
        // Subclasses that override onDestroy must call super, or the activity stays in
        // ActivityManager.
        ActivityManager.removeActivity(this);
        Alert.removeReferenceDialog(this);
    }
}
