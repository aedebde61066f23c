/*
 * Part of the backend stand-in (see StubServer): articles and article sets. Article lists (paged),
 * an article's stats (whether the user has it in a set), the user's own articles and deleting one,
 * the article page served at /app/article/<id>; article sets: the default set, my sets, the sets I
 * favourited, a user's sets and favourites, the latest public sets (paged), create, update, get,
 * delete, detail, favourite/unfavourite, and add/remove/move an article. Sets are the
 * "articleSets" table (articleIds in order), favourites the "setFavorites" rows of kind "article".
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binds the article and article-set routes on the shared Store. A set is a row whose articleIds
 * array is changed in place, in order, by the add, remove and move routes and by article deletion.
 * ownSet and visibleSet act as gates: each one already answers the refusal, so a route just
 * returns when it gets null. Lists are cut by page and num through paged, and rows go out through
 * brief and setBrief. The public lists show newest first by reversing the store's order.
 */
public final class ArticleHandler {
    /** Page size of the paged public lists (articles, latest sets) when the app sends no num. */
    static final int PAGE = 10;

    void register(StubServer s) {
        Store store = s.store;
        s.route("Article/getArticles", c -> {
            // The rows are copied before reversing, so the store's own list keeps its order.
            List<JSONObject> rows = new ArrayList<>(store.rows("articles"));
            Collections.reverse(rows);
            // Answered as a bare array through c.json, while getMyArticles wraps its list with
            // c.ok.
            c.json(briefs(rows, c.intParam("page", 0), c.intParam("num", PAGE)));
        });
        s.route("Article/getArticleStats", c -> {
            int id = c.intParam("id", 0);
            // Answers 1 when the article exists and sits in any set the user owns. A visitor who
            // is not logged in always gets "2002".
            if (store.find("articles", id) == null) {
                c.fail("2001", "文章不存在");
            } else if (c.userId() != null && !store.where("articleSets",
                    r -> r.optInt("ownerId") == c.userId() && contains(r, id)).isEmpty()) {
                c.ok(1);
            } else {
                c.fail("2002", "未收藏");
            }
        });
        s.route("Article/getMyArticles", c -> {
            Integer me = c.userId();
            if (me == null) {
                c.fail("0001", "未登录");
                return;
            }
            // The user's own articles come in store order, not reversed.
            List<JSONObject> rows = store.where("articles", r -> r.optInt("authorId") == me);
            c.ok(briefs(rows, c.intParam("page", 0), c.intParam("num", PAGE)));
        });
        // Deletes one of the user's own articles.
        s.route("Article/deleteArticle", c -> {
            Integer me = c.userId();
            int id = c.intParam("id", 0);
            JSONObject a = store.find("articles", id);
            if (me == null) {
                c.fail("0001", "未登录");
            } else if (a == null || a.optInt("authorId") != me) {
                c.fail("2003", "只能删除自己的文章");
            } else {
                // The article is also taken out of every set, so set details and articleNum stop
                // counting it.
                store.delete("articles", r -> r.optInt("id") == id);
                for (JSONObject set : store.rows("articleSets")) removeArticle(set, id);
                c.ok(1);
            }
        });
        s.routePrefix("/app/article/", c -> {
            int id;
            try {
                // A path tail that is not a number falls back to id 0, which ends in the 404
                // unless a row has id 0.
                id = Integer.parseInt(c.path.substring("/app/article/".length()));
            } catch (NumberFormatException e) {
                id = 0;
            }
            JSONObject a = store.find("articles", id);
            if (a == null) {
                c.status(404, "text/plain", "no article".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Title, summary and content pass through esc. They appear only as element text, so
            // quotes need no escaping.
            String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(a.optString("title")) + "</title></head><body><h1>"
                    + esc(a.optString("title")) + "</h1><p>" + esc(a.optString("summary")) + "</p><div>"
                    + esc(a.optString("content")) + "</div></body></html>";
            c.status(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        s.route("ArticleSet/getDefaultArticleSet", c -> {
            Integer me = c.userId();
            if (me == null) {
                c.fail("0001", "未登录");
                return;
            }
            // The default set is created on first request, private and empty, so each user ends up
            // with one.
            JSONObject set = store.first("articleSets", r -> r.optInt("ownerId") == me && r.optInt("isDefault") == 1);
            if (set == null) {
                set = store.insert("articleSets", new JSONObject().put("title", "我的默认文集").put("summary", "")
                        .put("ownerId", me).put("private", 1).put("isDefault", 1).put("articleIds", new JSONArray()));
            }
            c.ok(setBrief(store, set));
        });
        s.route("ArticleSet/getMyArticleSets", c -> {
            Integer me = c.userId();
            if (me == null) {
                c.fail("0001", "未登录");
                return;
            }
            // The default set is left out of "my sets".
            list(c, store, store.where("articleSets", r -> r.optInt("ownerId") == me && r.optInt("isDefault") != 1));
        });
        s.route("ArticleSet/getCollectedArticleSets", c -> {
            Integer me = c.userId();
            if (me == null) {
                c.fail("0001", "未登录");
                return;
            }
            list(c, store, favourites(store, me));
        });
        s.route("ArticleSet/getUserArticleSets", c -> {
            int uid = c.intParam("userId", 0);
            Integer me = c.userId();
            // A user's public sets, plus the private ones when the viewer is that same user.
            list(c, store, store.where("articleSets", r -> r.optInt("ownerId") == uid
                    && (r.optInt("private") == 0 || me != null && me == uid)));
        });
        s.route("ArticleSet/getUserCollectedArticleSets", c -> {
            List<JSONObject> sets = new ArrayList<>();
            for (JSONObject set : favourites(store, c.intParam("userId", 0))) {
                // Another user's favourites are filtered to public sets only.
                if (set.optInt("private") == 0) sets.add(set);
            }
            list(c, store, sets);
        });
        s.route("ArticleSet/getLatestArticleSets", c -> {
            // Only public sets are listed, newest first, as a bare array.
            List<JSONObject> sets = store.where("articleSets", r -> r.optInt("private") == 0);
            Collections.reverse(sets);
            JSONArray out = new JSONArray();
            for (JSONObject o : paged(sets, c.intParam("page", 0), c.intParam("num", PAGE))) {
                out.put(setBrief(store, o));
            }
            c.json(out);
        });
        s.route("ArticleSet/createArticleSet", c -> {
            Integer me = c.userId();
            String title = c.param("title", "").trim();
            if (me == null) {
                c.fail("0001", "未登录");
            } else if (title.isEmpty()) {
                c.fail("3001", "文集名不能为空");
            } else {
                JSONArray ids = new JSONArray();
                // Accepts plain ids or objects with an id. For example, "[3,{\"id\":5}]" stores
                // [3,5].
                JSONArray given = new JSONArray(c.param("articleIdList", "[]"));
                for (int i = 0; i < given.length(); i++) {
                    Object v = given.get(i);
                    ids.put(v instanceof JSONObject ? ((JSONObject) v).optInt("id") : given.optInt(i));
                }
                // Any nonzero private value is stored as 1.
                JSONObject set = store.insert("articleSets", new JSONObject().put("title", title)
                        .put("summary", c.param("summary", "")).put("url", c.param("url", ""))
                        .put("ownerId", me).put("private", c.intParam("private", 0) != 0 ? 1 : 0)
                        .put("isDefault", 0).put("articleIds", ids));
                // The app takes the result as the new set's id.
                c.ok(set.getInt("id"));
            }
        });
        s.route("ArticleSet/updateArticleSet", c -> {
            JSONObject set = ownSet(c, store, c.intParam("setId", 0));
            // ownSet has already answered the refusal.
            if (set == null) return;
            String title = c.param("title", "").trim();
            if (title.isEmpty()) {
                c.fail("3001", "文集名不能为空");
                return;
            }
            // An omitted summary or url is overwritten with "".
            set.put("title", title).put("summary", c.param("summary", "")).put("url", c.param("url", ""))
                    .put("private", c.intParam("private", 0) != 0 ? 1 : 0);
            c.ok(1);
        });
        s.route("ArticleSet/deleteArticleSet", c -> {
            JSONObject set = ownSet(c, store, c.intParam("setId", 0));
            if (set == null) return;
            // The default set cannot be deleted, since getDefaultArticleSet relies on finding it.
            if (set.optInt("isDefault") == 1) {
                c.fail("3004", "默认文集不能删除");
                return;
            }
            int id = set.getInt("id");
            store.delete("articleSets", r -> r.optInt("id") == id);
            // The set's favourite rows are removed along with it, so no one's favourites list
            // points at it.
            store.delete("setFavorites", r -> "article".equals(r.optString("kind")) && r.optInt("setId") == id);
            c.ok(1);
        });
        s.route("ArticleSet/getArticleSet", c -> {
            JSONObject set = visibleSet(c, store, c.intParam("setId", 0));
            // This route answers only the set's id, after the visibility check.
            if (set != null) c.ok(set.getInt("id"));
        });
        s.route("ArticleSet/getArticleSetDetail", c -> {
            JSONObject set = visibleSet(c, store, c.intParam("setId", 0));
            if (set == null) return;
            Integer me = c.userId();
            int id = set.getInt("id");
            JSONArray articles = new JSONArray();
            JSONArray ids = set.optJSONArray("articleIds");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                // Ids whose article no longer exists are skipped in the detail list.
                JSONObject a = store.find("articles", ids.optInt(i));
                if (a != null) articles.put(brief(a));
            }
            boolean collected = me != null && store.first("setFavorites", r -> r.optInt("userId") == me
                    && "article".equals(r.optString("kind")) && r.optInt("setId") == id) != null;
            c.ok(new JSONObject().put("id", id).put("title", set.optString("title")).put("summary", set.optString("summary"))
                    .put("collectState", collected ? 1 : 0)
                    .put("isOwner", me != null && set.optInt("ownerId") == me ? 1 : 0)
                    .put("articleList", articles));
        });
        s.route("ArticleSet/collect", c -> {
            Integer me = c.userId();
            if (me == null) {
                c.fail("0001", "未登录");
                return;
            }
            JSONObject set = visibleSet(c, store, c.intParam("setId", 0));
            if (set == null) return;
            int id = set.getInt("id");
            // A user cannot favourite their own set. A second favourite of the same set is refused
            // as well.
            if (set.optInt("ownerId") == me) {
                c.fail("3005", "不能收藏自己的文集");
            } else if (store.first("setFavorites", r -> r.optInt("userId") == me
                    && "article".equals(r.optString("kind")) && r.optInt("setId") == id) != null) {
                c.fail("3006", "已经收藏过了");
            } else {
                store.insert("setFavorites", new JSONObject().put("userId", me).put("kind", "article").put("setId", id));
                c.ok(1);
            }
        });
        s.route("ArticleSet/uncollect", c -> {
            Integer me = c.userId();
            // The set's existence is not checked; the route answers "3007" when no favourite row
            // was deleted.
            int id = c.intParam("setId", 0);
            if (me == null) {
                c.fail("0001", "未登录");
            } else if (store.delete("setFavorites", r -> r.optInt("userId") == me
                    && "article".equals(r.optString("kind")) && r.optInt("setId") == id) == 0) {
                c.fail("3007", "没有收藏该文集");
            } else {
                c.ok(1);
            }
        });
        s.route("ArticleSet/addArticle", c -> {
            JSONObject set = ownSet(c, store, c.intParam("setId", 0));
            if (set == null) return;
            int articleId = c.intParam("articleId", 0);
            // The article must exist and must not already be in the set, so a set never holds the
            // same id twice through this route.
            if (store.find("articles", articleId) == null) {
                c.fail("2001", "文章不存在");
            } else if (contains(set, articleId)) {
                c.fail("3008", "文集中已有该文章");
            } else {
                set.getJSONArray("articleIds").put(articleId);
                c.ok(1);
            }
        });
        s.route("ArticleSet/removeArticle", c -> {
            JSONObject set = ownSet(c, store, c.intParam("setId", 0));
            if (set == null) return;
            // Only the first matching id is removed.
            if (removeArticle(set, c.intParam("articleId", 0))) c.ok(1);
            else c.fail("3009", "文集中没有该文章");
        });
        s.route("ArticleSet/moveArticle", c -> {
            // Both sets must pass ownSet before anything changes.
            JSONObject from = ownSet(c, store, c.intParam("oldSetId", 0));
            if (from == null) return;
            JSONObject to = ownSet(c, store, c.intParam("newSetId", 0));
            if (to == null) return;
            int articleId = c.intParam("articleId", 0);
            // The article must be in the source set.
            if (!contains(from, articleId)) {
                c.fail("3009", "文集中没有该文章");
                return;
            }
            removeArticle(from, articleId);
            // When the target already holds the article, the move is just a removal. When both ids
            // name the same set, the article goes to the end: moving 1 in [1,2,3] gives [2,3,1].
            if (!contains(to, articleId)) to.getJSONArray("articleIds").put(articleId);
            c.ok(1);
        });
    }

    /** {"result":[set briefs]}, paged by page and num. */
    private static void list(Call c, Store store, List<JSONObject> sets) throws Exception {
        // Answered wrapped in c.ok, unlike getLatestArticleSets.
        JSONArray out = new JSONArray();
        for (JSONObject o : paged(sets, c.intParam("page", 0), c.intParam("num", PAGE))) {
            out.put(setBrief(store, o));
        }
        c.ok(out);
    }

    /** The article sets the user favourited, in the order favourited. */
    private static List<JSONObject> favourites(Store store, int userId) {
        List<JSONObject> sets = new ArrayList<>();
        // Sets come in the order of the setFavorites rows. Favourites of deleted sets are skipped.
        for (JSONObject f : store.where("setFavorites", r -> r.optInt("userId") == userId && "article".equals(r.optString("kind")))) {
            JSONObject set = store.find("articleSets", f.optInt("setId"));
            if (set != null) sets.add(set);
        }
        return sets;
    }

    /** The set if the session's user owns it; else answers the refusal and returns null. */
    private static JSONObject ownSet(Call c, Store store, int id) throws Exception {
        Integer me = c.userId();
        JSONObject set = store.find("articleSets", id);
        // Checks run in order: not logged in ("0001"), then missing ("3002"), then not the owner
        // ("3003").
        if (me == null) {
            c.fail("0001", "未登录");
        } else if (set == null) {
            c.fail("3002", "文集不存在");
        } else if (set.optInt("ownerId") != me) {
            c.fail("3003", "不是你的文集");
        } else {
            return set;
        }
        return null;
    }

    /** The set if it is public or the user's own; else answers the refusal and returns null. */
    private static JSONObject visibleSet(Call c, Store store, int id) throws Exception {
        Integer me = c.userId();
        JSONObject set = store.find("articleSets", id);
        // Someone else's private set is refused with the same "3002" as a missing one, so
        // outsiders cannot tell the two apart.
        if (set == null || set.optInt("private") != 0 && (me == null || set.optInt("ownerId") != me)) {
            c.fail("3002", "文集不存在");
            return null;
        }
        return set;
    }

    private static List<JSONObject> paged(List<JSONObject> rows, int page, int num) {
        // Store.page returns a JSONArray, which is turned back into a list of rows here.
        JSONArray a = Store.page(rows, page, num);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    private static boolean contains(JSONObject set, int articleId) {
        JSONArray ids = set.optJSONArray("articleIds");
        // A set without an articleIds array holds nothing.
        for (int i = 0; ids != null && i < ids.length(); i++) if (ids.optInt(i) == articleId) return true;
        return false;
    }

    private static boolean removeArticle(JSONObject set, int articleId) {
        JSONArray ids = set.optJSONArray("articleIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (ids.optInt(i) == articleId) {
                // JSONArray.remove shifts the later ids down. The method stops at the first match
                // and returns whether one was found.
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JSONArray briefs(List<JSONObject> rows, int page, int num) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject o : paged(rows, page, num)) out.put(brief(o));
        return out;
    }

    /** An article as PaperBriefParser reads it. */
    private static JSONObject brief(JSONObject a) throws Exception {
        return new JSONObject().put("id", a.optInt("id")).put("title", a.optString("title"))
                .put("summary", a.optString("summary")).put("url", a.optString("url"));
    }

    /** A set as PaperCollectionBriefParser reads it. */
    private static JSONObject setBrief(Store store, JSONObject set) throws Exception {
        // A missing owner gives an empty name.
        JSONObject owner = store.find("users", set.optInt("ownerId"));
        int id = set.optInt("id");
        // articleNum counts stored ids, including ids whose article has since been deleted.
        JSONArray ids = set.optJSONArray("articleIds");
        return new JSONObject().put("id", id).put("title", set.optString("title")).put("url", set.optString("url"))
                .put("summary", set.optString("summary")).put("private", set.optInt("private"))
                .put("owner", new JSONObject().put("id", set.optInt("ownerId"))
                        .put("name", owner == null ? "" : owner.optString("nickname")))
                .put("collectCount", store.where("setFavorites", r -> "article".equals(r.optString("kind"))
                        && r.optInt("setId") == id).size())
                .put("articleNum", ids == null ? 0 : ids.length());
    }

    private static String esc(String s) {
        // & is replaced first, so the entities added by the later replacements are not escaped
        // again. For example, "<a&b>" becomes "&lt;a&amp;b&gt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
