/*
 * Shows a scrolling list of Favour records that the server sends one page at a time. onCreate sets
 * the layout and status bar and binds views through ButterKnife before it calls initView, because
 * initView uses the bound fields. initView connects the RecyclerView to a FavourAdapter, installs
 * a load-more listener and requests page 0. Each load-more raises the shared page counter and
 * requests again. Every reply's "record" array is parsed and passed to the same adapter, so each
 * page's records are added to it, and both swipe indicators are then switched off.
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

public class FavourActivity extends AbstractAppCompatActivity {

    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.swipe_target)
    RecyclerView favourRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    FavourAdapter favourAdapter;

    /**
     * Zero-based page index, sent as "index". The first load-more raises it to 1 before the
     * request goes out, so the requests ask for pages 0, 1, 2 in that order.
     */
    int page = 0;

    /**
     * Kept so onDestroy can release the bindings. After that the bound fields are null, and the
     * reply handler's null check tests for exactly that.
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
        title.setText(getResources().getString(R.string.favour));
        favourAdapter = new FavourAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        favourRecyclerView.setLayoutManager(linearLayoutManager);
        // One-dip gap between rows, converted to pixels for the current screen density.
        favourRecyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dip2px(1)));
        favourRecyclerView.setAdapter(favourAdapter);

        // With load-more on, pulling past the end of the list calls onLoadMore, which advances
        // page and fetches the next batch.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestFavour();
            }
        });
        // Initial load for page 0. No refresh listener is set, so this call and load-more are the
        // only sources of requests.
        requestFavour();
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
     * Sends {"index": page} using the value page holds at call time. The result comes back later
     * through the handler's onSuccess.
     */
    private void requestFavour() {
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
                // Reads "record" as a JSON array string and maps each element to a Favour.
                List<Favour> favours = JSON.parseArray(jsonObject.getString("record"), Favour.class);
                favourAdapter.add(favours);
                favourAdapter.notifyDataSetChanged();
                // Both indicators are switched off because one handler serves the first load and
                // every load-more.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        };
        HttpClient.getInstance().request(HttpConstant.NEWS_ENSHRINE_LIST, httpResultHandler);
    }
}
