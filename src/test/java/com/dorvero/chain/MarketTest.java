/*
 * Checks the alert market screens under Robolectric, both as page 1 of MainActivity's home pager
 * and as MarketActivity, against replies the test fetches from the same server endpoints.
 * assertCountsAndBars compares the three counts and the three bar widths with the page info.
 * assertPage and assertRows compare the paged alert lists, row numbers and icons with the total
 * and category lists. Every activity started is kept in controllers so that destroyActivities can
 * tear it down after the main looper has run its pending work. The zero-count test swaps the
 * server seed's alerts under its lock and puts them back in finally.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.MarketActivity;
import com.dorvero.chain.ui.fragment.MarketHomeFragment;
import com.widget.viewpager.CustomViewerpage;
import com.widget.viewpager.FragmentPagerCommonAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Market alerts (home page 1 and MarketActivity) and the market bars' widths. */
public class MarketTest extends AppTestBase {

    /**
     * Holds each ActivityController a test builds, in start order, for teardown in
     * destroyActivities.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void destroyActivities() {
        // Pending main-looper tasks run first, then each activity goes through pause, stop and
        // destroy.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeMarketPageShowsCountsBarsAndFourPagesOfAlerts() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        MainActivity main = controller.get();
        CustomViewerpage home = (CustomViewerpage) main.findViewById(R.id.mViewPager);
        // The home pager is ready once its adapter holds five pages; tab clicks before that would
        // have no page 1 to select.
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getCount() == 5);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.mRadioGroup_content);
        tabs.getChildAt(1).performClick();
        settle();
        // The market fragment is read from the adapter at position 1, the page the tab click
        // selected, and its root view holds the header.
        MarketHomeFragment market = (MarketHomeFragment) ((FragmentPagerCommonAdapter) home.getAdapter()).getItem(1);
        View header = market.getView();
        // The expected values come from the test's own call to the endpoint, and the page is
        // awaited until its time label shows that reply's now_date.
        JSONObject info = post("/v1/api/alerts/page/info", "").getJSONObject("data");
        waitFor(() -> info.getString("now_date").equals(text(header, R.id.time)));
        assertCountsAndBars(header, info);

        // The alert pager is taken as the last child of root_view.
        CustomViewerpage pages = (CustomViewerpage) ((ViewGroup) header.findViewById(R.id.root_view))
                .getChildAt(((ViewGroup) header.findViewById(R.id.root_view)).getChildCount() - 1);
        // Page 0 lists all alerts; pull up appends the next page, pull down goes back to the first.
        RecyclerView all = list(pages, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        assertRows(all, alerts("/v1/api/alerts/total/list", "index=0"));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) all.getParent();
        // Loading more appends the next page, taking the list from 10 to 20 rows; refreshing
        // reloads from index 0 and drops it back to 10.
        swipe.setLoadingMore(true);
        waitFor(() -> all.getAdapter().getItemCount() == 20);
        swipe.setRefreshing(true);
        waitFor(() -> all.getAdapter().getItemCount() == 10);

        // A swipe reaches good (type 1); the icons choose normal (type 3) and bad (type 2).
        swipeLeft(pages);
        // Page index and alert type differ: page 1 is type 1, page 2 is type 3 and page 3 is type
        // 2, each with its own lit icon.
        assertPage(pages, 1, 1, header, R.id.good_img, R.drawable.green_good);
        tap(header.findViewById(R.id.normal_img));
        assertPage(pages, 2, 3, header, R.id.normal_img, R.drawable.yellow_normal);
        tap(header.findViewById(R.id.bad_img));
        assertPage(pages, 3, 2, header, R.id.bad_img, R.drawable.red_bad);
    }

    @Test
    public void marketActivityShowsCountsBarsAndPagesByIcon() throws Exception {
        MarketActivity activity = startMarketActivity();
        JSONObject info = post("/v1/api/alerts/page/info", "").getJSONObject("data");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> info.getString("now_date").equals(text(root, R.id.time)));
        assertCountsAndBars(root, info);
        CustomViewerpage pages = (CustomViewerpage) activity.findViewById(R.id.market_page);
        RecyclerView all = list(pages, 0);
        // Here the first reply can come before the pager has built page 0 (the page then drops it): pull to refresh.
        ((SwipeToLoadLayout) all.getParent()).setRefreshing(true);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        assertRows(all, alerts("/v1/api/alerts/total/list", "index=0"));
        tap(activity.findViewById(R.id.bad_img));
        assertPage(pages, 3, 2, root, R.id.bad_img, R.drawable.red_bad);
        // Tapping the time label returns the pager to page 0, the all-alerts page.
        tap(activity.findViewById(R.id.time));
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void barsKeepTheirLayoutWhenAllCountsAreZero() throws Exception {
        // Emptying the server's alerts is the only way to all-zero counts.
        JSONObject seed = serverField("seed");
        // put returns the alerts array it replaced, kept here so finally can restore it.
        Object alerts;
        // The server's lock object is held while the seed is changed, and again while it is
        // restored.
        synchronized (serverField("lock")) {
            alerts = seed.put("alerts", new JSONArray());
        }
        try {
            MarketActivity activity = startMarketActivity();
            View root = activity.getWindow().getDecorView();
            // The counts are awaited through good_num before the other two labels and the bars are
            // read.
            waitFor(() -> "0".equals(text(root, R.id.good_num)));
            assertEquals("0", text(root, R.id.normal_num));
            assertEquals("0", text(root, R.id.bad_num));
            // No division by a zero total: no error dialog, the bars keep the layout's equal weights.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The dialog's texts are the failure message, so any dialog still showing reports
                // what it says.
                assertFalse(texts(dialog.getWindow().getDecorView()).toString(), dialog.isShowing());
            }
            for (int id : new int[]{R.id.good_progress, R.id.normal_progress, R.id.bad_progress}) {
                // Width 0 with weight 1 on each bar is the equal-weight layout left unchanged when
                // every count is zero.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.findViewById(id).getLayoutParams();
                assertEquals(0, params.width);
                assertEquals(1f, params.weight, 0f);
            }
        } finally {
            synchronized (serverField("lock")) {
                seed.put("alerts", alerts);
            }
        }
    }

    // ---- helpers ----

    private MarketActivity startMarketActivity() {
        ActivityController<MarketActivity> controller = Robolectric.buildActivity(MarketActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Counts as the server gives them (nothing_num is "normal"); bars share the screen width by count. */
    private static void assertCountsAndBars(View root, JSONObject info) {
        // nothing_num is the server's count that the page shows as normal.
        int good = info.getIntValue("good_num");
        int normal = info.getIntValue("nothing_num");
        int bad = info.getIntValue("bad_num");
        assertEquals("" + good, text(root, R.id.good_num));
        assertEquals("" + normal, text(root, R.id.normal_num));
        assertEquals("" + bad, text(root, R.id.bad_num));
        // The bad bar takes the remainder, so integer division never leaves a gap: width 1000 with
        // counts 1, 1 and 1 gives 333, 333 and 334.
        int width = context().getResources().getDisplayMetrics().widthPixels;
        // total must be nonzero here; the all-zero case is covered by
        // barsKeepTheirLayoutWhenAllCountsAreZero.
        int total = good + normal + bad;
        assertEquals(width * good / total, root.findViewById(R.id.good_progress).getLayoutParams().width);
        assertEquals(width * normal / total, root.findViewById(R.id.normal_progress).getLayoutParams().width);
        assertEquals(width - width * good / total - width * normal / total, root.findViewById(R.id.bad_progress).getLayoutParams().width);
    }

