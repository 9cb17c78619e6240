/*
 * Shows a centered dialog with the dlg_signin layout. Its views are bound in onCreate, and on each
 * show it fills the remaining-days line from leftday.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvero.chain.R;

public class RegisteDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_creditpointadd)
    TextView tv_creditpointadd;
    public RegisteDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    /**
     * Must be set before show(), because show() reads it straight into the text.
     */
    private String leftday;

    public String getLeftday() {
        return leftday;
    }

    public void setLeftday(String leftday) {
        this.leftday = leftday;
    }

    public RegisteDialog(Context context, String szBg, String szBtnText, String szTitle) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The content is set before ButterKnife.bind(this), so the ids can be found in the
        // dialog's window.
        setContentView(R.layout.dlg_signin);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Centers the window, and onWindowAttributesChanged applies the change.
        params.gravity = Gravity.CENTER;
        onWindowAttributesChanged(params);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so tvSurplus is bound only after this
        // call.
        super.show();
        tvSurplus.setText("继续登陆"+leftday+"天，领取7日奖励");
    }

    @Override
    public void onClick(View view) {

    }
}
