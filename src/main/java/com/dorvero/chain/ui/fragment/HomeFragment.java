/*
 * Runs the home screen: a horizontal row of channel tabs above a CustomViewerpage with one page
 * per user channel, with the two kept in step. The channels come from the ChannelManager
 * singleton, and both the tabs (initChannelView) and the pages (initFragment) are rebuilt in
 * onResume after a user channel change, or on a ChannelEvent that has the user-refresh flag.
 * Tapping a tab moves the pager, and a page change calls selectTab, which scrolls the tab row and
 * marks the matching tab; columnSelectIndex is the shared current index. EventBus registration
 * lasts from onCreateView to onDestroyView.
 */
package com.dorvero.chain.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.ChannelItem;
import com.dorvero.chain.bean.event.ChannelEvent;
import com.dorvero.chain.bean.event.ChannelSelectEvent;
import com.dorvero.chain.manager.ChannelManager;
import com.dorvero.chain.ui.activity.ChannelActivity;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.dorvero.chain.widget.ColumnHorizontalScrollView;
import com.utils.Utils;
import com.widget.viewpager.CustomViewerpage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends AbstractFragment {

    /**
     * Written by selectTab and read by initChannelView, so a rebuilt tab row highlights the same
     * position again.
     */
    private int columnSelectIndex = 0; // TAB栏当前选择Index
    @BindView(R.id.mColumnHorizontalScrollView)
    ColumnHorizontalScrollView mColumnHorizontalScrollView;
    @BindView(R.id.mRadioGroup_content)
    LinearLayout mRadioGroupContent;
    @BindView(R.id.ll_more_columns)
    LinearLayout llMoreColumns;
    @BindView(R.id.shade_left)
    ImageView shadeLeft;
    @BindView(R.id.shade_right)
    ImageView shadeRight;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.button_more_columns)
    ImageView buttonMoreColumns;
    @BindView(R.id.mViewPager)
    CustomViewerpage mViewPager;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = this.initializeContentView(inflater, R.layout.fragment_home, null);
        this.setStatusBarUpper();
        unbinder = ButterKnife.bind(this, view);
        // Registration lets the two @Subscribe methods receive ChannelEvent and
        // ChannelSelectEvent.
        EventBus.getDefault().register(this);
        // Tabs and pages are not built here; that happens in onResume when ChannelManager reports
        // a user channel change, or when a ChannelEvent arrives.
        ChannelManager.getInstance().initChannel();
        return view;
    }


    @Override
    public void onReloadView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered again by the next onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The change flag is cleared even when the channel list is null or empty, and in that case
        // the old tabs and pages stay until the next change.
        if (ChannelManager.getInstance().isUserChannelChange()) {
            List<ChannelItem> userChannelList = ChannelManager.getInstance().getUserChannels();
            if (userChannelList != null && userChannelList.size() > 0) {
                this.initChannelView(userChannelList);
                this.initFragment(userChannelList);
            }
            ChannelManager.getInstance().setUserChannelChange(false);
        }
    }

    /**
     * Index 1 is always a MarketHomeFragment, and every other index gets a NewsFragment for that
     * channel's id, with only index 0 marked as home; for example, three channels give News(home,
     * channel 0), Market, News(channel 2), and channel 1's id is not used.
     */
    private void initFragment(List<ChannelItem> channels) {
        List<AbstractFragment> fragments = new ArrayList<>();
        int count = channels.size();
        for (int i = 0; i < count; i++) {
            if (i == 1) {
                fragments.add(new MarketHomeFragment());
                continue;
            }
            NewsFragment news = new NewsFragment();
            news.setTopicId(channels.get(i).getId());
            if (i == 0) {
                news.setHome(true);
            } else {
                news.setHome(false);

            }
            fragments.add(news);
        }
        mViewPager.initViewPager(this, fragments);
        mViewPager.setScrollble(true);
        // Setting the offscreen limit to the channel count keeps every page alive once it has been
        // created.
        mViewPager.setOffscreenPageLimit(count);
        mViewPager.setPageChangeListener(new CustomViewerpage.PageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }
        });
        mViewPager.setCurrentItem(0);
    }

    private void selectTab(int i) {
        columnSelectIndex = i;
        for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
            View checkView = mRadioGroupContent.getChildAt(columnSelectIndex);
            int tabWidth = checkView.getMeasuredWidth();
            int tabLeft = checkView.getLeft();
            // Centres the tab on the screen; for example, tabLeft 300, width 100 and a screen 1080
            // wide give 300 + 50 - 540 = -190.
            int scrollX = tabLeft + tabWidth / 2 - Utils.getScreenWidth() / 2;
            mColumnHorizontalScrollView.smoothScrollTo(scrollX, 0);
        }
        //判断是否选中
        for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
            // Only the tab at columnSelectIndex ends up selected; if that index is past the last
            // tab, none is selected.
            View checkView = mRadioGroupContent.getChildAt(j);
            boolean ischeck;
            if (j == columnSelectIndex) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
    }

    /**
     * 当栏目项发生变化时候调用
     */
    public void initChannelView(List<ChannelItem> userChannelList) {
        // Old tabs are removed first, so a rebuild replaces the row instead of adding to it.
        mRadioGroupContent.removeAllViews();
        int screenWidth = Utils.getScreenWidth();
        mColumnHorizontalScrollView.setParam(getActivity(), screenWidth, mRadioGroupContent, shadeLeft, shadeRight, llMoreColumns, rlColumn);
        for (int i = 0; i < userChannelList.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Margins and padding here are raw pixels, not density-independent units.
            params.leftMargin = 5;
            params.rightMargin = 5;
            TextView columnTextView = new TextView(getActivity());
            columnTextView.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(15, 5, 15, 5);
            // Each tab's view id is its channel's id.
            columnTextView.setId(userChannelList.get(i).getId());
            columnTextView.setText(userChannelList.get(i).getName());
            columnTextView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            // Keeps the highlight on the previously chosen position, as long as that position
            // still exists.
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
            }
            columnTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A child's index is also its page index, because tabs are added in channel
                    // order, the same order initFragment uses for the pages.
                    for (int i = 0; i < mRadioGroupContent.getChildCount(); i++) {
                        View localView = mRadioGroupContent.getChildAt(i);
                        if (localView != v)
                            localView.setSelected(false);
                        else {
                            localView.setSelected(true);
                            mViewPager.setCurrentItem(i);
                        }
                    }
                }
            });
            // Inserting at index i keeps the tab order equal to the channel order.
            mRadioGroupContent.addView(columnTextView, i, params);
        }
    }


    @OnClick(R.id.button_more_columns)
    public void onClick() {
        startActivity(new Intent(getActivity(), ChannelActivity.class));
    }

    @Subscribe
    public void onEventMainThread(ChannelEvent event) {
        // Only user-refresh events cause a rebuild; unlike onResume, this path does not touch
        // ChannelManager's change flag.
        if (event.isUserRefresh()) {
            List<ChannelItem> userChannelList = ChannelManager.getInstance().getUserChannels();
            if (userChannelList != null && userChannelList.size() > 0) {
                this.initChannelView(userChannelList);
                this.initFragment(userChannelList);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ChannelSelectEvent event) {
        // mViewPager is set to null by unbind, so the pager is only moved while views are bound;
        // the event's index is used directly as the page index, with smooth scrolling.
        if (mViewPager != null) {
            this.mViewPager.setCurrentItem(event.getIndex(), true);
        }
    }

    private void setChangelView() {
    }
}
