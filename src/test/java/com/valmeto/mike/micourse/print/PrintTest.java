/*
 * Robolectric tests for printing: editing and paging the print list, scanning a printer to turn
 * that list into a pending bill, the pending-order screen (coupon choice, cancel, countdown,
 * pushes), the pay screen with mili and Alipay, and sharing the red packet. The helpers chain
 * together: login, then scanPrinter creates the bill on the server, openOrder loads it, and
 * openPay clicks pay now and starts PrintPayActivity. openPay keeps that intent in the static
 * payIntent so a test can hand the pay result back to the order screen. PayTask's answer is static
 * state shared by all tests and is cleared after each one. Tests assert both screen text and
 * server.store records for bills, users' point, coupons and printItems.
 */
package com.valmeto.mike.micourse.print;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.message.broadcast.PushMessageReceiver;
import com.valmeto.mike.micourse.print.coupon.Coupon;
import com.valmeto.mike.micourse.print.coupon.activity.CouponSelectActivity;
import com.valmeto.mike.micourse.print.network.PrintRequests;
import com.valmeto.mike.micourse.print.unfinishPrint.PrintPayActivity;
import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrderActivity;
import com.valmeto.mike.micourse.util.Response2;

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
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Printing: the print list, the pending order (coupon, cancel, countdown, pushes), paying it, the red packet. */
public class PrintTest extends AppTest {
    /** The printer's QR code in seed-print.json. */
    static final String PRINTER = "5739a1b2c3d4e";

