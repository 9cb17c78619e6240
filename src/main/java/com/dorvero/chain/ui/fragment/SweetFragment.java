/*
 * Shows a vertical list of SweetGameVo items through SweetAdapter. onCreateView inflates
 * fragment_sweet, binds the RecyclerView with Butter Knife and wires the adapter; each
 * onReloadView call sends a GAME_LIST request whose reply rebuilds the adapter's data. The
 * Unbinder from onCreateView is released in onDestroyView.
 */
package com.dorvero.chain.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dorvero.chain.R;
import com.dorvero.chain.bean.SweetGameVo;
import com.dorvero.chain.ui.adapter.SweetAdapter;
import com.dorvero.chain.ui.base.AbstractFragment;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;

import java.util.List;

/**
 * 糖果 tab: the list of game banners. It loads when the page is first shown.
 */
public class SweetFragment extends AbstractFragment {

    @BindView(R.id.rcv_sweet)
    RecyclerView rcvSweet;

    Unbinder unbinder;

    SweetAdapter sweetAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initializeContentView(inflater, R.layout.fragment_sweet, null);
        this.setStatusBarUpper();
        // Binding has to precede initView, which dereferences rcvSweet; before it the field is
        // still null.
        unbinder = ButterKnife.bind(this, view);
        this.initView();
        return view;
    }

    @Override
    public void onReloadView() {
        // Each call sends a fresh request; nothing here skips it when data is already shown.
        this.requestGameList();
    }

    private void initView() {
        sweetAdapter = new SweetAdapter(getContext());
        rcvSweet.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvSweet.setAdapter(sweetAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    private void requestGameList() {
        HttpResultHandler handler = new HttpResultHandler(true) {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to a fastjson JSONObject whose game_list string holds the
                // JSON array parsed into SweetGameVo.
                JSONObject jsonObject = (JSONObject) result;
                List<SweetGameVo> games = JSON.parseArray(jsonObject.getString("game_list"), SweetGameVo.class);
                // remove() runs before add(games), and notifyDataSetChanged then redraws the list
                // once after both changes.
                sweetAdapter.remove();
                sweetAdapter.add(games);
                sweetAdapter.notifyDataSetChanged();
            }
        };
        HttpClient.getInstance().request(HttpConstant.GAME_LIST, handler);
    }
}
