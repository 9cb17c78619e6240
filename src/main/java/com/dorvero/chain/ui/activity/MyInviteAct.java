/*
 * Shows the user's invitation details: reward points, a share link, the number of friends invited
 * so far and a share button. onCreate binds the views and calls initView, which has no data yet,
 * and then requests the invite data. The reply is parsed into myInviteVo and passed to refreshUI.
 * refreshUI fills the labels and, when an image link is present, loads a bitmap on a new thread
 * into shareBitmap, which the share dialog reads at each tap. The copy button puts the share link
 * on the clipboard, but only once data has arrived.
 */
package com.dorvero.chain.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.MyInviteVo;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.dorvero.chain.ui.dialog.ShareDialog;
import com.imagecache.ImageCache;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;
import com.widget.AppToast;

public class MyInviteAct extends AbstractAppCompatActivity {

    @BindView(R.id.imageButton)
    ImageButton imageButton;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_myurl_tag)
    TextView tvMyurlTag;
    @BindView(R.id.tv_myurl)
    TextView tvMyurl;
    @BindView(R.id.iv_copyurl)
    ImageView ivCopyurl;
    @BindView(R.id.tv_invites)
    TextView tvInvites;

    Unbinder  unbinder;

    /**
     * Stays null until the request succeeds, and the copy tap and refreshUI both return early
     * while it is null.
     */
    MyInviteVo myInviteVo;
    ShareDialog shareDialog;
    /**
     * Marked volatile because a background thread writes it while onClick reads it on the UI
     * thread.
     */
    private volatile Bitmap shareBitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myinvite);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        unbinder= ButterKnife.bind(this);
        initView();
        requesInvite();
    }


    public void initView() {
        barTitle.setText("我的邀请");
        // myInviteVo is still null at this point on first creation, so this call returns at once.
        refreshUI(myInviteVo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.iv_copyurl, R.id.iv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_copyurl:
                // Before the reply arrives there is no link to copy, so the tap is ignored.
                if(myInviteVo==null){
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is created with a null label and the share link as its text.
                ClipData clipData = ClipData.newPlainText(null, myInviteVo.getShare_url());
                clipboard.setPrimaryClip(clipData);
                AppToast.showTextShort(this,"复制成功");
                break;
            case R.id.iv_invite:
                // The dialog is created once and reused. Its logo is whatever shareBitmap holds at
                // each tap, which is null until the background fetch has returned.
                if(shareDialog==null){
                    shareDialog = new ShareDialog(this);
                }
                shareDialog.setLogoBitmap(shareBitmap);
                shareDialog.setTAGTYPE(ShareDialog.TAG_PIC);
                shareDialog.show();
                break;

        }
    }

    private void requesInvite(){

        HttpResultHandler httpResultHandler=new HttpResultHandler(){
            @Override
            public void onSuccess(Object obj) {
                // The screen may have closed, and its views been unbound, before the reply.
                if (tvDescription == null) {
                    return;
                }
                // Parses the string form of the reply and stores the result in the field, so that
                // later copy taps can use it.
                myInviteVo = JSONObject.parseObject(obj.toString(), MyInviteVo.class);
                refreshUI(myInviteVo);
            }

            @Override
            public void onFailure(int statusCode, Object obj) {
                super.onFailure(statusCode, obj);
            }
        };

        HttpClient.getInstance().request(HttpConstant.INVITATION_SHARE_GET,httpResultHandler);
    }

    /**
     * The parameter hides the field of the same name, so the background thread below reads the
     * parameter.
     */
    private void refreshUI(MyInviteVo myInviteVo){
        if(myInviteVo==null){
            return;
        }

        tvDescription.setText("立即获得："+myInviteVo.getPoint());
        tvMyurl.setText(myInviteVo.getShare_url());
        tvInvites.setText("已邀请好友："+myInviteVo.getPerson());
        // A null or empty image link skips the fetch and leaves shareBitmap unchanged.
        if(!TextUtils.isEmpty(myInviteVo.getImg_url())){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the UI thread and signals no one when it finishes, so the dialog
                    // only picks up the bitmap on a tap that comes later.
                    shareBitmap= ImageCache.getInstance().getBitmap(myInviteVo.getImg_url());
                }
            }).start();
        }
    }
}
