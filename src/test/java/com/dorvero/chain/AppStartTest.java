/*
 * Drives a cold start: SplashActivity is set up, and the activity it starts is built as
 * MainActivity. The test then checks the four footer labels, that tapping the fourth tab moves the
 * pager to page 3 and colours only that label with main_color, and that a single back press shows
 * the exit notice toast without finishing.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.SplashActivity;
import com.widget.viewpager.CustomViewerpage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The launcher opens MainActivity with its four bottom tabs; back warns before exiting. */
public class AppStartTest extends AppTestBase {

    @Test
    public void splashOpensMainWhoseTabsSwitchPagesAndFirstBackWarns() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        LinearLayout footer = (LinearLayout) main.findViewById(R.id.footer_view);
        CustomViewerpage pager = (CustomViewerpage) main.findViewById(R.id.view);
        assertEquals(Arrays.asList("首页", "糖果", "活动", "我的"), texts(footer));
        assertEquals(0, pager.getCurrentItem());

        footer.getChildAt(3).performClick();
        // A condition that is always true just idles the main looper once, running whatever the
        // click posted.
        waitFor(() -> true);
        assertEquals(3, pager.getCurrentItem());
        int chosen = main.getResources().getColor(R.color.main_color);
        assertEquals(chosen, ((TextView) footer.getChildAt(3).findViewById(R.id.item_text)).getCurrentTextColor());
        assertFalse(chosen == ((TextView) footer.getChildAt(0).findViewById(R.id.item_text)).getCurrentTextColor());

        // Both the down and the up event are sent, as a real key press would send them.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> true);
        // AppTestBase resets currentBackPressedTime after each test, so this counts as the first
        // press and warns instead of exiting.
        assertEquals(main.getString(R.string.exit_notice), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
