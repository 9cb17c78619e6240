/*
 * Logs a user in through stored tokens, awards points on the test server, and checks
 * MycreditPointAct's ways list and CreditPointDetailAct's records. A second test checks
 * MyInviteAct's link, its copy to the clipboard and the picture share sheet. Both list checks go
 * through row, which scrolls a RecyclerView to a position and waits for its holder before
 * returning the item view.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvero.chain.ui.activity.CreditPointDetailAct;
import com.dorvero.chain.ui.activity.MyInviteAct;
import com.dorvero.chain.ui.activity.MycreditPointAct;
import com.dorvero.chain.ui.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Credit points and invite. */
public class PointsInviteTest extends AppTestBase {

    @Test
    public void pointsWaysWithIconsThenRecords() throws Exception {
        String token = loginStored("13800190001");
        // These two calls award the registration and login points that the records page later
        // shows as +100 and +10.
        post("/v1/api/registe/integ", "access_token=" + token);
        post("/v1/api/login/num/change", "access_token=" + token);
        // ProfileFragment passes the user's integral as the extra.
        Intent intent = new Intent(context(), MycreditPointAct.class).putExtra("my_creditpoint", "110");
        MycreditPointAct points = Robolectric.buildActivity(MycreditPointAct.class, intent).setup().get();
        RecyclerView ways = (RecyclerView) points.findViewById(R.id.rcv_mycreditpoint);
        // Six items: row 0 shows the balance passed in the extra, and rows 1 to 5 are the five
        // ways.
        waitFor(() -> ways.getAdapter().getItemCount() == 6);
        assertEquals("110", text(row(ways, 0), R.id.tv_creditpoint));
        String[] titles = {"完成注册", "每日登录", "连续7日登录", "分享成功", "邀请好友"};
        String[] gains = {"+100", "+10", "+50", "+5", "+50"};
        int[] icons = {R.drawable.mycreditpoint_complete, R.drawable.mycreditpoint_login_icon,
                R.drawable.mycreditpoint_sevenlogin_icon, R.drawable.mycreditpoint_sharesuccess, R.drawable.mycreditpoint_invite};
        // Way i sits at row i + 1 because row 0 is the balance row.
        for (int i = 0; i < 5; i++) {
            View way = row(ways, i + 1);
            assertEquals(titles[i], text(way, R.id.tv_title));
            assertEquals(gains[i], text(way, R.id.tv_point));
            ImageView icon = (ImageView) way.findViewById(R.id.iv_taskicon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        points.findViewById(R.id.title_right).performClick();
        CreditPointDetailAct detail = next(points, CreditPointDetailAct.class);
        RecyclerView records = (RecyclerView) detail.findViewById(R.id.swipe_target);
        // Three records are expected; rows 1 and 2 hold the +10 and the +100 awarded above, in
        // that order.
        waitFor(() -> records.getAdapter().getItemCount() == 3);
        assertEquals("+10", text(row(records, 1), R.id.tv_creditpointnum));
        assertEquals("+100", text(row(records, 2), R.id.tv_creditpointnum));
    }

    @Test
    public void inviteShowsLinkCopiesItAndOpensPictureShare() throws Exception {
        loginStored("13800200001");
        MyInviteAct invite = Robolectric.buildActivity(MyInviteAct.class).setup().get();
        TextView url = (TextView) invite.findViewById(R.id.tv_myurl);
        waitFor(() -> url.getText().length() > 0);
        assertEquals("立即获得：50", text(invite.getWindow().getDecorView(), R.id.tv_description));
        assertEquals("已邀请好友：0", text(invite.getWindow().getDecorView(), R.id.tv_invites));
        // The link must start with the test server's base URL followed by the invite page path and
        // a uid parameter.
        assertTrue(url.getText().toString().startsWith(server.getBaseUrl() + "/pages/invite.html?uid="));

        invite.findViewById(R.id.iv_copyurl).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        waitFor(() -> true); // lets ButterKnife's click debouncer re-enable
        invite.findViewById(R.id.iv_invite).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog); // idles, so the debouncer re-enables before the next test
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals(ShareDialog.TAG_PIC, ((ShareDialog) share).getTAGTYPE());
    }

    /** The item view at the adapter position, scrolled into view once the rows are there. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter has the row, scrolls to it, then waits again because the holder
        // exists only after layout.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
