/*
 * Shows three ranking lists, deal, media and risk, each in its own RecyclerView under a tab, with
 * only one list's container visible at a time. onCreateView binds the views, and initView gives
 * each list a fresh adapter. The deal list is requested from onReloadView, while the media and
 * risk lists are requested when their tab is clicked. Each reply carries a JSON array that is
 * parsed into Rank objects and appended to that tab's adapter. A per-list flag keeps a list from
 * being fetched twice for the same view.
 */
package com.dorvero.chain.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.Rank;
import com.dorvero.chain.ui.adapter.RankAdapter;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.dorvero.chain.ui.base.SpaceItemDecoration;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;

import java.util.List;

/**
 *
 * 榜单主页
 *
 * */
public class ListFragment extends AbstractFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound view
     * fields again; the adapter fields and load flags are not touched by it.
     */
    Unbinder unbinder;
    @BindView(R.id.deal_text)
    TextView dealText;
    @BindView(R.id.deal_view)
    LinearLayout dealView;
    @BindView(R.id.media_text)
    TextView mediaText;
    @BindView(R.id.media_view)
    LinearLayout mediaView;
    @BindView(R.id.risk_text)
    TextView riskText;
    @BindView(R.id.risk_view)
    LinearLayout riskView;
    @BindView(R.id.deal_recyclerview)
    RecyclerView dealRecyclerView;
    @BindView(R.id.deal_list_view)
    LinearLayout dealListView;
    @BindView(R.id.media_recyclerview)
    RecyclerView mediaRecyclerView;
    @BindView(R.id.media_list_view)
    LinearLayout mediaListView;
    @BindView(R.id.risk_recyclerview)
    RecyclerView riskRecyclerView;
    @BindView(R.id.risk_list_view)
    LinearLayout riskListView;

    /**
     * Created anew in initView for each new view, so a list shown after the view is rebuilt never
     * holds rows from the old one.
     */
    RankAdapter dealAdapter;
    RankAdapter mediaAdapter;
    RankAdapter riskAdapter;

    /**
     * Each flag is set only inside a success callback. A failed request leaves it false, so the
     * list is requested again the next time its tab opens. Once it is true, that list is not
     * fetched again until the view, with its adapters, is built anew.
     */
    boolean isDealLoad = false;
    boolean isMediaLoad = false;
    boolean isRiskLoad = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, null);
        // Views are bound before initView runs, since initView configures the bound RecyclerViews
        // and would fail on null fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onReloadView() {
        // Only the deal list loads here; once it has succeeded, further calls return at once from
        // the guard in requestDealList.
        requestDealList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view starts empty, so its first showing loads the deal list again.
        setIsFirstLoad(false);
        // After this the bound view fields are null; a reply that arrives later touches only the
        // adapters, which are still held, not these views.
        unbinder.unbind();
    }

    public void initView() {
        // New, empty adapters: every list is to be fetched again.
        isDealLoad = isMediaLoad = isRiskLoad = false;
        dealAdapter = new RankAdapter(getContext());
        mediaAdapter = new RankAdapter(getContext());
        riskAdapter = new RankAdapter(getContext());
        dealRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dealRecyclerView.addItemDecoration(new SpaceItemDecoration(1));
        dealRecyclerView.setAdapter(dealAdapter);
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mediaRecyclerView.addItemDecoration(new SpaceItemDecoration(1));
        mediaRecyclerView.setAdapter(mediaAdapter);
        riskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        riskRecyclerView.addItemDecoration(new SpaceItemDecoration(1));
        riskRecyclerView.setAdapter(riskAdapter);
    }

    @OnClick({R.id.deal_view, R.id.media_view, R.id.risk_view})
    public void onClick(View view) {
        // Every tab is first reset to the unselected look and every list hidden, so each case
        // below only has to apply the chosen tab's state.
        dealView.setBackgroundResource(0);
        mediaView.setBackgroundResource(0);
        riskView.setBackgroundResource(0);
        dealText.setTextColor(getResources().getColor(R.color.tab_text_color));
        mediaText.setTextColor(getResources().getColor(R.color.tab_text_color));
        riskText.setTextColor(getResources().getColor(R.color.tab_text_color));

        dealListView.setVisibility(View.GONE);
        mediaListView.setVisibility(View.GONE);
        riskListView.setVisibility(View.GONE);

        switch (view.getId()) {
            // Unlike the other two tabs, this case sends no request; the deal list comes from
            // onReloadView.
            case R.id.deal_view:
                dealView.setBackgroundResource(R.color.tab_color);
                dealListView.setVisibility(View.VISIBLE);
                dealText.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.media_view:
                mediaView.setBackgroundResource(R.color.tab_color);
                mediaListView.setVisibility(View.VISIBLE);
                mediaText.setTextColor(getResources().getColor(R.color.white));
                // Fetches on the first click, or on each click until a request succeeds; later
                // clicks return at once from the guard.
                requestMediaList();
                break;
            case R.id.risk_view:
                riskView.setBackgroundResource(R.color.tab_color);
                riskListView.setVisibility(View.VISIBLE);
                riskText.setTextColor(getResources().getColor(R.color.white));
                requestRiskList();
                break;
        }

    }

    // 获取交易排行榜
    private void requestDealList() {

        // Skips the request once a reply has been handled, so switching tabs or reloading does not
        // append the same rows again.
        if (isDealLoad) {
            return;
        }

        HttpResultHandler handler = new HttpResultHandler() {
            @Override
            public void onSuccess(Object result) {
                // The flag is set before parsing, so a response that fails to parse still counts
                // as loaded. A second reply, to a request sent before the first came, is dropped.
                if (isDealLoad) {
                    return;
                }
                isDealLoad = true;
                JSONObject responseObject = (JSONObject) result;
                // The reply must hold the list as a JSON array string under this key;
                // JSON.parseArray maps each element to a Rank.
                String list = responseObject.getString("bourse_list");
                List<Rank> rankList = JSON.parseArray(list, Rank.class);
                // Appends to the adapter. Because the flag blocks later requests and replies, each
                // adapter receives at most one batch.
                dealAdapter.add(rankList);
                dealAdapter.notifyDataSetChanged();
            }
        };

        // On success the reply reaches handler.onSuccess, which is the only place the flag is set.
        HttpClient.getInstance().request(HttpConstant.BOURSE_RANK, handler);

    }

    // 媒体排行榜
    private void requestMediaList() {
        if (isMediaLoad) {
            return;
        }

        HttpResultHandler handler = new HttpResultHandler(true) {
            @Override
            public void onSuccess(Object result) {
                if (isMediaLoad) {
                    return;
                }
                isMediaLoad = true;
                JSONObject responseObject = (JSONObject) result;
                String list = responseObject.getString("media_list");
                List<Rank> rankList = JSON.parseArray(list, Rank.class);
                mediaAdapter.add(rankList);
                mediaAdapter.notifyDataSetChanged();
            }
        };

        // Same pattern as the deal list: the flag stops a second fetch and is set only when a
        // reply is handled.
        HttpClient.getInstance().request(HttpConstant.CREDIT_RANK, handler);

    }

    // 获取风险排行榜
    private void requestRiskList() {

        if (isRiskLoad) {
            return;
        }

        HttpResultHandler handler = new HttpResultHandler(true) {
            @Override
            public void onSuccess(Object result) {
                if (isRiskLoad) {
                    return;
                }
                isRiskLoad = true;
                JSONObject responseObject = (JSONObject) result;
                String list = responseObject.getString("media_list");
                List<Rank> rankList = JSON.parseArray(list, Rank.class);
                riskAdapter.add(rankList);
                riskAdapter.notifyDataSetChanged();
            }
        };

        HttpClient.getInstance().request(HttpConstant.VENTURE_RANK, handler);

    }

}
