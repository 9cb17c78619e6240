/*
 * Sends typed feedback to the server. A tap on submit reads the text and stops with a toast if it
 * is empty. Otherwise it posts the text under "content" to FEED_BACK, and on success it shows a
 * toast and closes. Only onSuccess is overridden, so failures go to HttpResultHandler's own
 * handling.
 */
package com.dorvero.chain.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;
import com.widget.AppToast;

/**
 * 意见反馈: sends the typed text to the server.
 */
public class AdviceActivity extends AbstractAppCompatActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advice);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        // Must follow setContentView, since barTitle is read from that layout on the next line.
        unbinder = ButterKnife.bind(this);
        barTitle.setText("意见反馈");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_submit:
                requestFeedBack();
                break;
        }
    }

    private void requestFeedBack() {
        String content = etAdvice.getText().toString();
        // TextUtils.isEmpty only catches null or an empty string, so text made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(content)) {
            AppToast.showText(this, "请输入反馈内容", AppToast.LENGTH_SHORT);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("content", content);
        HttpResultHandler httpResultHandler = new HttpResultHandler(json, true) {
            @Override
            public void onSuccess(Object data) {
                AppToast.showText(AdviceActivity.this, "提交成功", AppToast.LENGTH_SHORT);
                // The screen closes only after success, so a failed submit leaves the text in
                // place for another try.
                finish();
            }
        };
        // Each tap on submit with text starts a new request. Two taps spaced wider than the
        // debounce can therefore send the same feedback twice.
        HttpClient.getInstance().request(HttpConstant.FEED_BACK, httpResultHandler);
    }
}
