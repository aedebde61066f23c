/*
 * Robolectric tests that drive the completed-order list, an order's detail and re-print, and the
 * two coupon tabs with their redeem screen, then check what the screens show and what the server's
 * store holds. Each test logs in through PrintTest.login first. The helpers start or follow an
 * activity and wait until its list or loading bar settles, so rows are read only after the
 * asynchronous load. completedOrders feeds openDetail. coupons unwraps the header adapter to
 * return the Coupon items, and hands the ListView back through a one-element array so later rows
 * and stamps can be read from it.
 */
package com.valmeto.mike.micourse.print;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.completedOrder.activity.CompletedOrderActivity;
import com.valmeto.mike.micourse.print.completedOrder.activity.CompletedOrderDetailActivity;
import com.valmeto.mike.micourse.print.coupon.Coupon;
import com.valmeto.mike.micourse.print.coupon.activity.MyCouponActivity;
import com.valmeto.mike.micourse.print.coupon.activity.RedeemCouponActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Completed orders and their detail (re-print), my coupons, redeeming a coupon. */
public class OrderCouponTest extends AppTest {

    /**
     * Builds no view of its own: it casts the child with this id to TextView, so an id that names
     * any other widget throws ClassCastException.
     */
    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The orders list as the Me tab opens it, once the orders are in; rows below the header. */
    static ListView completedOrders() {
        CompletedOrderActivity a = start(CompletedOrderActivity.class, new Intent(PrintTest.app(), CompletedOrderActivity.class));
        ListView list = (ListView) a.findViewById(R.id.list_view);
        // The list is only shown once the orders have arrived, so returning earlier would give an
        // adapter holding just the header.
        waitFor(list::isShown);
        return list;
    }

    static CompletedOrderDetailActivity openDetail(ListView orders, int position) {
        // getView with no convertView inflates a fresh row for this position, counting the header;
        // clicking its detail button starts the detail activity that follow then picks up.
        orders.getAdapter().getView(position, null, orders).findViewById(R.id.detail_button).performClick();
        CompletedOrderDetailActivity d = follow(CompletedOrderDetailActivity.class);
        // The bottom bar showing marks the detail as loaded, so the text and file assertions that
        // follow see real data.
        waitFor(() -> d.findViewById(R.id.bottom_bar_group).isShown());
        return d;
    }

