/*
 * Shows a pager of four MarketFragment pages under a header of three icons with counts and a date
 * label, and these header items also act as tabs. onCreate binds the views, builds the pager and
 * then requests the counts. The reply fills the count labels and divides the screen width into
 * three bars in proportion to the counts. Swiping to a page and tapping a header item both go
 * through selectTab, which first greys all three icons and the date colour and then highlights the
 * item that matches the page index.
 */
package com.dorvero.chain.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dorvero.chain.ui.base.AbstractFragmentActivity;
import com.dorvero.chain.ui.fragment.MarketFragment;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;
import com.utils.Utils;
import com.widget.viewpager.CustomViewerpage;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends AbstractFragmentActivity {

    @BindView(R.id.bad_img)
    ImageView badImg;
    @BindView(R.id.bad_num)
    TextView badNum;
    @BindView(R.id.good_img)
    ImageView goodImg;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.normal_img)
    ImageView normalImg;
    @BindView(R.id.normal_num)
    TextView normalNum;
    @BindView(R.id.normal_progress)
    LinearLayout normalProgress;
    @BindView(R.id.good_progress)
    LinearLayout goodProgress;
    @BindView(R.id.bad_progress)
    LinearLayout badProgress;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.market_page)
    CustomViewerpage marketPageView;
    @BindView(R.id.bar_title)
    TextView barTitle;

    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding must run before initView and requestInfo because both use the bound fields. The
        // Unbinder is kept so that onDestroy can clear those fields again.
        unbinder = ButterKnife.bind(MarketActivity.this);
        initView();
        requestInfo();
    }

    public void initView() {

        barTitle.setText(R.string.market_title);
        // The order in which pages are added fixes the index mapping used by selectTab and
        // onViewClicked: index 0 is the flash type 0 page, 1 is type 1, 2 is type 3 and 3 is type
        // 2.
        List<AbstractFragment> fragmentList = new ArrayList<>();

        MarketFragment news = new MarketFragment();
        news.setFlashType(0);

        MarketFragment quotation = new MarketFragment();
        quotation.setFlashType(1);

        MarketFragment notice = new MarketFragment();
        notice.setFlashType(3);

        MarketFragment dapp = new MarketFragment();
        dapp.setFlashType(2);

        fragmentList.add(news);
        fragmentList.add(quotation);
        fragmentList.add(notice);
        fragmentList.add(dapp);

        marketPageView.initViewPager(this, fragmentList);
        marketPageView.setScrollble(true);
        // With four pages, an offscreen limit of 3 keeps every created page alive, whichever page
        // is showing.
        marketPageView.setOffscreenPageLimit(3);
        marketPageView.setPageChangeListener(new CustomViewerpage.PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        marketPageView.setCurrentItem(0);

    }

    /**
     * All three icons and the date colour are reset first, so only the current page's item stays
     * highlighted. An index outside 0 to 3 matches no case and leaves everything in the reset
     * state.
     */
    private void selectTab(int position) {
        goodImg.setImageResource(R.drawable.gray_good);
        normalImg.setImageResource(R.drawable.gray_normal);
        badImg.setImageResource(R.drawable.gray_bad);
        time.setTextColor(getResources().getColor(R.color.market_time_text));

        switch (position) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, which is what the early return in the HTTP reply handler
        // checks for.
        unbinder.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }


    @OnClick({R.id.good_img, R.id.normal_img, R.id.bad_img, R.id.time})
    public void onViewClicked(View view) {
        // Starts at 0 because a tap on the date label has no case of its own and should select the
        // first page.
        int index = 0;
        switch (view.getId()) {
            case R.id.good_img:
                index = 1;
                break;
            case R.id.normal_img:
                index = 2;
                break;
            case R.id.bad_img:
                index = 3;
                break;
        }
        // The header is updated directly, and then the pager scrolls to the same index with
        // animation.
        selectTab(index);
        marketPageView.setCurrentItem(index, true);
    }

    /**
     * 获取预警信息的状态分类统计
     */
    private void requestInfo() {

        HttpResultHandler httpResultHandler = new HttpResultHandler(true) {
            @Override
            public void onSuccess(Object obj) {
                // The screen may have closed, and its views been unbound, before the reply.
                if (time == null) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) obj;
                // getIntValue yields 0 for an absent key, so a missing count shows as 0 and adds
                // nothing to the total.
                int  bad_number = jsonObject.getIntValue("bad_num");
                int good_number= jsonObject.getIntValue("good_num");
                int  nothing_number= jsonObject.getIntValue("nothing_num");
                String nowDate = jsonObject.getString("now_date");
                time.setText(nowDate);
                goodNum.setText(good_number + "");
                badNum.setText(bad_number + "");
                normalNum.setText(nothing_number + "");
                int totalNum = good_number + bad_number + nothing_number;
                // When all three counts are zero, the bars keep their layout sizes and no division
                // by zero takes place.
                if (totalNum > 0) {
                    int totalWidth = Utils.getScreenWidth();
                    int goodWidth = totalWidth * good_number / totalNum;
                    int normalWidth = totalWidth * nothing_number / totalNum;
                    // The bad bar takes whatever width is left, so the three widths always add up
                    // to totalWidth despite integer truncation. For example, with width 1000 and
                    // counts of 1, 1 and 1, good and normal each get 333 and bad gets 334.
                    int badWidth = totalWidth - goodWidth - normalWidth;

                    // Each bar fills its parent's height, and only its width follows the counts.
                    LinearLayout.LayoutParams goodLP = new LinearLayout.LayoutParams(goodWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    goodProgress.setLayoutParams(goodLP);

                    LinearLayout.LayoutParams normalLP = new LinearLayout.LayoutParams(normalWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    normalProgress.setLayoutParams(normalLP);

                    LinearLayout.LayoutParams badLP = new LinearLayout.LayoutParams(badWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    badProgress.setLayoutParams(badLP);
                }
            }
        };
        HttpClient.getInstance().request(HttpConstant.ALERTS_CATE_INFO, httpResultHandler);
    }


}
