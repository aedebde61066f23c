/*
 * Part of the backend stand-in (see StubServer): the message tab. System announcements (everyone's,
 * newest first), the comments and replies the logged-in user received (comments by others on the
 * user's documents, articles, article sets and document sets, and replies to the user's comments),
 * and the likes the user received (others' likes on the user's comments, kept in comments.likes,
 * and on the user's items, kept in itemLikes). Each list is paged by page/num and answered as
 * {"result":[{id, type, category, name, iconUrl, content, time, read}]}, the rows the message
 * parsers read: name/iconUrl are the other user's, id is what the row opens (a comment thread's
 * top comment, or the liked item), type 1 = about a comment, 0 = about an item.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MessageHandler {
    /** The comment categories: 0 board, 1 document, 2 article, 3 article set, 4 document set. */
    private static final String[] TABLES = {null, "documents", "articles", "articleSets", "docSets"};
    private static final String[] OWNERS = {null, "uploaderId", "authorId", "ownerId", "ownerId"};

    void register(StubServer s) {
        Store store = s.store;
        s.route("Message/getAnnounces", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : newestFirst(store.rows("announcements"))) {
                rows.add(new JSONObject().put("id", a.getInt("id")).put("name", a.optString("name"))
                        .put("content", a.optString("content")).put("time", a.optString("time"))
                        .put("iconUrl", a.optString("iconUrl")).put("read", 0));
            }
            page(c, rows);
        });
        s.route("comment/getMyComments", c -> {
            Integer me = c.userId();
            if (me == null) {
                c.fail("0001", "未登录");
                return;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : newestFirst(store.where("comments", r -> r.optInt("userId") != me))) {
                JSONObject to = store.find("comments", r.optInt("replyTo"));
                if (to != null && to.optInt("userId") == me) {
                    rows.add(entry(store, r, 1, r.optInt("category"), to.optInt("replyTo") == 0 ? to.getInt("id") : to.optInt("replyTo"), r.optString("content"), r.optString("time")));
                } else if (r.optInt("replyTo") == 0 && owns(store, me, r.optInt("category"), r.optInt("targetId"))) {
                    rows.add(entry(store, r, 0, r.optInt("category"), r.getInt("id"), r.optString("content"), r.optString("time")));
                }
            }
            page(c, rows);
        });
        s.route("Message/getPraises", c -> {
            Integer me = c.userId();
            if (me == null) {
                c.fail("0001", "未登录");
                return;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : store.where("comments", r -> r.optInt("userId") == me)) {
                JSONArray likes = r.optJSONArray("likes");
                for (int i = 0; likes != null && i < likes.length(); i++) {
                    if (likes.optInt(i) == me) continue;
                    JSONObject by = new JSONObject().put("userId", likes.optInt(i));
                    rows.add(entry(store, by, 1, r.optInt("category"), r.optInt("replyTo") == 0 ? r.getInt("id") : r.optInt("replyTo"), r.optString("content"), r.optString("time")));
                }
            }
            for (JSONObject l : store.where("itemLikes", r -> r.optInt("userId") != me && owns(store, me, r.optInt("category"), r.optInt("targetId")))) {
                int cat = l.optInt("category");
                JSONObject item = store.find(TABLES[cat], l.optInt("targetId"));
                rows.add(entry(store, l, 0, cat, item.getInt("id"), item.has("title") ? item.optString("title") : item.optString("name"), l.optString("time")));
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.optString("time")).reversed());
            page(c, rows);
        });
    }

    /** Whether the thing of that category and id belongs to the user (the board belongs to no one). */
    private static boolean owns(Store store, int userId, int category, int id) {
        if (category < 1 || category >= TABLES.length) return false;
        JSONObject item = store.find(TABLES[category], id);
        return item != null && item.optInt(OWNERS[category]) == userId;
    }

    private static JSONObject entry(Store store, JSONObject by, int type, int category, int id, String content, String time) throws Exception {
        JSONObject u = store.find("users", by.optInt("userId"));
        return new JSONObject().put("id", id).put("type", type).put("category", category)
                .put("name", u == null ? "" : u.optString("nickname")).put("iconUrl", u == null ? "" : u.optString("icon"))
                .put("content", content).put("time", time).put("read", 0);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject r) -> r.optString("time")).reversed());
        return rows;
    }

    private static void page(Call c, List<JSONObject> rows) throws Exception {
        c.ok(Store.page(rows, c.intParam("page", 0), c.intParam("num", 10)));
    }
}
