/*
 * Part of the backend stand-in (see StubServer): documents. Detail (size in KB, score as the mean
 * of the ratings 0..2, tags, collected), score stats and rating (once per user), related documents
 * (sharing a tag), the user's favourites (the documents of the user's default set), the download
 * (serves the document's bytes; the first download charges its points and is recorded, later ones
 * are free; no session 401, points short 402), the preview page and picture, and tags whose name
 * holds the typed text (the tag editor). The collect dialog's sets are DocSetHandler's.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public final class DocumentHandler {
    static final String PREVIEW = StubServer.API + "FilePreview/";

    void register(StubServer s) {
        Store store = s.store;
        s.route("Resource/getResourceDetail", c -> detail(c, store));
        s.route("Resource/getResourceScore", c -> {
            JSONObject doc = store.find("documents", c.intParam("id", -1));
            if (doc == null) {
                c.fail("0002", "资料不存在");
                return;
            }
            c.ok(stats(store, doc.getInt("id"), c.userId()));
        });
        s.route("Resource/judgeResource", c -> judge(c, store));
        s.route("Resource/getRelatedResources", c -> {
            JSONObject doc = store.find("documents", c.intParam("id", -1));
            JSONArray out = new JSONArray();
            for (JSONObject d : store.rows("documents")) {
                if (doc != null && d != doc && shareTag(doc, d)) {
                    out.put(new JSONObject().put("id", d.getInt("id")).put("name", d.getString("name")).put("ext", d.getString("ext")));
                }
            }
            c.ok(out);
        });
        s.route("Resource/getFavorites", c -> {
            Integer uid = c.userId();
            List<JSONObject> docs = new ArrayList<>();
            JSONObject set = uid == null ? null : defaultSet(store, uid);
            if (set != null) {
                JSONArray ids = set.getJSONArray("documentIds");
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject d = store.find("documents", ids.getInt(i));
                    if (d != null) docs.add(brief(d));
                }
            }
            c.json(Store.page(docs, c.intParam("page", 0), 10));
        });
        s.route("Resource/downloadResource", c -> download(c, store));
        s.routePrefix(PREVIEW, c -> preview(c, store));
        // The print list's "add" (DocDetail's print button): 0006 when the item is already there.
        s.route("Print/addItem", c -> {
            Integer uid = c.userId();
            String type = c.param("type", "RESOURCE");
            int docId = c.intParam("id", -1);
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (store.find("documents", docId) == null) {
                c.fail("0002", "资料不存在");
            } else if (store.first("printItems", r -> r.optInt("userId") == uid && r.optInt("objectId") == docId
                    && type.equals(r.optString("type"))) != null) {
                c.fail("0006", "已在打印列表中");
            } else {
                store.insert("printItems", new JSONObject().put("userId", uid).put("type", type).put("objectId", docId)
                        .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                c.ok(1);
            }
        });
        // The user's points balance (read before a download).
        s.route("User/getMyPoint", c -> {
            JSONObject u = c.user();
            if (u == null) c.fail("0001", "未登录");
            else c.ok(u.optInt("point"));
        });
        s.route("tag/searchTags", c -> {
            String name = c.param("name", "").trim();
            JSONArray out = new JSONArray();
            for (JSONObject t : store.where("tags", r -> !name.isEmpty() && r.optString("name").contains(name))) {
                out.put(t.getString("name"));
            }
            c.ok(out);
        });
    }

    private static void detail(Call c, Store store) throws Exception {
        JSONObject doc = store.find("documents", c.intParam("id", -1));
        if (doc == null) {
            c.fail("0002", "资料不存在");
            return;
        }
        int id = doc.getInt("id");
        Integer uid = c.userId();
        JSONObject uploader = store.find("users", doc.optInt("uploaderId"));
        JSONArray tags = new JSONArray();
        JSONArray tagIds = doc.optJSONArray("tagIds");
        for (int i = 0; tagIds != null && i < tagIds.length(); i++) {
            JSONObject t = store.find("tags", tagIds.getInt(i));
            if (t == null) continue;
            int tagId = t.getInt("id");
            boolean followed = uid != null
                    && store.first("tagFollows", r -> r.optInt("userId") == uid && r.optInt("tagId") == tagId) != null;
            tags.put(new JSONObject().put("id", tagId).put("name", t.getString("name")).put("type", t.optInt("type"))
                    .put("subName", t.optString("subName")).put("attentioned", followed ? 1 : 0));
        }
        List<JSONObject> sets = store.where("docSets", r -> contains(r.optJSONArray("documentIds"), id));
        boolean collected = false;
        for (JSONObject set : sets) if (uid != null && set.optInt("ownerId") == uid) collected = true;
        c.ok(new JSONObject().put("id", id).put("name", doc.getString("name")).put("ext", doc.getString("ext"))
                .put("size", doc.optInt("size") / 1024.0).put("point", doc.optInt("point"))
                .put("score", mean(store, id)).put("description", doc.optString("description"))
                .put("downloadCount", doc.optInt("downloadCount")).put("collectCount", sets.size())
                .put("collected", collected ? 1 : 0).put("origin", doc.optInt("uploaderId") > 0 ? 1 : 0)
                .put("uploaderId", doc.optInt("uploaderId"))
                .put("uploader", uploader == null ? "" : uploader.optString("nickname"))
                .put("url", StubServer.API + "Resource/downloadResource?id=" + id).put("tags", tags));
    }

    /** {count, score, distribute:[n0,n1,n2], myJudge:{judge}|null}. */
    static JSONObject stats(Store store, int docId, Integer uid) throws Exception {
        int[] n = new int[3];
        JSONObject mine = null;
        List<JSONObject> ratings = store.where("ratings", r -> r.optInt("documentId") == docId);
        for (JSONObject r : ratings) {
            n[r.optInt("score")]++;
            if (uid != null && r.optInt("userId") == uid) mine = r;
        }
        return new JSONObject().put("count", ratings.size()).put("score", mean(store, docId))
                .put("distribute", new JSONArray().put(n[0]).put(n[1]).put(n[2]))
                .put("myJudge", mine == null ? JSONObject.NULL : new JSONObject().put("judge", mine.optInt("score")));
    }

    private static double mean(Store store, int docId) {
        List<JSONObject> ratings = store.where("ratings", r -> r.optInt("documentId") == docId);
        double sum = 0;
        for (JSONObject r : ratings) sum += r.optInt("score");
        return ratings.isEmpty() ? 0 : Math.round(sum / ratings.size() * 10) / 10.0;
    }

    private static void judge(Call c, Store store) throws Exception {
        Integer uid = c.userId();
        JSONObject doc = store.find("documents", c.intParam("id", -1));
        int score = c.intParam("content", -1);
        if (uid == null) {
            c.fail("0001", "未登录");
        } else if (doc == null || score < 0 || score > 2) {
            c.fail("0002", "参数错误");
        } else if (store.first("ratings", r -> r.optInt("userId") == uid && r.optInt("documentId") == doc.optInt("id")) != null) {
            c.fail("0006", "已经评价过了");
        } else {
            store.insert("ratings", new JSONObject().put("userId", uid).put("documentId", doc.getInt("id")).put("score", score));
            c.ok(1);
        }
    }

    /** Serves the document's bytes; the first download by a user costs the document's points. */
    static void download(Call c, Store store) throws Exception {
        Integer uid = c.userId();
        JSONObject user = c.user();
        JSONObject doc = store.find("documents", c.intParam("id", -1));
        if (doc == null) {
            c.status(404, "text/plain", "no such document".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (user == null) {
            c.status(401, "text/plain", "login required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int id = doc.getInt("id");
        boolean paid = doc.optInt("uploaderId") == uid
                || store.first("downloads", r -> r.optInt("userId") == uid && r.optInt("documentId") == id) != null;
        if (!paid) {
            int price = doc.optInt("point");
            if (user.optInt("point") < price) {
                c.status(402, "text/plain", "points short".getBytes(StandardCharsets.UTF_8));
                return;
            }
            user.put("point", user.optInt("point") - price);
            store.insert("downloads", new JSONObject().put("userId", uid).put("documentId", id)
                    .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        }
        doc.put("downloadCount", doc.optInt("downloadCount") + 1);
        c.addHeader("Content-Disposition", "attachment; filename=\"" + id + "." + doc.getString("ext") + "\"");
        c.status(200, "application/octet-stream", fileBytes(doc));
    }

    /** The stored file: the document's name and description repeated to its size in bytes. */
    static byte[] fileBytes(JSONObject doc) {
        byte[] unit = (doc.optString("name") + "\n" + doc.optString("description") + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[Math.max(1, doc.optInt("size"))];
        for (int i = 0; i < out.length; i++) out[i] = unit[i % unit.length];
        return out;
    }

    /** FilePreview/picture/resourceId/<id> (a PNG) and FilePreview/previewResource/resourceId/<id> (a page). */
    private static void preview(Call c, Store store) throws Exception {
        String rest = c.path.substring(PREVIEW.length());
        String[] parts = rest.split("/");
        JSONObject doc = null;
        try {
            doc = parts.length == 3 && parts[1].equals("resourceId") ? store.find("documents", Integer.parseInt(parts[2])) : null;
        } catch (NumberFormatException e) {
            doc = null;
        }
        if (doc == null) {
            c.status(404, "text/plain", ("no preview " + rest).getBytes(StandardCharsets.UTF_8));
        } else if (parts[0].equals("picture")) {
            BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x336699 + doc.getInt("id") * 0x101010;
            for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            c.status(200, "image/png", out.toByteArray());
        } else if (parts[0].equals("previewResource")) {
            String html = "<html><body><h1>" + doc.getString("name") + "</h1><p>" + doc.optString("description")
                    + "</p></body></html>";
            c.status(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            c.status(404, "text/plain", ("no preview " + rest).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JSONObject brief(JSONObject d) throws Exception {
        return new JSONObject().put("id", d.getInt("id")).put("name", d.getString("name")).put("ext", d.getString("ext"))
                .put("size", d.optInt("size")).put("point", d.optInt("point")).put("uid", d.optInt("uploaderId"))
                .put("time", d.optString("uploadTime"));
    }

    static JSONObject defaultSet(Store store, int uid) {
        return store.first("docSets", r -> r.optInt("ownerId") == uid && r.optInt("isDefault") == 1);
    }

    static boolean contains(JSONArray ids, int id) {
        for (int i = 0; ids != null && i < ids.length(); i++) if (ids.optInt(i) == id) return true;
        return false;
    }

    private static boolean shareTag(JSONObject a, JSONObject b) {
        JSONArray ta = a.optJSONArray("tagIds");
        for (int i = 0; ta != null && i < ta.length(); i++) if (contains(b.optJSONArray("tagIds"), ta.optInt(i))) return true;
        return false;
    }
}
