/*
 * Checks the home pager's NewsFragment feeds against what the test server returns for the same
 * requests. The test fetches those answers itself through server and post and compares titles and
 * ids. It covers the home feed (header with date, counts and banners; rows; paging; clicks), a
 * single-topic channel feed with only one page, and a resume that fetches the last page again.
 * startHome sets the shared controller and main fields, which the page and pager helpers read;
 * destroyActivity tears the activity down after each test.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.bean.News;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.NewsWebActivity;
import com.dorvero.chain.ui.activity.WebActivity;
import com.dorvero.chain.ui.fragment.NewsFragment;
import com.widget.viewpager.CustomViewerpage;
import com.widget.viewpager.FragmentPagerCommonAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Home feed and channel feed, and NewsFragment's repeat-page tail replacement. */
public class HomeFeedTest extends AppTestBase {

    /**
     * Set by startHome. It stays null if a test fails before starting, which is why the teardown
     * checks it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Destroys the activity, so its EventBus subscription does not outlive the test. */
    @After
    public void destroyActivity() {
        // Queued main-thread work is run first, so it executes while the activity still exists
        // rather than after destroy.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeFeedShowsHeaderAndRowsPagesAndOpensArticlesAndMarket() throws Exception {
        NewsFragment home = startHome(0);
        assertTrue(home.isHome());
        final RecyclerView feed = feed(home);
        // The test requests page 0 itself to learn which rows to expect. This assumes the server
        // answers the test and the app alike.
        JSONArray page0 = server("/v1/api/recommend/list", "index=0", "recommend_list");
        JSONObject info = post("/v1/api/alerts/page/info", "").getJSONObject("data");
        // Rows number 1 header plus the page's items. The day text is waited on separately because
        // the header data comes from its own request.
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + page0.size() && text(header(feed), R.id.day).length() > 0);

        // The header: today's date (the device's) and the good / normal (nothing_num) / bad counts.
        View header = header(feed);
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. March, for example, becomes "03" followed by
        // the month suffix string.
        assertEquals(String.format("%02d", now.get(Calendar.MONTH) + 1) + main.getString(R.string.month), text(header, R.id.month));
        assertEquals(String.format("%02d", now.get(Calendar.DATE)), text(header, R.id.day));
        assertEquals(info.getString("good_num"), text(header, R.id.good_num));
        assertEquals(info.getString("nothing_num"), text(header, R.id.normal_num));
        assertEquals(info.getString("bad_num"), text(header, R.id.bad_num));
        JSONArray banners = server("/v1/api/hp/banner/list", "", "banner_list");
        waitFor(() -> texts(header.findViewById(R.id.banner)).contains(banners.getJSONObject(0).getString("title")));

        // A single-picture row (news 1) and a picture strip (news 3, three figures).
        View single = row(feed, 1);
        assertTrue(texts(single).contains(page0.getJSONObject(0).getString("title")));
        assertEquals(View.VISIBLE, single.findViewById(R.id.cover).getVisibility());
        View strip = row(feed, 3);
        assertTrue(texts(strip).contains(page0.getJSONObject(2).getString("title")));
        assertEquals(3, ((ViewGroup) strip.findViewById(R.id.cover_list)).getChildCount());

