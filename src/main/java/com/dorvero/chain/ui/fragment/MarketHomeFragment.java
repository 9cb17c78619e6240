/*
 * Heads the alerts section with counts of good, normal and bad alerts, three bars sized in
 * proportion to them, and a date, above a pager of four MarketFragment pages built in code.
 * Tapping an icon or the date, or swiping the pager, moves the highlight with selectTab and shows
 * the matching page. onReloadView fetches the counts, and the reply fills in the texts and widths
 * only while the views are still bound.
 */
package com.dorvero.chain.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.Utils;
import com.widget.viewpager.CustomViewerpage;

import java.util.ArrayList;
import java.util.List;

public class MarketHomeFragment extends AbstractFragment {
    Unbinder unbinder;
    @BindView(R.id.good_img)
    ImageView goodImg;
    @BindView(R.id.normal_img)
    ImageView normalImg;
    @BindView(R.id.bad_img)
    ImageView badImg;
    @BindView(R.id.good_progress)
    LinearLayout goodProgress;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.normal_progress)
    LinearLayout normalProgress;
    @BindView(R.id.normal_num)
    TextView normalNum;
    @BindView(R.id.bad_progress)
    LinearLayout badProgress;
    @BindView(R.id.bad_num)
    TextView badNum;

    @BindView(R.id.time)
    TextView time;
    /**
     * Not bound from the layout: initView creates it and adds it to rootView for each new view.
     */
    CustomViewerpage marketPageView;
    @BindView(R.id.root_view)
    LinearLayout rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onReloadView() {
        requestInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void initView() {
        marketPageView = new CustomViewerpage(getContext(), null);
        // The pager gets a freshly generated id before it is added, since it has none from a
        // layout.
        marketPageView.setId(Utils.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        marketPageView.setLayoutParams(params);
        rootView.addView(marketPageView);
        List<AbstractFragment> list = new ArrayList<>();
        MarketFragment allAlertsFragment = new MarketFragment();
        // Type 0 shows all alerts; each of the other three pages sends its type as alerts_type.
        allAlertsFragment.setFlashType(0);
        MarketFragment goodFragment = new MarketFragment();
        goodFragment.setFlashType(1);
        MarketFragment badFragment = new MarketFragment();
        badFragment.setFlashType(3);
        MarketFragment normalFragment = new MarketFragment();
        normalFragment.setFlashType(2);
        // Pages take positions in the order they are added: 0 for type 0, 1 for type 1, 2 for type
        // 3 and 3 for type 2.
        list.add(allAlertsFragment);
        list.add(goodFragment);
        list.add(badFragment);
        list.add(normalFragment);
        marketPageView.initViewPager(this, list);
        marketPageView.setScrollble(true);
        marketPageView.setOffscreenPageLimit(4);
        marketPageView.setPageChangeListener(new CustomViewerpage.PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        marketPageView.setCurrentItem(0);
    }

    private void selectTab(int index) {
        //变成正常
        goodImg.setImageResource(R.drawable.gray_good);
        normalImg.setImageResource(R.drawable.gray_normal);
        badImg.setImageResource(R.drawable.gray_bad);
        // All icons go gray and the date takes its normal colour first, so only the case for index
        // changes one of them; an index outside 0 to 3 leaves everything unhighlighted.
        time.setTextColor(getResources().getColor(R.color.market_time_text));
        switch (index) {
            case 0:
                time.setTextColor(getResources().getColor(R.color.news_item_title));
                break;
            case 1:
                goodImg.setImageResource(R.drawable.green_good);
                break;
            case 2:
                normalImg.setImageResource(R.drawable.yellow_normal);
                break;
            case 3:
                badImg.setImageResource(R.drawable.red_bad);
                break;
        }
    }

    @OnClick({R.id.good_img, R.id.normal_img, R.id.bad_img, R.id.time})
    public void onViewClicked(View view) {
        // The date, and any id not listed, keeps index 0; for example, tapping bad_img gives index
        // 3.
        int index = 0;
        switch (view.getId()) {
            case R.id.normal_img:
                index = 2;
                break;
            case R.id.good_img:
                index = 1;
                break;
            case R.id.bad_img:
                index = 3;
                break;
        }
        // selectTab runs here directly as well as from the page listener, so the highlight does
        // not depend on the listener firing.
        selectTab(index);
        marketPageView.setCurrentItem(index, true);
    }


    /**
     * 获取资讯信息
     *
     */
    private void requestInfo() {

        HttpResultHandler handler = new HttpResultHandler(true) {
            @Override
            public void onSuccess(Object result) {
                // The page may have been destroyed, and its views unbound, before the reply.
                if (time == null) {
                    return;
                }
                JSONObject responseObject = (JSONObject) result;
                // getIntValue yields 0 for a missing key, so an absent count is treated as none;
                // the normal count comes from the nothing_num key.
                int badNumValue = responseObject.getIntValue("bad_num");
                int goodNumValue = responseObject.getIntValue("good_num");
                int normalNumValue = responseObject.getIntValue("nothing_num");
                String nowDate = responseObject.getString("now_date");
                time.setText(nowDate);

                goodNum.setText("" + goodNumValue);
                badNum.setText("" + badNumValue);
                normalNum.setText("" + normalNumValue);

                // With a total of 0 the bars keep their previous widths, and no division by zero
                // occurs.
                int total = badNumValue + goodNumValue + normalNumValue;
                if (total > 0) {
                    int screenWidth = Utils.getScreenWidth();
                    // Integer division rounds the good and normal widths down; for a screen width
                    // of 1000 and counts of 1, 1 and 1, each gets 333.
                    int goodNumWidth = screenWidth * goodNumValue / total;
                    int normalWidth = screenWidth * normalNumValue / total;
                    //根据数量设置宽度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(goodNumWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    goodProgress.setLayoutParams(params);
                    LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams(normalWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    normalProgress.setLayoutParams(normalParams);
                    // Bad takes the remainder, 334 in that example, so the three widths always add
                    // up to the full screen width.
                    int badWidth = screenWidth - goodNumWidth - normalWidth;
                    LinearLayout.LayoutParams badParams = new LinearLayout.LayoutParams(badWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    badProgress.setLayoutParams(badParams);
                }
            }
        };

        // Unlike the list requests, this runs on every reload and overwrites the previous counts.
        HttpClient.getInstance().request(HttpConstant.ALERTS_CATE_INFO, handler);
    }

}
