/*
 * Displays one news article, taken from the serialized News extra, in an X5WebView that has a
 * JavaScript bridge. For logged-in users it records a browse-history entry, and it offers
 * favourite and share actions. A background thread fetches the article's first figure image into
 * shareBitmap, and share() passes whatever has arrived by then to the dialog. A successful share
 * is reported back through an EventBus ShareEvent tagged "NewsWebActivity", which triggers
 * requestInteg to show the points reward. The EventBus registration in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.dorvero.chain.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.R;
import com.dorvero.chain.bean.News;
import com.dorvero.chain.bean.ShareRewardVo;
import com.dorvero.chain.bean.event.ShareEvent;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.base.AbstractAppCompatActivity;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.ui.dialog.ShareDialog;
import com.dorvero.chain.ui.dialog.SigninDialog;
import com.dorvero.chain.ui.javascriptFunction.AppJsFunction;
import com.dorvero.chain.utils.AppUtils;
import com.imagecache.ImageCache;
import com.network.HttpClient;
import com.network.HttpConstant;
import com.network.HttpResultHandler;
import com.utils.StatusBarUtil;
import com.widget.AppToast;
import com.widget.webview.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsWebActivity extends AbstractAppCompatActivity {
    @BindView(R.id.tv_daibinum)
    TextView tv_daibinum;
    @BindView(R.id.iv_daibiicon)
    ImageView iv_daibiicon;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.news_bar)
    RelativeLayout newsBar;
    Unbinder unbinder;
    News news;
    AppJsFunction appJSFunction;
    ShareDialog shareDialog;
    LoginDialog loginDialog;

    /**
     * Volatile because the worker thread writes it and the main thread reads it in share(). It
     * stays null until the download finishes.
     */
    private volatile Bitmap shareBitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_news);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.StatusBarLightMode(this);
        setStatusBarUpper();
        // Registers for ShareEvent; the unregister in onDestroy must stay paired with this call.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        news = (News) intent.getSerializableExtra(Constants.INTENT_PARAMS_NEWS_OBJECT);
        // An absent News extra yields an empty URL to load.
        String url = news == null ? "" : news.getNews_url();
        appJSFunction = new AppJsFunction(webview);
        // The bridge is added before loadUrl, so the page's scripts can reach AppJsFunction under
        // the Constants.WEBVIEW_JAVASCRIPT_INTERFACE name from the first load onward.
        webview.addJavascriptInterface(appJSFunction, Constants.WEBVIEW_JAVASCRIPT_INTERFACE);
        webview.loadUrl(url);
        // requestHistory itself returns early when the user is not logged in.
        requestHistory();

        // Only index 0 is checked. For example, figures {"", "b.jpg"} start no download, so
        // shareBitmap stays null.
        if (news.getFigure() != null && news.getFigure().length > 0 && !TextUtils.isEmpty(news.getFigure()[0])) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The lookup runs on its own thread, and its result reaches the rest of the
                    // class only through shareBitmap.
                    shareBitmap = ImageCache.getInstance().getBitmap(news.getFigure()[0]);
                }
            }).start();
        }
        // A zero integral hides both the icon and the count; any other value is shown as text, so
        // 15 becomes "15".
        if (news.getCurrent_integral() == 0){
            iv_daibiicon.setVisibility(View.GONE);
            tv_daibinum.setVisibility(View.GONE);
        }else {
            iv_daibiicon.setVisibility(View.VISIBLE);
            tv_daibinum.setVisibility(View.VISIBLE);
            tv_daibinum.setText(""+news.getCurrent_integral());
        }
    }

    @Subscribe
    public void onEventMainThread(ShareEvent event) {
        // Only successful shares whose transaction matches the tag set in share() trigger the
        // reward request; events from other screens are ignored.
        if (event.isSuccess() && "NewsWebActivity".equals(event.getTransaction())) {
            requestInteg();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //腾讯qq的回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10103 is passed to the dialog's onActivityQQShare and 10104 to
        // onActivityQQZone, but only once a share dialog has been created. super is still called
        // for every result.
        if (requestCode == 10103 && shareDialog != null) {
            shareDialog.onActivityQQShare(requestCode, resultCode, data);
        }
        if (requestCode == 10104 && shareDialog != null) {
            shareDialog.onActivityQQZone(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent on to the dialog's getWeiBoShareUtil helper.
        shareDialog.getWeiBoShareUtil().onNewIntent(intent);
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @OnClick({R.id.favours, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.favours:
                requestFavours();
                break;
            case R.id.share:
                share();
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Built on the first share only, so its title, description, link and cover are fixed from
        // news at that point.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(NewsWebActivity.this);
            //分享标题
            shareDialog.setShareTitle(news.getDigest());
            //分享描述
            shareDialog.setDesc(news.getTitle());
            //分享频道
            shareDialog.setTransaction("NewsWebActivity");
            //分享链接
            shareDialog.setLink(news.getNews_url());
            //加载分享封面
            String share_cover = news.getFigure() == null || news.getFigure().length == 0 ? "" : news.getFigure()[0];
            shareDialog.setCover(share_cover);
        }
        //分享Logo, 后台下载完成后才有
        shareDialog.setLogoBitmap(shareBitmap);
        shareDialog.show();
    }

    /**
     * Needs an app token. It posts news_id to USERSHARE_INTEG and, when a reward object parses,
     * shows a share-mode SigninDialog with the reward's point and share_num.
     */
    private void requestInteg() {
        if (TextUtils.isEmpty(AppUtils.getAppToken())) {
            return;
        }

        JSONObject json = new JSONObject();
        json.put("news_id", news.getNews_id());
        HttpResultHandler httpResultHandler = new HttpResultHandler(json, true) {
            @Override
            public void onSuccess(Object data) {
                ShareRewardVo shareRewardVo = JSONObject.parseObject(data.toString(), ShareRewardVo.class);
                // Nothing is shown when the data does not parse into a reward.
                if (shareRewardVo == null) {
                    return;
                }
                SigninDialog dialog = new SigninDialog(NewsWebActivity.this);
                dialog.setTag(SigninDialog.TAG_SHARE);
                dialog.setInteg("" + shareRewardVo.getPoint());
                dialog.setLeftday("" + shareRewardVo.getShare_num());
                dialog.show();
            }
        };
        HttpClient.getInstance().request(HttpConstant.USERSHARE_INTEG, httpResultHandler);
    }

    /**
     * 收藏
     */
    private void requestFavours() {
        // When the user is not logged in, it shows a toast and the reused login dialog and sends
        // no request.
        if (!UserManager.getInstance().isLogin()) {
            AppToast.showText(this, getResources().getString(R.string.not_login), AppToast.LENGTH_SHORT);
            if (loginDialog == null) {
                loginDialog = new LoginDialog(this);
            }
            loginDialog.show();
            return;
        }
        JSONObject json = new JSONObject();
        // The key here is new_id, as in requestHistory; requestInteg sends news_id.
        json.put("new_id", news.getNews_id());
        HttpResultHandler httpResultHandler = new HttpResultHandler(json, true) {
            @Override
            public void onSuccess(Object data) {
                AppToast.showText(NewsWebActivity.this, NewsWebActivity.this.getResources().getString(R.string.enshrine_success), AppToast.LENGTH_SHORT);
            }
        };
        HttpClient.getInstance().request(HttpConstant.NEWS_ENSHRINE, httpResultHandler);
    }

    /**
     * 用户浏览历史
     */
    private void requestHistory() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("new_id", news.getNews_id());
        HttpResultHandler httpResultHandler = new HttpResultHandler(json, false) {
            @Override
            public void onSuccess(Object data) {

            }
        };
        HttpClient.getInstance().request(HttpConstant.NEWS_HISTORY_RECORD, httpResultHandler);
    }
}
