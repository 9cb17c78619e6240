/*
 * Drives MainActivity under Robolectric to open LoginDialog: once from the footer's profile path
 * to finish a phone login against the test server, and once through a MainChooseEvent to check the
 * dialog's refusals and its code countdown. Both tests read the countdown through secondsLeft,
 * which parses the code button's label against the phone_code_free_time format. They read views
 * through the two text helpers and fill inputs through type. The login test then checks the stored
 * tokens, the profile labels and the registration reward dialog that reward() finds.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvero.chain.bean.event.MainChooseEvent;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.ui.dialog.SigninDialog;
import com.dorvero.chain.utils.AppUtils;
import com.utils.LocalStoreKeeper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login through LoginDialog; its refusals and the code countdown. */
public class LoginTest extends AppTestBase {

    @Test
    public void phoneLoginFromProfileStoresTokensShowsUserAndRegistrationReward() {
        String phone = "13800014001";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The fourth footer child is selected first; the favourite entry clicked next is what
        // brings up the LoginDialog, read back as the latest dialog.
        click(((ViewGroup) main.findViewById(R.id.footer_view)).getChildAt(3));
        click(main.findViewById(R.id.favorite_view));
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());

        type(login, R.id.phone, phone);
        click(login.findViewById(R.id.phone_code_bt));
        // The code is only read from the server once the button counts down from 58 or more, so
        // the request has been accepted before lastCode is asked for it.
        waitFor(() -> secondsLeft(login) >= 58);
        type(login, R.id.phone_code, server.lastCode(phone));
        click(login.findViewById(R.id.login_bt));
        // Dialog closing and UserManager reporting a login are awaited together, so the token
        // checks below run only after both.
        waitFor(() -> !login.isShowing() && UserManager.getInstance().isLogin());

        // Tokens are checked by prefix only: "at-" for the access token, which must also equal
        // AppUtils.getAppToken(), and "rt-" for the refresh token.
        String token = LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, "");
        assertTrue(token.startsWith("at-"));
        assertEquals(token, AppUtils.getAppToken());
        assertTrue(LocalStoreKeeper.getInfo(Constants.STORE_APP_REFRESH_TOKEN, "").startsWith("rt-"));
        // The expected name ends in 4001, the last four digits of the phone number used, and is
        // awaited because the profile fills in after login.
        waitFor(() -> "用户4001".equals(text(main, R.id.txt_user_name)));
        assertTrue(text(main, R.id.tv_creditpoint).startsWith("我的积分："));

        // The registration reward is a separate SigninDialog that appears after login, so it is
        // awaited before its two labels are read.
        waitFor(() -> reward() != null);
        assertEquals("完成注册", text(reward(), R.id.tv_surplus));
        assertEquals("+100", text(reward(), R.id.tv_creditpointadd));
    }

    @Test
    public void loginDialogRefusesIncompleteInputAndCountsDown() {
        String phone = "13800014002";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Posting MainChooseEvent(3) reaches the same login dialog without tapping through the
        // footer.
        EventBus.getDefault().post(new MainChooseEvent(3));
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());

        click(login.findViewById(R.id.login_bt));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one fewer than the numbers used elsewhere, are refused by both the login
        // button and the code button with the same toast.
        type(login, R.id.phone, "1380001400");
        click(login.findViewById(R.id.login_bt));
        assertEquals("手机号非法", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.phone_code_bt));
        assertEquals("手机号非法", ShadowToast.getTextOfLatestToast());
        // The refused code request must not start the countdown, so the button keeps its
        // get_phone_code label.
        assertEquals(main.getString(R.string.get_phone_code), text(login, R.id.phone_code_bt));
        type(login, R.id.phone, phone);
        click(login.findViewById(R.id.login_bt));
        assertEquals(main.getString(R.string.input_phone_code), ShadowToast.getTextOfLatestToast());
        // An empty result with an empty default shows that no access token was stored by the
        // refused attempts.
        assertEquals("", LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, ""));
        assertTrue(login.isShowing());

        click(login.findViewById(R.id.phone_code_bt));
        waitFor(() -> secondsLeft(login) >= 58);
        // started holds the first countdown reading; a second tap during the countdown should only
        // warn.
        int started = secondsLeft(login);
        String code = server.lastCode(phone);
        click(login.findViewById(R.id.phone_code_bt));
        assertEquals(main.getString(R.string.phone_code_refresh_warn), ShadowToast.getTextOfLatestToast());
        // A lower but non-negative reading shows the countdown kept running through the warned
        // tap, and the unchanged lastCode shows no second code was issued.
        waitFor(() -> secondsLeft(login) >= 0 && secondsLeft(login) < started);
        assertEquals(code, server.lastCode(phone));

        // Tapping out_view dismisses the dialog, and dismissal must reset the button's label and
        // clickability even though a countdown was running.
        click(login.findViewById(R.id.out_view));
        assertFalse(login.isShowing());
        assertEquals(main.getString(R.string.get_phone_code), text(login, R.id.phone_code_bt));
        assertTrue(login.findViewById(R.id.phone_code_bt).isClickable());

        // Shown again: a code request that fails leaves the button free for the next one.
        login.show();
        // Only this tap meets the failing server, so the following tap reaches the working one and
        // must yield a code different from the earlier one.
        withFailingServer(() -> click(login.findViewById(R.id.phone_code_bt)));
        assertTrue(login.findViewById(R.id.phone_code_bt).isClickable());
        click(login.findViewById(R.id.phone_code_bt));
        waitFor(() -> !code.equals(server.lastCode(phone)));
    }

    /** The seconds the code button counts down from ("%d秒后重发"), or -1 when it is not counting. */
    private static int secondsLeft(Dialog login) {
        // With the format in the comment above, the prefix is empty and the suffix is the text
        // after %d, so a label of 58 followed by that suffix parses to 58.
        String format = context().getString(R.string.phone_code_free_time);
        String prefix = format.substring(0, format.indexOf("%d"));
        String suffix = format.substring(format.indexOf("%d") + 2);
        String text = text(login, R.id.phone_code_bt);
        // -1 also covers a label with nothing between prefix and suffix, which would otherwise
        // send an empty string to parseInt.
        if (!text.startsWith(prefix) || !text.endsWith(suffix) || text.length() == prefix.length() + suffix.length()) {
            return -1;
        }
        int seconds = Integer.parseInt(text.substring(prefix.length(), text.length() - suffix.length()));
        // Any reading above 60 fails the test, bounding where the countdown may start.
        assertTrue(seconds <= 60);
        return seconds;
    }

    /** The registration reward dialog (SigninDialog tag 1695702) when shown. */
    private static SigninDialog reward() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a SigninDialog tagged TAG_REGIST that is still showing counts, so dismissed or
            // other dialogs in the shown list are skipped.
            if (dialog instanceof SigninDialog && ((SigninDialog) dialog).getTag() == SigninDialog.TAG_REGIST && dialog.isShowing()) {
                return (SigninDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Sets the text directly on the view with no key events, so only the value the dialog reads on
     * click matters.
     */
    private static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