    /** The coupons of one tab of MyCouponActivity (valid 0, history 1), once loaded. */
    static List<Coupon> coupons(MyCouponActivity a, int tab, ListView[] listOut) {
        // The fragment manager's list is indexed by tab, so this assumes the tab's fragment has
        // already been added; the history tab is clicked before it is asked for.
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        ListView list = (ListView) f.getView().findViewById(R.id.listView);
        // A GONE progress bar is the sign that this tab's load finished, whether or not it found
        // coupons.
        waitFor(() -> f.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // The list carries a header, so its adapter is a HeaderViewListAdapter; unwrapping gives
        // items without the header offset, and index 0 of the returned list is the first coupon.
        ListAdapter inner = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<Coupon> out = new ArrayList<>();
        for (int i = 0; i < inner.getCount(); i++) out.add((Coupon) inner.getItem(i));
        // The array acts as a second return value and slot 0 is overwritten on every call, so the
        // caller's list[0] always refers to the latest tab read.
        listOut[0] = list;
        return out;
    }

    @Test
    public void completedOrdersListTheUsersFinishedOrdersNewestFirst() {
        PrintTest.login();
        ListView list = completedOrders();
        // One header row plus the user's two finished orders.
        assertEquals(1 + 2, list.getAdapter().getCount());
        // Position 1 is the first order under the header, which must be the newest one.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("流水号：20160512160000002", rowText(row, R.id.bill_id));
        assertEquals("完成时间：2016-05-12 16:04:00", rowText(row, R.id.pipe_no));
        assertEquals("文件数：1", rowText(row, R.id.file_count));
        assertEquals("大学英语四级词汇.txt", rowText(row, R.id.printed));
    }

    @Test
    public void orderDetailReprintsTheSelectedFilesOnceAndCountsRepeats() throws Exception {
        PrintTest.login();
        // Position 2 opens the second, older order, the one with two files.
        CompletedOrderDetailActivity d = openDetail(completedOrders(), 2);
        assertEquals("下单时间：2016-05-10 09:30:00", text(d, R.id.order_bill_id));
        assertEquals("文件数：2", text(d, R.id.file_count));
        assertEquals("总页数：30 页", text(d, R.id.page_count));
        assertEquals("总张数：18 张", text(d, R.id.sheet_count));
        ListView files = (ListView) d.findViewById(R.id.list_view);
        assertEquals("数据结构课件", rowText(files.getAdapter().getView(0, null, files), R.id.file_name));

        // With nothing ticked, the toast is asserted at once, without waiting, so no request is
        // made.
        d.findViewById(R.id.print_button).performClick();
        assertEquals("没有选中任何文件", lastToast());
        d.findViewById(R.id.edit_button).performClick();
        d.findViewById(R.id.select_all_line).performClick();
        d.findViewById(R.id.print_button).performClick();
        waitFor(() -> "添加成功".equals(lastToast()));
        // Two items already on her print list plus the two files of this order gives 4.
        assertEquals(4, server.store.where("printItems", r -> r.optInt("userId") == 2).size());

        // The same files again are repeats; a file whose document is gone counts as a bad format.
        server.store.delete("documents", r -> r.optInt("id") == 3);
        d.findViewById(R.id.print_button).performClick();
        waitFor(() -> lastToast().startsWith("重复资源"));
        assertEquals("重复资源: 1 格式错误: 1", lastToast());
        assertEquals(4, server.store.where("printItems", r -> r.optInt("userId") == 2).size());
    }

    @Test
    public void myCouponsShowValidAndHistoryWithTheirStamps() {
        PrintTest.login();
        MyCouponActivity a = start(MyCouponActivity.class, new Intent(PrintTest.app(), MyCouponActivity.class));
        ListView[] list = new ListView[1];
        List<Coupon> valid = coupons(a, 0, list);
        assertEquals(3, valid.size());
        // The discount coupon keeps its rule: 20% off shows as 8 折.
        View row = list[0].getAdapter().getView(list[0].getHeaderViewsCount() + 1, null, list[0]);
        assertEquals("8", rowText(row, R.id.value));
        assertEquals("折扣券", rowText(row, R.id.type));
        assertEquals("满20米粒可用", rowText(row, R.id.condition));

        // The history fragment has to be shown before coupons can read fragment 1.
        a.findViewById(R.id.tab_history).performClick();
        List<Coupon> history = coupons(a, 1, list);
        assertEquals(2, history.size());
        // State 2 is the row that gets the used stamp and state 1 the row that gets the expired
        // stamp, as the two stamp assertions below check.
        assertEquals(2, history.get(0).state);
        assertEquals(1, history.get(1).state);
        int header = list[0].getHeaderViewsCount();
        assertStamp(R.drawable.coupon_used_stamp, list[0].getAdapter().getView(header, null, list[0]));
        assertStamp(R.drawable.coupon_expired_stapm, list[0].getAdapter().getView(header + 1, null, list[0]));
    }

    /**
     * Each getDrawable call returns a new Drawable, so the comparison uses the constant state that
     * drawables of the same resource share.
     */
    static void assertStamp(int drawable, View row) {
        assertEquals(ContextCompat.getDrawable(row.getContext(), drawable).getConstantState(),
                row.findViewById(R.id.couponStamp).getBackground().getConstantState());
    }

    @Test
    public void redeemAddsAValidCodeOnceAndRefusesOthers() throws Exception {
        PrintTest.login();
        MyCouponActivity coupons = start(MyCouponActivity.class, new Intent(PrintTest.app(), MyCouponActivity.class));
        ListView[] list = new ListView[1];
        coupons(coupons, 0, list);
        // The valid tab's header opens the redeem screen.
        list[0].getAdapter().getView(1, null, list[0]).findViewById(R.id.header).performClick();
        RedeemCouponActivity a = follow(RedeemCouponActivity.class);
        EditText code = (EditText) a.findViewById(R.id.edit_text);
        // An empty code is refused locally, so the toast is there without waiting.
        a.findViewById(R.id.verify).performClick();
        assertEquals("请输入兑换码", lastToast());

        code.setText("20160601");
        a.findViewById(R.id.verify).performClick();
        waitFor(() -> "优惠券添加成功".equals(lastToast()));
        List<JSONObject> mine = server.store.where("coupons", r -> r.optInt("userId") == 2);
        // The user's five coupons plus the redeemed one; the last record added is the new one,
        // with a discount of 8.
        assertEquals(6, mine.size());
        assertEquals(8, mine.get(5).getJSONObject("rule").getJSONObject("strategy").getInt("discount"));

        // Used (by this user or another) or unknown: invalid, nothing added.
        for (String used : new String[]{"20160601", "20160602", "99999999"}) {
            // The same toast text repeats each round, so clearing it first keeps waitFor from
            // passing on the previous one.
            ShadowToast.reset();
            code.setText(used);
            a.findViewById(R.id.verify).performClick();
            waitFor(() -> "无效的优惠券".equals(lastToast()));
        }
        assertEquals(6, server.store.where("coupons", r -> r.optInt("userId") == 2).size());
        // Redeeming failed codes adds nothing to anyone: user 2 stays at 6 and user 1 at 1.
        assertEquals(1, server.store.where("coupons", r -> r.optInt("userId") == 1).size());
    }
}
