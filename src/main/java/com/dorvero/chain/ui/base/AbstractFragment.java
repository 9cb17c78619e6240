/*
 * Base fragment that remembers the root view, inflater and container set through
 * initializeContentView, looks up views inside that root, can push the first child down by the
 * status bar height, and reports page start and end to Umeng's MobclickAgent in onResume and
 * onPause. initializeContentView must run before findViewById or either setStatusBarUpper
 * overload, since those read rootView.
 */
package com.dorvero.chain.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public abstract class AbstractFragment extends Fragment {

    private LayoutInflater layoutInflater;
    private ViewGroup container;
    private View rootView;

    /**
     * Only stored and returned here; subclasses decide when to set it.
     */
    private boolean isFirstLoad = false;

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setIsFirstLoad(boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }

    /**
     * Chooses a helper by API level; both helpers pad the same way, and below KitKat nothing
     * changes.
     */
    public void setStatusBarUpper() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStatusBarUpperAPI21(false);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setStatusBarUpperAPI19(false);
    }

    public void setStatusBarUpper(boolean isTop) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStatusBarUpperAPI21(isTop);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setStatusBarUpperAPI19(isTop);
    }

    //让状态栏上移,避免有空白
    private void setStatusBarUpperAPI21() {
        setStatusBarUpperAPI21(false);
    }


    private void setStatusBarUpperAPI21(boolean isTop) {


        // rootView must already be set and be a ViewGroup, or this throws.
        View mContentView = ((ViewGroup) rootView).getChildAt(0);
        // The status bar height is added to the existing top padding, so each call adds it again:
        // a top of 10px with a 72px bar becomes 82px, then 154px.
        if (!isTop && mContentView != null)
            mContentView.setPadding(mContentView.getPaddingLeft(),
                    getStatusBarHeight() + mContentView.getPaddingTop(),
                    mContentView.getPaddingRight(), mContentView.getPaddingBottom());

    }

    private void setStatusBarUpperAPI19() {
        setStatusBarUpperAPI19(false);
    }

    private void setStatusBarUpperAPI19(boolean isTop) {


        View mContentView = ((ViewGroup) rootView).getChildAt(0);

        if (!isTop && mContentView != null)
            mContentView.setPadding(mContentView.getPaddingLeft(),
                    getStatusBarHeight() + mContentView.getPaddingTop(),
                    mContentView.getPaddingRight(), mContentView.getPaddingBottom());

    }

    /**
     * Inflates without attaching and stores the result for later lookups; subclasses return it
     * from onCreateView.
     */
    public View initializeContentView(LayoutInflater inflater, int layout, ViewGroup container) {
        View rootView = inflater.inflate(layout, container, false);
        this.rootView = rootView;
        this.layoutInflater = inflater;
        this.container = container;
        return rootView;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the system dimension named status_bar_height; if it is not found the method
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void onReloadView(){}

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(AbstractFragment.this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(AbstractFragment.this.getClass().getSimpleName());
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
