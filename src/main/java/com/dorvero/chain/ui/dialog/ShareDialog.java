/*
 * Offers a bottom share sheet that posts one piece of content to QQ, Qzone, WeChat chat, WeChat
 * Moments or Weibo. Callers fill the title, cover, description, link, logo bitmap and transaction
 * through the setters before the user taps a target. onViewClicked reads those fields at click
 * time, hands them to the matching share helper, and then dismisses; TAGTYPE decides whether
 * WeChat receives the bitmap alone or a link card. QQ and Qzone results reach their listeners only
 * when the host activity forwards activity results to onActivityQQShare or onActivityQQZone. Weibo
 * results go to the listener built in initWBShare.
 */
package com.dorvero.chain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorvero.chain.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.utils.QQShareUtil;
import com.utils.Utils;
import com.utils.WeChatShareUtil;
import com.utils.WeiBoShareUtil;
import com.widget.AppToast;

import java.util.ArrayList;

public class ShareDialog extends Dialog {

    @BindView(R.id.share_root_view)
    LinearLayout shareRootView;

    private Context context;

    WeiBoShareUtil weiBoShareUtil;


    /**
     * Passed as the first argument to every WeChat share call; it stays "default" unless
     * setTransaction changes it.
     */
    String transaction = "default";
    /**
     * TAGTYPE is compared against these two values. Any other value makes both WeChat options do
     * nothing except dismiss the sheet.
     */
    public static int TAG_PIC = 1695701;
    public static int TAG_URL = 1695702;
    /**
     * 微信分享标签
     */
    int TAGTYPE = TAG_URL;

    /**
     * Used by both WeChat modes and by Weibo, while QQ and Qzone use cover instead. It stays null
     * until setLogoBitmap is called.
     */
    Bitmap logoBitmap;

    String shareTitle;
    String cover;
    String desc;
    String link;

