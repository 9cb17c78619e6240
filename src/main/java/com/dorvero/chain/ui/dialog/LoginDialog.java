/*
 * Shows a phone-number dialog that either logs in or binds a phone to the current account,
 * depending on the tag chosen at construction. A tap on the code button validates the number and
 * requests an SMS code. On success it starts a one-second countdown: a Timer thread posts to a
 * Handler, and the Handler redraws the button on the dialog's thread until freeTime runs out. The
 * login button sends the number and code. A successful login stores the returned tokens, posts an
 * event, requests user info and closes the dialog. A first-time login then asks for points and
 * shows a SigninDialog. dismiss() stops the countdown so the dialog can be reopened.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dorvero.chain.bean.LoginVo;
import com.dorvero.chain.bean.SignVo;
import com.dorvero.chain.bean.User;
import com.dorvero.chain.bean.event.MainChooseEvent;
import com.dorvero.chain.bean.event.PersonalinfoEvent;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.utils.AppUtils;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.DateUtils;
import com.utils.LocalStoreKeeper;
import com.utils.Utils;
import com.widget.AppToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录弹出框, 第三方登录  快速登录
 */
public class LoginDialog extends Dialog {

    /**
     * Two distinct mode values, compared against TAG in the constructors and in onClick; any other
     * value behaves like TAG_LOGIN because every check tests only for TAG_BINDPHONE.
     */
    public static int TAG_LOGIN = 1695701;
    public static int TAG_BINDPHONE = 1695702;


