/*
 * Shows the browsing-history list with the same layout, adapter and Favour records as the
 * favourites screen, titled with the history string. Views are bound through ButterKnife before
 * initView runs, because initView configures them. initView creates the adapter and load-more
 * listener and requests page 0. Each load-more increments the page counter and calls
 * requestHistory, and every reply's "record" array goes into the one adapter. The swipe indicators
 * are then switched off.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.Favour;
import com.dorvero.chain.ui.adapter.FavourAdapter;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.dorvero.chain.ui.base.SpaceItemDecoration;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;
import com.utils.Utils;

import java.util.List;

public class HistoryActivity extends AbstractAppCompatActivity {

    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.swipe_target)
    RecyclerView favourRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    FavourAdapter favourAdapter;

    /**
     * Page index sent to the server, starting at 0. onLoadMore increments it before requesting, so
     * the second request asks for index 1.
     */
    int page = 0;

    /**
     * Released in onDestroy. Afterwards swipeToLoadLayout is null, which lets a late reply return
     * early.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favour);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        this.setStatusBarUpper();
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        title.setText(getResources().getString(R.string.history));
        favourAdapter = new FavourAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        favourRecyclerView.setLayoutManager(linearLayoutManager);
        // Row spacing of one dip, converted to pixels for the device's density.
        favourRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(1)));
        favourRecyclerView.setAdapter(favourAdapter);

        // Load-more is the only paging trigger; it moves page forward and fetches the following
        // batch.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestHistory();
            }
        });
        // First fetch, for page 0, made right after the list is configured.
        requestHistory();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Builds a body holding only the current page as "index" and posts it to the history endpoint.
     * The handler's onSuccess runs when the reply arrives.
     */
    private void requestHistory() {
        JSONObject jsonObjectBase = new JSONObject();
        jsonObjectBase.put("index", page);
        HttpResultHandler httpResultHandler = new HttpResultHandler(jsonObjectBase, false) {
            @Override
            public void onSuccess(Object response) {
                // The screen may have closed, and its views been unbound, before the reply.
                if (swipeToLoadLayout == null) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) response;
                // The "record" value is read as a string and parsed as a list of Favour objects.
                List<Favour> favours = JSON.parseArray(jsonObject.getString("record"), Favour.class);
                favourAdapter.add(favours);
                favourAdapter.notifyDataSetChanged();
                // One handler serves both the initial load and load-more, so both indicators are
                // turned off.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        };
        HttpClient.getInstance().request(HttpConstant.NEWS_HISTORY_LIST, httpResultHandler);
    }
}