    /**
     * Both QQ listeners toast success on completion and show the same failure text for errors and
     * user cancels, so to the user a cancel reads as a failure.
     */
    IUiListener QQShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            AppToast.showText(context, context.getString(R.string.share_success), AppToast.LENGTH_SHORT);
        }

        @Override
        public void onError(UiError uiError) {
            AppToast.showText(context, context.getString(R.string.share_fail), AppToast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            AppToast.showText(context, context.getString(R.string.share_fail), AppToast.LENGTH_SHORT);
        }
    };


    /**
     * Kept separate from QQShareListener so each activity-result entry point is paired with the
     * listener of its own share type.
     */
    IUiListener QQZoneShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            AppToast.showText(context, context.getString(R.string.share_success), AppToast.LENGTH_SHORT);
        }

        @Override
        public void onError(UiError uiError) {
            AppToast.showText(context, context.getString(R.string.share_fail), AppToast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            AppToast.showText(context, context.getString(R.string.share_fail), AppToast.LENGTH_SHORT);
        }
    };


    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public int getTAGTYPE() {
        return TAGTYPE;
    }

    public void setTAGTYPE(int TAG) {
        this.TAGTYPE = TAG;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        YoYo.with(Techniques.BounceInUp)
                .duration(500)
                .playOn(shareRootView);
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getCover() {
        return cover;
    }

    public WeiBoShareUtil getWeiBoShareUtil() {
        return weiBoShareUtil;
    }

    public void setWeiBoShareUtil(WeiBoShareUtil weiBoShareUtil) {
        this.weiBoShareUtil = weiBoShareUtil;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Bitmap getLogoBitmap() {
        return logoBitmap;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        // A null argument falls back to the app logo resource, so after any call to this setter
        // logoBitmap is non-null. This reads context, which the constructor sets.
        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        }
        this.logoBitmap = logoBitmap;
    }

    public ShareDialog(Context ctx) {
        super(ctx, R.style.alert_dialog);
        setCanceledOnTouchOutside(true);
        this.context = ctx;
        LayoutInflater mLnflater = LayoutInflater.from(ctx);
        View view = mLnflater.inflate(R.layout.dialog_share, null);
        // Binding happens before setContentView, as in SetSexDialog, so shareRootView is set by
        // the time show() animates it.
        ButterKnife.bind(this, view);
        setContentView(view);
        initDialogWin();
        initView();
    }

    private void initView() {
    }


    private void initDialogWin() {
        int mScreenWidth = Utils.getScreenWidth();
        int mScreenHeight = Utils.getScreenHeight();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = mScreenWidth;
        // Same placement as SetSexDialog: full screen width, and y equal to the screen height
        // minus the requested height.
        params.y = (mScreenHeight - params.height);
    }

    @OnClick({R.id.out_view, R.id.weibo, R.id.wchat, R.id.wchat_zone, R.id.qq_zone, R.id.qq, R.id.cancel_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_share:
            case R.id.out_view:
                dismiss();
                break;
            case R.id.qq_zone:
                //QQ空间
                ArrayList<String> coverList = new ArrayList<>();
                // Qzone takes a list of images, so the single cover is wrapped in a list. A null
                // cover still becomes a one-element list holding null.
                coverList.add(cover);
                QQShareUtil.getInstance(context).shareToQzone(shareTitle, desc
                        , link, coverList, QQZoneShareListener);
                break;
            case R.id.qq:
                //QQ
                QQShareUtil.getInstance(context).shareToQQ(shareTitle, desc,
                        link, cover, QQShareListener);
                break;
            case R.id.wchat:
                //微信
                if (TAGTYPE == TAG_PIC) {
                    // The last argument selects the WeChat target: 0 in this chat branch and 1 in
                    // the Moments branch below.
                    WeChatShareUtil.getInstance(context).sharePic(transaction, logoBitmap, 0);
                } else if (TAGTYPE == TAG_URL) {
                    // desc fills two argument positions of shareUrl, and shareTitle is not sent to
                    // WeChat.
                    WeChatShareUtil.getInstance(context).
                            shareUrl(transaction, link, desc, logoBitmap, desc, 0);
                }
                break;
            case R.id.wchat_zone:
                //微信朋友圈
                if (TAGTYPE == TAG_PIC) {
                    WeChatShareUtil.getInstance(context).sharePic(transaction, logoBitmap, 1);
                } else if (TAGTYPE == TAG_URL) {
                    WeChatShareUtil.getInstance(context).
                            shareUrl(transaction, link, desc, logoBitmap, desc, 1);
                }
                break;
            case R.id.weibo:
                //微博
                initWBShare();
                weiBoShareUtil.shareWeb(shareTitle, desc, link, logoBitmap);
                break;
        }
        // This runs after every branch, including the cancel and outer-area branches that already
        // dismissed, so the sheet closes after any bound tap.
        dismiss();
    }

    public void onActivityQQZone(int requestCode, int resultCode, Intent data) {
        // Call this from the host activity's onActivityResult after a Qzone share so Tencent can
        // deliver the outcome to QQZoneShareListener; onActivityQQShare does the same for QQ
        // shares.
        Tencent.onActivityResultData(requestCode, resultCode, data, QQZoneShareListener);
    }


    public void onActivityQQShare(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, QQShareListener);
    }

    //初始化微博分享
    public void initWBShare() {
        if (weiBoShareUtil == null) {
            weiBoShareUtil = new WeiBoShareUtil(context, new WeiBoShareUtil.WbShareListener() {
                @Override
                public void OnSuccess() {
                    AppToast.showText(context, context.getString(R.string.share_success), AppToast.LENGTH_SHORT);
                }

                @Override
                public void OnFail() {
                    AppToast.showText(context, context.getString(R.string.share_fail), AppToast.LENGTH_SHORT);
                }

                @Override
                public void OnCancel() {
                    AppToast.showText(context, context.getString(R.string.share_fail), AppToast.LENGTH_SHORT);
                }
            });
        }

    }


}
