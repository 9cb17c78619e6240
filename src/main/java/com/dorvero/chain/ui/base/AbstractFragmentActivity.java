/*
 * Gives fragment-hosting screens the same lifecycle bookkeeping as the other base activities:
 * registered with ActivityManager in onCreate, paired MobclickAgent resume and pause calls on each
 * visit, and in onDestroy unregistered and passed to Alert.removeReferenceDialog.
 */
package com.dorvero.chain.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dorvero.chain.widget.Alert;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the screens that host fragment pages: registers itself in ActivityManager and reports to analytics.
 */
public abstract class AbstractFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass reaches this push only through super.onCreate, so skipping that call leaves
        // it untracked.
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
}
