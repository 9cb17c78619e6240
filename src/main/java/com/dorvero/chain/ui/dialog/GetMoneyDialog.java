/*
 * Collects a withdrawal address, a whole-number amount and a password for one currency, and posts
 * them for extraction. The caller must set the currency id with setId before the user submits. The
 * submit tap runs the checks in requestMoney and sends the request only if all of them pass. On
 * success it shows a toast and closes the dialog, and tapping the outside area also closes it.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorvero.chain.R;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.Utils;
import com.widget.AppToast;

public class GetMoneyDialog extends Dialog {
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.iv_getmoney)
    ImageView ivGetmoney;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    @BindView(R.id.out_view)
    LinearLayout outView;
    @BindView(R.id.tv_limitcommit)
    TextView tvLimitcommit;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    /**
     * Currency to withdraw. The value -1 means setId was not called, and requestMoney then refuses
     * to send.
     */
    private int id = -1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private Context context;

    /**
     * Views are bound before the layout becomes the content view, so initView can fill in the
     * limit label.
     */
    public GetMoneyDialog(Context context) {
        super(context, R.style.alert_dialog);

        setCanceledOnTouchOutside(true);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_getmoney, null);

        ButterKnife.bind(this, view);

        setContentView(view);

        initDialogWin();

        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        // Plays a 500 ms bounce-in on rootView each time the dialog is shown.
        YoYo.with(Techniques.BounceInUp).duration(500).playOn(rootView);
    }

    /**
     * Builds the limit label from two coloured font spans. The figure it shows, 99, is the same
     * minimum that the amount check in requestMoney enforces.
     */
    private void initView() {
        tvLimitcommit.setText(Html.fromHtml("<font  color=\"#999999\" size=\"60\">最小提取数量：</font>" +
                "<font  color=\"#EE4C08\" size=\"60\">99</font>"));
    }

    /**
     * Gives the window the full screen width and a y offset equal to the screen height minus the
     * height already in the window attributes.
     */
    private void initDialogWin() {
        int width = Utils.getScreenWidth();
        int height = Utils.getScreenHeight();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.y = height - params.height;
    }

    /**
     * Dispatches by view id: the submit image sends the request and the outside area closes the
     * dialog.
     */
    @OnClick({R.id.iv_getmoney, R.id.out_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_getmoney:
                requestMoney();
                break;

            case R.id.out_view:
                dismiss();
                break;
        }
    }

    /**
     * Checks run in the order currency id, address, amount, password. The first failure shows a
     * toast and returns without sending a request.
     */
    private void requestMoney() {

        if (id == -1) {
            AppToast.showText(context, "数据传输错误，请重试", AppToast.LENGTH_SHORT);
            return;
        }
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            AppToast.showText(context, "请输入地址", AppToast.LENGTH_SHORT);
            return;

        }
        String number = etNumber.getText().toString();
        // The amount must be a whole number of at least 99 and at most nine digits. For example,
        // "98" and "99.5" are rejected and "99" is accepted. The typed string is sent as entered,
        // not the parsed value.
        if (TextUtils.isEmpty(number) || !number.matches("\\d{1,9}") || Integer.parseInt(number) < 99) {
            AppToast.showText(context, "请输入合法金额", AppToast.LENGTH_SHORT);
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            AppToast.showText(context, "请输入密码", AppToast.LENGTH_SHORT);
            return;
        }
        // Body sent to the extraction endpoint, holding the currency id, the address, the amount
        // string as typed and the password.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currency_id", id);
        jsonObject.put("address", address);
        jsonObject.put("valuta", number);
        jsonObject.put("pay_num", password);
        // This code closes the dialog only on success.
        HttpResultHandler httpResultHandler = new HttpResultHandler(jsonObject, true) {
            @Override
            public void onSuccess(Object object) {

                AppToast.showTextShort(GetMoneyDialog.this.context, "提交成功，请稍后查看提取状态");
                GetMoneyDialog.this.dismiss();

            }
        };
        HttpClient.getInstance().request(HttpConstant.ASSET_EXTRACT_CURRENCY, httpResultHandler);
    }
}
