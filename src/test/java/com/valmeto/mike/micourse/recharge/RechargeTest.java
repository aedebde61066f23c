/*
 * Checks recharging for the account logged in as 13800000002, whose users row has id 2 and holds
 * 40 mili, by reading and writing server.store directly. The balance screen opens the plan screen
 * for a result and passes that result on to its own caller. The plan grid creates REFILL bills
 * through PayTask, whose answer is set per test. Mili are credited only when a notice is posted to
 * the server's /alipay/notify with an open bill's pipeNo and the plan's price. The PayTask answer
 * is static, so it is cleared after every test.
 */
package com.valmeto.mike.micourse.recharge;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.recharge.activity.AlipayRechargeActivity;
import com.valmeto.mike.micourse.recharge.activity.RechargeActivity;
import com.valmeto.mike.micourse.recharge.plan.RechargePlan;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge: the balance screen and buying mili with Alipay. */
public class RechargeTest extends AppTest {

    @After
    public void unpaid() {
        // With no answer set, PayTask gives the unpaid outcome that the first half of the buying
        // test depends on; a leftover "9000" would make that test's first click succeed when it
        // runs after another.
        PayTask.setAnswer(null, null, null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    List<JSONObject> refills() {
        // Bills are matched by userId 2 and kind REFILL; the buying test reads index 0 as the
        // earlier bill and index 1 as the one made by the paid click.
        return server.store.where("bills", b -> b.optInt("userId") == 2 && "REFILL".equals(b.optString("kind")));
    }

    /** Alipay's asynchronous notice to the server, as Alipay's side sends it after a payment. */
    String alipayNotice(String outTradeNo, String fee) throws Exception {
        // setDoOutput makes the connection send its body as a POST. The try block closes the body
        // stream before the response is read, and the response text, success or fail, is returned.
        HttpURLConnection con = (HttpURLConnection) new URL(server.root() + "/alipay/notify").openConnection();
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            // outTradeNo is a bill's pipeNo and fee is in yuan with two decimals, so plan 0's
            // price goes out as 10.00.
            out.write(("out_trade_no=" + outTradeNo + "&total_fee=" + fee + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        return new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String cell(GridView grid, int position, int id) {
        // A fresh row is built from the adapter with no recycled view, so its text can be read
        // whether or not the grid has laid that position out.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    @Test
    public void balanceShowsTheUsersMiliAndAlipayOpensThePlans() {
        loginAs("13800000002", "abcdef");
        RechargeActivity a = start(RechargeActivity.class, new Intent(app(), RechargeActivity.class));
        waitFor(() -> a.findViewById(R.id.content_layout).isShown());
        assertEquals("40", text(a, R.id.balance_text));
        a.findViewById(R.id.alipay_button).performClick();
        // The plan screen has to be started for a result, or there would be no pending intent to
        // hand a result back through below.
        Intent plans = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AlipayRechargeActivity.class.getName(), plans.getComponent().getClassName());
        // A recharge done there closes this screen with the same result for its caller.
        shadowOf(a).receiveResult(plans, 2, null);
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
    }

    @Test
    public void buyingMiliFailsUnpaidAndSucceedsWhenAlipayAnswersPaid() throws Exception {
        loginAs("13800000002", "abcdef");
        AlipayRechargeActivity a = start(AlipayRechargeActivity.class, new Intent(app(), AlipayRechargeActivity.class));
        GridView grid = (GridView) a.findViewById(R.id.product_grid_view);
        waitFor(() -> a.findViewById(R.id.content_layout).isShown());
        // There are three plans: position 1 shows 500 mili plus a 50 gift for 50 yuan, and
        // position 2 is priced in fen.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("500米粒", cell(grid, 1, R.id.recharge_item_amount_text));
        assertEquals("+赠送50米粒", cell(grid, 1, R.id.recharge_item_gift_text));
        assertEquals("50元", cell(grid, 1, R.id.amount_text));
        assertEquals("5分", cell(grid, 2, R.id.amount_text));

        // The stand-in answers unpaid: recharge failed, nothing credited, the bill stays unpaid.
        grid.performItemClick(null, 0, 0);
        waitFor(() -> "充值失败".equals(lastToast()));
        // The failed payment leaves user 2 at 40 mili but keeps one REFILL bill open as UNPAID.
        assertEquals(40, server.store.find("users", 2).getInt("point"));
        assertEquals(1, refills().size());
        assertEquals("UNPAID", refills().get(0).getString("state"));

        // Paid: the unpaid refill is closed first, a new one is made and paid.
        ShadowToast.reset();
        PayTask.setAnswer("9000", "", "");
        grid.performItemClick(null, 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        // The dialog still reports 40 mili, because paying in the client credits nothing until the
        // server gets the notice.
        assertEquals("充值成功，当前米粒余额为40米粒", ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals(2, refills().size());
        assertEquals("CANCELLED", refills().get(0).getString("state"));
        JSONObject bill = refills().get(1);
        assertEquals("UNPAID", bill.getString("state"));

        // Mili arrive with Alipay's notice for the plan's price, and never for a closed bill.
        assertEquals("fail", alipayNotice(refills().get(0).getString("pipeNo"), "10.00"));
        assertEquals("fail", alipayNotice(bill.getString("pipeNo"), "0.05"));
        assertEquals(40, server.store.find("users", 2).getInt("point"));
        assertEquals("success", alipayNotice(bill.getString("pipeNo"), "10.00"));
        assertEquals(140, server.store.find("users", 2).getInt("point"));

        // Confirming the dialog finishes the plan screen with result code 2, the same code the
        // balance test feeds back to RechargeActivity.
        done.findViewById(R.id.tv_dialog_positive_button).performClick();
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
    }

    @Test
    public void aRefillWhileLoggedOutCreditsNothingAndReenablesThePlans() {
        // There is no loginAs here, so the plan screen runs without a logged-in user.
        AlipayRechargeActivity a = start(AlipayRechargeActivity.class, new Intent(app(), AlipayRechargeActivity.class));
        GridView grid = (GridView) a.findViewById(R.id.product_grid_view);
        waitFor(() -> a.findViewById(R.id.content_layout).isShown());
        PayTask.setAnswer("9000", "", "");
        grid.performItemClick(null, 1, 1);
        ShadowToast.reset();
        // The second click, made while the first is still pending, only shows the waiting toast.
        grid.performItemClick(null, 1, 1);
        assertEquals("等待响应中...", lastToast());
        // Plan 1 becomes clickable again once the request ends, and no REFILL bill exists for any
        // user.
        waitFor(() -> ((RechargePlan) grid.getAdapter().getItem(1)).isEnabled());
        assertTrue(server.store.where("bills", b -> "REFILL".equals(b.optString("kind"))).isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
