/*
 * Lists the user's wallet assets in a RecyclerView. onCreate binds the views, gives the list a
 * vertical layout and a MyWalletAdp adapter, and then requests the asset data. The reply is parsed
 * into MyWalletVo items, handed to the adapter, and the whole list is redrawn.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyWalletVo;
import com.dorvero.chain.ui.adapter.MyWalletAdp;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;

import java.util.List;

public class MyWalletAct extends AbstractAppCompatActivity {

    @BindView(R.id.imageButton)
    ImageButton imageButton;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rcv_mywallet)
    RecyclerView rlvMywallet;

    private MyWalletAdp myWalletAdp;

    Unbinder  unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mywallet);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        unbinder= ButterKnife.bind(this);
        initView();
        requestList();
    }


    public void initView() {
        barTitle.setText("我的钱包");
        // The adapter must exist before requestList runs, because the reply handler adds to it.
        myWalletAdp=new MyWalletAdp(this);
        rlvMywallet.setLayoutManager(new LinearLayoutManager(this));
        rlvMywallet.setAdapter(myWalletAdp);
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
     * 资产列表标签展示
     */
    private void requestList() {
        HttpResultHandler httpResultHandler = new HttpResultHandler() {
            @Override
            public void onSuccess(Object obj) {
                // Parses the string form of the reply as a JSON array of MyWalletVo.
                List<MyWalletVo> list = JSON.parseArray(obj.toString(), MyWalletVo.class);
                myWalletAdp.add(list);
                // Redraws every row rather than only the added range.
                myWalletAdp.notifyDataSetChanged();
            }

        };
        HttpClient.getInstance().request(HttpConstant.ASSET_INFO_ASSET, httpResultHandler);
    }
}
