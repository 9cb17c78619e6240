/*
 * Shows the records of one wallet currency passed in as the serialized extra "myWalletVo".
 * onCreate binds the views, and initView then builds the adapter, sets the bar title to the wallet
 * name and requests the records for that currency id. Tapping iv_getmoney opens a GetMoneyDialog
 * for the same id. Every dismissal of that dialog requests the list again. Each response replaces
 * the adapter's contents, so the screen always shows the latest server list.
 */
package com.dorvero.chain.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyWalletMoneyVo;
import com.dorvero.chain.bean.MyWalletVo;
import com.dorvero.chain.ui.adapter.MyWalletMoneyAdp;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.dorvero.chain.ui.dialog.GetMoneyDialog;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;

import java.util.List;

public class MyWalletMoneyAct extends AbstractAppCompatActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.rcv_mywallet)
    RecyclerView rlvMywallet;
    @BindView(R.id.iv_getmoney)
    ImageView ivGetmoney;
    @BindView(R.id.imageButton)
    ImageButton imageButton;
    Unbinder unbinder;
    /**
     * Set once in initView from the intent extra; its id keys both the record request and the
     * dialog.
     */
    private MyWalletVo myWalletVo;
    private MyWalletMoneyAdp myWalletMoneyAdp;
    /**
     * Created on the first tap and reused afterwards, so its dismiss listener is attached only
     * once.
     */
    private GetMoneyDialog getMoneyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mywalletmoney);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        // Binding has to happen before initView, because initView writes to the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        textView19.setText("");
        Intent intent = getIntent();
        // Without the extra, no adapter is built and no request is sent, so the list stays empty.
        if (intent.getSerializableExtra("myWalletVo") != null) {
            myWalletVo = (MyWalletVo) intent.getSerializableExtra("myWalletVo");
            // The adapter must exist before requestList runs, because onSuccess writes straight
            // into it.
            myWalletMoneyAdp = new MyWalletMoneyAdp(this, myWalletVo);
            rlvMywallet.setLayoutManager(new LinearLayoutManager(this));
            rlvMywallet.setAdapter(myWalletMoneyAdp);
            barTitle.setText(myWalletVo.getName());
            requestList(myWalletVo.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields and click listeners held by the binder.
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.iv_getmoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_getmoney:
                if (getMoneyDialog == null) {
                    getMoneyDialog = new GetMoneyDialog(MyWalletMoneyAct.this);
                    getMoneyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Refetches on every dismissal, however the dialog was closed, so
                            // changes made through it appear in the list.
                            requestList(myWalletVo.getId());
                        }
                    });
                }
                // The id is set before each show, not only at creation.
                getMoneyDialog.setId(myWalletVo.getId());
                getMoneyDialog.show();
                break;
        }
    }

    /**
     * Posts {"currency_id": id} to ASSET_CURRENCY_RECORD and parses the result data as a JSON
     * array of MyWalletMoneyVo. Clearing the adapter before adding means repeated calls replace
     * the rows instead of appending them. For example, if the first call returns 3 rows and a
     * later refetch returns 4, the adapter holds 4 rows, not 7.
     */
    private void requestList(int id) {
        JSONObject json = new JSONObject();
        json.put("currency_id", id);
        HttpResultHandler httpResultHandler = new HttpResultHandler(json, true) {
            @Override
            public void onSuccess(Object data) {
                final List<MyWalletMoneyVo> list = JSON.parseArray(data.toString(), MyWalletMoneyVo.class);
                myWalletMoneyAdp.clear();
                myWalletMoneyAdp.add(list);
                myWalletMoneyAdp.notifyDataSetChanged();
            }
        };
        HttpClient.getInstance().request(HttpConstant.ASSET_CURRENCY_RECORD, httpResultHandler);
    }
}
