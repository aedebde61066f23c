/*
 * Part of the backend stand-in (see StubServer): accounts. Password login with the HTTP Digest
 * exchange the app's DigestRetryErrorListener answers (401 with the header WWW-Authenticate, then
 * the MD5 response is checked against the stored password hash and a session cookie is set), login
 * by a third-party openId and type, the current user, and the latest app version with its file;
 * register by phone, the SMS codes (kept in store.smsCodes; a checked code is recorded in the
 * table "smsVerified" and spent by the call it allows), reset and change password, bind types,
 * binding a phone or a third-party account, reports (complaints) and the recommended tags with
 * the user's follow state.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Binds each backend path to a lambda that reads the request through Call, reads or changes rows
 * of the shared Store, and answers with c.ok, c.fail, c.json or a raw status. Password login takes
 * two calls in order: a call without a Digest header gets a 401 carrying a fresh nonce, and the
 * next call must send that nonce back. SMS checks also need an order: send a code, check it, then
 * spend the recorded verification in register, resetPassword or bind. Login answers come from
 * userJson and current-user answers from profileJson.
 */
public final class AccountHandler {
    /**
     * The realm goes into both the challenge header and HA1, so the app's digest must be computed
     * with this same realm.
     */
    static final String REALM = "micourse";
    /**
     * HA2 is built from this fixed path and the method POST, not from the request line, so the
     * client's digest uri must equal this path.
     */
    static final String LOGIN_URI = "/index.php/Home/User/login";
    /**
     * Nonces handed out in a 401 and not yet used. Login removes a nonce as soon as a known user
     * presents it, even when the response then fails, so each nonce gets one attempt.
     */
    private final Set<String> nonces = new HashSet<>();
    /**
     * Draws the six-digit SMS codes.
     */
    private final Random random = new Random();

