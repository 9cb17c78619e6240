/*
 * Presents a sex picker with male, female and cancel options and sends the choice to the same
 * user-update endpoint the nickname dialog uses. Unlike SetNickNameDialog, the layout is inflated
 * and bound in the constructor, so the view fields exist before show() animates root_view. The
 * male row sends 1 and the female row sends 2, and the request resends the current nickname with
 * the chosen value. On success the cached user is patched, a PersonalinfoEvent is posted and the
 * dialog closes. Cancel and the outer area just dismiss.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import org.greenrobot.eventbus.EventBus;

public class SetSexDialog extends Dialog {


    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        YoYo.with(Techniques.BounceInUp)
                .duration(500)
                .playOn(root_view);
    }

    @BindView(R.id.root_view)
    LinearLayout root_view;
    @BindView(R.id.tv_man_txt)
    TextView tvManTxt;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.tv_camera_txt)
    TextView tvCameraTxt;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;
    private Context context;

    public SetSexDialog(Context context) {
        super(context, R.style.alert_dialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        // The layout is inflated with a null parent, so the root's layout_* attributes have
        // nothing to resolve against; the window width set in initDialogWin supplies the size
        // instead.
        LayoutInflater mLnflater = LayoutInflater.from(context);
        View view = mLnflater.inflate(R.layout.dlg_usersex, null);

        // Binding to the inflated view before setContentView fills the fields at once, so
        // root_view is ready when show() runs.
        ButterKnife.bind(this, view);
        setContentView(view);
        initDialogWin();
    }

    /**
     * Width is set to the full screen width. params.y is the screen height minus the requested
     * height: with a 1920-pixel screen and a WRAP_CONTENT height of -2, y becomes 1922.
     */
    private void initDialogWin() {
        int mScreenWidth = Utils.getScreenWidth();
        int mScreenHeight = Utils.getScreenHeight();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = mScreenWidth;
        params.y = (mScreenHeight - params.height);
    }


    @OnClick({R.id.ll_man, R.id.ll_woman,R.id.cancel_txt,R.id.out_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_man:
                // The value passed here is what goes out as sex and what onSuccess writes into the
                // cached user.
                requestsex(1);
                break;
            case R.id.ll_woman:
                requestsex(2);
                break;
            case R.id.out_view:
            // Cancel text and the outer area share the dismiss branch; out_view has no field, only
            // a click binding.
            case R.id.cancel_txt:
                dismiss();
                break;
        }
    }

    private void requestsex(final int sex) {
        User user = UserManager.getInstance().getCurrentUser();
        JSONObject param = new JSONObject();
        // The nickname is resent unchanged so the update carries both fields, mirroring
        // SetNickNameDialog, which resends sex.
        param.put("nickname", user.getNickname());
        param.put("sex",sex);
        HttpResultHandler httpResultHandler = new HttpResultHandler(param,true){
            @Override
            public void onSuccess(Object retData) {
                UserManager.getInstance().requestUserInfo();
                User baseUser = UserManager.getInstance().getCurrentUser();
                if (baseUser != null){
                    // sex is final so that the anonymous handler can write the chosen value into
                    // the cached user.
                    baseUser.setSex(sex);
                }
                EventBus.getDefault().post(new PersonalinfoEvent(true));
                UserManager.getInstance().requestUserInfo();
                SetSexDialog.this.dismiss();
            }
        };
        HttpClient.getInstance().request(HttpConstant.USER_UPDATE_OTHER,httpResultHandler);
    }


}
