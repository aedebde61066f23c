/*
 * Part of the backend stand-in (see StubServer): self-service printing, coupons and mili refill.
 * The print list (table printItems {userId, type, objectId, time}; adding a document or a set is
 * DocumentHandler's Print/addItem and DocSetHandler's Print/checkPrintItem) with the user's pickup
 * code, deleting from it, re-adding files of a finished order; a printer's QR code (uniqid) turns
 * the user's print list into a bill (table bills, kind PRINT: files, pages, sheets, mili cost,
 * 15 minutes to pay, then it lapses); waiting and finished orders, an order by pipe number, cancel;
 * coupons (table coupons; VALID = not used and not lapsed, HISTORY = the rest; redeem codes in
 * couponCodes, each once); the cash price of mili; paying a bill with mili (points, the user's
 * "point") or through Alipay; refill plans and refill bills (kind REFILL).
 * Alipay: a bill to be paid in cash gets an Alipay order string whose out_trade_no is the bill's
 * pipe number. Nothing counts as paid until Alipay's asynchronous notice reaches /alipay/notify
 * with that number, the amount due and TRADE_SUCCESS; only then is the bill settled (mili and
 * coupon taken, refill credited). No app call marks a cash bill paid.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class PrintHandler {
    static final String NOTIFY = "/alipay/notify";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    void register(StubServer s) {
        Store store = s.store;
        s.route("Print/getPrintItems", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            List<JSONObject> items = store.where("printItems", r -> r.optInt("userId") == uid);
            JSONArray list = new JSONArray();
            JSONArray page = Store.page(items, c.intParam("page", 0), c.intParam("num", 10));
            for (int i = 0; i < page.length(); i++) {
                JSONObject r = page.getJSONObject(i);
                JSONObject doc = store.find("documents", r.optInt("objectId"));
                list.put(new JSONObject().put("id", r.optInt("objectId")).put("type", r.optString("type"))
                        .put("object", new JSONObject().put("datetime", r.optString("time"))
                                .put("name", doc == null ? "" : doc.optString("name"))
                                .put("ext", doc == null ? "" : doc.optString("ext"))));
            }
            c.ok(new JSONObject().put("info", new JSONObject().put("num", items.size()).put("code", pickupCode(store, uid)))
                    .put("list", list));
        });
        // Deletes the listed items from the print list.
        s.route("Print/submitItems", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            JSONArray items = new JSONArray(c.param("items", "[]"));
            int success = 0, fail = 0;
            for (int i = 0; i < items.length(); i++) {
                JSONObject it = items.getJSONObject(i);
                int id = it.optInt("id", -1);
                String type = it.optString("type");
                if (store.delete("printItems", r -> r.optInt("userId") == uid && r.optInt("objectId") == id
                        && type.equals(r.optString("type"))) > 0) success++;
                else fail++;
            }
            c.ok(new JSONObject().put("success", success).put("fail", fail));
        });
        // Puts files (of a finished order) back on the print list.
        s.route("Print/queryPrintStatus", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            JSONObject rates = rates(store);
            JSONArray items = new JSONArray(c.param("items", "[]"));
            int success = 0, repeat = 0, badFormat = 0;
            for (int i = 0; i < items.length(); i++) {
                int id = items.getJSONObject(i).optInt("id", -1);
                JSONObject doc = store.find("documents", id);
                if (doc == null || !printable(rates, doc)) {
                    badFormat++;
                } else if (store.first("printItems", r -> r.optInt("userId") == uid && r.optInt("objectId") == id
                        && "RESOURCE".equals(r.optString("type"))) != null) {
                    repeat++;
                } else {
                    store.insert("printItems", new JSONObject().put("userId", uid).put("type", "RESOURCE")
                            .put("objectId", id).put("time", now()));
                    success++;
                }
            }
            c.ok(new JSONObject().put("success", success).put("repeat", repeat).put("badFormat", badFormat));
        });
        // The QR code on a printer: the user's print list goes to that printer as a new bill.
        s.route("Print/getOrderByUniqid", c -> {
            Integer uid = c.userId();
            String uniqid = c.param("uniqid", "");
            JSONObject printer = store.first("printers", r -> r.optString("uniqid").equals(uniqid));
            lapse(store);
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (printer == null) {
                c.fail("0010", "打印机不存在");
            } else if (store.first("bills", r -> r.optInt("userId") == uid && "PRINT".equals(r.optString("kind"))
                    && "UNPAID".equals(r.optString("state"))) != null) {
                c.fail("0012", "还有未支付的订单");
            } else {
                JSONObject bill = newBill(store, uid, printer.getInt("id"));
                if (bill == null) c.fail("0011", "打印列表中没有可打印的文件");
                else c.ok(1);
            }
        });
        s.route("Print/getOrders", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            lapse(store);
            boolean waiting = "WAITING".equals(c.param("state"));
            JSONArray out = new JSONArray();
            List<JSONObject> bills = store.where("bills", r -> r.optInt("userId") == uid && "PRINT".equals(r.optString("kind"))
                    && (waiting ? r.optString("state").matches("UNPAID|PAID") : "PRINTED".equals(r.optString("state"))));
            for (int i = bills.size() - 1; i >= 0; i--) out.put(orderJson(store, bills.get(i)));
            c.ok(out);
        });
        s.route("Print/getOrderByPipeNo", c -> {
            Integer uid = c.userId();
            String pipeNo = c.param("pipeNo", "");
            JSONObject bill = uid == null ? null : store.first("bills", r -> r.optInt("userId") == uid
                    && "PRINT".equals(r.optString("kind")) && r.optString("pipeNo").equals(pipeNo));
            if (bill == null) c.fail("0014", "订单不存在");
            else c.ok(orderJson(store, bill));
        });
        // Cancels the user's unpaid bill (the app's PrintRequests.getBillDetail).
        s.route("Print/cancelBill", c -> {
            Integer uid = c.userId();
            int billId = c.intParam("billId", -1);
            lapse(store);
            JSONObject bill = uid == null ? null : store.first("bills", r -> r.optInt("id") == billId
                    && r.optInt("userId") == uid && "UNPAID".equals(r.optString("state")));
            if (bill == null) {
                c.fail("0013", "订单不能取消");
            } else {
                bill.put("state", "CANCELLED");
                c.ok(1);
            }
        });
        s.route("Print/getPriceByMili", c -> c.ok(yuan(store, c.intParam("mili", 0))));

        s.route("Coupon/getCoupons", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            boolean valid = "VALID".equals(c.param("category"));
            JSONArray out = new JSONArray();
            for (JSONObject k : store.where("coupons", r -> r.optInt("userId") == uid)) {
                if ("NOT_USED".equals(couponState(k)) == valid) out.put(couponJson(k));
            }
            c.ok(out);
        });
        s.route("Coupon/getUsableCoupons", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            int amount = c.intParam("totalMili", 0);
            JSONArray out = new JSONArray();
            for (JSONObject k : store.where("coupons", r -> r.optInt("userId") == uid)) {
                if (usable(k, amount)) out.put(couponJson(k));
            }
            c.ok(out);
        });
        s.route("Coupon/redeem", c -> {
            Integer uid = c.userId();
            String code = c.param("code", "");
            JSONObject row = store.first("couponCodes", r -> r.optString("code").equals(code) && r.optInt("usedBy") == 0);
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (row == null) {
                c.fail("0030", "无效的兑换码");
            } else {
                row.put("usedBy", uid);
                store.insert("coupons", new JSONObject().put("userId", uid).put("state", "NOT_USED").put("redeemTime", now())
                        .put("validMs", row.getLong("validMs")).put("rule", new JSONObject(row.getJSONObject("rule").toString())));
                c.ok(1);
            }
        });

        // A bill paid with mili is settled here; the answer names the number to pay by Alipay either way
        // (the app reads it when the cash box is ticked too, and then asks Alipay for what is left).
        s.route("Pay/payBill", c -> {
            Integer uid = c.userId();
            int billId = c.intParam("billId", -1);
            lapse(store);
            JSONObject bill = uid == null ? null : store.first("bills", r -> r.optInt("id") == billId
                    && r.optInt("userId") == uid && "UNPAID".equals(r.optString("state")));
            if (bill == null) {
                c.fail("0020", "账单不存在或已支付");
                return;
            }
            long couponId = Long.parseLong(c.param("couponId", "-1"));
            JSONObject coupon = couponId == -1 ? null : store.find("coupons", (int) couponId);
            if (couponId != -1 && (coupon == null || coupon.optInt("userId") != uid || !"PRINT".equals(bill.optString("kind"))
                    || !usable(coupon, bill.optInt("totalMili")))) {
                c.fail("0021", "优惠券不可用");
                return;
            }
            boolean useMili = "1".equals(c.param("useMili"));
            bill.put("payUseMili", useMili).put("payCouponId", couponId);
            JSONObject user = c.user();
            if (useMili && "PRINT".equals(bill.optString("kind")) && user.optInt("point") >= due(bill, coupon)) {
                settle(store, bill);
                c.json(new JSONObject().put("result", 1).put("payNo", bill.getString("pipeNo")));
            } else {
                c.json(new JSONObject().put("result", 0).put("payNo", bill.getString("pipeNo")));
            }
        });
        s.route("Pay/getAlipayParameter", c -> {
            Integer uid = c.userId();
            String no = c.param("no", "");
            lapse(store);
            JSONObject bill = uid == null ? null : store.first("bills", r -> r.optString("pipeNo").equals(no)
                    && r.optInt("userId") == uid && r.optString("state").matches("UNPAID|PAID"));
            if (bill == null) {
                c.fail("0022", "账单不存在或已支付");
                return;
            }
            // A bill already paid (with mili) leaves nothing to pay in cash; its notice settles nothing.
            String fee = "PAID".equals(bill.optString("state")) ? "0.00" : cash(store, bill);
            String subject = "PRINT".equals(bill.optString("kind")) ? "自助打印" : "米粒充值";
            // The order string has no partner, seller_id, sign or sign_type fields, all of which
            // an order string for Alipay's mobile.securitypay.pay service carries.
            c.json(new JSONObject().put("result", 1).put("parameter", "service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\""
                    + "&out_trade_no=\"" + no + "\"&subject=\"" + subject + "\"&body=\"" + subject + "\"&total_fee=\"" + fee
                    + "\"&notify_url=\"" + s.root() + NOTIFY + "\"&payment_type=\"1\"&it_b_pay=\"30m\""));
        });
        // Alipay's asynchronous notice (sent by Alipay's side, not by the app).
        s.routePrefix(NOTIFY, c -> {
            String no = c.param("out_trade_no", "");
            lapse(store);
            JSONObject bill = store.first("bills", r -> r.optString("pipeNo").equals(no) && "UNPAID".equals(r.optString("state")));
            // Alipay's asynchronous notice also carries fields such as sign, sign_type and
            // notify_id; this handler reads only out_trade_no, trade_status and total_fee.
            if (bill == null || !"TRADE_SUCCESS".equals(c.param("trade_status")) || !cash(store, bill).equals(c.param("total_fee"))) {
                c.text("fail");
                return;
            }
            settle(store, bill);
            c.text("success");
        });
        s.route("Pay/getRechargePlans", c -> c.ok(new JSONArray(store.rows("rechargePlans"))));
        // A refill bill for the plan; an unpaid earlier refill is named instead (success 0).
        s.route("Pay/refillMili", c -> {
            Integer uid = c.userId();
            JSONObject plan = store.find("rechargePlans", c.intParam("miliRefillId", -1));
            lapse(store);
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            if (plan == null) {
                c.fail("0023", "套餐不存在");
                return;
            }
            JSONObject open = store.first("bills", r -> r.optInt("userId") == uid && "REFILL".equals(r.optString("kind"))
                    && "UNPAID".equals(r.optString("state")));
            JSONObject bill = open;
            if (bill == null) {
                bill = store.insert("bills", new JSONObject().put("userId", uid).put("kind", "REFILL").put("state", "UNPAID")
                        .put("time", now()).put("expireSeconds", rates(store).getInt("expireSeconds"))
                        .put("planId", plan.getInt("id")).put("money", plan.getDouble("money"))
                        .put("mili", plan.getInt("mili") + plan.getInt("complimentary")));
                bill.put("pipeNo", pipeNo("R", bill.getInt("id")));
            }
            c.ok(new JSONObject().put("success", open == null ? 1 : 0).put("pipeNo", bill.getString("pipeNo"))
                    .put("billId", String.valueOf(bill.getInt("id"))));
        });
        // Closes the user's unpaid refill bill so that a new one can be made.
        s.route("Pay/refillRecharge", c -> {
            Integer uid = c.userId();
            String no = c.param("pipeNo", "");
            JSONObject bill = uid == null ? null : store.first("bills", r -> r.optInt("userId") == uid
                    && "REFILL".equals(r.optString("kind")) && r.optString("pipeNo").equals(no) && "UNPAID".equals(r.optString("state")));
            if (bill == null) {
                c.fail("0024", "充值记录不存在");
            } else {
                bill.put("state", "CANCELLED");
                c.json(new JSONObject().put("result", 1));
            }
        });
    }

    private static JSONObject rates(Store store) {
        return store.rows("printRates").get(0);
    }

    private static boolean printable(JSONObject rates, JSONObject doc) throws Exception {
        JSONArray exts = rates.getJSONArray("printableExts");
        for (int i = 0; i < exts.length(); i++) if (exts.getString(i).equals(doc.optString("ext"))) return true;
        return false;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pipeNo(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", id % 1000);
    }

    private static double yuan(Store store, int mili) {
        return Math.round(mili * rates(store).optDouble("yuanPerMili") * 100) / 100.0;
    }

    /** The user's pickup code at the printers; one is made the first time. */
    private static String pickupCode(Store store, int uid) throws Exception {
        JSONObject row = store.first("printCodes", r -> r.optInt("userId") == uid);
        if (row == null) {
            row = store.insert("printCodes", new JSONObject().put("userId", uid)
                    .put("code", String.format("%06d", new Random().nextInt(1000000))));
        }
        return row.getString("code");
    }

    /** Unpaid bills past their time lapse. */
    private static void lapse(Store store) throws Exception {
        long now = System.currentTimeMillis();
        for (JSONObject b : store.where("bills", r -> "UNPAID".equals(r.optString("state")))) {
            if (millis(b.getString("time")) + b.optLong("expireSeconds") * 1000L <= now) b.put("state", "CANCELLED");
        }
    }

    /** A bill of the user's printable print-list documents (they leave the list); null if none. */
    private static JSONObject newBill(Store store, int uid, int printerId) throws Exception {
        JSONObject rates = rates(store);
        JSONArray files = new JSONArray();
        int total = 0;
        for (JSONObject item : store.where("printItems", r -> r.optInt("userId") == uid && "RESOURCE".equals(r.optString("type")))) {
            JSONObject doc = store.find("documents", item.optInt("objectId"));
            if (doc == null || !printable(rates, doc)) continue;
            int docId = doc.getInt("id");
            int pages = Math.max(1, (doc.optInt("size") + rates.getInt("bytesPerPage") - 1) / rates.getInt("bytesPerPage"));
            boolean owned = doc.optInt("uploaderId") == uid || store.first("downloads",
                    r -> r.optInt("userId") == uid && r.optInt("documentId") == docId) != null;
            int downloadCost = owned ? 0 : doc.optInt("point");
            int printCost = pages * rates.getInt("miliPerSheet");
            files.put(new JSONObject().put("objectId", docId).put("pages", pages).put("scale", 1).put("count", 1)
                    .put("downloadCost", downloadCost).put("printCost", printCost));
            total += downloadCost + printCost;
            store.delete("printItems", r -> r.optInt("id") == item.optInt("id"));
        }
        if (files.length() == 0) return null;
        JSONObject bill = store.insert("bills", new JSONObject().put("userId", uid).put("kind", "PRINT").put("state", "UNPAID")
                .put("printerId", printerId).put("time", now()).put("expireSeconds", rates.getInt("expireSeconds"))
                .put("totalMili", total).put("derateMili", 0).put("files", files));
        bill.put("pipeNo", pipeNo("", bill.getInt("id")));
        return bill;
    }

    /** An order as the app's order parsers read it. */
    private static JSONObject orderJson(Store store, JSONObject bill) throws Exception {
        JSONArray params = new JSONArray();
        int pages = 0, sheets = 0;
        JSONArray files = bill.getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            JSONObject f = files.getJSONObject(i);
            JSONObject doc = store.find("documents", f.getInt("objectId"));
            int paperNum = (f.getInt("pages") + f.getInt("scale") - 1) / f.getInt("scale");
            pages += f.getInt("pages") * f.getInt("count");
            sheets += paperNum * f.getInt("count");
            params.put(new JSONObject().put("objectId", f.getInt("objectId")).put("downloadCost", f.getInt("downloadCost"))
                    .put("printCost", f.getInt("printCost"))
                    .put("object", new JSONObject().put("name", doc == null ? "" : doc.optString("name"))
                            .put("ext", doc == null ? "" : doc.optString("ext")))
                    .put("param", new JSONObject().put("scale", f.getInt("scale")).put("num", f.getInt("pages"))
                            .put("paperNum", paperNum).put("count", f.getInt("count"))));
        }
        String completeTime = bill.optString("completeTime", "");
        return new JSONObject().put("billId", bill.getInt("id")).put("totalMili", bill.getInt("totalMili"))
                .put("derateMili", bill.optInt("derateMili")).put("time", bill.getString("time"))
                .put("expireTime", bill.getLong("expireSeconds")).put("completeTime", completeTime)
                .put("orderDetail", new JSONObject().put("pipeNo", bill.getString("pipeNo")).put("time", bill.getString("time"))
                        .put("completeTime", completeTime).put("totalNum", pages).put("totalPaper", sheets)
                        .put("state", "UNPAID".equals(bill.getString("state")) ? "WAITING" : "STARTED")
                        .put("printParam", params));
    }

    /** NOT_USED, USED, or INVALID once past its time. */
    private static String couponState(JSONObject k) {
        if ("USED".equals(k.optString("state"))) return "USED";
        return millis(k.optString("redeemTime")) + k.optLong("validMs") <= System.currentTimeMillis() ? "INVALID" : "NOT_USED";
    }

    private static boolean usable(JSONObject k, int amount) throws Exception {
        return "NOT_USED".equals(couponState(k)) && k.getJSONObject("rule").getJSONObject("strategy").optInt("condition") <= amount;
    }

    private static JSONObject couponJson(JSONObject k) throws Exception {
        return new JSONObject().put("id", k.getInt("id")).put("redeemTime", k.getString("redeemTime"))
                .put("expireTime", k.getLong("validMs")).put("state", couponState(k)).put("rule", k.getJSONObject("rule"));
    }

    /** The coupon's discount on the amount (a rebate, or the share a discount rate takes off). */
    private static int discount(JSONObject coupon, int amount) throws Exception {
        if (coupon == null) return 0;
        JSONObject rule = coupon.getJSONObject("rule");
        JSONObject strategy = rule.getJSONObject("strategy");
        if ("DISCOUNT".equals(rule.optString("type"))) return (int) (amount * (1.0 - strategy.optDouble("discount")));
        return strategy.optInt("discount");
    }

    /** Mili a print bill costs after its coupon. */
    private static int due(JSONObject bill, JSONObject coupon) throws Exception {
        return Math.max(0, bill.optInt("totalMili") - discount(coupon, bill.optInt("totalMili")));
    }

    private static JSONObject payCoupon(Store store, JSONObject bill) {
        long id = bill.optLong("payCouponId", -1);
        return id == -1 ? null : store.find("coupons", (int) id);
    }

    /** The cash a bill asks of Alipay, in yuan with two decimals. */
    private static String cash(Store store, JSONObject bill) throws Exception {
        if ("REFILL".equals(bill.optString("kind"))) return String.format(Locale.ROOT, "%.2f", bill.getDouble("money"));
        int mili = due(bill, payCoupon(store, bill));
        if (bill.optBoolean("payUseMili")) {
            JSONObject user = store.find("users", bill.getInt("userId"));
            mili -= Math.min(mili, user.optInt("point"));
        }
        return String.format(Locale.ROOT, "%.2f", yuan(store, mili));
    }

    /** Marks the bill paid: a print bill takes the user's mili (as far as asked) and its coupon; a refill credits mili. */
    private static void settle(Store store, JSONObject bill) throws Exception {
        JSONObject user = store.find("users", bill.getInt("userId"));
        if ("REFILL".equals(bill.optString("kind"))) {
            user.put("point", user.optInt("point") + bill.getInt("mili"));
        } else {
            JSONObject coupon = payCoupon(store, bill);
            int due = due(bill, coupon);
            if (bill.optBoolean("payUseMili")) user.put("point", user.optInt("point") - Math.min(due, user.optInt("point")));
            if (coupon != null) coupon.put("state", "USED");
            bill.put("derateMili", bill.getInt("totalMili") - due);
        }
        bill.put("state", "PAID").put("payTime", now());
    }
}