    /** The pager is on `page`, its icon lit, and the page lists the first alerts of `type`, each with the type's icon. */
    private static void assertPage(CustomViewerpage pages, int page, int type, View header, int iconId, int litIcon) throws Exception {
        assertEquals(page, pages.getCurrentItem());
        assertEquals(litIcon, shadowOf(((ImageView) header.findViewById(iconId)).getDrawable()).getCreatedFromResId());
        // The expected rows are the first page (index 0) of the category list for this type.
        JSONArray expected = alerts("/v1/api/alerts/cat/list", "index=0&alerts_type=" + type);
        RecyclerView list = list(pages, page);
        waitFor(() -> list.getAdapter().getItemCount() == expected.size());
        assertRows(list, expected);
        // Types map to icons as 1 to green_good and 2 to red_bad, with any other type to
        // yellow_normal.
        int icon = type == 1 ? R.drawable.green_good : type == 2 ? R.drawable.red_bad : R.drawable.yellow_normal;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView mark = (ImageView) list.getChildAt(i).findViewById(R.id.market_type);
            assertEquals(icon, shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
    }

    /** The visible rows show number, title + content and time of the expected alerts in order. */
    private static void assertRows(RecyclerView list, JSONArray expected) {
        // Idling first lets the RecyclerView lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched by adapter position, not child index, so the number label must read
            // position plus one: position 0 shows 1.
            int position = list.getChildAdapterPosition(row);
            JSONObject alert = expected.getJSONObject(position);
            assertEquals("" + (position + 1), text(row, R.id.num));
            assertEquals(alert.getString("title") + alert.getString("content"), text(row, R.id.text));
            assertEquals(alert.getString("create_time"), text(row, R.id.time));
        }
    }

    private static RecyclerView list(CustomViewerpage pages, int page) {
        // Each pager page's list is the swipe_target view of the fragment the adapter returns for
        // that page.
        return (RecyclerView) ((FragmentPagerCommonAdapter) pages.getAdapter()).getItem(page).getView().findViewById(R.id.swipe_target);
    }

    /** A tap, then the clock run on until the pager's smooth scroll has settled (and ButterKnife takes taps again). */
    private static void tap(View view) {
        view.performClick();
        // One second of simulated time lets the pager's smooth scroll finish before the next check
        // or tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger drag of the pager most of a page width to the left, in frames. */
    private static void swipeLeft(ViewPager pager) {
        pager.beginFakeDrag();
        // Ten 16 ms frames, each dragging 6% of the pager width, move it 60% of a page left before
        // the drag ends and one second lets it settle.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.fakeDragBy(-pager.getWidth() * 0.06f);
        }
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static JSONArray alerts(String path, String form) throws Exception {
        // Returns the alerts_list array of the reply's data object, the same list the screen is
        // compared with.
        return post(path, form).getJSONObject("data").getJSONArray("alerts_list");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
