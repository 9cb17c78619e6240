package com.dorvero.chain;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (left out of the normal test run): the stub server, then AppMain and SplashActivity
 * from the manifest as the launcher would start them, until MainActivity shows; prints what the screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        final MainActivity main = next(splash, MainActivity.class);
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.swipe_target);
        waitFor(() -> feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        System.out.println("==== " + main.getClass().getSimpleName() + " (server " + server.getBaseUrl() + ")");
        System.out.println("channels: " + texts(main.findViewById(R.id.mRadioGroup_content)));
        System.out.println("home feed:");
        for (int i = 0; i < feed.getChildCount(); i++) {
            System.out.println("  " + String.join(" | ", texts(feed.getChildAt(i))));
        }
        System.out.println("bottom tabs: " + texts(main.findViewById(R.id.footer_view)));
    }
}
