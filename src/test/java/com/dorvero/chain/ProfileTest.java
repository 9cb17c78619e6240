/*
 * Drives the profile tab of MainActivity and PersonalCenterAct under Robolectric against the test
 * server that AppTestBase provides. The first test checks the logged-out profile: the favourites
 * and wallet rows show a LoginDialog and start nothing, while settings, about and feedback open
 * directly. It then checks that a token stored behind the activity's back shows the user after a
 * pause and resume. The second test edits nickname, sex, phone and payment password in the
 * personal center, and checks each change on screen and again on the server through serverUser,
 * then logs out. opens and text are small readers for started activities and TextView contents.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvero.chain.config.Constants;
import com.dorvero.chain.manager.UserManager;
import com.dorvero.chain.ui.activity.AboutActivity;
import com.dorvero.chain.ui.activity.AdviceActivity;
import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.activity.MyWalletAct;
import com.dorvero.chain.ui.activity.OtherSetAct;
import com.dorvero.chain.ui.activity.PersonalCenterAct;
import com.dorvero.chain.ui.dialog.ChangeMoneyPasswodDialog;
import com.dorvero.chain.ui.dialog.LoginDialog;
import com.dorvero.chain.ui.dialog.SetNickNameDialog;
import com.dorvero.chain.ui.dialog.SetSexDialog;
import com.dorvero.chain.utils.AppUtils;
import com.widget.sweetAlert.SweetAlertDialog;
import com.utils.LocalStoreKeeper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Profile tab and personal center. */
public class ProfileTest extends AppTestBase {

    @Test
    public void profileGatesRowsWhenLoggedOutAndShowsUserWhenLoggedIn() throws Exception {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the same instance can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        // Index 3 of the footer bar selects the tab whose user name, credit and version views are
        // checked below.
        click(((ViewGroup) main.findViewById(R.id.footer_view)).getChildAt(3));
        assertEquals(main.getString(R.string.not_login), text(main, R.id.txt_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_creditpoint).getVisibility());
        assertEquals(BuildConfig.VERSION_NAME, text(main, R.id.tv_version));

        // For each gated row the logged-out click must show a LoginDialog and start no activity;
        // out_view is tapped to leave the dialog before the next row is tried.
        for (int gated : new int[] {R.id.favorite_view, R.id.ll_mywallet}) {
            click(main.findViewById(gated));
            Dialog login = ShadowDialog.getLatestDialog();
            assertTrue(login instanceof LoginDialog && login.isShowing());
            // getNextStartedActivity removes the intent it returns, so null here means the click
            // queued no activity at all.
            assertNull(shadowOf(main).getNextStartedActivity());
            click(login.findViewById(R.id.out_view));
        }
        opens(main, R.id.rl_other, OtherSetAct.class);
        opens(main, R.id.rl_aboutus, AboutActivity.class);
        opens(main, R.id.rl_advice, AdviceActivity.class);

        // logged in elsewhere; back on the profile it loads the user
        loginStored("13800015001");
        // The pause and resume cycle is what lets the tab pick up the stored login; the wait below
        // covers the user info request that follows.
        controller.pause().resume();
        waitFor(() -> "用户5001".equals(text(main, R.id.txt_user_name)));
        // Any run of digits passes, since the point total depends on server state rather than on
        // this test.
        assertTrue(text(main, R.id.tv_creditpoint).matches("我的积分：\\d+"));
        // The same wallet row that showed a LoginDialog above now opens MyWalletAct, because a
        // user is loaded.
        opens(main, R.id.ll_mywallet, MyWalletAct.class);
    }

