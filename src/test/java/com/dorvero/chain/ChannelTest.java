/*
 * Drives MainActivity and ChannelActivity under Robolectric to check that the home tab strip and
 * pager follow the user's channel list, and that channel moves made in ChannelActivity reach both
 * the home tabs and the stored list. Two further tests call ChannelManager and ChannelItem
 * directly, for sort order and for how cached lists are kept. State carries from step to step
 * through LocalStoreKeeper and the ChannelManager instance. MainActivity has to be paused and
 * stopped before ChannelActivity is built, then restarted and resumed, for the rebuilt tabs to be
 * checked. The ids helper reduces item lists to their ids so they can be compared.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.dorvero.chain.bean.ChannelItem;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.ChannelManager;
import com.dorvero.chain.ui.activity.ChannelActivity;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.fragment.MarketHomeFragment;
import com.dorvero.chain.ui.fragment.NewsFragment;
import com.utils.LocalStoreKeeper;
import com.widget.viewpager.CustomViewerpage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Home channel tabs and channel management, and the channel rules they rest on. */
public class ChannelTest extends AppTestBase {

    @Test
    public void homeShowsAChannelTabAndPagePerUserChannelAndATabTapSelectsItsPage() {
        // setup() takes the activity through create, start and resume, so the tab strip and pager
        // are built by the time the view lookups run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.mRadioGroup_content);
        // The tabs are filled after startup, so the labels are read only once there are five of
        // them.
        waitFor(() -> tabs.getChildCount() == 5);
        assertEquals(Arrays.asList("推荐", "快讯", "区块链", "行情", "人物"), texts(tabs));
        CustomViewerpage pages = (CustomViewerpage) main.findViewById(R.id.mViewPager);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pages.getAdapter();
        assertEquals(5, adapter.getCount());
        // Page 0 is the home feed (isHome) rather than a single topic.
        assertTrue(((NewsFragment) adapter.getItem(0)).isHome());
        // Slot 1 holds a MarketHomeFragment, not a NewsFragment, so it has no topic id to check.
        assertTrue(adapter.getItem(1) instanceof MarketHomeFragment);
        NewsFragment third = (NewsFragment) adapter.getItem(2);
        assertFalse(third.isHome());
        // Page index 2 carries topic id 3, the third of the default ids 1 to 5. After the move in
        // the next test, the same slot carries 4.
        assertEquals(3, third.getTopicId());
        assertTrue(tabs.getChildAt(0).isSelected());

        // A tab tap moves the pager to the same index and moves the selected state from tab 0 to
        // the tapped tab.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pages.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void channelsMovedInChannelActivityRebuildTheHomeTabs() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.mRadioGroup_content);
        waitFor(() -> tabs.getChildCount() == 5);

        // The button records ChannelActivity as the next started activity. Home is then paused and
        // stopped so that it can later be restarted as if it were returning to the front.
        main.findViewById(R.id.button_more_columns).performClick();
        home.pause().stop();
        // ChannelActivity is built from the intent that MainActivity really started, so it gets
        // the same extras.
        ActivityController<ChannelActivity> channel = Robolectric.buildActivity(ChannelActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ChannelActivity channels = channel.get();
        GridView mine = (GridView) channels.findViewById(R.id.gv_userchannel);
        GridView others = (GridView) channels.findViewById(R.id.gv_otherchannel);
        assertEquals(Arrays.asList("推荐", "快讯", "区块链", "行情", "人物"), texts(mine));
        // Tapping user channel 2 moves it into the other grid. The check waits for that grid to
        // show it, then reads both grids.
        mine.performItemClick(mine.getChildAt(2), 2, 2);
        waitFor(() -> others.getChildCount() == 1);
        assertEquals(Arrays.asList("推荐", "快讯", "行情", "人物"), texts(mine));
        assertEquals(Arrays.asList("区块链"), texts(others));
        // Moving a channel back appends it to the end of the user list instead of returning it to
        // its old slot. The order becomes 1, 2, 4, 5, 3.
        others.performItemClick(others.getChildAt(0), 0, 0);
        waitFor(() -> others.getChildCount() == 0);
        assertEquals(Arrays.asList("推荐", "快讯", "行情", "人物", "区块链"), texts(mine));

        // The arrow finishes ChannelActivity. Its lifecycle is ended before home restarts, so home
        // sees the saved list.
        channels.findViewById(R.id.back).performClick();
        assertTrue(channels.isFinishing());
        channel.pause().stop().destroy();
        // The home tabs are expected to be rebuilt on restart and resume, not while
        // ChannelActivity was open.
        home.restart().resume();
        waitFor(() -> true);
        assertEquals(Arrays.asList("推荐", "快讯", "行情", "人物", "区块链"), texts(tabs));
        CustomViewerpage pages = (CustomViewerpage) main.findViewById(R.id.mViewPager);
        // Because topic 3 moved to the end, page index 2 now holds topic 4.
        assertEquals(4, ((NewsFragment) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(2)).getTopicId());
        // The stored user-topic JSON keeps the same new order as the tabs, by id.
        assertEquals(Arrays.asList(1, 2, 4, 5, 3), ids(JSON.parseArray(
                LocalStoreKeeper.getInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, null), ChannelItem.class)));

        // The phone's back key keeps the moves as the arrow does.
        main.findViewById(R.id.button_more_columns).performClick();
        home.pause().stop();
        // Second round: position 4 (topic 3, moved last above) is tapped out of the user grid, and
        // the screen is left by the key instead of the arrow.
        channel = Robolectric.buildActivity(ChannelActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        GridView again = (GridView) channel.get().findViewById(R.id.gv_userchannel);
        again.performItemClick(again.getChildAt(4), 4, 4);
        // Both the down and the up event are sent, as a real key press would send them.
        channel.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        channel.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        channel.pause().stop().destroy();
        home.restart().resume();
        waitFor(() -> true);
        // Four tabs remain, so the move survived leaving by the back key.
        assertEquals(Arrays.asList("推荐", "快讯", "行情", "人物"), texts(tabs));
    }

    /**
     * Trace of the expected order: type 2 comes first (id 5); then type 1 by sort 2, 5 (ids 4, 2);
     * then type 0 by sort 0, 1 (ids 3, 1). That gives 5, 4, 2, 3, 1.
     */
    @Test
    public void channelsSortByTypeDescThenSortAsc() {
        List<ChannelItem> items = JSON.parseArray("[{topic_id:1,topic_type:0,sort:1},{topic_id:2,topic_type:1,sort:5},"
                + "{topic_id:3,topic_type:0,sort:0},{topic_id:4,topic_type:1,sort:2},{topic_id:5,topic_type:2,sort:9}]", ChannelItem.class);
        Collections.sort(items);
        assertEquals(Arrays.asList(5, 4, 2, 3, 1), ids(items));
    }

    @Test
    public void userChannelsDefaultToAllTopicsOnlyWhenNoneAreCached() {
        // ChannelManager is shared through getInstance, so the state set here stays in place for
        // the later steps of this test.
        ChannelManager manager = ChannelManager.getInstance();
        manager.initChannel();
        // The whole-topic cache appearing in the store is taken as the sign that initChannel has
        // finished.
        waitFor(() -> LocalStoreKeeper.getInfo(Constants.STORE_APP_LOCAL_TOPIC, null) != null);
        // With no user list cached, the user channels equal all five topics, in order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), ids(manager.getUserChannels()));

        // A later run with the user's own list cached keeps it, while all channels are refreshed.
        List<ChannelItem> kept = new ArrayList<>(manager.getUserChannels().subList(0, 3));
        // Storing the first three as the user list is what the second initChannel must keep.
        manager.resetUserChannels(kept);
        // The topic cache is cleared so that the next wait only passes after the second
        // initChannel writes it again.
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_LOCAL_TOPIC, null);
        manager.initChannel();
        waitFor(() -> LocalStoreKeeper.getInfo(Constants.STORE_APP_LOCAL_TOPIC, null) != null);
        assertEquals(Arrays.asList(1, 2, 3), ids(manager.getUserChannels()));
        // The full channel list is still refreshed to all five, separately from the kept user
        // list.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), ids(manager.getChannels()));
        assertEquals(Arrays.asList(1, 2, 3), ids(JSON.parseArray(
                LocalStoreKeeper.getInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, null), ChannelItem.class)));

        // The live list, edited and handed back, is kept whole.
        List<ChannelItem> live = manager.getUserChannels();
        // Index 2 is topic 3, so ids 1 and 2 remain. The list handed back is the very object that
        // getUserChannels returned.
        live.remove(2);
        manager.resetUserChannels(live);
        assertEquals(Arrays.asList(1, 2), ids(manager.getUserChannels()));
        assertEquals(Arrays.asList(1, 2), ids(JSON.parseArray(
                LocalStoreKeeper.getInfo(Constants.STORE_APP_LOCAL_USER_TOPIC, null), ChannelItem.class)));
    }

    /**
     * Maps items to their getId values, keeping the order, so that lists can be compared as plain
     * id lists.
     */
    private static List<Integer> ids(List<ChannelItem> items) {
        List<Integer> out = new ArrayList<>();
        for (ChannelItem item : items) {
            out.add(item.getId());
        }
        return out;
    }
}