        // Pull up appends page 1; pull down goes back to page 0 alone.
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) home.getView().findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        // Page 1 is fetched with index=1, the request the pull-up is expected to make.
        JSONArray page1 = server("/v1/api/recommend/list", "index=1", "recommend_list");
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + page0.size() + page1.size());
        assertEquals(titles(page0, page1), titles(home));
        // A refresh drops the appended page and shows page 0 alone again.
        swipe.setRefreshing(true);
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + page0.size());
        assertEquals(titles(page0), titles(home));

        // A row opens its article.
        row(feed, 1).findViewById(R.id.root_view).performClick();
        // Row 1 maps to page0 item 0, so the started NewsWebActivity must carry that item's
        // news_id.
        assertEquals(page0.getJSONObject(0).getIntValue("news_id"), newsOf(shadowOf(main).getNextStartedActivity()).getNews_id());

        // Banner 0 (in_site 1, not cached) is fetched by NEWS_INFO and opened; banner 1 opens its ad page.
        ViewPager bannerPager = (ViewPager) ((ViewGroup) header(feed).findViewById(R.id.banner)).getChildAt(0);
        // This banner needs a fetch before anything starts, hence the wait. Banner 1 below starts
        // its page at once.
        bannerPager.getChildAt(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(banners.getJSONObject(0).getIntValue("new_id"), newsOf(shadowOf(main).getNextStartedActivity()).getNews_id());
        bannerPager.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(banners.getJSONObject(1).getString("ad_url"), web.getStringExtra(Constants.INTENT_PARAMS_AD_URL));

        // The header's tap goes to the market page.
        header(feed).findViewById(R.id.root_view).performClick();
        // The pager switch happens through queued work, so the looper is drained before the
        // current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, homePager().getCurrentItem());
    }

    @Test
    public void channelFeedShowsThatChannelsNewsAndPages() throws Exception {
        startHome(0);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.mRadioGroup_content);
        // With the default topic order, tab index i holds topic i + 1, so tab 3 is expected to be
        // topic 4.
        assertEquals("行情", ((TextView) tabs.getChildAt(3)).getText().toString());
        tabs.getChildAt(3).performClick();
        settle();
        assertEquals(3, homePager().getCurrentItem());
        NewsFragment channel = page(3);
        assertEquals(4, channel.getTopicId());
        final RecyclerView feed = feed(channel);
        JSONArray news = server("/v1/api/news/news_list", "topic_id=4&index=0", "news_list");
        // A channel feed has no header row, so its row count equals the page size.
        waitFor(() -> feed.getAdapter().getItemCount() == news.size());
        assertEquals(titles(news), titles(channel));
        assertTrue(texts(row(feed, 0)).contains(news.getJSONObject(0).getString("title")));

        // Topic 4 has one page: the next page adds nothing; refresh shows page 0 once, not twice.
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) channel.getView().findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        // The load-more footer hiding marks the end of the request. Topic 4 has one page, so the
        // titles stay the same.
        waitFor(() -> channel.getView().findViewById(R.id.swipe_load_more_footer).getVisibility() != View.VISIBLE);
        assertEquals(titles(news), titles(channel));
        swipe.setRefreshing(true);
        // Likewise, the refresh header hiding marks the end of the refresh. Page 0 must appear
        // once, not twice.
        waitFor(() -> channel.getView().findViewById(R.id.swipe_refresh_header).getVisibility() != View.VISIBLE);
        assertEquals(titles(news), titles(channel));
    }

    @Test
    public void resumeRefetchesTheCurrentPageAndReplacesTheTail() throws Exception {
        NewsFragment home = startHome(0);
        final RecyclerView feed = feed(home);
        // All three pages are fetched up front to compare with the feed after two pull-ups and
        // after the resume.
        JSONArray page0 = server("/v1/api/recommend/list", "index=0", "recommend_list");
        JSONArray page1 = server("/v1/api/recommend/list", "index=1", "recommend_list");
        JSONArray page2 = server("/v1/api/recommend/list", "index=2", "recommend_list");
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + page0.size());
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) home.getView().findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + page0.size() + page1.size());
        swipe.setLoadingMore(true);
        waitFor(() -> feed.getAdapter().getItemCount() == 1 + page0.size() + page1.size() + page2.size());

        // Back on the screen (e.g. from an article): page 2 is asked again and its rows replace the last ones.
        final boolean[] changed = {false};
        // The observer is registered only after the loads, so only the resume can set the flag.
        // onChanged is called by notifyDataSetChanged, not by the range notifications.
        feed.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // A pause and resume stand in for coming back from an article.
        controller.pause().resume();
        waitFor(() -> changed[0]);
        // The row count is unchanged, so page 2's rows replaced the last rows rather than being
        // appended.
        assertEquals(1 + page0.size() + page1.size() + page2.size(), feed.getAdapter().getItemCount());
        assertEquals(titles(page0, page1, page2), titles(home));
    }

    // ---- helpers ----

    /** MainActivity until the home pager has its channel pages; returns page i's NewsFragment. */
    private NewsFragment startHome(int i) throws Exception {
        // Kept in the field so that the teardown can destroy this same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The pager has to reach all five channel pages before any page is looked up.
        waitFor(() -> homePager() != null && homePager().getAdapter() != null && homePager().getAdapter().getCount() == 5);
        settle();
        return page(i);
    }

    private CustomViewerpage homePager() {
        return (CustomViewerpage) main.findViewById(R.id.mViewPager);
    }

    private NewsFragment page(int i) {
        // The cast fails for index 1, the market page. Callers pass only NewsFragment indexes.
        return (NewsFragment) ((FragmentPagerCommonAdapter) homePager().getAdapter()).getItem(i);
    }

    private static RecyclerView feed(NewsFragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
    }

    private static View header(RecyclerView feed) {
        return row(feed, 0);
    }

    private static View row(RecyclerView feed, int position) {
        // A view holder exists only for laid-out rows, so the list scrolls to the position and
        // waits before reading it.
        feed.scrollToPosition(position);
        waitFor(() -> feed.findViewHolderForAdapterPosition(position) != null);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static News newsOf(Intent intent) {
        assertEquals(NewsWebActivity.class.getName(), intent.getComponent().getClassName());
        return (News) intent.getSerializableExtra(Constants.INTENT_PARAMS_NEWS_OBJECT);
    }

    /** The titles of the rows the fragment's feed holds, in order. */
    private static List<String> titles(NewsFragment fragment) {
        List<String> out = new ArrayList<>();
        RecyclerView feed = feed(fragment);
        // Titles are read from the adapter's data, not from views, so rows scrolled out of view
        // still count.
        com.dorvero.chain.ui.adapter.NewsAdapter adapter = (com.dorvero.chain.ui.adapter.NewsAdapter) feed.getAdapter();
        for (News news : adapter.getData()) {
            out.add(news.getTitle());
        }
        return out;
    }

    /**
     * Joins the titles of all given pages in argument order, for example page0 then page1 after a
     * pull-up.
     */
    private static List<String> titles(JSONArray... pages) {
        List<String> out = new ArrayList<>();
        for (JSONArray page : pages) {
            for (int i = 0; i < page.size(); i++) {
                out.add(page.getJSONObject(i).getString("title"));
            }
        }
        return out;
    }

    /**
     * Posts the form to the path and returns the array stored under key inside the reply's data
     * object.
     */
    private static JSONArray server(String path, String form, String key) throws Exception {
        return post(path, form).getJSONObject("data").getJSONArray(key);
    }
}