    /**
     * The lambdas capture store, so every route reads and writes the same rows and the same
     * smsCodes map.
     */
    void register(StubServer s) {
        Store store = s.store;
        s.route("User/login", c -> login(c, store));
        s.route("User/loginByThirdParty", c -> thirdParty(c, store));
        s.route("User/getMyInfo", c -> {
            // Without a session user, the answer is code "0001".
            JSONObject u = c.user();
            if (u == null) c.fail("0001", "未登录");
            else c.ok(profileJson(u, store));
        });
        s.route("Sms/sendVerifyCode", c -> sendCode(c, store, "account"));
        s.route("Sms/checkVerifyCode", c -> checkCode(c, store, "account"));
        s.route("Sms/sendBindCode", c -> sendCode(c, store, "bind"));
        s.route("Sms/checkBindCode", c -> checkCode(c, store, "bind"));
        s.route("User/register", c -> register(c, store));
        s.route("User/resetPassword", c -> resetPassword(c, store));
        s.route("User/changePassword", c -> changePassword(c, store));
        s.route("User/getBindTypes", c -> {
            JSONObject u = c.user();
            if (u == null) {
                c.fail("0001", "未登录");
                return;
            }
            JSONArray types = new JSONArray();
            // Each bind entry contributes only its type. A user without a binds array gets an
            // empty list.
            JSONArray binds = u.optJSONArray("binds");
            for (int i = 0; binds != null && i < binds.length(); i++) {
                types.put(new JSONObject().put("type", binds.getJSONObject(i).optInt("type")));
            }
            c.ok(types);
        });
        s.route("User/bindThirdParty", c -> bind(c, store));
        s.route("Complaint/addComplaint", c -> complaint(c, store));
        s.route("Tag/getRecommendTags", c -> {
            // Null when no one is logged in, and then every tag answers attentioned 0.
            Integer me = c.userId();
            JSONArray out = new JSONArray();
            List<JSONObject> tags = store.rows("tags");
            // Takes the first num tags in store order, 6 by default. With 10 tags and num=3, only
            // tags 0 to 2 are sent.
            for (int i = 0; i < tags.size() && i < c.intParam("num", 6); i++) {
                JSONObject t = tags.get(i);
                // A tag counts as followed when a tagFollows row pairs this user with the tag's
                // id.
                boolean followed = me != null && store.first("tagFollows",
                        f -> f.optInt("userId") == me && f.optInt("tagId") == t.optInt("id")) != null;
                out.put(new JSONObject().put("id", t.getInt("id")).put("type", t.optInt("type"))
                        .put("name", t.optString("name")).put("subName", t.optString("subName"))
                        .put("attentioned", followed ? 1 : 0));
            }
            c.ok(out);
        });
        s.route("app/getLatestVersionInfo", c -> {
            // The url points at this server's download route, built from the newest version's file
            // name.
            JSONObject v = latest(store);
            c.ok(new JSONObject().put("versionCode", v.getInt("versionCode")).put("version", v.getString("version"))
                    .put("updateMessage", v.getString("updateMessage"))
                    .put("url", s.root() + "/download/app/" + v.getString("file")));
        });
        s.routePrefix("/download/app/", c -> {
            JSONObject v = latest(store);
            // Only the newest version's file is served. Any other name under the prefix gets a 404
            // with an empty body.
            if (!c.path.endsWith("/" + v.getString("file"))) {
                c.status(404, "text/plain", new byte[0]);
                return;
            }
            // The update package: the version's own bytes, so a download can be checked.
            c.status(200, "application/vnd.android.package-archive",
                    ("micourse " + v.getString("version") + "\n").repeat(64).getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * A linear scan that keeps the highest versionCode. Ties keep the earlier row because the
     * comparison is strict. An empty table gives null.
     */
    private static JSONObject latest(Store store) {
        JSONObject best = null;
        for (JSONObject v : store.rows("versions")) {
            if (best == null || v.optInt("versionCode") > best.optInt("versionCode")) best = v;
        }
        return best;
    }

    private void login(Call c, Store store) throws Exception {
        // Without a Digest header, control falls through to the challenge below.
        String auth = c.header("Authorization");
        if (auth != null && auth.startsWith("Digest ")) {
            // field pulls each quoted value out of the header. Missing or unquoted values give
            // null.
            String user = field(auth, "username");
            String nonce = field(auth, "nonce");
            String response = field(auth, "response");
            // The username may be either the account or the phone.
            JSONObject u = store.first("users", r -> r.optString("account").equals(user) || r.optString("phone").equals(user));
            // The nonce is spent here, before the response is checked.
            if (u != null && nonce != null && nonces.remove(nonce)) {
                // HA1 uses the stored passwordHash as the password, so the app must digest the
                // same hash it sent at register. For example, user "13800000000" with hash "h"
                // gives md5("13800000000:micourse:h").
                String ha1 = Store.md5(user + ":" + REALM + ":" + u.optString("passwordHash"));
                String ha2 = Store.md5("POST:" + LOGIN_URI);
                // The expected value is md5(HA1:nonce:HA2), the form without qop, so any cnonce or
                // nc the client sends is not used.
                if (Store.md5(ha1 + ":" + nonce + ":" + ha2).equals(response)) {
                    c.startSession(u.getInt("id"));
                    // The answer is built before firstLogin is cleared, so a user's first
                    // successful login answers 1 and later ones answer 0.
                    c.json(userJson(u, store));
                    u.put("firstLogin", 0);
                    return;
                }
            }
        }
        // Every failure path, and a first call without credentials, gets a new nonce: a UUID
        // without dashes, 32 hex characters.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        nonces.add(nonce);
        // opaque is md5(realm + nonce). It goes out in the challenge but is never checked when it
        // comes back.
        c.addHeader("WWW-Authenticate", "Digest realm=\"" + REALM + "\",nonce=\"" + nonce + "\",opaque=\""
                + Store.md5(REALM + nonce) + "\"");
        c.status(401, "text/plain", "authorization required".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Finds the user bound to md5(openId) with that type; with a token, a new user is made and
     * bound. A user's first login answers firstLogin 1, later ones 0.
     */
    private void thirdParty(Call c, Store store) throws Exception {
        // The app sends md5 of the openId, and it is compared with md5 of each stored openId.
        String enOpenId = c.param("enOpenId", "");
        int type = c.intParam("type", -1);
        JSONObject u = store.first("users", r -> {
            JSONArray binds = r.optJSONArray("binds");
            for (int i = 0; binds != null && i < binds.length(); i++) {
                JSONObject b = binds.optJSONObject(i);
                if (b.optInt("type") == type && Store.md5(b.optString("openId")).equals(enOpenId)) return true;
            }
            return false;
        });
        // A new user is made only when both token and openid are given. It stores the raw openid,
        // so a later call sending md5(openid) with the same type finds this user.
        if (u == null && c.param("token") != null && c.param("openid") != null) {
            u = store.insert("users", new JSONObject().put("account", "").put("phone", "")
                    .put("nickname", c.param("nickname", "")).put("icon", c.param("iconUrl", ""))
                    .put("point", 0).put("rank", 0).put("level", 1).put("exp", 0).put("toExp", 100)
                    .put("signin", 0).put("firstLogin", 1).put("hot", 0).put("fansNum", 0).put("introduce", "")
                    .put("binds", new JSONArray().put(new JSONObject().put("type", type).put("openId", c.param("openid")))));
        }
        // With no match and no token, the answer is {"result":0} and no session is started.
        if (u == null) {
            c.json(new JSONObject().put("result", 0));
            return;
        }
        c.startSession(u.getInt("id"));
        c.json(userJson(u, store));
        u.put("firstLogin", 0);
    }

    /** Sends a code to an 11-digit phone: {"result":"1","sid":n}; else sid -1. */
    private void sendCode(Call c, Store store, String purpose) throws Exception {
        String phone = c.param("phonenumber", "");
        // Eleven digits: a 1, then 3 to 9, then nine more. "13812345678" passes; "12345678901"
        // gets sid -1.
        if (!phone.matches("1[3-9]\\d{9}")) {
            c.json(new JSONObject().put("result", "0").put("sid", -1));
            return;
        }
        // Zero-padded to six digits, so a draw of 4213 gives "004213".
        String code = String.format("%06d", random.nextInt(1000000));
        // Codes are keyed by phone alone, so a later send for either purpose replaces the earlier
        // code.
        store.smsCodes.put(phone, code);
        // The sid is the id of the smsSent row.
        JSONObject sent = store.insert("smsSent", new JSONObject().put("phone", phone).put("purpose", purpose));
        c.json(new JSONObject().put("result", "1").put("sid", sent.getInt("id")));
    }

    /** {"result":"1"} when the code is the one sent to the phone; the phone is then verified. */
    private void checkCode(Call c, Store store, String purpose) throws Exception {
        String phone = c.param("phonenumber", "");
        String code = store.smsCodes.get(phone);
        // A missing verifyCode parameter never equals the stored code, so it answers result "0".
        if (code == null || !code.equals(c.param("verifyCode"))) {
            c.json(new JSONObject().put("result", "0"));
            return;
        }
        // The code is removed on success, so it can be checked only once.
        store.smsCodes.remove(phone);
        // The route decides the purpose: checkVerifyCode records "account" and checkBindCode
        // records "bind". The later call spends only a row of its own purpose.
        store.insert("smsVerified", new JSONObject().put("phone", phone).put("purpose", purpose));
        c.json(new JSONObject().put("result", "1"));
    }

    /** Spends the phone's verification for that purpose; false when there is none. */
    private static boolean spendVerified(Store store, String phone, String purpose) {
        // True when Store.delete reports at least one removed row for that phone and purpose.
        return store.delete("smsVerified",
                r -> r.optString("phone").equals(phone) && r.optString("purpose").equals(purpose)) > 0;
    }

    private static JSONObject userByPhone(Store store, String phone) {
        // Matches the phone or the account field, so a phone that equals another user's account
        // also counts as registered.
        return store.first("users", r -> r.optString("phone").equals(phone) || r.optString("account").equals(phone));
    }

    /** A verified phone not yet used makes a new user (logged in); the answer's result is its id. */
    private void register(Call c, Store store) throws Exception {
        String phone = c.param("phonenumber", "");
        String password = c.param("password", "");
        // The duplicate check runs before spendVerified, so a refused registration keeps the
        // phone's verification.
        if (userByPhone(store, phone) != null) {
            c.fail("0006", "手机号已经注册");
            return;
        }
        // An empty password short-circuits before the verification is spent.
        if (password.isEmpty() || !spendVerified(store, phone, "account")) {
            c.fail("0003", "手机号未验证");
            return;
        }
        // The password parameter is stored as-is as passwordHash, which the Digest login later
        // uses as the password. The phone is also recorded as a type-0 bind.
        JSONObject u = store.insert("users", new JSONObject().put("account", phone).put("phone", phone)
                .put("passwordHash", password).put("nickname", phone).put("icon", "")
                .put("point", 0).put("rank", 0).put("level", 1).put("exp", 0).put("toExp", 100)
                .put("signin", 0).put("firstLogin", 1).put("hot", 0).put("fansNum", 0).put("introduce", "")
                .put("binds", new JSONArray().put(new JSONObject().put("type", 0).put("openId", phone))));
        c.startSession(u.getInt("id"));
        // The new user's id is the result.
        c.ok(u.getInt("id"));
    }

    /** A verified phone's user gets the new password hash: {"result":"1"}, else "0". */
    private void resetPassword(Call c, Store store) throws Exception {
        // This route reads "phoneNumber" with a capital N, while the SMS routes read
        // "phonenumber".
        String phone = c.param("phoneNumber", "");
        JSONObject u = userByPhone(store, phone);
        String hash = c.param("newPassword", "");
        // The verification is spent only after the user and the new hash pass, and it must be of
        // purpose "account", the same kind register uses.
        if (u == null || hash.isEmpty() || !spendVerified(store, phone, "account")) {
            c.json(new JSONObject().put("result", "0"));
            return;
        }
        u.put("passwordHash", hash);
        c.json(new JSONObject().put("result", "1"));
    }

    private void changePassword(Call c, Store store) throws Exception {
        JSONObject u = c.user();
        if (u == null) {
            // Without a session user, the answer is code "0001".
            c.fail("0001", "未登录");
        } else if (!u.optString("passwordHash").equals(c.param("oldPassword"))) {
            // Refused with an HTTP error: ChangePsdActivity reports a wrong old password from its error listener.
            c.status(400, "application/json; charset=utf-8", new JSONObject().put("result", 0).put("errorMessage",
                    new JSONObject().put("code", "0002").put("message", "原密码错误")).toString().getBytes(StandardCharsets.UTF_8));
        } else if (c.param("newPassword", "").isEmpty()) {
            // An empty new password is refused only after the old password has matched.
            c.fail("0003", "新密码不能为空");
        } else {
            // Like register, the parameter is stored directly as the hash.
            u.put("passwordHash", c.param("newPassword"));
            c.ok(1);
        }
    }

    /**
     * Binds to the session's user: type 0 a phone (given as "binded", verified by its bind code),
     * else the openId of that type. Taken by another user: code "0006".
     */
    private void bind(Call c, Store store) throws Exception {
        JSONObject u = c.user();
        int type = c.intParam("type", -1);
        // A phone bind (type 0) takes its value from "binded"; every other type takes it from
        // "openId".
        String id = type == 0 ? c.param("binded", "") : c.param("openId", "");
        if (u == null) {
            c.fail("0001", "未登录");
            return;
        }
        // A missing type defaults to -1 and is refused here, as is an empty value.
        if (type < 0 || id.isEmpty()) {
            c.fail("0004", "参数错误");
            return;
        }
        JSONObject owner = store.first("users", r -> {
            // For type 0, a user's phone field counts as well as a type-0 bind.
            if (type == 0 && r.optString("phone").equals(id)) return true;
            JSONArray binds = r.optJSONArray("binds");
            for (int i = 0; binds != null && i < binds.length(); i++) {
                JSONObject b = binds.optJSONObject(i);
                if (b.optInt("type") == type && b.optString("openId").equals(id)) return true;
            }
            return false;
        });
        // When the current owner is this same user, the bind goes ahead and simply rebinds.
        if (owner != null && owner.getInt("id") != u.getInt("id")) {
            c.fail("0006", "已经被绑定过");
            return;
        }
        // Checked after the ownership test, so a refused bind keeps the "bind" verification. Only
        // a bind-purpose check spends here.
        if (type == 0 && !spendVerified(store, id, "bind")) {
            c.fail("0003", "手机号未验证");
            return;
        }
        // Drops any existing bind of the same type before adding the new one, so a user keeps at
        // most one bind per type.
        JSONArray binds = u.optJSONArray("binds");
        JSONArray kept = new JSONArray();
        for (int i = 0; binds != null && i < binds.length(); i++) {
            if (binds.getJSONObject(i).optInt("type") != type) kept.put(binds.getJSONObject(i));
        }
        kept.put(new JSONObject().put("type", type).put("openId", id));
        u.put("binds", kept);
        // Updating phone lets password login and userByPhone find the user by the newly bound
        // number.
        if (type == 0) u.put("phone", id);
        c.ok(1);
    }

    /** Stores a report on an existing document or article; the answer has no "result" when refused. */
    private void complaint(Call c, Store store) throws Exception {
        String target = c.param("type", "");
        int id = c.intParam("id", -1);
        int kind = c.intParam("complaintTypeId", 0);
        // RESOURCE maps to the documents table and ARTICLE to articles. Any other type is refused.
        String table = target.equals("RESOURCE") ? "documents" : target.equals("ARTICLE") ? "articles" : null;
        // complaintTypeId must be 1 to 4, and the target row must exist.
        if (table == null || store.find(table, id) == null || kind < 1 || kind > 4) {
            // The refusal goes out through c.json, so the answer has an errorMessage but no result
            // key.
            c.json(new JSONObject().put("errorMessage", new JSONObject().put("code", "0004").put("message", "举报失败")));
            return;
        }
        JSONObject row = store.insert("complaints", new JSONObject().put("targetType", target).put("targetId", id)
                .put("complaintTypeId", kind).put("content", c.param("content", ""))
                .put("contact", c.param("contact", "")));
        c.ok(row.getInt("id"));
    }

    /** The login answer that UserLoginListener reads. */
    static JSONObject userJson(JSONObject u, Store store) throws Exception {
        // A user without a school or department gets the string "null" in the matching name field.
        JSONObject school = store.find("schools", u.optInt("schoolId"));
        JSONObject dept = store.find("departments", u.optInt("departmentId"));
        return new JSONObject().put("id", u.getInt("id")).put("icon", u.optString("icon"))
                .put("nickname", u.optString("nickname")).put("exp", u.optInt("exp")).put("toExp", u.optInt("toExp"))
                .put("signin", u.optInt("signin")).put("level", u.optInt("level")).put("point", u.optInt("point"))
                .put("rank", u.optInt("rank")).put("firstLogin", u.optInt("firstLogin"))
                .put("schoolName", school == null ? "null" : school.getString("name"))
                .put("departmentName", dept == null ? "null" : dept.getString("name"))
                .put("grade", u.optInt("grade")).put("degree", u.optInt("degree")).put("email", u.optString("email"))
                .put("hot", u.optInt("hot")).put("fansNum", u.optInt("fansNum")).put("introduce", u.optString("introduce"));
    }

    /** The profile that the current-user call answers (UserDetail's fields). */
    static JSONObject profileJson(JSONObject u, Store store) throws Exception {
        // Unlike userJson, a missing school or department gives "". The nickname goes out as
        // nickName, hot as popularity, and followState is always 0.
        JSONObject school = store.find("schools", u.optInt("schoolId"));
        JSONObject dept = store.find("departments", u.optInt("departmentId"));
        return new JSONObject().put("id", u.getInt("id")).put("icon", u.optString("icon"))
                .put("nickName", u.optString("nickname")).put("school", school == null ? "" : school.getString("name"))
                .put("sex", u.optInt("sex")).put("department", dept == null ? "" : dept.getString("name"))
                .put("grade", u.optInt("grade")).put("degree", u.optInt("degree")).put("birthday", u.optString("birthday"))
                .put("email", u.optString("email")).put("popularity", u.optInt("hot")).put("fansNum", u.optInt("fansNum"))
                .put("introduce", u.optString("introduce")).put("followState", 0).put("point", u.optInt("point"));
    }

    private static String field(String header, String name) {
        // Finds name=" and returns the text up to the next quote, with no unescaping. In Digest
        // username="bob",nonce="ab", the name nonce gives "ab".
        int i = header.indexOf(name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 2;
        int end = header.indexOf('"', start);
        return end < 0 ? null : header.substring(start, end);
    }
}
