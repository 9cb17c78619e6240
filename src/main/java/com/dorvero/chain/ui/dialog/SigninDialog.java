/*
 * Shows a reward popup for a daily sign-in, registration, daily share or seven-day streak, filled
 * in each time it is shown. Callers choose the case with setTag and supply the leftday and integ
 * strings before calling show. show then picks the icon and message from the tag and writes "+"
 * followed by integ into the points view. The views are bound in onCreate, which the Dialog
 * superclass runs on first display, so show must let super.show run before touching them. A tap on
 * the root layout dismisses it.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvero.chain.R;

public class SigninDialog extends Dialog {
    @BindView(R.id.rl_rootview)
    RelativeLayout rl_rootview;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_creditpointadd)
    TextView tv_creditpointadd;

    //签到：1695701 ;注册：1695702; 分享：1695703；连续7天签到：1695704
    public static final int TAG_SIGNIN = 1695701;
    public static final int TAG_REGIST = 1695702;
    public static final int TAG_SHARE = 1695703;
    public static final int TAG_SEVENDAY = 1695704;

    /**
     * Defaults to the daily sign-in case, so a dialog shown without setTag uses the sign-in icon
     * and message.
     */
    private int tag = TAG_SIGNIN;
    /**
     * Kept as a string and pasted into the message: days left for sign-in, shares left for the
     * share case.
     */
    private String leftday;
    private String integ;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public SigninDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    public SigninDialog(Context context, String leftday,String integ,String url) {
        super(context, R.style.MyDialog);
    }

    public String getLeftday() {
        return leftday;
    }

    public void setLeftday(String leftday) {
        this.leftday = leftday;
    }
    public String getInteg() {
        return integ;
    }

    public void setInteg(String integ) {
        this.integ = integ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before binding, because ButterKnife looks up every bound id
        // inside it and fails on a missing required view.
        setContentView(R.layout.dlg_signin);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗口居中
        lp.gravity = Gravity.CENTER;
        //将设置后的LayoutPrams 赋值给对话框窗口
        onWindowAttributesChanged(lp);
        //点击窗口外消失
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Called first so that on the first show onCreate has already bound the fields; without it
        // the view fields below would still be null.
        super.show();
        switch (tag) {
            case TAG_SIGNIN://每日签到
                ivReward.setImageResource(R.drawable.signin_icon);
                // Written as "0".equals so a null leftday does not throw; null falls to the else
                // branch and is shown as "null". With leftday "3" the message asks for 3 more
                // days.
                if ("0".equals(leftday)){
                    tvSurplus.setText("即将获得连续7日登陆奖励");
                }else {
                    tvSurplus.setText("继续登陆" + leftday + "天，领取7日奖励");
                }
                break;
            case TAG_REGIST://注册
                ivReward.setImageResource(R.drawable.register_icon);
                tvSurplus.setText("完成注册");
                break;
            case TAG_SHARE://每日分享
                ivReward.setImageResource(R.drawable.share_icon);
                // The share case reuses leftday as the count of shares left today.
                tvSurplus.setText("今日剩余"+leftday+"次分享机会");
                break;
            case TAG_SEVENDAY://连续7天
                ivReward.setImageResource(R.drawable.seven_login);
                tvSurplus.setText("");
                // There is no default branch, so an unknown tag keeps whatever icon and message
                // the layout or an earlier show left; only the points text changes.
                break;
        }
        // A null integ is shown as "+null".
        tv_creditpointadd.setText("+"+integ);
    }

    @OnClick(R.id.rl_rootview)
    public void Onclick(){
        dismiss();
    }

}
