/*
 * Lets the signed-in user set a new password after confirming a code sent to the phone on their
 * account. The code button checks that phone and asks the server for a code. On success, a
 * one-second Timer drives a countdown on the button through the handler, and freeTime is shared
 * between the countdown and the click guard. Submit posts the typed code and password, then
 * refreshes the cached user, posts an event and closes. dismiss tears the timer down.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.dorvero.chain.bean.User;
import com.dorvero.chain.bean.event.PersonalinfoEvent;
import com.dorvero.chain.manager.UserManager;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.Utils;
import com.widget.AppToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ChangeMoneyPasswodDialog extends Dialog {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.phone_code)
    EditText phoneCode;
    @BindView(R.id.phone_code_bt)
    Button phoneCodeBt;
    @BindView(R.id.code_view)
    LinearLayout codeView;
    @BindView(R.id.bt_setpasswod)
    ImageView btSetpasswod;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.out_view)
    LinearLayout outView;

 private    Context context;
    /**
     * Seconds left before another code may be requested, and -1 means no countdown is running or
     * pending. Any value of 0 or more makes the code button refuse new requests.
     */
    int freeTime = -1;
    /**
     * Receives the timer's ticks (message 0) on the looper of the thread that built the dialog, so
     * refreshTimerView may touch views even though TimerTask runs on the Timer's own thread.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                refreshTimerView();
            }

            return false;
        }
    });

    /**
     * Views are bound from the inflated layout before it becomes the content view, so the bound
     * fields are ready when initDialogWin and initView run.
     */
    public ChangeMoneyPasswodDialog(Context context) {
        super(context, R.style.alert_dialog);

        setCanceledOnTouchOutside(true);
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null);

        ButterKnife.bind(this, view);

        setContentView(view);

        initDialogWin();

        initView();
    }

    /**
     * Besides closing, cancels any countdown and returns the code button to its idle text and
     * clickable state, so the next show starts clean. The Timer is cancelled and nulled because a
     * cancelled Timer cannot schedule again, and startPhoneTimer then builds a new one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        freeTime = -1;
        phoneCodeBt.setText(context.getString(R.string.get_phone_code));
        phoneCodeBt.setClickable(true);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        YoYo.with(Techniques.BounceInUp).duration(500).playOn(rootView);
    }

    private void initDialogWin() {
        int width = Utils.getScreenWidth();
        int height = Utils.getScreenHeight();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.y = height - params.height;
    }

    private void initView() {


    }

    @OnClick({R.id.bt_setpasswod, R.id.out_view, R.id.phone_code_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_setpasswod:
                changepassword();
                break;


            case R.id.out_view:
                dismiss();
                break;
            case R.id.phone_code_bt:
                if (freeTime >= 0) {
                    AppToast.showText(context, context.getString(R.string.phone_code_refresh_warn), AppToast.LENGTH_SHORT);
                } else {
                    refreshPhoneCode();
                }
                break;
        }
    }

    /**
     * Runs once per tick. While freeTime is positive it shows that number and then lowers it, so
     * from 60 the button reads 60, 59, ... 1 over sixty ticks. On the next tick, with freeTime at
     * 0, it stops the task, restores the idle button and sets freeTime back to -1.
     */
    private void refreshTimerView() {
        if (freeTime > 0) {
            phoneCodeBt.setText(String.format(context.getString(R.string.phone_code_free_time), freeTime));
            freeTime--;
        } else {
            // Only the task is cancelled here, and the Timer is kept for the next startPhoneTimer
            // to reuse.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            phoneCodeBt.setText(context.getString(R.string.get_phone_code));
            phoneCodeBt.setClickable(true);
            freeTime = -1;
        }
    }

    /**
     * Created lazily by startPhoneTimer and released in dismiss, with at most one task scheduled
     * on it at a time.
     */
    Timer timer;
    TimerTask timerTask;

    /**
     * Expects freeTime to be set already, since the first tick runs at once and reads it. Any
     * earlier task is cancelled so the countdown never ticks twice a second.
     */
    public void startPhoneTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };

        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Checks the stored phone, locks the button and shows the code field, then asks for a code.
     * The countdown starts only when the request succeeds; a failed request frees the button again.
     */
    public void refreshPhoneCode() {
        //获取短信验证码
        User user = UserManager.getInstance().getCurrentUser();
        String phonenum = "";
        if (user != null) {
            phonenum = user.getPhone();
        }
        if (TextUtils.isEmpty(phonenum)) {
            AppToast.showText(context, "请先绑定手机", AppToast.LENGTH_SHORT);
            return;
        }

        if (!Utils.isPhoneNumberValid(phonenum)) {
            AppToast.showText(context, context.getString(R.string.phone_number_incorect), AppToast.LENGTH_SHORT);
            return;
        }

        // Set before the request goes out, so a tap while the request is pending is refused by the
        // freeTime guard in onClick.
        freeTime = 60;

        phoneCodeBt.setClickable(false);
        codeView.setVisibility(View.VISIBLE);

        JSONObject jsonBody = new JSONObject();

        jsonBody.put("phone_num", phonenum);
        HttpResultHandler httpResultHandler = new HttpResultHandler(jsonBody, true) {
            @Override
            public void onSuccess(Object object) {
                ChangeMoneyPasswodDialog.this.startPhoneTimer();
            }

            @Override
            public void onFailure(int statusCode, Object error) {
                super.onFailure(statusCode, error);
                freeTime = -1;
                phoneCodeBt.setClickable(true);
            }
        };

        HttpClient.getInstance().request(HttpConstant.ASSET_IDENTIFYING_CODE, httpResultHandler);
    }

    /**
     * Checks, in order, that the current user has a phone, that it passes
     * Utils.isPhoneNumberValid, that a code was typed and that a new password was typed. The first
     * failure shows a toast and stops. Only the code and the password go into the request body.
     */
    private void changepassword() {
        User user = UserManager.getInstance().getCurrentUser();
        String phonenum = "";
        if (user != null) {
            phonenum = user.getPhone();
        }
        //手机号码不能为空
        if (TextUtils.isEmpty(phonenum)) {
            AppToast.showText(context, "请先绑定手机", AppToast.LENGTH_SHORT);
            return;
        }

        if (!Utils.isPhoneNumberValid(phonenum)) {
            AppToast.showText(context, context.getString(R.string.phone_number_incorect), AppToast.LENGTH_SHORT);
            return;
        }

        String phoneCodeStr = phoneCode.getText().toString();
        if (phoneCodeStr.isEmpty()) {
            AppToast.showText(context, context.getString(R.string.input_phone_code), AppToast.LENGTH_SHORT);
            return;
        }
        String newPassword = etPassword.getText().toString();
        if (newPassword.isEmpty()) {
            AppToast.showText(context, "输入新密码", AppToast.LENGTH_SHORT);
            return;
        }

        JSONObject jsonParams = new JSONObject();

        jsonParams.put("identifying_code", phoneCodeStr);
        jsonParams.put("pwd", newPassword);
        HttpResultHandler httpResultHandler = new HttpResultHandler(jsonParams, true) {
            @Override
            public void onSuccess(Object object) {
                //查询个人资料
                UserManager.getInstance().requestUserInfo();
                // The cached user is flagged before the event is posted, so a subscriber that
                // reads the current user at once sees the password as set without waiting for the
                // user info reply.
                User cachedUser = UserManager.getInstance().getCurrentUser();
                if (cachedUser != null) {

                    cachedUser.setPwd(true);
                }
                EventBus.getDefault().post(new PersonalinfoEvent(true));
                UserManager.getInstance().requestUserInfo();
                ChangeMoneyPasswodDialog.this.dismiss();
            }
        };

        HttpClient.getInstance().request(HttpConstant.USER_ASSET_CODE_UPDATE, httpResultHandler);
    }
}
