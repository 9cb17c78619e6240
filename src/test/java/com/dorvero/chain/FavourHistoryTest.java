/*
 * Seeds a user's favourites or reading history through the server API, opens FavourActivity or
 * HistoryActivity, and checks both screens with one shared routine, checkList. checkList checks
 * the title bar, a first page of 10 rows, a pull-up that loads the rest, and that tapping the top
 * row starts NewsWebActivity carrying that row's News.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.bean.News;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.FavourActivity;
import com.dorvero.chain.ui.activity.HistoryActivity;
import com.dorvero.chain.ui.activity.NewsWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's favourites and history, next page on pull-up, a row opens the article. */
public class FavourHistoryTest extends AppTestBase {

    @Test
    public void favouritesPageOnPullUpAndOpenArticle() throws Exception {
        // Each test logs in with its own number, which keeps the two seeded lists apart.
        String token = loginStored("13800170001");
        // Twelve favourites give one full page of 10 plus 2 more for the pull-up.
        for (int id = 1; id <= 12; id++) {
            post("/v1/api/tools/enshrine/add", "access_token=" + token + "&new_id=" + id);
        }
        FavourActivity activity = Robolectric.buildActivity(FavourActivity.class).setup().get();
        checkList(activity, "收藏", 12);
    }

    @Test
    public void historyPageOnPullUpAndOpenArticle() throws Exception {
        String token = loginStored("13800170002");
        // Eleven records give a page of 10 plus 1.
        for (int id = 1; id <= 11; id++) {
            post("/v1/api/tools/history/record", "access_token=" + token + "&new_id=" + id);
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        checkList(activity, "历史", 11);
    }

    /** First page of 10, the pull-up appends the rest; the first row (the newest, news `total`) opens its article. */
    private void checkList(Activity activity, String title, int total) {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        assertTrue(((TextView) activity.findViewById(R.id.bar_title)).getText().toString().contains(title));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == total);
        // The row's view holder has to be laid out before its title can be read and clicked.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView first = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        String firstTitle = first.getText().toString();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        NewsWebActivity web = next(activity, NewsWebActivity.class);
        News news = (News) web.getIntent().getSerializableExtra(Constants.INTENT_PARAMS_NEWS_OBJECT);
        assertEquals(firstTitle, news.getTitle());
        // The ids were posted 1 to total in order, so the top row's news_id equals total: 12 for
        // favourites, 11 for history.
        assertEquals(total, news.getNews_id());
    }
}
