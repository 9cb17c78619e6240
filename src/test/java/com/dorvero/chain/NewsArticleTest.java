/*
 * Opens news articles from MainActivity's home feed and checks, with and without a stored login,
 * the page URL and reward badge, the history and favourite records, the login prompt on
 * favouriting, and the share sheet. openFirstRow builds the home activity, taps the feed's row,
 * sets news to the first recommend_list entry from the server, and starts NewsWebActivity from the
 * intent that tap produced. main and news are set by openFirstRow and read afterwards by pager()
 * and the tests. A WeChat share result is delivered through WXEntryActivity.onResp, and
 * shareReward finds the reward dialog that belongs to the given article.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.NewsWebActivity;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.ui.dialog.ShareDialog;
import com.dorvero.chain.ui.dialog.SigninDialog;
import com.dorvero.chain.utils.AppUtils;
import com.dorvero.chain.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.widget.viewpager.CustomViewerpage;
import com.widget.viewpager.FragmentPagerCommonAdapter;
import com.widget.webview.X5WebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** News article and share. */
public class NewsArticleTest extends AppTestBase {

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by openFirstRow and read by pager(); unset until openFirstRow has run.
     */
    private MainActivity main;
    /**
     * The article the tests expect: the first recommend_list entry, fetched by openFirstRow.
     */
    private JSONObject news;

    /** Destroys this test's activities, so their EventBus subscriptions do not outlive the test. */
    @After
    public void destroyActivities() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            // Activities already destroyed are skipped, so the lifecycle calls run once for each.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    @Test
    public void articleLoggedInShowsPageAndBadgeRecordsHistoryAndSavesFavourite() throws Exception {
        // loginStored returns the access token that the server queries below pass along.
        String token = loginStored("13800020801");
        NewsWebActivity article = openFirstRow();
        X5WebView web = (X5WebView) article.findViewById(R.id.webview);
        assertEquals(news.getString("news_url"), web.getUrl());
        assertEquals(View.VISIBLE, article.findViewById(R.id.iv_daibiicon).getVisibility());
        assertEquals(news.getString("current_integral"), ((TextView) article.findViewById(R.id.tv_daibinum)).getText().toString());
        // The history record is awaited on the server, then matched by id: the article's news_id
        // against the record's new_id field.
        waitFor(() -> post("/v1/api/tools/history/show", "index=0&access_token=" + token).getJSONObject("data")
                .getJSONArray("record").size() == 1);
        JSONArray history = post("/v1/api/tools/history/show", "index=0&access_token=" + token).getJSONObject("data").getJSONArray("record");
        assertEquals(news.getIntValue("news_id"), history.getJSONObject(0).getIntValue("new_id"));

        // Saving is confirmed by the success toast first, and only then is the favourite list read
        // from the server.
        click(article.findViewById(R.id.favours));
        String saved = article.getString(R.string.enshrine_success);
        waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        JSONArray favours = post("/v1/api/tools/enshrine/show", "index=0&access_token=" + token).getJSONObject("data").getJSONArray("record");
        assertEquals(news.getIntValue("news_id"), favours.getJSONObject(0).getIntValue("new_id"));
    }

