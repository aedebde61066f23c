/*
 * Part of the backend stand-in (see StubServer): users. Another user's profile (with whether the
 * caller follows them), profile save, avatar upload (the bytes are kept and served at the URL the
 * answer names), schools and their departments, the daily sign-in, follow/unfollow of users, whom a
 * user follows, my downloads (and the download rows' path form of a document download), my uploads,
 * and user search.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class UserHandler {
    static final int SIGN_IN_POINTS = 5;
    static final int PAGE_SIZE = 10;
    static final String PICTURES = "/upload/picture/";

    void register(StubServer s) {
        Store store = s.store;
        s.route("User/getUserInfo", c -> {
            JSONObject u = store.find("users", c.intParam("userId", -1));
            if (u == null) {
                c.fail("0002", "用户不存在");
                return;
            }
            Integer me = c.userId();
            c.ok(AccountHandler.profileJson(u, store).put("followState", me != null && follows(store, me, u.getInt("id")) ? 1 : 0));
        });
        s.route("User/changeMyInfo", c -> {
            JSONObject u = c.user();
            if (u == null) {
                c.fail("0001", "未登录");
                return;
            }
            copy(c, u, "nickName", "nickname");
            copy(c, u, "birthday", "birthday");
            copy(c, u, "introduce", "introduce");
            copy(c, u, "iconUrl", "icon");
            copy(c, u, "email", "email");
            for (String k : new String[]{"schoolId", "departmentId", "degree", "sex"}) {
                if (c.param(k) != null) u.put(k, c.intParam(k, 0));
            }
            c.ok(1);
        });
        s.route("User/uploadPicture", c -> {
            Integer me = c.userId();
            byte[] data = c.files.get("resource");
            if (me == null || data == null || data.length == 0) {
                c.fail("0001", me == null ? "未登录" : "没有图片");
                return;
            }
            JSONObject pic = store.insert("pictures", new JSONObject().put("userId", me)
                    .put("data", Base64.getEncoder().encodeToString(data)));
            c.json(new JSONObject().put("url", s.root() + PICTURES + pic.getInt("id") + ".jpeg"));
        });
        s.routePrefix(PICTURES, c -> {
            String name = c.path.substring(PICTURES.length());
            JSONObject pic = null;
            try {
                pic = store.find("pictures", Integer.parseInt(name.replace(".jpeg", "")));
            } catch (NumberFormatException ignored) {
            }
            if (pic == null) c.status(404, "text/plain", new byte[0]);
            else c.status(200, "image/jpeg", Base64.getDecoder().decode(pic.getString("data")));
        });
        s.route("School/getAllSchools", c -> c.ok(idNames(store.rows("schools"))));
        s.route("Department/getDepartmentsBySchoolId", c -> {
            int school = c.intParam("schoolId", 0);
            c.ok(idNames(store.where("departments", d -> d.optInt("schoolId") == school)));
        });
        s.route("User/signIn", c -> {
            JSONObject u = c.user();
            String today = LocalDate.now().toString();
            if (u == null || today.equals(u.optString("signinDate"))) {
                c.json(new JSONObject().put("result", 0));
                return;
            }
            u.put("signinDate", today).put("signin", 1).put("point", u.optInt("point") + SIGN_IN_POINTS);
            c.json(new JSONObject().put("result", 1));
        });
        s.route("User/markUser", c -> {
            Integer me = c.userId();
            int target = c.intParam("id", -1);
            JSONObject t = store.find("users", target);
            if (me == null || t == null || me == target) {
                c.fail(me == null ? "0001" : "0002", me == null ? "未登录" : "用户不存在");
                return;
            }
            boolean follow = "PUT".equals(c.param("action"));
            if (follow == follows(store, me, target)) {
                c.fail("0003", follow ? "已关注" : "未关注");
                return;
            }
            if (follow) store.insert("userFollows", new JSONObject().put("userId", me).put("targetId", target));
            else store.delete("userFollows", r -> r.optInt("userId") == me && r.optInt("targetId") == target);
            t.put("fansNum", Math.max(0, t.optInt("fansNum") + (follow ? 1 : -1)));
            c.ok(1);
        });
        s.route("User/getUserFriends", c -> c.json(friends(store, c.intParam("id", -1))));
        s.route("User/getMyFriends", c -> {
            Integer me = c.userId();
            c.json(me == null ? new JSONArray() : friends(store, me));
        });
        s.route("User/getMyDownloads", c -> {
            Integer me = c.userId();
            List<JSONObject> rows = new ArrayList<>();
            if (me != null) {
                for (JSONObject d : store.where("downloads", r -> r.optInt("userId") == me)) {
                    JSONObject doc = store.find("documents", d.optInt("documentId"));
                    if (doc != null) rows.add(0, brief(doc).put("downloadTime", d.optString("time")));
                }
            }
            c.ok(Store.page(rows, c.intParam("page", 0), PAGE_SIZE));
        });
        // The download rows' own path form of the document download, .../downloadResource/id/<id>.
        s.routePrefix(StubServer.API + "Resource/downloadResource/id/", c -> {
            c.params.put("id", c.path.substring(c.path.lastIndexOf('/') + 1));
            DocumentHandler.download(c, store);
        });
        s.route("User/getMyUploads", c -> {
            Integer me = c.userId();
            List<JSONObject> rows = new ArrayList<>();
            if (me != null) for (JSONObject d : store.where("documents", r -> r.optInt("uploaderId") == me)) rows.add(brief(d));
            c.ok(Store.page(rows, c.intParam("page", 0), c.intParam("num", PAGE_SIZE)));
        });
        s.route("Search/searchUsers", c -> {
            String key = c.param("key", "").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject u : store.where("users", r -> !key.isEmpty() && r.optString("nickname").contains(key))) {
                found.add(userBrief(store, u));
            }
            c.ok(new JSONObject().put("num", found.size()).put("list", Store.page(found, c.intParam("page", 0), PAGE_SIZE)));
        });
    }

    static boolean follows(Store store, int userId, int targetId) {
        return store.first("userFollows", r -> r.optInt("userId") == userId && r.optInt("targetId") == targetId) != null;
    }

    /** The users that user follows, as UserBriefParser reads them (a bare array). */
    private static JSONArray friends(Store store, int userId) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject f : store.where("userFollows", r -> r.optInt("userId") == userId)) {
            JSONObject u = store.find("users", f.optInt("targetId"));
            if (u != null) out.put(userBrief(store, u));
        }
        return out;
    }

    static JSONObject userBrief(Store store, JSONObject u) throws Exception {
        JSONObject school = store.find("schools", u.optInt("schoolId"));
        JSONObject dept = store.find("departments", u.optInt("departmentId"));
        return new JSONObject().put("id", u.getInt("id")).put("nickname", u.optString("nickname"))
                .put("icon", u.optString("icon")).put("school", school == null ? "null" : school.getString("name"))
                .put("department", dept == null ? "null" : dept.getString("name"));
    }

    private static JSONObject brief(JSONObject doc) throws Exception {
        return new JSONObject().put("id", doc.getInt("id")).put("name", doc.optString("name"))
                .put("ext", doc.optString("ext")).put("uploadTime", doc.optString("uploadTime"))
                .put("size", doc.optInt("size"));
    }

    private static JSONArray idNames(List<JSONObject> rows) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows) out.put(new JSONObject().put("id", r.getInt("id")).put("name", r.optString("name")));
        return out;
    }

    private static void copy(Call c, JSONObject u, String param, String field) throws Exception {
        if (c.param(param) != null) u.put(field, c.param(param));
    }
}
