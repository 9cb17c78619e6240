/*
 * Shows one wallet record in five text views, read from the Intent once in onCreate, and closes
 * when back is tapped. The ButterKnife binding must follow setContentView, and initView must
 * follow the binding, because it writes into the bound fields. onDestroy releases the binding.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyWalletMoneyVo;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.utils.DataNumFormate;
import com.utils.StatusBarUtil;

/**
 * 交易详情: one wallet record, passed as the extra "myWalletMoneyVo" by MyWalletMoneyAdp.
 */
public class TradeDetailAct extends AbstractAppCompatActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_moneyname)
    TextView tvMoneyname;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Handle returned by ButterKnife.bind, kept only so onDestroy can release the views.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tradedetail);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        // Must follow setContentView, since binding looks the views up in the content just set; a
        // missing id throws here.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        barTitle.setText("交易详情");
        // getSerializableExtra returns null when the extra is absent, so the calls below would
        // throw NullPointerException; valuta must parse as a double, or Double.parseDouble throws.
        MyWalletMoneyVo myWalletMoneyVo = (MyWalletMoneyVo) getIntent().getSerializableExtra("myWalletMoneyVo");
        tvMoneyname.setText(myWalletMoneyVo.getName());
        tvType.setText(myWalletMoneyVo.getOperation_type());
        // Same format as the record row: 3.0 shows as "3".
        tvNumber.setText(DataNumFormate.formatDoubleValue(Double.parseDouble(myWalletMoneyVo.getValuta()), "0.######"));
        tvState.setText(myWalletMoneyVo.getState());
        tvTime.setText(myWalletMoneyVo.getCreate_time());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); calling unbind() a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Reached through the binding's debounced listener on back; finishing returns to the screen
     * that opened this one.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
