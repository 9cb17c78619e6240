/*
 * Walks the wallet from asset list to one asset's records to a record's detail, then withdraws
 * through GetMoneyDialog. The payment password is set directly through server endpoints first,
 * because the withdrawal checks it. Withdrawals that are too large or too small are refused with a
 * toast, and a wrong password gets an error dialog while GetMoneyDialog stays open. The accepted
 * one shows as a pending record and lowers the balance. row waits for a laid-out item, and text
 * reads a TextView under any root.
 */
package com.dorvero.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvero.chain.ui.activity.MyWalletAct;
import com.dorvero.chain.ui.activity.MyWalletMoneyAct;
import com.dorvero.chain.ui.activity.TradeDetailAct;
import com.dorvero.chain.ui.dialog.GetMoneyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Assets → one asset's records → a record's detail; a withdrawal checked, recorded and the list refreshed. */
public class WalletTest extends AppTestBase {

    /**
     * One phone serves for login, the code request and the password.
     */
    private static final String PHONE = "13800180001";

    @Test
    public void assetsRecordsDetailAndWithdraw() throws Exception {
        String token = loginStored(PHONE);
        // A code is requested for the phone and used at once to set the payment password 246810
        // used below.
        post("/v1/api/asset/asset_identifying_code", "access_token=" + token + "&phone_num=" + PHONE);
        post("/v1/api/asset/asset_code_update", "access_token=" + token + "&identifying_code=" + server.lastCode(PHONE) + "&pwd=246810");

        MyWalletAct wallet = Robolectric.buildActivity(MyWalletAct.class).setup().get();
        RecyclerView assets = (RecyclerView) wallet.findViewById(R.id.rcv_mywallet);
        View btc = row(assets, 0);
        assertEquals("BTC", text(btc, R.id.tv_moneyname));
        // BTC starts at 500, the figure the final balance check subtracts from.
        assertEquals("500", text(btc, R.id.tv_moneynum));
        assertEquals("ETH", text(row(assets, 1), R.id.tv_moneyname));
        btc.performClick();

        MyWalletMoneyAct money = next(wallet, MyWalletMoneyAct.class);
        RecyclerView records = (RecyclerView) money.findViewById(R.id.rcv_mywallet);
        // BTC has three records before the withdrawal; the list grows to four after it.
        waitFor(() -> records.getAdapter().getItemCount() == 3);
        assertEquals("500", text(row(records, 0), R.id.tv_moneynum));
        View withdrawn = row(records, 1);
        // The second record is an earlier withdrawal of 100, which the detail screen shows as 提取
        // and 已完成.
        assertEquals("-100", text(withdrawn, R.id.tv_number));
        withdrawn.performClick();
        TradeDetailAct detail = next(money, TradeDetailAct.class);
        assertEquals("BTC", text(detail.getWindow().getDecorView(), R.id.tv_moneyname));
        assertEquals("提取", text(detail.getWindow().getDecorView(), R.id.tv_type));
        assertEquals("-100", text(detail.getWindow().getDecorView(), R.id.tv_number));
        assertEquals("已完成", text(detail.getWindow().getDecorView(), R.id.tv_state));

        money.findViewById(R.id.iv_getmoney).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GetMoneyDialog && dialog.isShowing());
        // 10000000000 and 98 are both refused on the spot with the same toast, and the dialog
        // stays open.
        submit(dialog, "10000000000", "246810");
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());
        submit(dialog, "98", "246810");
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());
        submit(dialog, "120", "000000");
        // A wrong password is refused by the server in a separate dialog, while GetMoneyDialog
        // stays showing for another try.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提币密码错误"));
        assertTrue(dialog.isShowing());

        // The accepted withdrawal closes the dialog; it appears as the second record, pending, and
        // the balance drops from 500 − 120 to 380.
        submit(dialog, "120", "246810");
        waitFor(() -> "提交成功，请稍后查看提取状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        waitFor(() -> records.getAdapter().getItemCount() == 4);
        View pending = row(records, 1);
        assertEquals("-120", text(pending, R.id.tv_number));
        assertEquals("审核中", text(pending, R.id.tv_issuccess));
        assertEquals("380", post("/v1/api/asset/info_asset", "access_token=" + token).getJSONArray("data").getJSONObject(0).getString("valuta"));
    }

    /**
     * Every call fills all three fields, so each try starts from the given amount and password
     * with the same address.
     */
    private static void submit(Dialog dialog, String amount, String password) {
        ((EditText) dialog.findViewById(R.id.et_address)).setText("0xabc123");
        ((EditText) dialog.findViewById(R.id.et_number)).setText(amount);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        waitFor(() -> true); // lets ButterKnife's click debouncer re-enable
        dialog.findViewById(R.id.iv_getmoney).performClick();
    }

    /** The item view at the adapter position, once the server's rows are laid out. */
    private static View row(RecyclerView list, int position) {
        // The item count alone is not enough: a holder exists only once the row is laid out, so
        // the wait needs both.
        waitFor(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
