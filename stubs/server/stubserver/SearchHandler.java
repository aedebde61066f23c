/*
 * Part of the backend stand-in (see StubServer): search. Suggestions (tag/searchHottestKeys: the
 * names of the tags that contain the typed text, most followed first, at most 10) and the result
 * tabs, each matching the key (case-insensitive, as a substring) against the store and answering
 * {"result":{"num": total, "list": [one page of 10]}}: documents by name or tag, document sets by
 * name or summary, articles by title or tag, article sets by title or summary, tags by name or
 * sub-name. Private sets are not found. (Users are searched by UserHandler's Search/searchUsers.)
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class SearchHandler {
    private static final int PAGE_SIZE = 10;

    void register(StubServer s) {
        Store store = s.store;
        s.route("tag/searchHottestKeys", c -> {
            String name = c.param("name", "").trim().toLowerCase(Locale.ROOT);
            List<JSONObject> tags = store.where("tags", t -> t.optString("name").toLowerCase(Locale.ROOT).contains(name));
            tags.sort(Comparator.comparingInt((JSONObject t) -> -followers(store, t.optInt("id"))).thenComparingInt(t -> t.optInt("id")));
            JSONArray names = new JSONArray();
            for (int i = 0; i < tags.size() && i < PAGE_SIZE; i++) names.put(tags.get(i).optString("name"));
            c.ok(names);
        });
        s.route("Search/searchResources", c -> answer(c, store, "documents",
                d -> matches(c, d.optString("name")) || tagMatches(c, store, d), d -> {
                    String time = d.optString("uploadTime");
                    return new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name"))
                            .put("ext", d.optString("ext")).put("time", time).put("size", d.optInt("size"));
                }));
        s.route("Search/searchResourceSets", c -> answer(c, store, "docSets",
                r -> r.optInt("private") == 0 && (matches(c, r.optString("name")) || matches(c, r.optString("summary"))), r -> {
                    JSONObject owner = store.find("users", r.optInt("ownerId"));
                    JSONArray docs = r.optJSONArray("documentIds");
                    return new JSONObject().put("id", r.getInt("id")).put("name", r.optString("name"))
                            .put("summary", r.optString("summary")).put("private", r.optInt("private"))
                            .put("resourceCount", docs == null ? 0 : docs.length())
                            .put("collectCount", favorites(store, "doc", r.getInt("id"))).put("iconUrl", r.optString("iconUrl"))
                            .put("owner", new JSONObject().put("id", r.optInt("ownerId"))
                                    .put("nickname", owner == null ? "" : owner.optString("nickname")));
                }));
        s.route("Search/searchArticles", c -> answer(c, store, "articles",
                a -> matches(c, a.optString("title")) || tagMatches(c, store, a),
                a -> new JSONObject().put("id", a.getInt("id")).put("title", a.optString("title"))
                        .put("summary", a.optString("summary")).put("url", a.optString("url"))));
        s.route("Search/searchArticleSets", c -> answer(c, store, "articleSets",
                r -> r.optInt("private") == 0 && (matches(c, r.optString("title")) || matches(c, r.optString("summary"))), r -> {
                    JSONObject owner = store.find("users", r.optInt("ownerId"));
                    JSONArray articles = r.optJSONArray("articleIds");
                    return new JSONObject().put("id", r.getInt("id")).put("title", r.optString("title"))
                            .put("url", r.optString("url")).put("summary", r.optString("summary"))
                            .put("private", r.optInt("private")).put("collectCount", favorites(store, "article", r.getInt("id")))
                            .put("articleNum", articles == null ? 0 : articles.length())
                            .put("owner", new JSONObject().put("id", r.optInt("ownerId"))
                                    .put("name", owner == null ? "" : owner.optString("nickname")));
                }));
        s.route("Search/searchTags", c -> {
            Integer me = c.userId();
            answer(c, store, "tags", t -> matches(c, t.optString("name")) || matches(c, t.optString("subName")),
                    t -> new JSONObject().put("id", t.getInt("id")).put("type", t.optInt("type"))
                            .put("name", t.optString("name")).put("subName", t.optString("subName"))
                            .put("attentioned", me != null && store.first("tagFollows",
                                    f -> f.optInt("userId") == me && f.optInt("tagId") == t.optInt("id")) != null ? 1 : 0));
        });
    }

    interface Brief {
        JSONObject of(JSONObject row) throws Exception;
    }

    /** {"num": how many rows match, "list": the requested page of them as briefs}. */
    private static void answer(Call c, Store store, String table, Predicate<JSONObject> test, Brief brief) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : store.where(table, test)) found.add(brief.of(r));
        c.ok(new JSONObject().put("num", found.size()).put("list", Store.page(found, c.intParam("page", 0), PAGE_SIZE)));
    }

    private static boolean matches(Call c, String text) {
        String key = c.param("key", "").trim().toLowerCase(Locale.ROOT);
        return !key.isEmpty() && text.toLowerCase(Locale.ROOT).contains(key);
    }

    private static boolean tagMatches(Call c, Store store, JSONObject row) {
        JSONArray ids = row.optJSONArray("tagIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject tag = store.find("tags", ids.optInt(i));
            if (tag != null && matches(c, tag.optString("name"))) return true;
        }
        return false;
    }

    private static int followers(Store store, int tagId) {
        return store.where("tagFollows", f -> f.optInt("tagId") == tagId).size();
    }

    private static int favorites(Store store, String kind, int setId) {
        return store.where("setFavorites", f -> kind.equals(f.optString("kind")) && f.optInt("setId") == setId).size();
    }
}
