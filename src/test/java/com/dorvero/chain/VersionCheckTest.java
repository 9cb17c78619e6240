/*
 * Checks the update prompt MainActivity shows from the server's version entry. UpdateApkDialog
 * appears only for a newer version. Update opens the download page in a browser, and ignore stores
 * the version with the day so the prompt stays away that day. A version below the minimum is
 * forced: it has no ignore button and refuses to close. updateDialog finds the latest prompt, and
 * repliesIn waits until a screen's requests are answered, so a missing prompt is a real result.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.dialog.UpdateApkDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.network.HttpClient;
import com.utils.DateUtils;
import com.utils.LocalStoreKeeper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** APP_VERSION_CONTROL → UpdateApkDialog, and the version-check and dismiss rules. */
public class VersionCheckTest extends AppTestBase {

    /**
     * Runs after each test so the newer version set here does not carry over.
     */
    @After
    public void resetStatics() {
        // The seed's Android entry (10000, 10000): no prompt for the other tests in this run.
        server.setVersion("10000", "10000");
    }

    @Test
    public void newerVersionPromptsUpdateGoesToBrowserAndIgnoreHoldsForTheDay() {
        // 10001 is newer than the installed 10000, and the installed one still meets the minimum
        // of 10000, so the prompt can be ignored.
        server.setVersion("10001", "10000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 优化新闻阅读体验\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ignore).getVisibility());

        dialog.findViewById(R.id.update).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The update button opens the server's download page with ACTION_VIEW.
        assertEquals(server.getBaseUrl() + "/pages/download.html", browser.getDataString());

        waitFor(() -> true); // ButterKnife's click debounce lifts on the next main-looper pass
        dialog.findViewById(R.id.ignore).performClick();
        assertFalse(dialog.isShowing());
        // The version is stored followed by DateUtils.getDay(), so the ignore only holds while
        // that day lasts.
        assertEquals("10001" + DateUtils.getDay(), LocalStoreKeeper.getInfo(Constants.STORE_APP_IGNORE_VERSION, null));

        // A new MainActivity gets the same answer; after its replies are handled the latest prompt
        // is still the old dialog, so nothing new was shown.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        repliesIn(again);
        assertSame(dialog, updateDialog());
    }

    @Test
    public void promptOnlyForNewerVersionAndForcedOneCannotBeDismissed() {
        // Same version as installed: no prompt.
        server.setVersion("10000", "10000");
        repliesIn(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNull(updateDialog());

        // Ignored on another day: the prompt is back. Below minimum_support: forced, no ignore button, dismiss refused.
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_IGNORE_VERSION, "10002" + "20000101");
        // The minimum of 10001 is above the installed 10000, which makes the prompt forced.
        server.setVersion("10002", "10001");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> updateDialog() != null);
        Dialog forced = updateDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.ignore).getVisibility());
        // Neither dismiss nor cancel closes a forced prompt.
        forced.dismiss();
        forced.cancel();
        assertTrue(forced.isShowing());
    }

    /** The last UpdateApkDialog shown in this test, or null. */
    private static UpdateApkDialog updateDialog() {
        // Keeps overwriting, so the newest UpdateApkDialog wins.
        UpdateApkDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateApkDialog) {
                found = (UpdateApkDialog) dialog;
            }
        }
        return found;
    }

    /** Idles the main looper until every request the app sent from this context has had its reply handled. */
    private static void repliesIn(Context context) {
        // The HTTP client's private fields are read by reflection: its AsyncHttpClient and that
        // client's map of request handles per Context.
        AsyncHttpClient client = ReflectionHelpers.getField(HttpClient.getInstance(), "client");
        Map<Context, List<RequestHandle>> requests = ReflectionHelpers.getField(client, "requestMap");
        waitFor(() -> {
            List<RequestHandle> handles = requests.get(context);
            // The list is locked and copied before iterating, so entries added or removed
            // meanwhile do not disturb the loop.
            synchronized (handles) {
                for (RequestHandle handle : new ArrayList<>(handles)) {
                    if (!handle.isFinished()) {
                        return false;
                    }
                }
            }
            return true;
        });
        // One more pass after the last request finishes lets the handlers it posted run.
        waitFor(() -> true);
    }
}