    @BindView(R.id.root_view)
    LinearLayout mainView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.phone_code)
    EditText phoneCode;
    @BindView(R.id.login_bt)
    ImageView loginBt;
    @BindView(R.id.phone_code_bt)
    Button phoneCodeBt;
    @BindView(R.id.code_view)
    LinearLayout codeView;
    @BindView(R.id.ll_rule)//用户协议
    LinearLayout llRule;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.wchat_login)
    LinearLayout wchatLogin;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.qq_login)
    LinearLayout qqLogin;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.weibo_login)
    LinearLayout weiboLogin;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.third_login_view)
    LinearLayout thirdLoginView;
    @BindView(R.id.out_view)
    LinearLayout outView;


    /**
     * Kept for string resources, toasts and for building the follow-up SigninDialog after login.
     */
    private Context context;

    /**
     * Mode of this instance, fixed in the constructor; it selects the code endpoint, the submit
     * endpoint and the button image.
     */
    private int TAG;

    /**
     * Login-mode constructor: TAG is forced to TAG_LOGIN just above the branch, so this path
     * always ends in initViewLogin().
     */
    public LoginDialog(Context context) {
        super(context, R.style.alert_dialog);
        this.setCanceledOnTouchOutside(true);
        TAG = TAG_LOGIN;

        this.context = context;
        // The layout is inflated without a parent and bound before setContentView, so every
        // @BindView field is filled before initDialogWin and the initView methods touch them.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initDialogWin();
        if (TAG == TAG_BINDPHONE) { //绑定手机号
            initViewBind();
        } else {
            initViewLogin();
        }
    }

    /**
     * Same setup as the one-argument constructor, but the caller's tag decides between bind mode
     * and login mode.
     */
    public LoginDialog(Context context, int tag) {
        super(context, R.style.alert_dialog);
        setCanceledOnTouchOutside(true);
        TAG = tag;

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initDialogWin();
        if (TAG == TAG_BINDPHONE) { //绑定手机号
            initViewBind();
        } else {
            initViewLogin();
        }
    }

    /**
     * Cancels the countdown and its timer thread so no more ticks reach the handler. Resets
     * freeTime to -1 and the code button so the next open can request a code at once.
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
        // Runs after super.dismiss(), so the button text is already reset when the same instance
        // is shown again.
        phoneCodeBt.setText(context.getString(R.string.get_phone_code));
        phoneCodeBt.setClickable(true);
    }

    @Override
    public void show() {
        super.show();
        // Reapplied on every show so outside taps keep cancelling the dialog.
        setCanceledOnTouchOutside(true);
        // Bounces the root layout up from below over 500 ms each time the dialog opens.
        YoYo.with(Techniques.BounceInUp).duration(500).playOn(mainView);
    }

    /**
     * Bind mode swaps the submit image and hides the user-agreement row.
     */
    private void initViewBind() {
        loginBt.setImageResource(R.drawable.bind_bt_icon);
        llRule.setVisibility(View.GONE);
    }

    private void initViewLogin() {
        loginBt.setImageResource(R.drawable.login_bt_icon);
        llRule.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the window as wide as the screen and sets its y offset to the screen height minus the
     * window's height attribute.
     */
    private void initDialogWin() {
        int width = Utils.getScreenWidth();
        int height = Utils.getScreenHeight();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.y = height - params.height;
    }

    /**
     * One handler for all seven annotated ids; the switch picks the action from the clicked view's
     * id.
     */
    @OnClick({R.id.phone_code_bt, R.id.login_bt, R.id.wchat_login, R.id.qq_login, R.id.weibo_login, R.id.rule, R.id.out_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_code_bt:
                // A negative freeTime means no countdown or pending code request, so only then may
                // a new code be requested; otherwise the user gets a wait warning.
                if (freeTime < 0) {
                    if (TAG == TAG_BINDPHONE) { //绑定手机号
                        refreshBindPhoneCode();
                    } else {
                        refreshPhoneCode();
                    }
                } else {
                    AppToast.showText(context, context.getString(R.string.phone_code_refresh_warn), AppToast.LENGTH_SHORT);
                }
                break;
            case R.id.login_bt:
                if (TAG == TAG_BINDPHONE) { //绑定手机号
                    phoneBind();
                } else {
                    phoneLogin();
                }
                break;
            case R.id.out_view:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Countdown state: -1 means idle, a positive value is the number of seconds still to show, and
     * 0 means the next tick ends the countdown.
     */
    int freeTime = -1;
    /**
     * The Handler is bound to the looper of the thread that builds the dialog, so ticks sent from
     * the Timer's own thread are handled there, where the button may be changed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                refreshTimerView();
            }
            // Returning false lets the Handler's own handleMessage run as well; only what == 0 is
            // acted on here.
            return false;
        }
    });

    /**
     * Trace from freeTime = 60: the first tick shows 60 and leaves 59. Ticks then show 59 down to
     * 1. The 61st tick finds 0, cancels the task and restores the button, about 60 seconds after
     * the start.
     */
    private void refreshTimerView() {
        if (freeTime > 0) {
            phoneCodeBt.setText(String.format(context.getString(R.string.phone_code_free_time), freeTime));
            freeTime--;
        } else {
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
     * The Timer is created on the first countdown and reused until dismiss() ends it. Only the
     * TimerTask is replaced per countdown.
     */
    Timer timer;
    TimerTask timerTask;

    /**
     * 开启计时器, 每秒刷新验证码倒计时
     */
    public void startPhoneTimer() {
        // The Timer thread is made once and kept, so repeated countdowns do not start new threads.
        if (timer == null) {
            timer = new Timer();
        }
        // The previous task is cancelled first; two live tasks would each post a tick per second
        // and the count would fall twice as fast.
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
        // Delay 0 and period 1000 ms: the first tick fires at once, so the button shows the full
        // count straight away.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Login-mode code request: validates the number, sends it under the key "phone", and starts
     * the countdown only when the server answers with success.
     */
    public void refreshPhoneCode() {
        String phoneStr = phone.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            AppToast.showText(context, "请输入手机号", AppToast.LENGTH_SHORT);
            return;
        } else if (!Utils.isPhoneNumberValid(phoneStr)) {
            AppToast.showText(context, "手机号非法", AppToast.LENGTH_SHORT);
            return;
        }
        // The countdown value and the disabled button are set before the request is sent, so a
        // second tap while it is pending is refused. The timer itself starts only on success; a
        // failed request frees the button again.
        freeTime = 60;
        phoneCodeBt.setClickable(false);
        codeView.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        params.put("phone", phoneStr);
        HttpResultHandler resultHandler = new HttpResultHandler(params, true) {
            @Override
            public void onSuccess(Object object) {
                LoginDialog.this.startPhoneTimer();
            }

            @Override
            public void onFailure(int statusCode, Object error) {
                super.onFailure(statusCode, error);
                freeTime = -1;
                phoneCodeBt.setClickable(true);
            }
        };
        // The request is sent asynchronously; freeTime is already 60 by now, so onClick refuses
        // repeats until success or failure.
        HttpClient.getInstance().request(HttpConstant.LOGIN_PHONE_CODE, resultHandler);
    }

    /**
     * Bind-mode twin of refreshPhoneCode with the same gating and failure reset; it differs only
     * in the "phone_num" key and the endpoint.
     */
    public void refreshBindPhoneCode() {
        String phoneStr = phone.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            AppToast.showText(context, "请输入手机号", AppToast.LENGTH_SHORT);
            return;
        } else if (!Utils.isPhoneNumberValid(phoneStr)) {
            AppToast.showText(context, "手机号非法", AppToast.LENGTH_SHORT);
            return;
        }
        freeTime = 60;
        phoneCodeBt.setClickable(false);
        codeView.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        params.put("phone_num", phoneStr);
        HttpResultHandler resultHandler = new HttpResultHandler(params, true) {
            @Override
            public void onSuccess(Object object) {
                LoginDialog.this.startPhoneTimer();
            }

            @Override
            public void onFailure(int statusCode, Object error) {
                super.onFailure(statusCode, error);
                freeTime = -1;
                phoneCodeBt.setClickable(true);
            }
        };
        HttpClient.getInstance().request(HttpConstant.LOGIN_PHONE_IDENTIFYING_CODE, resultHandler);
    }

    /**
     * 登陆
     */
    private void phoneLogin() {
        // Validates the number, then the code, and stops at the first failure with a toast, so no
        // request is made with missing input.
        String phoneStr = phone.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            AppToast.showText(context, "请输入手机号", AppToast.LENGTH_SHORT);
            return;
        } else if (!Utils.isPhoneNumberValid(phoneStr)) {
            AppToast.showText(context, "手机号非法", AppToast.LENGTH_SHORT);
            return;
        }
        String phoneCodeStr = phoneCode.getText().toString();
        if (phoneCodeStr.isEmpty()) {
            AppToast.showText(context, context.getString(R.string.input_phone_code), AppToast.LENGTH_SHORT);
            return;
        }
        JSONObject params = new JSONObject();
        params.put("phone", phoneStr);
        params.put("code", phoneCodeStr);
        HttpResultHandler resultHandler = new HttpResultHandler(params, true) {
            @Override
            public void onSuccess(Object object) {
                // The response is read as LoginVo; the three token values come from its access
                // part, and is_registe comes from the top level.
                LoginVo loginVo = JSONObject.parseObject(object.toString(), LoginVo.class);
                String access_token = loginVo.getAccess().getAccess_token();
                String refresh_token = loginVo.getAccess().getRefresh_token();
                int expires_in = loginVo.getAccess().getExpires_in();
                int is_registe = loginVo.getIs_registe();
                // Expiry is the current timestamp plus expires_in, stored as a decimal string; for
                // example, 1000 plus 7200 is saved as "8200".
                long validityTime = DateUtils.getCurrenTimestamp() + expires_in;
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_EXPIRES_IN,  "" + validityTime);
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_ACCESS_TOKEN, access_token);
                LocalStoreKeeper.saveInfo(Constants.STORE_APP_REFRESH_TOKEN, refresh_token);
                // The tokens are stored and installed as the app token before the event and the
                // user-info request below, so both run after the new login is in place.
                AppUtils.setAppToken(access_token);
                EventBus.getDefault().post(new MainChooseEvent(true));

                // For a first login the dismiss listener is set before dismiss() below, so the
                // points request starts only once the dialog has closed.
                if (1 == is_registe) { // 是否是第一次登录
                    LoginDialog.this.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            LoginDialog.this.phoneLoginAddinteg();
                        }
                    });
                }
                UserManager.getInstance().requestUserInfo();
                LoginDialog.this.dismiss();
            }
        };
        HttpClient.getInstance().request(HttpConstant.LOGIN_PHONE_APP_REFRESH_TOKEN, resultHandler);
    }

    /**
     * 登陆获得积分
     */
    private void phoneLoginAddinteg() {
        // Built without request params, unlike the other handlers in this class.
        HttpResultHandler resultHandler = new HttpResultHandler() {
            @Override
            public void onSuccess(Object object) {
                // A null or unparseable body ends quietly, and no SigninDialog is shown.
                if (object == null) {
                    return;
                }
                SignVo singinVo = JSONObject.parseObject(object.toString(), SignVo.class);
                if (singinVo == null) {
                    return;
                }

                // Uses the login dialog's context because this dialog has already closed when the
                // callback runs.
                SigninDialog signinDialog = new SigninDialog(LoginDialog.this.context);
                signinDialog.setTag(SigninDialog.TAG_REGIST);
                signinDialog.setInteg(singinVo.getInteg());
                signinDialog.show();
            }
        };
        HttpClient.getInstance().request(HttpConstant.REGISTE_INTEG, resultHandler);
    }

    private void phoneBind() {
        // Made final so the success callback can write this exact number into the cached user.
        final String phoneStr = phone.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            AppToast.showText(context, "请输入手机号", AppToast.LENGTH_SHORT);
            return;
        } else if (!Utils.isPhoneNumberValid(phoneStr)) {
            AppToast.showText(context, "手机号非法", AppToast.LENGTH_SHORT);
            return;
        }
        String phoneCodeStr = phoneCode.getText().toString();
        if (phoneCodeStr.isEmpty()) {
            AppToast.showText(context, context.getString(R.string.input_phone_code), AppToast.LENGTH_SHORT);
            return;
        }
        JSONObject params = new JSONObject();
        params.put("phone_num", phoneStr);
        params.put("identifying_code", phoneCodeStr);
        HttpResultHandler resultHandler = new HttpResultHandler(params, true) {
            @Override
            public void onSuccess(Object object) {
                // Writes the new number into the cached current user, when one exists, then posts
                // PersonalinfoEvent so listeners learn of the bind.
                UserManager.getInstance().requestUserInfo();
                User user = UserManager.getInstance().getCurrentUser();
                if (user != null) {
                    user.setPhone(phoneStr);
                }
                EventBus.getDefault().post(new PersonalinfoEvent(true));
                UserManager.getInstance().requestUserInfo();
                // The dialog closes only on success; after a failure it stays open and keeps the
                // input.
                LoginDialog.this.dismiss();
            }
        };
        HttpClient.getInstance().request(HttpConstant.LOGIN_PHONE_APP_PHONE_BINDING, resultHandler);
    }
}