    @Test
    public void favouriteLoggedOutAsksToLogIn() throws Exception {
        NewsWebActivity article = openFirstRow();
        // With no stored login the favourite tap both toasts not_login and shows a LoginDialog.
        click(article.findViewById(R.id.favours));
        assertEquals(article.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shareSheetReportsAbsentAppsAndWeChatResultEarnsTheReward() throws Exception {
        String token = loginStored("13800020802");
        NewsWebActivity article = openFirstRow();
        String fail = article.getString(R.string.share_fail);

        // QQ, Qzone and Weibo: no app takes the share, each reports failure and the sheet closes.
        for (int button : new int[]{R.id.qq, R.id.qq_zone, R.id.weibo}) {
            ShareDialog sheet = openShare(article);
            // Counting toasts before each tap shows each button produces exactly one toast, the
            // failure text.
            int toasts = ShadowToast.shownToastCount();
            click(sheet.findViewById(button));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(fail, ShadowToast.getTextOfLatestToast());
            assertFalse(sheet.isShowing());
        }
        // No activity was started by any of the three buttons.
        assertNull(shadowOf(article).getNextStartedActivity());

        // WeChat: the SDK finds no WeChat; nothing is started or shown, the sheet closes.
        ShareDialog sheet = openShare(article);
        int toasts = ShadowToast.shownToastCount();
        click(sheet.findViewById(R.id.wchat));
        assertFalse(sheet.isShowing());
        // An unchanged toast count shows the WeChat button reported nothing.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(article).getNextStartedActivity());

        // WeChat's success for this article's share comes back through WXEntryActivity.
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();
        controllers.add(entry);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // The transaction names NewsWebActivity, the value this test gives the response for a
        // share from the article.
        resp.transaction = "NewsWebActivity";
        entry.get().onResp(resp);
        assertEquals(article.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.get().isFinishing());
        waitFor(() -> shareReward(article) != null);
        Dialog reward = shareReward(article);
        int point = 0;
        // The expected reward is the point value of the integ way with id 4; point stays 0 if no
        // such way is returned.
        for (Object way : post("/v1/api/integ/show", "access_token=" + token).getJSONObject("data").getJSONArray("integ_data")) {
            if (((JSONObject) way).getIntValue("id") == 4) {
                point = ((JSONObject) way).getIntValue("point");
            }
        }
        List<String> shown = texts(reward.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("+" + point));
        // 3 rewarded shares a day: this one leaves 2 (fewer if an earlier test's article also heard the event).
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("今日剩余[0-2]次分享机会")));
    }

    // ---- helpers ----

    /** MainActivity's home feed, its first row tapped, and the article that tap starts. */
    private NewsWebActivity openFirstRow() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(home);
        main = home.get();
        // With a stored token the home screen is given time to finish logging in before the feed
        // is used.
        if (AppUtils.getAppToken() != null) {
            waitFor(() -> UserManager.getInstance().isLogin());
        }
        waitFor(() -> pager() != null && pager().getAdapter() != null && pager().getAdapter().getCount() == 5);
        View page = ((FragmentPagerCommonAdapter) pager().getAdapter()).getItem(0).getView();
        final RecyclerView feed = (RecyclerView) page.findViewById(R.id.swipe_target);
        // The row at adapter position 1 is tapped, while the expected article is recommend_list
        // entry 0.
        waitFor(() -> feed.findViewHolderForAdapterPosition(1) != null);
        news = post("/v1/api/recommend/list", "index=0").getJSONObject("data").getJSONArray("recommend_list").getJSONObject(0);
        click(feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_view));
        // The started intent is taken from the shadow and used to build NewsWebActivity, so the
        // article opens with exactly the extras the feed supplied.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewsWebActivity> article = Robolectric.buildActivity(NewsWebActivity.class, intent).setup();
        controllers.add(article);
        return article.get();
    }

    private CustomViewerpage pager() {
        return (CustomViewerpage) main.findViewById(R.id.mViewPager);
    }

    private static ShareDialog openShare(NewsWebActivity article) {
        click(article.findViewById(R.id.share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        assertTrue(dialog.isShowing());
        return (ShareDialog) dialog;
    }

    /** The share reward dialog (SigninDialog tag 1695703) showing over the article, or null. */
    private static Dialog shareReward(Activity article) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Comparing the dialog's base context with the article keeps out reward dialogs shown
            // over other activities from earlier tests.
            if (dialog instanceof SigninDialog && ((SigninDialog) dialog).getTag() == SigninDialog.TAG_SHARE
                    && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == article) {
                return dialog;
            }
        }
        return null;
    }
}
