/*
 * Shows the user's credit points. initView builds the adapter around a points string taken from
 * the extras, which defaults to "0". onCreate then requests INTEG_SHOW. Each item in the
 * response's "integ_data" array gets an icon chosen by its id before all items are appended to the
 * adapter. The right title link opens CreditPointDetailAct, and back finishes the screen.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyCreditPointVo;
import com.dorvero.chain.ui.adapter.MyCreditPointAdp;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;

import java.util.List;

public class MycreditPointAct extends AbstractAppCompatActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rcv_mycreditpoint)
    RecyclerView rcvMycreditpoint;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.imageButton)
    ImageButton imageButton;
    Unbinder unbinder;

    /**
     * Created in initView; requesInteg's callback adds to it, so initView must run first.
     */
    private MyCreditPointAdp myCreditPointAdp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mycreditpoint);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        unbinder = ButterKnife.bind(this);
        initView();
        // Runs after initView, which guarantees the adapter exists when the response arrives.
        requesInteg();
    }

    public void initView() {
        barTitle.setText("我的积分");
        // Makes the right title link visible; clicks on it open the detail screen.
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("积分明细");
        textView19.setText("");

        // Stays "0" when there are no extras at all or the key is absent. For example, starting
        // this screen with no extras gives the adapter "0".
        String my_creditpoint = "0";
        if ((getIntent().getExtras() != null) && getIntent().getExtras().containsKey("my_creditpoint")) {
            my_creditpoint = getIntent().getExtras().getString("my_creditpoint");
        }
        myCreditPointAdp = new MyCreditPointAdp(MycreditPointAct.this, my_creditpoint);
        rcvMycreditpoint.setLayoutManager(new LinearLayoutManager(MycreditPointAct.this));
        rcvMycreditpoint.setAdapter(myCreditPointAdp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners after the activity is torn down.
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                // Opens the detail screen through the base class helper, passing no extras.
                startActivity(CreditPointDetailAct.class, null);
                break;
        }
    }

    /**
     * Sends no parameters. It parses the result data as an object, then parses its "integ_data"
     * string as a list of MyCreditPointVo. Items are added without clearing first, so each call
     * appends; the only caller is onCreate.
     */
    private void requesInteg() {
        HttpResultHandler httpResultHandler = new HttpResultHandler() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject = JSON.parseObject(data.toString());
                final List<MyCreditPointVo> list = JSONArray.parseArray(jsonObject.getString("integ_data"), MyCreditPointVo.class);
                for (MyCreditPointVo myCreditPointVo : list) {
                    // Picks an icon by item id for ids 1 to 5; for example, id 3 gets the
                    // seven-login icon. Items with any other id get no setImgid call and keep
                    // whatever value the bean already held.
                    switch (myCreditPointVo.getId()) {
                        case 1:
                            myCreditPointVo.setImgid(R.drawable.mycreditpoint_complete);
                            break;
                        case 2:
                            myCreditPointVo.setImgid(R.drawable.mycreditpoint_login_icon);
                            break;
                        case 3:
                            myCreditPointVo.setImgid(R.drawable.mycreditpoint_sevenlogin_icon);
                            break;
                        case 4:
                            myCreditPointVo.setImgid(R.drawable.mycreditpoint_sharesuccess);
                            break;
                        case 5:
                            myCreditPointVo.setImgid(R.drawable.mycreditpoint_invite);
                            break;
                    }
                }
                // Appends the list and redraws it in one pass after every icon has been assigned.
                myCreditPointAdp.add(list);
                myCreditPointAdp.notifyDataSetChanged();
            }
        };
        HttpClient.getInstance().request(HttpConstant.INTEG_SHOW, httpResultHandler);
    }
}
