/*
 * Part of the backend stand-in (see StubServer): accounts. Password login with the HTTP Digest
 * exchange the app's DigestRetryErrorListener answers (401 with the header WWW-Authorization, then
 * the MD5 response is checked against the stored password hash and a session cookie is set), login
 * by a third-party openId and type, the current user, and the latest app version with its file.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class AccountHandler {
    static final String REALM = "micourse";
    static final String LOGIN_URI = "/index.php/Home/User/login";
    private final Set<String> nonces = new HashSet<>();

    void register(StubServer s) {
        Store store = s.store;
        s.route("User/login", c -> login(c, store));
        s.route("User/loginByThirdParty", c -> thirdParty(c, store));
        s.route("User/getMyInfo", c -> {
            JSONObject u = c.user();
            if (u == null) c.fail("0001", "未登录");
            else c.ok(profileJson(u, store));
        });
        s.route("app/getLatestVersionInfo", c -> {
            JSONObject v = latest(store);
            c.ok(new JSONObject().put("versionCode", v.getInt("versionCode")).put("version", v.getString("version"))
                    .put("updateMessage", v.getString("updateMessage"))
                    .put("url", s.root() + "/download/app/" + v.getString("file")));
        });
        s.routePrefix("/download/app/", c -> {
            JSONObject v = latest(store);
            if (!c.path.endsWith("/" + v.getString("file"))) {
                c.status(404, "text/plain", new byte[0]);
                return;
            }
            // The update package: the version's own bytes, so a download can be checked.
            c.status(200, "application/vnd.android.package-archive",
                    ("micourse " + v.getString("version") + "\n").repeat(64).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JSONObject latest(Store store) {
        JSONObject best = null;
        for (JSONObject v : store.rows("versions")) {
            if (best == null || v.optInt("versionCode") > best.optInt("versionCode")) best = v;
        }
        return best;
    }

    private void login(Call c, Store store) throws Exception {
        String auth = c.header("Authorization");
        if (auth != null && auth.startsWith("Digest ")) {
            String user = field(auth, "username");
            String nonce = field(auth, "nonce");
            String response = field(auth, "response");
            JSONObject u = store.first("users", r -> r.optString("account").equals(user) || r.optString("phone").equals(user));
            if (u != null && nonce != null && nonces.remove(nonce)) {
                String ha1 = Store.md5(user + ":" + REALM + ":" + u.optString("passwordHash"));
                String ha2 = Store.md5("POST:" + LOGIN_URI);
                if (Store.md5(ha1 + ":" + nonce + ":" + ha2).equals(response)) {
                    c.startSession(u.getInt("id"));
                    c.json(userJson(u, store));
                    return;
                }
            }
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        nonces.add(nonce);
        c.addHeader("WWW-Authorization", "Digest realm=\"" + REALM + "\",nonce=\"" + nonce + "\",opaque=\""
                + Store.md5(REALM + nonce) + "\"");
        c.status(401, "text/plain", "authorization required".getBytes(StandardCharsets.UTF_8));
    }

    /** Finds the user bound to md5(openId) with that type; with a token, a new user is made and bound. */
    private void thirdParty(Call c, Store store) throws Exception {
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
        if (u == null && c.param("token") != null && c.param("openid") != null) {
            u = store.insert("users", new JSONObject().put("account", "").put("phone", "")
                    .put("nickname", c.param("nickname", "")).put("icon", c.param("iconUrl", ""))
                    .put("point", 0).put("rank", 0).put("level", 1).put("exp", 0).put("toExp", 100)
                    .put("signin", 0).put("firstLogin", 1).put("hot", 0).put("fansNum", 0).put("introduce", "")
                    .put("binds", new JSONArray().put(new JSONObject().put("type", type).put("openId", c.param("openid")))));
        }
        if (u == null) {
            c.json(new JSONObject().put("result", 0));
            return;
        }
        c.startSession(u.getInt("id"));
        c.json(userJson(u, store));
    }

    /** The login answer that UserLoginListener reads. */
    static JSONObject userJson(JSONObject u, Store store) throws Exception {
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
        int i = header.indexOf(name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 2;
        int end = header.indexOf('"', start);
        return end < 0 ? null : header.substring(start, end);
    }
}
