/*
 * Checks how the app behaves when server replies go wrong, arrive late, or cannot be sent. The
 * tests expire tokens on the test server, close screens while their replies are held back, and
 * switch Robolectric's connectivity through setNetwork. Each test then looks at the stored session
 * keys, the dialogs shown and the latest toast. errorDialog, holdingReplies and the server
 * controls come from AppTestBase.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.AboutActivity;
import com.dorvero.chain.ui.activity.AdviceActivity;
import com.dorvero.chain.ui.activity.CreditPointDetailAct;
import com.dorvero.chain.ui.activity.FavourActivity;
import com.dorvero.chain.ui.activity.HistoryActivity;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.MarketActivity;
import com.dorvero.chain.ui.activity.MyInviteAct;
import com.dorvero.chain.ui.activity.MyWalletAct;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.utils.AppUtils;
import com.listener.NetworkReceiver;
import com.utils.LocalStoreKeeper;
import com.widget.viewpager.CustomViewerpage;
import com.widget.viewpager.FragmentPagerCommonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


/** Server errors and expiry, network state, and ErrorMsgHandler's filter codes. */
public class ServerErrorTest extends AppTestBase {

    @Test
    public void expiredTokenClearsSessionAndAsksToLogIn() throws Exception {
        loginStored("13800240001");
        // Every stored token now counts as expired on the server, so the wallet's first request is
        // refused.
        server.expireTokens();
        MyWalletAct wallet = Robolectric.buildActivity(MyWalletAct.class).setup().get();
        // The refusal ends in a LoginDialog; the checks below show the session keys were cleared,
        // with both tokens null and the expiry reset to "0".
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, null));
        assertNull(LocalStoreKeeper.getInfo(Constants.STORE_APP_REFRESH_TOKEN, null));
        assertEquals("0", LocalStoreKeeper.getInfo(Constants.STORE_APP_EXPIRES_IN, null));
        assertNull(AppUtils.getAppToken());
        // The refused asset request leaves the wallet list empty.
        assertEquals(0, ((RecyclerView) wallet.findViewById(R.id.rcv_mywallet)).getAdapter().getItemCount());
    }

    /** ErrorMsgHandler: a registered code (1000, no token) goes to its handler, any other code to the error dialog. */
    @Test
    public void filterCodesGoToTheirHandlerOthersToTheErrorDialog() {
        // With no token stored, the wallet's request gets code 1000, which the filter hands to its
        // login handler, so a LoginDialog shows and no error dialog does.
        Robolectric.buildActivity(MyWalletAct.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertNull(errorDialog());
        // Dismissed so the error dialog looked for next is not confused with it.
        ShadowDialog.getLatestDialog().dismiss();

        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        ((EditText) advice.findViewById(R.id.et_advice)).setText("   ");
        // A field of spaces only does not get the toast an empty field gets in SettingsTest; its
        // message comes back in the error dialog instead, titled 提示.
        advice.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> errorDialog() != null);
        assertTrue(texts(errorDialog().getWindow().getDecorView()).contains("请输入反馈内容"));
        assertTrue(texts(errorDialog().getWindow().getDecorView()).contains("提示"));
        // An error leaves the feedback screen open.
        assertFalse(advice.isFinishing());
    }

    /** A reply that comes after its screen or page has closed changes nothing, and shows no error over the screen below. */
    @Test
    public void repliesAfterTheirScreenClosedShowNoError() throws Exception {
        loginStored("13800240002");
        // AboutActivity stays underneath, so a late error would have a live window to appear over.
        Robolectric.buildActivity(AboutActivity.class).setup();
        for (Class<? extends Activity> screen : Arrays.asList(FavourActivity.class, HistoryActivity.class,
                MarketActivity.class, MyInviteAct.class, CreditPointDetailAct.class)) {
            // Each screen starts its requests and is destroyed while the replies are held; settle
            // then lets the held replies arrive after the screen is gone.
            holdingReplies(() -> Robolectric.buildActivity(screen).setup().pause().stop().destroy());
            settle();
            // The screen's simple name is the assertion message, so a failure names the screen
            // that showed the error.
            assertNull(screen.getSimpleName(), errorDialog());
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        CustomViewerpage home = (CustomViewerpage) main.findViewById(R.id.mViewPager);
        // The outer pager is ready once its adapter holds five pages.
        waitFor(() -> home.getAdapter() != null && home.getAdapter().getCount() == 5);
        settle();
        // The fragment from the pager with id view is kept so that, after destroy, the test can
        // check it left EventBus.
        Fragment homeFragment = ((FragmentPagerCommonAdapter) ((CustomViewerpage) main.findViewById(R.id.view)).getAdapter()).getItem(0);
        SwipeToLoadLayout feed = (SwipeToLoadLayout) ((FragmentPagerCommonAdapter) home.getAdapter()).getItem(0).getView()
                .findViewById(R.id.swipeToLoadLayout);
        // Three requests are started while replies are held, and MainActivity is destroyed before
        // any of them is answered.
        holdingReplies(() -> {
            click(((ViewGroup) main.findViewById(R.id.mRadioGroup_content)).getChildAt(1)); // market counts and alerts
            feed.setRefreshing(true); // home feed
            click(((ViewGroup) main.findViewById(R.id.footer_view)).getChildAt(2)); // activity topics
            controller.pause().stop().destroy();
        });
        settle();
        assertNull(errorDialog());
        // Once destroyed, the fragment is no longer registered, so later events cannot reach it.
        assertFalse(EventBus.getDefault().isRegistered(homeFragment));
    }

    @Test
    public void offlineRequestsStopWithToastUntilNetworkReturns() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // Going offline shows network_is_not_connect, and NetworkReceiver reports no connection.
        setNetwork(false);
        assertEquals(context().getString(R.string.network_is_not_connect), ShadowToast.getTextOfLatestToast());
        assertFalse(NetworkReceiver.isNetConnect());

        ((EditText) advice.findViewById(R.id.et_advice)).setText("离线时的反馈");
        // The count is taken before the click so the check below proves the submit raised exactly
        // one new toast, the offline one, instead of a request.
        int toasts = ShadowToast.shownToastCount();
        advice.findViewById(R.id.bt_submit).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(context().getString(R.string.network_is_not_connect), ShadowToast.getTextOfLatestToast());

        setNetwork(true);
        assertEquals(context().getString(R.string.network_is_connect), ShadowToast.getTextOfLatestToast());
        // A request sent after the refused one comes back; the refused one never reached the server.
        Robolectric.buildActivity(MyWalletAct.class).setup();
        // The LoginDialog proves requests are sent and answered again once the network is back.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // Still open, because the refused feedback never reached the server.
        assertFalse(advice.isFinishing());

        waitFor(() -> true); // lets ButterKnife's click debouncer re-enable
        advice.findViewById(R.id.bt_submit).performClick();
        // The same text now goes through and the screen finishes.
        waitFor(advice::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Robolectric's connectivity set to connected or not on both networks, then the system's broadcast. Connected, the
     * device is one with wifi alone: it has no mobile network.
     */
    private static void setNetwork(boolean connected) {
        // With connected true, mobile gets null and wifi a CONNECTED NetworkInfo; with connected
        // false, both get a DISCONNECTED one. The arguments after the state are type, subtype 0
        // and available true.
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, connected && type == ConnectivityManager.TYPE_MOBILE ? null : ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
        // NetworkReceiver reacts to this broadcast; changing the shadow alone would not update its
        // state or show its toast.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waiting until the receiver agrees lets callers check the toast straight after this
        // returns.
        waitFor(() -> NetworkReceiver.isNetConnect() == connected);
    }
}