    /**
     * Runs after every test so a paid or pending answer set by one test can't carry into the next;
     * with no answer set, payments come back unpaid, which
     * payingByAlipayFailsUnlessAlipayAnswersPaid relies on.
     */
    @After
    public void unpaid() {
        PayTask.setAnswer(null, null, null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 小红: two documents (10 and 2 pages, her own uploads) on her print list, 40 mili. */
    static void login() {
        loginAs("13800000002", "abcdef");
    }

    /** Sends the print list to the printer the way MainActivity does after a scan. */
    static Response2 scanPrinter(String uniqid) {
        Response2[] r = new Response2[1];
        // The success callback fills the one-element array that waitFor polls; any error callback
        // fails the test with an AssertionError.
        PrintRequests.create(app()).getOrderByUniqid(uniqid, x -> r[0] = x, e -> { throw new AssertionError(e); });
        waitFor(() -> r[0] != null);
        return r[0];
    }

    /**
     * Matches user 2's PRINT bill in any state but PRINTED, so it still finds the bill after it is
     * CANCELLED or PAID; tests also change the bill by calling put on the object returned here and
     * expect the server to act on the change.
     */
    JSONObject bill() {
        return server.store.first("bills", b -> b.optInt("userId") == 2 && "PRINT".equals(b.optString("kind"))
                && !"PRINTED".equals(b.optString("state")));
    }

    /** The pending order as the BILL_GEN push (or the Me tab) opens it, once the order and coupons are in. */
    static UnFinishPrintOrderActivity openOrder() {
        // Started with FLAG_ACTIVITY_NEW_TASK, as a start from outside an activity needs.
        Intent intent = new Intent(app(), UnFinishPrintOrderActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UnFinishPrintOrderActivity a = start(UnFinishPrintOrderActivity.class, intent);
        // Any of three end states counts as loaded: coupons fetched, the no-order prompt, or the
        // closed-order panel; waiting for one alone would hang in the other cases.
        waitFor(() -> a.findViewById(R.id.coupon_loading_bar).getVisibility() == View.GONE
                || a.findViewById(R.id.no_order_prompt).isShown()
                || a.findViewById(R.id.information_to_user_linear).getVisibility() == View.VISIBLE);
        return a;
    }

    static void tap(ListView list, int position) {
        // Uses the position as the item id too, and builds a fresh row view for the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void push(String json) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, json);
        // Feeds the receiver an intent shaped like a JPush message, with the JSON in EXTRA_EXTRA,
        // so push handling runs without the JPush service.
        new PushMessageReceiver().onReceive(app(), new Intent().putExtras(extras));
    }

    /** Alipay's asynchronous notice to the server, as Alipay's side sends it after a payment. */
    String alipayNotice(String outTradeNo, String fee) throws Exception {
        // Posts a form-encoded notice to the test server's notify endpoint; the body it returns is
        // "success" or "fail" in the tests below.
        HttpURLConnection con = (HttpURLConnection) new URL(server.root() + "/alipay/notify").openConnection();
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(("out_trade_no=" + outTradeNo + "&total_fee=" + fee + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        return new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Taps "pay now" on the pending order and opens the pay screen once the balance is in. */
    static Intent payIntent;

    static PrintPayActivity openPay(UnFinishPrintOrderActivity order) {
        order.findViewById(R.id.pay_now_button).performClick();
        // The same intent is kept in payIntent so a later receiveResult matches the request the
        // order screen made.
        Intent intent = payIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        PrintPayActivity pay = start(PrintPayActivity.class, intent);
        // The mili checkbox appears only after the balance loads, so the cost and balance texts
        // read afterwards are final.
        waitFor(() -> pay.findViewById(R.id.use_riceCount_check).isShown());
        return pay;
    }

    @Test
    public void printListShowsThePickupCodeAndDeletesTheTickedItem() {
        login();
        PrintListActivity a = start(PrintListActivity.class, new Intent(app(), PrintListActivity.class));
        waitFor(() -> a.items.size() == 2);
        assertEquals("我的提取码: 570134", text(a, R.id.print_list_pickup_code));
        assertTrue(shows(a.listView, "高等数学期末复习提纲"));
        // Load-more (the footer) finds no further page.
        ListView list = a.listView;
        // The last adapter position is the load-more footer.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor(() -> a.noMoreData);
        assertEquals(2, a.items.size());

        // A failed delete forgets its ticks: the next delete sends only what is ticked then.
        a.findViewById(R.id.print_list_summary_edit).performClick();
        // Positions count the header: 2 ticks the second item here and 1 ticks the first one
        // later, leaving the item with objectId 4.
        tap(list, 2);
        server.failing("Print/submitItems", true);
        a.findViewById(R.id.print_list_actionbar_edit_delete).performClick();
        waitFor(() -> "网络错误".equals(lastToast()));
        server.failing("Print/submitItems", false);
        // Re-entering edit mode after the failure starts with no ticks, so only position 1 is
        // sent.
        a.findViewById(R.id.print_list_summary_edit).performClick();
        tap(list, 1);
        a.findViewById(R.id.print_list_actionbar_edit_delete).performClick();
        waitFor(() -> a.items.size() == 1);
        assertEquals("删除成功1项,失败0", lastToast());
        assertEquals(1, server.store.where("printItems", r -> r.optInt("userId") == 2).size());
        assertEquals(4, server.store.first("printItems", r -> r.optInt("userId") == 2).optInt("objectId"));
    }

    @Test
    public void printListRetriesAFailedFirstPageByPullAndAFailedLoadMoreAsksForTheSamePage() throws Exception {
        login();
        // Ten more items plus her two makes 12: the first page holds 10 and one load-more brings
        // the last 2.
        for (int i = 0; i < 10; i++) {
            server.store.insert("printItems", new JSONObject().put("userId", 2).put("type", "RESOURCE").put("objectId", 2)
                    .put("time", "2016-05-10 10:00:00"));
        }
        server.failing("Print/getPrintItems", true);
        PrintListActivity a = start(PrintListActivity.class, new Intent(app(), PrintListActivity.class));
        waitFor(() -> "网络错误!".equals(lastToast()));
        assertTrue(a.listView.isShown());
        assertFalse(a.findViewById(R.id.list_loading_bar).isShown());
        server.failing("Print/getPrintItems", false);
        // Pulling down retries the failed first page; the list stayed shown with its loading bar
        // hidden, so the pull is possible.
        pullDown(a.listView);
        waitFor(() -> a.items.size() == 10);

        ShadowToast.reset();
        server.failing("Print/getPrintItems", true);
        a.listView.getFooter().performClick();
        // footerIdle waits for the footer to return to idle so the next click starts a new
        // request.
        waitFor(() -> "网络错误!".equals(lastToast()) && footerIdle(a.listView));
        server.failing("Print/getPrintItems", false);
        a.listView.getFooter().performClick();
        // Reaching 12, not 22 or 10, shows that the retry asked for the page that failed, neither
        // repeating page one nor skipping ahead.
        waitFor(() -> a.items.size() == 12);
    }

    @Test
    public void selectAllDeletesEveryItemAndNothingTickedSendsNothing() {
        login();
        PrintListActivity a = start(PrintListActivity.class, new Intent(app(), PrintListActivity.class));
        waitFor(() -> a.items.size() == 2);
        a.findViewById(R.id.print_list_summary_edit).performClick();
        // Nothing ticked: refused locally with a toast, no request sent.
        a.findViewById(R.id.print_list_actionbar_edit_delete).performClick();
        assertEquals("没有选中任何项", lastToast());
        a.findViewById(R.id.print_list_summary_edit).performClick();
        // The bottom bar toggles select all, and its label switches to the deselect-all text.
        a.findViewById(R.id.print_list_bottom_bar).performClick();
        assertEquals("全不选", text(a, R.id.print_list_select_all_txt));
        a.findViewById(R.id.print_list_actionbar_edit_delete).performClick();
        waitFor(() -> a.items.isEmpty());
        assertEquals("删除成功2项,失败0", lastToast());
        assertTrue(server.store.where("printItems", r -> r.optInt("userId") == 2).isEmpty());
    }

    @Test
    public void pendingOrderShowsFilesCostAndTheBestCouponAndAnotherCanBePicked() throws Exception {
        login();
        // The scan moves every print-list item into the bill, which is why her list is empty right
        // after.
        assertTrue(scanPrinter(PRINTER).success);
        // The files left the print list for the bill: 12 pages at 2 mili a sheet.
        assertTrue(server.store.where("printItems", r -> r.optInt("userId") == 2).isEmpty());
        UnFinishPrintOrderActivity a = openOrder();
        assertEquals("订单号：" + bill().getString("pipeNo"), text(a, R.id.order_number));
        assertEquals("总页数：12页  总张数：12张", text(a, R.id.sheet_text));
        // 12 sheets at 2 mili each gives 24.
        assertEquals("24米粒", text(a, R.id.cost_text));
        ListView files = (ListView) a.findViewById(R.id.print_list);
        View row = files.getAdapter().getView(1, null, files);
        assertEquals("大学英语四级词汇", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("下载所需米粒：0   打印所需米粒：4", ((TextView) row.findViewById(R.id.cost)).getText().toString());
        // The regex accepts 14 or 15 minutes left, since some seconds pass between the scan and
        // reading the countdown.
        assertTrue(text(a, R.id.countdown).matches("00:1[45]:\\d\\d"));
        // Coupons usable for 24: 5 off (min 20) beats 20% off (4); the 30-off one needs 100.
        assertEquals("满20米粒减5米粒", text(a, R.id.coupon_text));

        a.findViewById(R.id.coupon_text).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<Coupon> offered = pick.getParcelableArrayListExtra("coupons");
        // Only two coupons are offered because the 30-off one needs 100 mili and the cost is 24.
        assertEquals(2, offered.size());
        CouponSelectActivity select = start(CouponSelectActivity.class, pick);
        ListView list = (ListView) select.findViewById(R.id.listView);
        settle(50);
        assertTrue(list.isShown());
        assertFalse(select.findViewById(R.id.progressBar).isShown());
        // getChildAt takes an index among the visible children, so the adapter position is shifted
        // by the first visible position.
        View second = list.getChildAt(2 - list.getFirstVisiblePosition());
        assertTrue(second.isShown());
        list.performItemClick(second, 2, list.getItemIdAtPosition(2));
        assertTrue(select.isFinishing());
        // The select activity was started separately, so its result is delivered to the order
        // screen by hand.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("满20米粒打8折", text(a, R.id.coupon_text));

        a.findViewById(R.id.pay_now_button).performClick();
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        PrintSummary summary = pay.getParcelableExtra("orderData");
        // 20% of 24 is 4.8, counted as 4 as the comment above puts it, so the cost becomes 24 - 4
        // = 20.
        assertEquals(20, summary.cost);
        assertEquals(bill().getInt("id"), summary.billId);
        // The chosen discount coupon's id travels as a long extra.
        assertEquals(2L, pay.getLongExtra("coupon", -1));
    }

    @Test
    public void noWaitingOrderShowsThePrompt() {
        login();
        UnFinishPrintOrderActivity a = openOrder();
        assertTrue(a.findViewById(R.id.no_order_prompt).isShown());
    }

    @Test
    public void cancelCancelsTheOrderOnTheServer() throws Exception {
        login();
        scanPrinter(PRINTER);
        UnFinishPrintOrderActivity a = openOrder();
        a.findViewById(R.id.cancel_button).performClick();
        waitFor(a::isFinishing);
        assertEquals("取消订单成功", lastToast());
        assertEquals("CANCELLED", bill().getString("state"));
    }

    @Test
    public void cancellingAPaidOrderIsRefused() throws Exception {
        login();
        scanPrinter(PRINTER);
        UnFinishPrintOrderActivity a = openOrder();
        // The bill is marked PAID after the screen has loaded, so the client still offers cancel
        // and the server has to refuse it.
        bill().put("state", "PAID");
        a.findViewById(R.id.cancel_button).performClick();
        // Either the button coming back or the failure toast ends the wait.
        waitFor(() -> a.findViewById(R.id.cancel_button).isEnabled() || lastToast().startsWith("取消订单失败"));
        assertEquals("取消订单失败：0013 订单不能取消", lastToast());
        assertFalse(a.isFinishing());
        assertEquals("PAID", bill().getString("state"));
        // A second order can't be made while one waits.
        bill().put("state", "UNPAID");
        // A new item gives the second scan something to bill, so its refusal can only come from
        // the waiting order.
        server.store.insert("printItems", new JSONObject().put("userId", 2).put("type", "RESOURCE").put("objectId", 2).put("time", "2016-05-20 10:00:00"));
        Response2 again = scanPrinter(PRINTER);
        assertFalse(again.success);
        assertEquals("还有未支付的订单", again.suffix);
        assertFalse(scanPrinter("no-such-printer").success);
    }

    @Test
    public void countdownReachingZeroShowsTheClosedOrder() throws Exception {
        login();
        scanPrinter(PRINTER);
        // Backdating by 897 s (14 min 57 s) leaves 3 s of the 15-minute window; idling 5 s below
        // carries the countdown past zero.
        bill().put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 897000)));
        UnFinishPrintOrderActivity a = openOrder();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cancel_order_linear).getVisibility());
        // idleFor advances the main looper's clock, which runs the countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00:00", text(a, R.id.countdown));
        assertEquals(View.GONE, a.findViewById(R.id.cancel_order_linear).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.information_to_user_linear).getVisibility());
        // The server lets it lapse too: nothing waits any more.
        Thread.sleep(3000);
        assertTrue(openOrder().findViewById(R.id.no_order_prompt).isShown());
    }

    @Test
    public void printPushesCloseTheOrderAndTheRedPacketSharesItsLink() throws Exception {
        login();
        scanPrinter(PRINTER);
        UnFinishPrintOrderActivity a = openOrder();
        // The broadcast ends order a with the print-cancel toast; order b is then closed by the
        // PRINT_FINISH push.
        app().sendBroadcast(new Intent("com.valmeto.mike.micourseprintCancel"));
        waitFor(a::isFinishing);
        assertEquals("打印取消", lastToast());

        UnFinishPrintOrderActivity b = openOrder();
        // The red envelope's num 3 shows in the dialog text, and its id 7 ends the share link.
        push("{\"mes_type\":\"PRINT_FINISH\",\"additional\":{\"RedEnvelope\":{\"id\":7,\"num\":3}}}");
        waitFor(b::isFinishing);
        assertEquals("打印成功", lastToast());
        SendBriberyDialogActivity red = follow(SendBriberyDialogActivity.class);
        assertEquals("恭喜你获得了3个打印券红包", text(red, R.id.show_briberies_info));
        red.findViewById(R.id.receive_briberies_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Sent requests add up over the whole run, so only those after this count are checked.
        int before = WXAPIFactory.getSentRequests().size();
        sheet.findViewById(R.id.wechat_share).performClick();
        // Timeline is clicked first, so sent.get(before) is the timeline request.
        sheet.findViewById(R.id.wechat_share_to_session).performClick();
        List<com.tencent.mm.sdk.modelbase.BaseReq> sent = WXAPIFactory.getSentRequests();
        assertEquals(before + 2, sent.size());
        SendMessageToWX.Req timeline = (SendMessageToWX.Req) sent.get(before);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertTrue(((WXWebpageObject) timeline.message.mediaObject).webpageUrl.endsWith("/weixin/hongbao/7"));
    }

    @Test
    public void payingWithMiliOnlyTakesTheMiliLessTheCoupon() throws Exception {
        login();
        scanPrinter(PRINTER);
        UnFinishPrintOrderActivity order = openOrder();
        PrintPayActivity pay = openPay(order);
        // 24 minus the 5-off coupon gives 19.
        assertEquals("19米粒", text(pay, R.id.cost_text));
        pay.findViewById(R.id.use_riceCount_check).performClick();
        // Ticking mili shows the balance after payment: 40 - 19 = 21.
        assertEquals("米粒余额：21", text(pay, R.id.rice_balance_text));
        assertEquals("需要支付：0.0元", text(pay, R.id.need_to_pay));
        pay.findViewById(R.id.pay_now_button).performClick();
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(21, server.store.find("users", 2).getInt("point"));
        assertEquals("PAID", bill().getString("state"));
        // derateMili records the 5 taken off by the coupon.
        assertEquals(5, bill().getInt("derateMili"));
        assertEquals("USED", server.store.find("coupons", 1).getString("state"));

        // With the pay screen's OK result, the order screen switches to its information panel.
        shadowOf(order).receiveResult(payIntent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, order.findViewById(R.id.information_to_user_linear).getVisibility());
    }

    @Test
    public void payingWithBothBoxesWhenTheMiliCoverTheCostTakesTheMiliOnce() throws Exception {
        login();
        scanPrinter(PRINTER);
        PrintPayActivity pay = openPay(openOrder());
        pay.findViewById(R.id.use_riceCount_check).performClick();
        pay.findViewById(R.id.use_cash_check).performClick();
        // Mili already cover 19, so ticking cash as well leaves nothing to pay.
        assertEquals("需要支付：0.0元", text(pay, R.id.need_to_pay));
        // "9000" is the answer these tests use for a completed payment; "8000" below is the
        // pending one.
        PayTask.setAnswer("9000", "", "");
        pay.findViewById(R.id.pay_now_button).performClick();
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("PAID", bill().getString("state"));
        assertEquals(21, server.store.find("users", 2).getInt("point"));
        // Nothing was left to pay in cash, so a notice settles nothing more.
        assertEquals("fail", alipayNotice(bill().getString("pipeNo"), "0.00"));
        assertEquals(21, server.store.find("users", 2).getInt("point"));
    }

    @Test
    public void payingByAlipayFailsUnlessAlipayAnswersPaid() throws Exception {
        login();
        scanPrinter(PRINTER);
        PrintPayActivity pay = openPay(openOrder());
        pay.findViewById(R.id.use_cash_check).performClick();
        // 19 mili at 0.1 yuan each gives 1.9.
        waitFor(() -> "需要支付：1.9元".equals(text(pay, R.id.need_to_pay)));
        View button = pay.findViewById(R.id.pay_now_button);
        // The stand-in answers unpaid: the screen stays, the button comes back, nothing is paid.
        button.performClick();
        // The button stays disabled while the payment runs.
        assertFalse(button.isEnabled());
        waitFor(button::isEnabled);
        assertFalse(pay.isFinishing());
        assertEquals("UNPAID", bill().getString("state"));

        PayTask.setAnswer("9000", "", "");
        button.performClick();
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // The bill is settled only by Alipay's notice, for the amount due.
        assertEquals("UNPAID", bill().getString("state"));
        String no = bill().getString("pipeNo");
        // A notice for the wrong amount is refused.
        assertEquals("fail", alipayNotice(no, "0.01"));
        assertEquals("success", alipayNotice(no, "1.90"));
        assertEquals("PAID", bill().getString("state"));
        // The cash payment leaves her mili at 40, and the coupon is still used up.
        assertEquals(40, server.store.find("users", 2).getInt("point"));
        assertEquals("USED", server.store.find("coupons", 1).getString("state"));
    }

    @Test
    public void pendingAlipayAnswerReloadsTheOrderAsConfirming() {
        login();
        scanPrinter(PRINTER);
        UnFinishPrintOrderActivity order = openOrder();
        PrintPayActivity pay = openPay(order);
        pay.findViewById(R.id.use_cash_check).performClick();
        waitFor(() -> pay.findViewById(R.id.pay_now_button).isEnabled());
        PayTask.setAnswer("8000", "", "");
        pay.findViewById(R.id.pay_now_button).performClick();
        waitFor(pay::isFinishing);
        // A pending answer gives result code 3, which the order screen turns into the disabled
        // confirming button.
        assertEquals(3, shadowOf(pay).getResultCode());
        shadowOf(order).receiveResult(payIntent, 3, null);
        waitFor(() -> "支付结果确认中".equals(text(order, R.id.pay_now_button)));
        assertFalse(order.findViewById(R.id.pay_now_button).isEnabled());
    }

    @Test
    public void miliShortOfTheCostCannotPayWithMiliAlone() throws Exception {
        login();
        scanPrinter(PRINTER);
        server.store.find("users", 2).put("point", 10);
        PrintPayActivity pay = openPay(openOrder());
        pay.findViewById(R.id.use_riceCount_check).performClick();
        // 9 mili short: priced in cash, and paying needs the cash box too.
        waitFor(() -> "需要支付：0.9元".equals(text(pay, R.id.need_to_pay)));
        // Mili alone can't pay, so the button reads as insufficient and stays disabled.
        assertEquals("金额不足", text(pay, R.id.pay_now_button));
        assertFalse(pay.findViewById(R.id.pay_now_button).isEnabled());
        assertEquals("米粒余额：0", text(pay, R.id.rice_balance_text));
    }
}
