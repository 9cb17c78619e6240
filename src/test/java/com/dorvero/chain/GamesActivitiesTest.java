/*
 * Covers two MainActivity footer tabs. On the games tab (index 1), tapping a game is gated by
 * login, an authorize token is fetched once and then reused, and the game opens in WebActivity. On
 * the activities tab (index 2), a category row sits above a paged list that ends in a footer row;
 * the other category loads its own list; a late reply does not overwrite the current category; and
 * tapping a row opens its page. The tab helper switches footer tabs, and the footer helper reads
 * the last row's text.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.WebActivity;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.utils.LocalStoreKeeper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Games on the sweet tab and the activities tab. */
public class GamesActivitiesTest extends AppTestBase {

    @Test
    public void gameTapAsksLoginThenFetchesAuthorizeTokenOnceAndOpensGame() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 1);
        RecyclerView games = (RecyclerView) main.findViewById(R.id.rcv_sweet);
        // The games list is expected to hold three entries.
        waitFor(() -> games.getChildCount() == 3);

        // Without a login, the tap shows LoginDialog and starts no activity.
        click(games.getChildAt(0).findViewById(R.id.iv_gamepic));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // After a login is stored, the same tap fetches an authorize token, stores it, and then
        // opens the game.
        loginStored("13800011001");
        click(games.getChildAt(0).findViewById(R.id.iv_gamepic));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String authToken = LocalStoreKeeper.getInfo(Constants.STORE_APP_AUTHORIZE_TOKEN, "");
        assertTrue(authToken.length() > 0);
        WebActivity web = next(main, WebActivity.class);
        // The game URL is the test server's base URL plus the game page, with the game's id.
        assertEquals(server.getBaseUrl() + "/pages/game.html?id=1", web.getIntent().getStringExtra(Constants.INTENT_PARAMS_AD_URL));
        assertEquals("糖果消消乐", ((TextView) web.findViewById(R.id.bar_title)).getText().toString());

        // the token is kept: the next tap opens the game at once, with no request
        games.getChildAt(1).findViewById(R.id.iv_gamepic).performClick();
        Intent second = shadowOf(main).getNextStartedActivity();
        // The looper is drained before the token check, so any queued work would have had its
        // chance to change the stored token.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(server.getBaseUrl() + "/pages/game.html?id=2", second.getStringExtra(Constants.INTENT_PARAMS_AD_URL));
        assertEquals("矿工大冒险", second.getStringExtra("title"));
        assertEquals(authToken, LocalStoreKeeper.getInfo(Constants.STORE_APP_AUTHORIZE_TOKEN, ""));
    }

    @Test
    public void activitiesShowCategoriesBannerListMoreAndOpenRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 2);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.activity_main_recycler_view);
        // Twelve rows: the category row at position 0, the footer at the end, and ten activities
        // between them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12 && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(texts(list).containsAll(Arrays.asList("线上活动", "线下沙龙", "区块链线上沙龙第1期")));
        waitFor(() -> texts(list).contains("莱特币社区热议新提案"));

        // first page of 10: the footer offers more; it loads the last 2 and then says there is no more
        list.scrollToPosition(11);
        waitFor(() -> footer(list) != null);
        assertEquals(context().getString(R.string.expand_more_info), footer(list).getText().toString());
        click(footer(list));
        // The footer tap adds two more activities: 10 plus 2, so 14 rows in all.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        waitFor(() -> footer(list) != null && footer(list).getText().toString().equals(context().getString(R.string.no_more_data)));

        // the other category loads its own list (3 rows, no more), kept for it when the first is chosen again meanwhile
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ViewGroup tabs = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_tab_view);
        // Category 1 is tapped and then category 0 again while replies are held back. The checks
        // after settle show that the late category-1 reply leaves category 0's 14 rows in place.
        holdingReplies(() -> {
            click(tabs.getChildAt(1));
            click(tabs.getChildAt(0));
        });
        settle();
        assertEquals(14, list.getAdapter().getItemCount());
        click(tabs.getChildAt(1));
        // Five rows: the category row, three activities, and the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        list.scrollToPosition(4);
        waitFor(() -> footer(list) != null);
        assertEquals(context().getString(R.string.no_more_data), footer(list).getText().toString());

        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the first activity of the second category. Its page URL is checked below.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/pages/activity.html?id=13", intent.getStringExtra(Constants.INTENT_PARAMS_AD_URL));
    }

    /**
     * Clicks the child of footer_view at the given index. Index 1 is games and 2 is activities in
     * these tests.
     */
    private static void tab(MainActivity main, int index) {
        click(((ViewGroup) main.findViewById(R.id.footer_view)).getChildAt(index));
    }

    /** The footer's text when the footer row is laid out, else null. */
    private static TextView footer(RecyclerView list) {
        // The footer is taken to be the adapter's last position. If that row is not laid out, the
        // holder is null, and so is the result.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return holder == null ? null : (TextView) holder.itemView.findViewById(R.id.click_text);
    }
}
