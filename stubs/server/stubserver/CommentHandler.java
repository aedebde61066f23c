/*
 * Part of the backend stand-in (see StubServer): comments (table comments). A row has the
 * category of what it is on (0 feedback board, 1 document, 2 article, 3 article set, 4 document
 * set), that thing's id (targetId, 0 for the board), replyTo (0 for a top-level comment, else the
 * comment it answers) and likes (the user ids who liked it, once each). Counts and pages per
 * category, posting (logged in, non-blank, an existing target), a document's comment cards, the
 * comment detail with its replies paged by num, like, reply, and the user's own comments.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CommentHandler {
    /** Per category: the table of the commented thing, and the parameter that names it. */
    private static final String[] TABLES = {null, "documents", "articles", "articleSets", "docSets"};
    private static final String[] ID_PARAMS = {null, "id", "id", "setId", "resourceSetId"};

    void register(StubServer s) {
        Store store = s.store;
        s.route("comment/getBoardCommentCount", c -> c.json(new JSONObject().put("result", top(store, 0, 0).size())));
        s.route("comment/getBoardComments", c -> page(c, store, 0));
        s.route("comment/getResourceComments", c -> page(c, store, 1));
        s.route("comment/getArticleComments", c -> page(c, store, 2));
        s.route("comment/getArticleSetComments", c -> page(c, store, 3));
        s.route("comment/getResourceSetComments", c -> page(c, store, 4));
        s.route("comment/getResourceSetCommentCount", c -> page(c, store, 4));
        s.route("comment/commentBoard", c -> post(c, store, 0));
        s.route("Resource/commentResource", c -> post(c, store, 1));
        s.route("comment/commentArticle", c -> post(c, store, 2));
        s.route("comment/commentArticleSet", c -> post(c, store, 3));
        s.route("comment/commentResourceSet", c -> post(c, store, 4));
        s.route("Resource/getResourceComment", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject row : top(store, 1, c.intParam("id", -1))) {
                JSONArray replies = new JSONArray();
                for (JSONObject r : replies(store, row.getInt("id"))) replies.put(replyJson(store, r));
                out.put(new JSONObject().put("commentId", row.getInt("id")).put("userIcon", userOf(store, row).optString("icon"))
                        .put("userName", userOf(store, row).optString("nickname")).put("content", row.optString("content"))
                        .put("praiseNum", likes(row).length()).put("relatedComments", replies));
            }
            c.ok(out);
        });
        s.route("comment/getCommentDetail", c -> detail(c, store));
        s.route("comment/getCategoryCommentDetail", c -> detail(c, store));
        s.route("comment/praiseComment", c -> {
            Integer uid = c.userId();
            JSONObject row = store.find("comments", c.intParam("commentId", -1));
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (row == null) {
                c.fail("0002", "评论不存在");
            } else if (DocumentHandler.contains(likes(row), uid)) {
                c.fail("0006", "已经赞过了");
            } else {
                likes(row).put(uid);
                c.ok(likes(row).length());
            }
        });
        s.route("comment/replyComment", c -> {
            Integer uid = c.userId();
            JSONObject row = store.find("comments", c.intParam("commentId", -1));
            String text = c.param("reply", "").trim();
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (row == null) {
                c.fail("0002", "评论不存在");
            } else if (text.isEmpty()) {
                c.fail("0003", "回复内容不能为空");
            } else {
                c.ok(insert(store, uid, row.optInt("category"), row.optInt("targetId"), text, row.getInt("id")).getInt("id"));
            }
        });
        s.route("comment/getMyCommentPage", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject row : newestFirst(store.where("comments", r -> r.optInt("userId") == uid && r.optInt("replyTo") == 0))) {
                mine.add(itemJson(store, row, uid));
            }
            c.ok(Store.page(mine, c.intParam("page", 0), 10));
        });
    }

    /** One page of top-level comments, newest first: {"result":[...], "commentCount": total}. */
    private static void page(Call c, Store store, int category) throws Exception {
        int target = category == 0 ? 0 : c.intParam(ID_PARAMS[category], -1);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : newestFirst(top(store, category, target))) items.add(itemJson(store, row, c.userId()));
        c.json(new JSONObject().put("result", Store.page(items, c.intParam("page", 0), c.intParam("num", 10)))
                .put("commentCount", items.size()));
    }

    private static void post(Call c, Store store, int category) throws Exception {
        Integer uid = c.userId();
        int target = category == 0 ? 0 : c.intParam(ID_PARAMS[category], -1);
        String text = c.param("content", "").trim();
        if (uid == null) {
            c.fail("0001", "未登录");
        } else if (text.isEmpty()) {
            c.fail("0003", "评论内容不能为空");
        } else if (category != 0 && store.find(TABLES[category], target) == null) {
            c.fail("0002", "评论对象不存在");
        } else {
            c.ok(insert(store, uid, category, target, text, 0).getInt("id"));
        }
    }

    /** The comment and one page of its replies (oldest first). */
    private static void detail(Call c, Store store) throws Exception {
        JSONObject row = store.find("comments", c.intParam("id", -1));
        if (row == null || row.optInt("replyTo") != 0) {
            c.fail("0002", "评论不存在");
            return;
        }
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject r : replies(store, row.getInt("id"))) replies.add(replyJson(store, r));
        c.ok(itemJson(store, row, c.userId())
                .put("relatedComments", Store.page(replies, c.intParam("page", 0), c.intParam("num", 10))));
    }

    private static JSONObject insert(Store store, int uid, int category, int target, String text, int replyTo) throws Exception {
        return store.insert("comments", new JSONObject().put("userId", uid).put("category", category)
                .put("targetId", target).put("content", text).put("replyTo", replyTo).put("likes", new JSONArray())
                .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    /** A comment as CommentItemParser and CommentDetailParser read it. */
    private static JSONObject itemJson(Store store, JSONObject row, Integer uid) throws Exception {
        JSONObject user = userOf(store, row);
        int category = row.optInt("category");
        JSONObject target = category == 0 ? null : store.find(TABLES[category], row.optInt("targetId"));
        String objectName = target == null ? "反馈" : target.optString("name", target.optString("title"));
        return new JSONObject().put("commentId", row.getInt("id")).put("userId", row.optInt("userId"))
                .put("userName", user.optString("nickname")).put("userIcon", user.optString("icon"))
                .put("time", row.optString("time")).put("category", category).put("objectId", row.optInt("targetId"))
                .put("objectName", objectName).put("content", row.optString("content"))
                .put("commentNum", replies(store, row.getInt("id")).size()).put("praiseNum", likes(row).length())
                .put("praised", uid != null && DocumentHandler.contains(likes(row), uid) ? 1 : 0);
    }

    /** A reply as ReplyParser reads it; "posted" names the author of the comment it answers. */
    private static JSONObject replyJson(Store store, JSONObject r) throws Exception {
        JSONObject to = store.find("comments", r.optInt("replyTo"));
        JSONObject user = userOf(store, r);
        return new JSONObject().put("id", r.getInt("id")).put("posterIcon", user.optString("icon"))
                .put("poster", user.optString("nickname")).put("time", r.optString("time"))
                .put("content", r.optString("content")).put("posted", to == null ? "" : userOf(store, to).optString("nickname"));
    }

    private static List<JSONObject> top(Store store, int category, int target) {
        return store.where("comments", r -> r.optInt("category") == category && r.optInt("targetId") == target
                && r.optInt("replyTo") == 0);
    }

    private static List<JSONObject> replies(Store store, int commentId) {
        return store.where("comments", r -> r.optInt("replyTo") == commentId);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        return out;
    }

    private static JSONObject userOf(Store store, JSONObject row) {
        JSONObject u = store.find("users", row.optInt("userId"));
        return u == null ? new JSONObject() : u;
    }

    private static JSONArray likes(JSONObject row) throws Exception {
        if (row.optJSONArray("likes") == null) row.put("likes", new JSONArray());
        return row.getJSONArray("likes");
    }
}
