/*
 * Shows a vertical list of activities and passes its scroll movement to an outside
 * OnItemScrollListener, so that a parent can move a suspended header while the list stays at its
 * first item. onCreateView inflates and binds the layout, then calls initView, which builds the
 * adapter with empty click callbacks, a spacing decoration and a scroll listener; onDestroyView
 * unbinds the views. What happens on each scroll depends on the listener's state: START and
 * SCROLLING pass movement on and hold the list at position 0, and END adds up dy and sends back
 * the negated suspension height once the list is at or above the top again.
 */
package com.dorvero.chain.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.ui.adapter.ActivityAdapter;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.dorvero.chain.ui.base.SpaceItemDecoration;
import com.dorvero.chain.widget.recylerview.OnItemClickListenerWithLoadMore;
import com.dorvero.chain.widget.recylerview.OnItemScrollListener;
import com.utils.Utils;

public class ActivityCellFragment extends AbstractFragment {



    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * relies on onCreateView having run first.
     */
    Unbinder unbinder;

    ActivityAdapter activityAdapter;

    @BindView(R.id.activity_main_recycler_view)
    RecyclerView activityMainRecyclerView;

    /**
     * Sent negated to the scroll listener when the list comes back to the top in STATE_END; it
     * stays 0 until setmSuspensionHeight is called.
     */
    int mSuspensionHeight = 0;
    /**
     * May be null, in which case onScrolled only logs and returns.
     */
    OnItemScrollListener onItemScrollListener;
    public int getmSuspensionHeight() {
        return mSuspensionHeight;
    }

    public void setmSuspensionHeight(int mSuspensionHeight) {
        this.mSuspensionHeight = mSuspensionHeight;
    }


    /**
     * Only changed in the STATE_END branch and never reset, so the total carries over from one END
     * period to the next.
     */
    int scrollDy = 0;//滚动的距离
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the container's layout params are not applied to the inflated root.
        View view = inflater.inflate(R.layout.fragment_activity_cell,null);
        // Binding must come before initView, which uses activityMainRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public OnItemScrollListener getOnItemScrollListener() {
        return onItemScrollListener;
    }

    public void setOnItemScrollListener(OnItemScrollListener onItemScrollListener) {
        this.onItemScrollListener = onItemScrollListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onReloadView() {

    }
    public void initView(){
        OnItemClickListenerWithLoadMore onItemClickListener = new OnItemClickListenerWithLoadMore() {
            @Override
            public void onCategoryClick(int type) {
            }

            @Override
            public void onLoadMore(int loadType) {

            }

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onRecommendItemClick(View view, int position) {

            }
        };
        // Every callback of this listener is empty, so item clicks, category clicks and load-more
        // requests have no effect in this list.
        activityAdapter = new ActivityAdapter(getContext(), onItemClickListener);
        // 设置RecyclerView的布局及分隔线
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        activityMainRecyclerView.setLayoutManager(linearLayoutManager);
        // Items are separated by SpaceItemDecoration with a gap of Utils.dip2px(1).
        activityMainRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(1)));
        activityMainRecyclerView.setAdapter(activityAdapter);

        activityMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, 0, 0);

                Log.i("activity cell","dy："+dy);
                Log.i("activity cell","state："+(onItemScrollListener != null ? String.valueOf(onItemScrollListener.state()) : "null"));
                if (onItemScrollListener == null) {
                    return;
                }

                // In STATE_START only a positive dy is passed on; for example, dy 12 becomes
                // onScroll(dx, 12), and the list is then put back at position 0, while scrolls
                // with dy of 0 or less are dropped.
                if (onItemScrollListener.state() == OnItemScrollListener.STATE_START) {
                    if (dy > 0) {
                        if (onItemScrollListener != null) {
                            onItemScrollListener.onScroll(dx, dy);
                        }
                        activityMainRecyclerView.scrollToPosition(0);
                    }
                    // 滑动后回到第一个位置
                } else if (onItemScrollListener.state() == OnItemScrollListener.STATE_SCROLLING) {
                    // While SCROLLING, every dy, up or down, is passed on and the list is held at
                    // position 0.
                    onItemScrollListener.onScroll(dx, dy);
                    activityMainRecyclerView.scrollToPosition(0);
                } else if (onItemScrollListener.state() == OnItemScrollListener.STATE_END) {
                    scrollDy = scrollDy + dy;// 累计滚动距离
                    // Example: dy +30 and then +20 bring scrollDy to 50, and a later dy of -60
                    // brings it to -10, which meets both tests and sends onScroll(dx,
                    // -mSuspensionHeight).
                    if (dy < 0 && scrollDy <= 0) {
                        onItemScrollListener.onScroll(dx, -1 * mSuspensionHeight);
                        activityMainRecyclerView.scrollToPosition(0);
                    }
                }
            }
        });

    }
}
