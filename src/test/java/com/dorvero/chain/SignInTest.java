/*
 * Checks the daily sign-in reward that MainActivity shows for a stored login. The test sets the
 * server's sign-in streak per phone, builds MainActivity, and reads the SigninDialog's reward and
 * days-left line. signinDialogs keeps every SigninDialog in the order shown, so later ones are
 * found by index.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.dorvero.chain.ui.activity.MainActivity;
import com.dorvero.chain.ui.dialog.SigninDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** With a token stored, MainActivity signs in for the day (LOGIN_NUM_CHANGE) and shows the reward. */
public class SignInTest extends AppTestBase {

    @Test
    public void dailyRewardShowsDaysLeftAndTheSeventhDayAddsTheBonus() throws Exception {
        loginStored("13800001301");
        // A streak of 2 makes today day three: 7 − 3 leaves 4 days, the number in the text checked
        // below.
        server.setSignStreak("13800001301", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> signinDialogs().size() == 1);
        Dialog third = signinDialogs().get(0);
        assertTrue(third.isShowing());
        assertEquals("+10", text(third, R.id.tv_creditpointadd));
        assertEquals("继续登陆4天，领取7日奖励", text(third, R.id.tv_surplus));
        // Tapping the root closes the dialog; the count staying at 1 shows no bonus dialog follows
        // on day three.
        third.findViewById(R.id.rl_rootview).performClick();
        waitFor(() -> true);
        assertFalse(third.isShowing());
        assertEquals(1, signinDialogs().size());

        loginStored("13800001302");
        // A streak of 6 makes today day seven, so closing its dialog opens a third one with the
        // +50 bonus and an empty days-left line.
        server.setSignStreak("13800001302", 6);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> signinDialogs().size() == 2);
        Dialog seventh = signinDialogs().get(1);
        assertEquals("+10", text(seventh, R.id.tv_creditpointadd));
        assertEquals("即将获得连续7日登陆奖励", text(seventh, R.id.tv_surplus));
        seventh.findViewById(R.id.rl_rootview).performClick();
        waitFor(() -> signinDialogs().size() == 3);
        Dialog bonus = signinDialogs().get(2);
        assertFalse(seventh.isShowing());
        assertTrue(bonus.isShowing());
        assertEquals("+50", text(bonus, R.id.tv_creditpointadd));
        assertEquals("", text(bonus, R.id.tv_surplus));
    }

    /** The SigninDialogs shown so far in this test, in order. */
    private static List<Dialog> signinDialogs() {
        // Robolectric keeps dialogs after they close, so indices 0, 1 and 2 stay fixed even once
        // the earlier dialogs are gone.
        List<Dialog> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SigninDialog) {
                out.add(dialog);
            }
        }
        return out;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
