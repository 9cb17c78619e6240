/*
 * Shows a centered, full-width dialog where the user types a nickname and submits it to the
 * user-update endpoint. ButterKnife binds the views in onCreate, so the view fields stay null
 * until the dialog is first created, and show() then bounces root_view in. A tap on the outer area
 * dismisses the dialog, and a tap on the confirm image runs requesInvite. That request sends the
 * new nickname together with the current user's existing sex, so the server receives both fields.
 * On success the cached user is patched, a PersonalinfoEvent is posted for listeners, and the
 * dialog closes.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.utils.ScreenUtil;
import com.widget.AppToast;

import org.greenrobot.eventbus.EventBus;

public class SetNickNameDialog extends Dialog {

    /**
     * Caller's context, used for the screen-width lookup in onCreate and for the empty-nickname
     * toast.
     */
    Context context;

    @BindView(R.id.out_view)
    LinearLayout out_view;

    @BindView(R.id.root_view)
    LinearLayout root_view;

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @BindView(R.id.iv_sure)
    ImageView ivSure;

    public SetNickNameDialog(Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind(this), which looks up the bound views in
        // the dialog's window.
        setContentView(R.layout.dlg_setnickname);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Width becomes the full screen width in pixels. params is the window's own attribute
        // object, so these edits take effect for the window even before it is shown.
        int screen_with = ScreenUtil.getScreenWidth(context);
        params.width = screen_with;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // super.show() runs first so that onCreate has already bound root_view before the
        // animation targets it.
        super.show();
        YoYo.with(Techniques.BounceInUp)
                .duration(500)
                .playOn(root_view);
    }


    @OnClick({R.id.out_view,R.id.iv_sure})
    public void Onclick(View v){
        switch (v.getId()){
            case R.id.out_view:
                dismiss();
                break;
            case R.id.iv_sure:
                requesInvite();
                break;
        }
    }

    private void requesInvite() {
        // TextUtils.isEmpty rejects only null or zero-length text, so a nickname made of spaces
        // passes and is sent as typed.
        final String nickname = etNickname.getText().toString();
        if (TextUtils.isEmpty(nickname)){
            AppToast.showTextShort(context,"请填写昵称");
            return;
        }

        User user = UserManager.getInstance().getCurrentUser();
        JSONObject param = new JSONObject();
        param.put("nickname", nickname);
        // The update carries both fields, and the current sex is resent unchanged alongside the
        // new nickname.
        param.put("sex", user.getSex());
        HttpResultHandler httpResultHandler = new HttpResultHandler(param,true){
            @Override
            public void onSuccess(Object retData) {
                // The cached user is also patched locally with the submitted nickname, so readers
                // of getCurrentUser see it whether or not the refresh has finished.
                UserManager.getInstance().requestUserInfo();
                User baseUser = UserManager.getInstance().getCurrentUser();
                if (baseUser != null){
                    baseUser.setNickname(nickname);
                }
                EventBus.getDefault().post(new PersonalinfoEvent(true));
                UserManager.getInstance().requestUserInfo();
                // From this dialog, only the success path closes it.
                SetNickNameDialog.this.dismiss();
            }
        };
        HttpClient.getInstance().request(HttpConstant.USER_UPDATE_OTHER,httpResultHandler);
    }
}
