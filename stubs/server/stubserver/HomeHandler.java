/*
 * Part of the backend stand-in (see StubServer): the Home tab. Banners by size (table banners, on
 * the banner root's Console path), the theme columns (table themes) with the pages they and the
 * banners link to (/app/theme/<id>, /app/event/<id>), the hot public document sets (ranked by how
 * many users favourited them) and the recent documents (newest upload first), both paged by 10.
 * The article list and the latest article sets are ArticleHandler's.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class HomeHandler {
    static final int PAGE = 10;

    void register(StubServer s) {
        Store store = s.store;
        // BannerRepositoryImpl posts "ratio" to <bannerRoot>/index.php/Console/ThemeEvent/getOptAll/.
        s.routePrefix("/index.php/Console/ThemeEvent/getOptAll", c -> {
            String ratio = c.param("ratio", "");
            JSONArray out = new JSONArray();
            for (JSONObject b : store.where("banners", r -> r.optString("ratio").equals(ratio))) {
                String page = s.root() + b.optString("actionPath");
                out.put(new JSONObject().put("id", b.getInt("id")).put("actionType", b.optString("actionType"))
                        .put("actionForApp", page).put("url", page)
                        .put("thumbnailUrl", s.root() + "/app/banner/" + b.getInt("id") + ".png"));
            }
            c.ok(out);
        });
        s.route("Theme/getThemeList", c -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : store.rows("themes")) {
                out.put(new JSONObject().put("id", t.getInt("id")).put("name", t.optString("name"))
                        .put("icon", s.root() + "/app/theme-icon/" + t.getInt("id") + ".png")
                        .put("url", s.root() + "/app/theme/" + t.getInt("id")));
            }
            c.ok(out);
        });
        s.routePrefix("/app/theme/", c -> page(c, store.find("themes", lastInt(c.path)), "name"));
        s.routePrefix("/app/event/", c -> page(c, store.find("banners", lastInt(c.path)), "title"));
        s.route("ResourceSet/getHotResourceSets", c -> {
            List<JSONObject> sets = store.where("docSets", r -> r.optInt("private") == 0);
            sets.sort(Comparator.comparingInt((JSONObject r) -> -favourites(store, r.optInt("id"))));
            JSONArray out = new JSONArray();
            for (JSONObject set : slice(sets, c.intParam("page", 0), PAGE)) {
                JSONObject owner = store.find("users", set.optInt("ownerId"));
                JSONArray docs = set.optJSONArray("documentIds");
                out.put(new JSONObject().put("id", set.getInt("id")).put("name", set.optString("name"))
                        .put("summary", set.optString("summary")).put("private", set.optInt("private"))
                        .put("resourceCount", docs == null ? 0 : docs.length())
                        .put("collectCount", favourites(store, set.getInt("id"))).put("iconUrl", set.optString("iconUrl"))
                        .put("owner", new JSONObject().put("id", set.optInt("ownerId"))
                                .put("nickname", owner == null ? "" : owner.optString("nickname"))));
            }
            c.json(out);
        });
        s.route("Resource/getRecentResources", c -> {
            List<JSONObject> docs = new ArrayList<>(store.rows("documents"));
            docs.sort(Comparator.comparing((JSONObject r) -> r.optString("uploadTime")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject d : slice(docs, c.intParam("page", 0), PAGE)) {
                out.put(new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name"))
                        .put("ext", d.optString("ext")).put("uploadTime", d.optString("uploadTime"))
                        .put("size", d.optInt("size")));
            }
            c.json(out);
        });
    }

    private static int favourites(Store store, int setId) {
        return store.where("setFavorites", f -> "doc".equals(f.optString("kind")) && f.optInt("setId") == setId).size();
    }

    private static int lastInt(String path) {
        try {
            return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A plain page with the row's title and content, or 404. */
    private static void page(Call c, JSONObject row, String titleKey) throws Exception {
        if (row == null) {
            c.status(404, "text/plain", new byte[0]);
            return;
        }
        String html = "<html><head><title>" + row.optString(titleKey) + "</title></head><body><h1>"
                + row.optString(titleKey) + "</h1><p>" + row.optString("content") + "</p></body></html>";
        c.status(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Rows page*num .. page*num+num-1 (page counted from 0), as Store.page counts them. */
    static List<JSONObject> slice(List<JSONObject> rows, int page, int num) {
        int from = Math.min(rows.size(), Math.max(0, page) * num);
        return rows.subList(from, Math.min(rows.size(), from + num));
    }
}
