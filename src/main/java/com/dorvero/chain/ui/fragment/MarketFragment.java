/*
 * Shows a paged list of alerts with pull-to-refresh and load-more. A refresh sets page to 0 and a
 * load-more increments it before requestMarketList sends that page index, together with the alert
 * type when flashType is not 0. On success a page-0 reply first empties the adapter, so a refresh
 * replaces the list while later pages append to it; both swipe indicators are then stopped.
 * flashType is set from outside before any request is sent, and it picks both the filter and the
 * endpoint.
 */
package com.dorvero.chain.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.Market;
import com.dorvero.chain.ui.adapter.MarketAdapter;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.dorvero.chain.ui.base.SpaceItemDecoration;
import com.dorvero.chain.widget.RefreshHeaderView;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.Utils;

import java.util.List;

/**
 * 资讯主页
 */

public class MarketFragment extends AbstractFragment {

    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    RecyclerView newsRecyclerView;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private MarketAdapter marketAdapter;
    /**
     * Index of the page to request next; 0 means the first page, whose reply replaces the
     * adapter's rows.
     */
    int page = 0;
    int flashType = 0;//快讯类型

    public int getFlashType() {
        return flashType;
    }

    public void setFlashType(int flashType) {
        this.flashType = flashType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initializeContentView(inflater, R.layout.fragment_news, null);
        unbinder = ButterKnife.bind(this, getRootView());
        initView();
        return view;
    }

    @Override
    public void onReloadView() {
        // Loads whatever page is current; on a fresh fragment that is page 0.
        requestMarketList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the list's drawing cache and the field before unbinding; unbind then sets the
        // same field to null again.
        if (newsRecyclerView != null) {
            newsRecyclerView.destroyDrawingCache();
            newsRecyclerView = null;
        }
        unbinder.unbind();
    }

    /**
     * 初始化view
     */
    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);

        marketAdapter = new MarketAdapter(getActivity());

        newsRecyclerView.setLayoutManager(linearLayoutManager);
        newsRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(1f)));//设置分隔线
        newsRecyclerView.setAdapter(marketAdapter);

        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the reply for page 1 is appended
                // after the rows of page 0.
                page = page + 1;
                requestMarketList();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                requestMarketList();
            }
        });
    }

    /**
     * 资讯列表
     */
    public void requestMarketList() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("index", page);
        // A type of 0 sends no alerts_type key and uses ALERTS_LIST below; for example flashType 3
        // on page 2 sends {"index":2,"alerts_type":3} to ALERTS_CATE_LIST.
        if (flashType != 0) {
            jsonObject.put("alerts_type", flashType);
        }


        HttpResultHandler handler = new HttpResultHandler(jsonObject, false) {
            @Override
            public void onSuccess(Object result) {

                // No page yet, or its views were unbound before the reply.
                if (marketAdapter == null || swipeToLoadLayout == null) {
                    return;
                }

                // page is read when the reply arrives, not when the request was sent.
                if (page == 0) {
                    marketAdapter.remove();
                }

                // The result is turned back into text and parsed again, so it may be any object
                // whose toString gives JSON.
                JSONObject responseObject = JSON.parseObject(result.toString());
                String list = responseObject.getString("alerts_list");
                List<Market> marketArrayList = JSON.parseArray(list, Market.class);
                marketAdapter.add(marketArrayList);
                marketAdapter.notifyDataSetChanged();

                //完成刷新
                swipeToLoadLayout.setRefreshing(false);
                //完成加载更多
                swipeToLoadLayout.setLoadingMore(false);
            }
        };
        if(flashType == 0){
            HttpClient.getInstance().request(HttpConstant.ALERTS_LIST, handler);
        }else{
            HttpClient.getInstance().request(HttpConstant.ALERTS_CATE_LIST, handler);
        }
    }

}
