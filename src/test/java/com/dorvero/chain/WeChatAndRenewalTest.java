/*
 * Checks two login paths against the test server. In the first, a WeChat authorization result
 * handed to WXEntryActivity must end in a stored app session. In the second, a stored session
 * whose expiry has passed must be renewed, or cleared if renewal is refused, while SplashActivity
 * still starts MainActivity. Each test reads the outcome from LocalStoreKeeper and AppUtils. Where
 * a token should exist, the test then proves the server accepts it on the personal_information
 * endpoint. Expiry is kept as epoch seconds under STORE_APP_EXPIRES_IN, so the tests push it into
 * the past to force renewal and check the new value with assertExpiresInAboutTwoHours.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.dorvero.chain.config.Constants;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.SplashActivity;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.utils.AppUtils;
import com.dorvero.chain.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.utils.LocalStoreKeeper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** WeChat login callback and token renewal at start. */
public class WeChatAndRenewalTest extends AppTestBase {

    @Test
    public void weChatAuthCodeExchangedForStoredSession() throws Exception {
        // A successful result (errCode 0) with an auth code and state, packed by toBundle so the
        // entry activity starts with the extras a WeChat callback carries.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code-1";
        resp.state = "chain_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(bundle)).setup().get();
        // The SDK's handleIntent accepts only WeChat's signed intents, so the result is handed over as WeChat's SDK would.
        entry.onResp(resp);
        // Handling the response is enough for the entry activity to close itself.
        assertTrue(entry.isFinishing());

        // The stored token is read only once the store holds one, so the assertions below never
        // see a half-finished exchange.
        waitFor(() -> LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, null) != null);
        String token = LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, null);
        // The prefixes tell the WeChat refresh token ("wx-") apart from the app's own refresh
        // token ("rt-"), so both must have been stored.
        assertTrue(LocalStoreKeeper.getInfo(Constants.STORE_WEIXIN_REFRESH_TOKEN, "").startsWith("wx-"));
        assertTrue(LocalStoreKeeper.getInfo(Constants.STORE_APP_REFRESH_TOKEN, "").startsWith("rt-"));
        assertExpiresInAboutTwoHours();
        assertEquals(token, AppUtils.getAppToken());
        assertEquals(0, post("/v1/api/asset/personal_information", "access_token=" + token).getIntValue("err"));
    }

    @Test
    public void expiredTokenRenewedBeforeMain() throws Exception {
        String old = loginStored("13800270001");
        String oldRefresh = LocalStoreKeeper.getInfo(Constants.STORE_APP_REFRESH_TOKEN, null);
        // Expiry is epoch seconds, set one minute in the past, for example now 1000000 gives
        // "999940", so the splash treats the session as expired.
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_EXPIRES_IN, "" + (System.currentTimeMillis() / 1000 - 60));
        // With no token held in memory, the splash has only the stored, expired session to work
        // from.
        AppUtils.setAppToken(null);
        server.expireTokens();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        String token = LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, null);
        assertNotEquals(old, token);
        // The default equals the old value, so a refresh token that was removed rather than
        // replaced also fails this check.
        assertNotEquals(oldRefresh, LocalStoreKeeper.getInfo(Constants.STORE_APP_REFRESH_TOKEN, oldRefresh));
        assertExpiresInAboutTwoHours();
        assertEquals(token, AppUtils.getAppToken());
        assertEquals(0, post("/v1/api/asset/personal_information", "access_token=" + token).getIntValue("err"));
    }

    @Test
    public void refusedRenewalClearsTokensWithNoLoginOverSplash() throws Exception {
        loginStored("13800270002");
        // A refresh token the server does not know, so the renewal request is refused.
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_REFRESH_TOKEN, "rt-unknown");
        LocalStoreKeeper.saveInfo(Constants.STORE_APP_EXPIRES_IN, "" + (System.currentTimeMillis() / 1000 - 60));
        AppUtils.setAppToken(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Even after the refusal, the splash goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, null));
        assertNull(LocalStoreKeeper.getInfo(Constants.STORE_APP_REFRESH_TOKEN, null));
        // Clearing the session resets the expiry to "0" instead of removing it.
        assertEquals("0", LocalStoreKeeper.getInfo(Constants.STORE_APP_EXPIRES_IN, null));
        assertNull(AppUtils.getAppToken());
        // No login dialog may have been shown over the splash when renewal fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoginDialog);
        }
    }

    private static void assertExpiresInAboutTwoHours() {
        // Seconds left until the stored expiry; a missing value becomes "0" and gives a large
        // negative number that fails the check.
        long left = Long.parseLong(LocalStoreKeeper.getInfo(Constants.STORE_APP_EXPIRES_IN, "0")) - System.currentTimeMillis() / 1000;
        // Accepts a lifetime of 7200 s with up to 100 s spent between storing and checking, for
        // example 7195 passes while 7050 fails.
        assertTrue("expires in " + left, left > 7100 && left <= 7200);
    }
}
