/*
 * Part of the backend stand-in (see StubServer): tags. The Concern feed (documents carrying a tag
 * the user follows, newest first, paged), a tag's documents and articles (paged), follow and
 * unfollow (table tagFollows), the tags I follow and the tags a user follows. Recommended tags are
 * AccountHandler's, tag search by name DocumentHandler's, the user follow lists UserHandler's.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Comparator;
import java.util.List;

public final class TagHandler {
    static final int PAGE = 10;

    void register(StubServer s) {
        Store store = s.store;
        s.route("Resource/getHistory", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            List<JSONObject> docs = store.where("documents", d -> followedTag(store, uid, d) != null);
            docs.sort(Comparator.comparing((JSONObject r) -> r.optString("uploadTime")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject d : slice(docs, c.intParam("page", 0), c.intParam("num", PAGE))) {
                out.put(new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name"))
                        .put("ext", d.optString("ext")).put("datetime", d.optString("uploadTime"))
                        .put("tagName", followedTag(store, uid, d).optString("name")));
            }
            c.json(out);
        });
        s.route("Tag/getResourcesOfTag", c -> {
            int tagId = c.intParam("tagId", -1);
            List<JSONObject> docs = store.where("documents", d -> hasTag(d, tagId));
            docs.sort(Comparator.comparing((JSONObject r) -> r.optString("uploadTime")).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject d : slice(docs, c.intParam("page", 0), PAGE)) {
                list.put(new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name"))
                        .put("ext", d.optString("ext")).put("uploadTime", d.optString("uploadTime"))
                        .put("size", d.optInt("size")));
            }
            c.ok(new JSONObject().put("num", docs.size()).put("list", list));
        });
        s.route("Article/getArticlesByTag", c -> {
            int tagId = c.intParam("key", -1);
            List<JSONObject> articles = store.where("articles", a -> hasTag(a, tagId));
            articles.sort(Comparator.comparing((JSONObject r) -> r.optString("time")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject a : slice(articles, c.intParam("page", 0), PAGE)) {
                out.put(new JSONObject().put("id", a.getInt("id")).put("title", a.optString("title"))
                        .put("summary", a.optString("summary")).put("url", a.optString("url")));
            }
            c.ok(out);
        });
        s.route("tag/follow", c -> {
            Integer uid = c.userId();
            int tagId = c.intParam("tagId", -1);
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (store.find("tags", tagId) == null) {
                c.fail("0002", "标签不存在");
            } else if (follow(store, uid, tagId) != null) {
                c.fail("0006", "已经关注过该标签");
            } else {
                store.insert("tagFollows", new JSONObject().put("userId", uid).put("tagId", tagId));
                c.ok(1);
            }
        });
        s.route("tag/unfollow", c -> {
            Integer uid = c.userId();
            int tagId = c.intParam("tagId", -1);
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (store.delete("tagFollows", f -> f.optInt("userId") == uid && f.optInt("tagId") == tagId) == 0) {
                c.fail("0007", "没有关注该标签");
            } else {
                c.ok(1);
            }
        });
        s.route("User/getMyAttentions", c -> {
            Integer uid = c.userId();
            if (uid == null) c.fail("0001", "未登录");
            else c.ok(followedTags(store, uid, uid));
        });
        // The tags a user follows (the app names it tagDetailUrl; sent without the cookie).
        s.route("Tag/getUserTags", c -> {
            int id = c.intParam("id", -1);
            if (store.find("users", id) == null) c.fail("0002", "用户不存在");
            else c.ok(followedTags(store, id, c.userId()));
        });
    }

    private static JSONObject follow(Store store, int uid, int tagId) {
        return store.first("tagFollows", f -> f.optInt("userId") == uid && f.optInt("tagId") == tagId);
    }

    private static boolean hasTag(JSONObject row, int tagId) {
        JSONArray ids = row.optJSONArray("tagIds");
        for (int i = 0; ids != null && i < ids.length(); i++) if (ids.optInt(i) == tagId) return true;
        return false;
    }

    /** The first of the document's tags that the user follows, or null. */
    private static JSONObject followedTag(Store store, int uid, JSONObject doc) {
        JSONArray ids = doc.optJSONArray("tagIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (follow(store, uid, ids.optInt(i)) != null) return store.find("tags", ids.optInt(i));
        }
        return null;
    }

    /** The tags user uid follows, each marked as followed by viewer (null: unknown). */
    private static JSONArray followedTags(Store store, int uid, Integer viewer) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject f : store.where("tagFollows", r -> r.optInt("userId") == uid)) {
            JSONObject t = store.find("tags", f.optInt("tagId"));
            if (t == null) continue;
            out.put(new JSONObject().put("id", t.getInt("id")).put("type", t.optInt("type"))
                    .put("name", t.optString("name")).put("subName", t.optString("subName"))
                    .put("attentioned", viewer != null && follow(store, viewer, t.getInt("id")) != null ? 1 : 0));
        }
        return out;
    }

    /** Rows page*num .. page*num+num-1 (page counted from 0), as Store.page counts them. */
    static List<JSONObject> slice(List<JSONObject> rows, int page, int num) {
        int from = Math.min(rows.size(), Math.max(0, page) * num);
        return rows.subList(from, Math.min(rows.size(), from + num));
    }
}
