/*
 * Lists the user's points history one page at a time. On create it sets up a RecyclerView with a
 * CreditPointDetailAdp and requests page 0, and each pull-up raises page and requests again. Each
 * reply's "record" array is parsed into CreditPointDetailVo items, appended to the adapter, and
 * then the load-more state is ended.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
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
import com.dorvero.chain.bean.CreditPointDetailVo;
import com.dorvero.chain.ui.adapter.CreditPointDetailAdp;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;

import java.util.List;

/**
 * 积分明细: the user's points records, one page more on each pull-up.
 */
public class CreditPointDetailAct extends AbstractAppCompatActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.swipe_target)
    RecyclerView rcvCreditpointdetail;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;

    private CreditPointDetailAdp creditPointDetailAdp;

    /**
     * Page index sent as "index": 0 first, then raised by one before each load-more.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_creditpointdetail);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        barTitle.setText("积分明细");
        creditPointDetailAdp = new CreditPointDetailAdp(this);
        rcvCreditpointdetail.setLayoutManager(new LinearLayoutManager(this));
        rcvCreditpointdetail.setAdapter(creditPointDetailAdp);

        // Only load-more is switched on here, so paging goes forward only.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so the first pull-up asks for index 1. A failed reply
                // does not lower it again, so the next pull-up asks for the page after that.
                page++;
                requestRecord();
            }
        });
        // Loads page 0 after the adapter is attached, so the first rows have somewhere to go.
        requestRecord();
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

    private void requestRecord() {
        JSONObject json = new JSONObject();
        json.put("index", page);
        HttpResultHandler httpResultHandler = new HttpResultHandler(json, false) {
            @Override
            public void onSuccess(Object response) {
                // The screen may have closed, and its views been unbound, before the reply.
                if (swipeToLoadLayout == null) {
                    return;
                }
                JSONObject jsonObject = (JSONObject) response;
                // fastjson's parseArray gives null when "record" is missing or null, and an empty
                // list for [], and either one is passed to add as is.
                List<CreditPointDetailVo> list = JSON.parseArray(jsonObject.getString("record"), CreditPointDetailVo.class);
                // Each page is appended after the ones already shown.
                creditPointDetailAdp.add(list);
                creditPointDetailAdp.notifyDataSetChanged();
                // Ends the pull-up's loading state once the new rows are in, so another pull-up
                // can start.
                swipeToLoadLayout.setLoadingMore(false);
            }
        };
        HttpClient.getInstance().request(HttpConstant.ASSET_INTEGRAL_RECORD, httpResultHandler);
    }
}
