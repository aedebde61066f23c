/*
 * Part of the backend stand-in (see StubServer): document sets (table docSets, favourites in
 * setFavorites with kind "doc"). The user's default set, own sets, favourited sets, another user's
 * sets and favourited sets (others' private sets left out), a set's detail,
 * create / update / delete, add / remove / move a document, favourite / unfavourite (the app calls
 * these ResourceSet/collect and ResourceSet/uncollect), delete an own upload
 * (the uploads list is UserHandler's), and adding a whole set to the print list (table printItems).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DocSetHandler {

    void register(StubServer s) {
        Store store = s.store;
        s.route("ResourceSet/getDefaultResourceSet", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            c.json(setJson(defaultSet(store, uid), uid, store));
        });
        s.route("ResourceSet/getMyResourceSets", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject set : store.where("docSets", r -> r.optInt("ownerId") == uid && r.optInt("isDefault") == 0)) {
                rows.add(setJson(set, uid, store));
            }
            c.json(Store.page(rows, c.intParam("page", 0), c.intParam("num", 10)));
        });
        s.route("ResourceSet/getCollectedResourceSets", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            JSONArray out = new JSONArray();
            for (JSONObject fav : store.where("setFavorites", r -> r.optInt("userId") == uid && "doc".equals(r.optString("kind")))) {
                JSONObject set = store.find("docSets", fav.optInt("setId"));
                if (set != null) out.put(setJson(set, uid, store));
            }
            c.json(out);
        });
        // Another user's page (UserCollectionActivity): the sets that user made (userId) and the
        // ones they favourited (id); others' private sets are left out.
        s.route("ResourceSet/getUserResourceSets", c -> {
            Integer me = c.userId();
            int uid = c.intParam("userId", -1);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject set : store.where("docSets", r -> r.optInt("ownerId") == uid && visible(r, me))) {
                rows.add(setJson(set, me, store));
            }
            c.json(Store.page(rows, c.intParam("page", 0), c.intParam("num", 10)));
        });
        s.route("ResourceSet/getUserCollectedResourceSets", c -> {
            Integer me = c.userId();
            int uid = c.intParam("id", -1);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject fav : store.where("setFavorites", r -> r.optInt("userId") == uid && "doc".equals(r.optString("kind")))) {
                JSONObject set = store.find("docSets", fav.optInt("setId"));
                if (set != null && visible(set, me)) rows.add(setJson(set, me, store));
            }
            c.json(Store.page(rows, c.intParam("page", 0), c.intParam("num", 10)));
        });
        s.route("ResourceSet/getResourceSetDetail", c -> {
            Integer uid = c.userId();
            JSONObject set = store.find("docSets", c.intParam("id", -1));
            if (set == null || (set.optInt("private") != 0 && (uid == null || set.optInt("ownerId") != uid))) {
                c.fail("0404", "资料集不存在");
                return;
            }
            c.json(setJson(set, uid, store));
        });
        s.route("ResourceSet/createResourceSet", c -> {
            Integer uid = c.userId();
            String name = c.param("name", "").trim();
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (name.isEmpty()) {
                c.fail("0002", "资料集名不能为空");
            } else {
                JSONObject set = store.insert("docSets", new JSONObject().put("name", name)
                        .put("summary", c.param("summary", "")).put("ownerId", uid)
                        .put("private", "1".equals(c.param("private")) ? 1 : 0).put("isDefault", 0)
                        .put("documentIds", new JSONArray()).put("iconUrl", c.param("iconUrl", "")));
                c.json(new JSONObject().put("result", 1).put("resourceSetId", set.getInt("id")));
            }
        });
        s.route("ResourceSet/updateResourceSet", c -> {
            JSONObject set = ownSet(c, store, c.intParam("resourceSetId", -1));
            if (set == null) return;
            String name = c.param("name", "").trim();
            if (name.isEmpty()) {
                c.fail("0002", "资料集名不能为空");
                return;
            }
            set.put("name", name).put("summary", c.param("summary", ""))
                    .put("private", "1".equals(c.param("private")) ? 1 : 0);
            c.ok(1);
        });
        s.route("ResourceSet/deleteResourceSet", c -> {
            JSONObject set = ownSet(c, store, c.intParam("resourceSetId", -1));
            if (set == null) return;
            if (set.optInt("isDefault") != 0) {
                c.fail("0003", "默认资料集不能删除");
                return;
            }
            int id = set.getInt("id");
            store.delete("docSets", r -> r.optInt("id") == id);
            store.delete("setFavorites", r -> r.optInt("setId") == id && "doc".equals(r.optString("kind")));
            c.ok(1);
        });
        s.route("ResourceSet/addResources", c -> {
            JSONObject set = ownSet(c, store, c.intParam("resourceSetId", -1));
            if (set == null) return;
            int added = 0;
            for (int docId : ids(c.param("resourceIdList", "[]"))) {
                if (store.find("documents", docId) != null && !contains(set, docId)) {
                    set.getJSONArray("documentIds").put(docId);
                    added++;
                }
            }
            if (added == 0) c.fail("0004", "资料已在该资料集中");
            else c.ok(added);
        });
        s.route("ResourceSet/removeResources", c -> {
            JSONObject set = ownSet(c, store, c.intParam("resourceSetId", -1));
            if (set == null) return;
            int removed = 0;
            for (int docId : ids(c.param("resourceIdList", "[]"))) {
                if (remove(set, docId)) removed++;
            }
            if (removed == 0) c.fail("0005", "资料不在该资料集中");
            else c.ok(removed);
        });
        s.route("ResourceSet/moveResource", c -> {
            JSONObject from = ownSet(c, store, c.intParam("fromSetId", -1));
            if (from == null) return;
            JSONObject to = ownSet(c, store, c.intParam("toSetId", -1));
            if (to == null) return;
            int docId = c.intParam("resourceId", -1);
            if (!remove(from, docId)) {
                c.fail("0005", "资料不在该资料集中");
                return;
            }
            if (!contains(to, docId)) to.getJSONArray("documentIds").put(docId);
            c.ok(1);
        });
        // Favourite a set (the app's DocCollectionApi.fetchResourceSet).
        s.route("ResourceSet/collect", c -> {
            Integer uid = c.userId();
            int id = c.intParam("resourceSetId", -1);
            JSONObject set = store.find("docSets", id);
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (set == null) {
                c.fail("0404", "资料集不存在");
            } else if (set.optInt("ownerId") == uid) {
                c.fail("0006", "不能收藏自己的资料集");
            } else if (favorite(store, uid, id) != null) {
                c.fail("0007", "已收藏");
            } else {
                store.insert("setFavorites", new JSONObject().put("userId", uid).put("kind", "doc").put("setId", id));
                c.ok(1);
            }
        });
        // Unfavourite a set (the app's DocCollectionApi.fetchResourceSetItems).
        s.route("ResourceSet/uncollect", c -> {
            Integer uid = c.userId();
            int id = c.intParam("resourceSetId", -1);
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (store.delete("setFavorites", r -> r.optInt("userId") == uid && r.optInt("setId") == id
                    && "doc".equals(r.optString("kind"))) == 0) {
                c.fail("0008", "未收藏该资料集");
            } else {
                c.ok(1);
            }
        });
        s.route("Resource/deleteResource", c -> {
            Integer uid = c.userId();
            JSONObject doc = store.find("documents", c.intParam("id", -1));
            if (uid == null) {
                c.fail("0001", "未登录");
            } else if (doc == null || doc.optInt("uploaderId") != uid) {
                c.fail("0009", "只能删除自己上传的资料");
            } else {
                int id = doc.getInt("id");
                store.delete("documents", r -> r.optInt("id") == id);
                for (JSONObject set : store.rows("docSets")) remove(set, id);
                c.ok(1);
            }
        });
        s.route("Print/checkPrintItem", c -> {
            Integer uid = c.userId();
            if (uid == null) {
                c.fail("0001", "未登录");
                return;
            }
            List<Integer> docIds = new ArrayList<>();
            if ("RESOURCESET".equals(c.param("type"))) {
                JSONObject set = store.find("docSets", c.intParam("id", -1));
                if (set != null) docIds.addAll(ids(set.getJSONArray("documentIds").toString()));
            } else {
                docIds.add(c.intParam("id", -1));
            }
            int success = 0, repeat = 0, badFormat = 0;
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (int docId : docIds) {
                if (store.find("documents", docId) == null) {
                    badFormat++;
                } else if (store.first("printItems", r -> r.optInt("userId") == uid && r.optInt("objectId") == docId
                        && "RESOURCE".equals(r.optString("type"))) != null) {
                    repeat++;
                } else {
                    store.insert("printItems", new JSONObject().put("userId", uid).put("type", "RESOURCE")
                            .put("objectId", docId).put("time", now));
                    success++;
                }
            }
            c.ok(new JSONObject().put("success", success).put("repeat", repeat).put("badFormat", badFormat));
        });
    }

    /** The user's default set; one is made the first time a user without one asks. */
    private static JSONObject defaultSet(Store store, int uid) throws Exception {
        JSONObject set = store.first("docSets", r -> r.optInt("ownerId") == uid && r.optInt("isDefault") != 0);
        if (set == null) {
            set = store.insert("docSets", new JSONObject().put("name", "默认收藏").put("summary", "").put("ownerId", uid)
                    .put("private", 1).put("isDefault", 1).put("documentIds", new JSONArray()).put("iconUrl", ""));
        }
        return set;
    }

    /** The set if the caller owns it; else answers the refusal and returns null. */
    private static JSONObject ownSet(Call c, Store store, int id) throws Exception {
        Integer uid = c.userId();
        JSONObject set = store.find("docSets", id);
        if (uid == null) {
            c.fail("0001", "未登录");
        } else if (set == null) {
            c.fail("0404", "资料集不存在");
        } else if (set.optInt("ownerId") != uid) {
            c.fail("0010", "只能修改自己的资料集");
        } else {
            return set;
        }
        return null;
    }

    /** A set the caller may see listed: public, or the caller's own. */
    private static boolean visible(JSONObject set, Integer me) {
        return set.optInt("private") == 0 || me != null && set.optInt("ownerId") == me;
    }

    private static JSONObject favorite(Store store, int uid, int setId) {
        return store.first("setFavorites", r -> r.optInt("userId") == uid && r.optInt("setId") == setId
                && "doc".equals(r.optString("kind")));
    }

    /** A set as DocCollectionDetailParser reads it: collectState is the caller's favourite. */
    static JSONObject setJson(JSONObject set, Integer uid, Store store) throws Exception {
        JSONArray docs = new JSONArray();
        for (int docId : ids(set.getJSONArray("documentIds").toString())) {
            JSONObject d = store.find("documents", docId);
            if (d != null) docs.put(docJson(d).put("point", d.optInt("point")).put("uid", d.optInt("uploaderId")));
        }
        return new JSONObject().put("id", set.getInt("id")).put("name", set.optString("name"))
                .put("summary", set.optString("summary")).put("private", set.optInt("private"))
                .put("collectState", uid != null && favorite(store, uid, set.getInt("id")) != null ? 1 : 0)
                .put("iconUrl", set.optString("iconUrl")).put("resourceList", docs);
    }

    private static JSONObject docJson(JSONObject d) throws Exception {
        return new JSONObject().put("id", d.getInt("id")).put("name", d.optString("name")).put("ext", d.optString("ext"))
                .put("size", d.optInt("size")).put("time", d.optString("uploadTime"));
    }

    /** Ids from the app's list [{"id":N},...] (also the single-quoted form it sends) or [N,...]. */
    private static List<Integer> ids(String json) throws Exception {
        List<Integer> out = new ArrayList<>();
        JSONArray a = new JSONArray(json);
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            out.add(o != null ? o.optInt("id", -1) : a.optInt(i, -1));
        }
        return out;
    }

    private static boolean contains(JSONObject set, int docId) throws Exception {
        return ids(set.getJSONArray("documentIds").toString()).contains(docId);
    }

    private static boolean remove(JSONObject set, int docId) throws Exception {
        JSONArray list = set.getJSONArray("documentIds");
        for (int i = 0; i < list.length(); i++) {
            if (list.optInt(i) == docId) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}