    @Test
    public void personalCenterChangesNicknameSexPhoneAndPasswordThenLogsOut() throws Exception {
        // The returned token is kept so serverUser can ask the server directly, independent of
        // what the screens show.
        String token = loginStored("13800016001");
        // The user is loaded into UserManager before MainActivity is built, so the profile shows
        // the name at once, with no pause and resume as in the first test.
        UserManager.getInstance().requestUserInfo();
        waitFor(() -> UserManager.getInstance().isLogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(((ViewGroup) main.findViewById(R.id.footer_view)).getChildAt(3));
        assertEquals("用户6001", text(main, R.id.txt_user_name));
        PersonalCenterAct center = Robolectric.buildActivity(PersonalCenterAct.class).setup().get();
        assertEquals("用户6001", text(center, R.id.tv_nickname));
        // The phone is masked to its first three and last four digits: 13800016001 becomes
        // 138****6001.
        assertEquals("138****6001", text(center, R.id.tv_phonenumber));
        assertEquals("未设置", text(center, R.id.tv_moneypassword));

        click(center.findViewById(R.id.rl_nickname));
        Dialog nickname = ShadowDialog.getLatestDialog();
        assertTrue(nickname instanceof SetNickNameDialog);
        ((TextView) nickname.findViewById(R.id.et_nickname)).setText("链上老王");
        // The wait needs both the new name on the center and the dialog closed, so it passes only
        // after the reply has been handled.
        click(nickname.findViewById(R.id.iv_sure));
        waitFor(() -> "链上老王".equals(text(center, R.id.tv_nickname)) && !nickname.isShowing());

        click(center.findViewById(R.id.rl_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        assertTrue(sex instanceof SetSexDialog);
        click(sex.findViewById(R.id.ll_woman));
        waitFor(() -> "女".equals(text(center, R.id.tv_sex)) && !sex.isShowing());
        // Reading the user back from the server proves the edits were saved, not only drawn; sex 2
        // is the value stored after choosing ll_woman.
        JSONObject user = serverUser(token);
        assertEquals("链上老王", user.getString("nickname"));
        assertEquals(2, user.getIntValue("sex"));

        String newPhone = "13800016901";
        // Rebinding the phone reuses LoginDialog: a code is requested for the new number, read
        // from server.lastCode, typed in, and submitted with login_bt.
        click(center.findViewById(R.id.rl_phonenumber));
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind instanceof LoginDialog);
        ((TextView) bind.findViewById(R.id.phone)).setText(newPhone);
        click(bind.findViewById(R.id.phone_code_bt));
        // The code exists only once the server has handled the request, so reading it earlier
        // would give null.
        waitFor(() -> server.lastCode(newPhone) != null);
        ((TextView) bind.findViewById(R.id.phone_code)).setText(server.lastCode(newPhone));
        click(bind.findViewById(R.id.login_bt));
        waitFor(() -> "138****6901".equals(text(center, R.id.tv_phonenumber)) && !bind.isShowing());
        // The server now holds the new number under the same token, so the login survives the
        // rebinding.
        assertEquals(newPhone, serverUser(token).getString("phone"));

        click(center.findViewById(R.id.rl_moneypassword));
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password instanceof ChangeMoneyPasswodDialog);
        withFailingServer(() -> click(password.findViewById(R.id.phone_code_bt))); // a failed request frees the button
        click(password.findViewById(R.id.phone_code_bt));
        String idle = center.getString(R.string.get_phone_code);
        // The button label leaves get_phone_code only when a countdown starts, which shows the
        // second, successful request went through.
        waitFor(() -> !idle.equals(((TextView) password.findViewById(R.id.phone_code_bt)).getText().toString()));
        ((TextView) password.findViewById(R.id.phone_code)).setText(server.lastCode(newPhone));
        ((TextView) password.findViewById(R.id.et_password)).setText("246810");
        // The code typed above was sent to newPhone, so this step depends on the phone rebinding
        // having succeeded first.
        click(password.findViewById(R.id.bt_setpasswod));
        waitFor(() -> "已设置".equals(text(center, R.id.tv_moneypassword)) && !password.isShowing());
        // The server's pwd flag turning true confirms the payment password was stored, matching
        // the label change on screen.
        assertTrue(serverUser(token).getBooleanValue("pwd"));
        settle(); // the user info reloaded after the change

        // Logout asks first in a SweetAlertDialog carrying exit_warn; confirming finishes the
        // center and clears the session both in memory and in storage.
        click(center.findViewById(R.id.login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof SweetAlertDialog);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(center.getString(R.string.exit_warn)));
        click(confirm.findViewById(R.id.confirm_button));
        assertTrue(center.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(AppUtils.getAppToken());
        assertEquals("", LocalStoreKeeper.getInfo(Constants.STORE_APP_ACCESS_TOKEN, ""));
        // After logout the old token is refused, so serverUser returns the error reply, and its
        // err becomes 1001.
        waitFor(() -> serverUser(token).getIntValue("err") == 1001);
        // back on the profile tab, logged out
        assertEquals(main.getString(R.string.not_login), text(main, R.id.txt_user_name));
        // The MainActivity built earlier shows the logged-out state without being resumed again.
        assertEquals(View.GONE, main.findViewById(R.id.tv_creditpoint).getVisibility());
    }

    /** USER_INFO as the server answers it for the token: the user, or the error reply. */
    private static JSONObject serverUser(String token) throws Exception {
        // err 0 marks success, so the user object under data is returned; any other reply is
        // returned whole so callers can read its err.
        JSONObject reply = post("/v1/api/asset/personal_information", "access_token=" + token);
        return reply.getIntValue("err") == 0 ? reply.getJSONObject("data") : reply;
    }

    /**
     * A missing intent makes getComponent throw rather than fail the assertion, so the class name
     * check only runs when something was started.
     */
    private static void opens(Activity from, int row, Class<? extends Activity> screen) {
        click(from.findViewById(row));
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The view must be a TextView; the cast fails for any other view type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
