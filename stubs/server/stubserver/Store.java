/*
 * Part of the backend stand-in (see StubServer): the in-memory data, loaded from seed.json (and
 * the area seed files it includes) beside this class. Tables are JSON arrays of rows with an int
 * "id"; sessions map cookie values to user ids; smsCodes holds the codes the server "sent" to a
 * phone (a test reads them here, as a phone would receive them).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    public static final String SESSION_COOKIE = "PHPSESSID";

    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    private JSONObject tables = new JSONObject();

    /** Reloads the seed: every table as the seed files give it, no sessions, no codes. */
    public synchronized void reset() {
        sessions.clear();
        smsCodes.clear();
        try {
            JSONObject seed = new JSONObject(resource("seed.json"));
            tables = new JSONObject();
            merge(seed);
            JSONArray include = seed.optJSONArray("include");
            for (int i = 0; include != null && i < include.length(); i++) {
                merge(new JSONObject(resource("seed-" + include.getString(i) + ".json")));
            }
            // Seed passwords are plain text; the app sends and the server keeps their MD5 hex.
            for (JSONObject u : rows("users")) {
                if (u.has("password")) u.put("passwordHash", md5(u.getString("password")));
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("seed data", e);
        }
    }

    private void merge(JSONObject seed) throws JSONException {
        for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("include")) tables.put(k, seed.get(k));
        }
    }

    public synchronized JSONArray table(String name) {
        JSONArray t = tables.optJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            try {
                tables.put(name, t);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return t;
    }

    public synchronized List<JSONObject> rows(String name) {
        JSONArray t = table(name);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < t.length(); i++) list.add(t.optJSONObject(i));
        return list;
    }

    public synchronized List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows(name)) if (test.test(row)) list.add(row);
        return list;
    }

    public synchronized JSONObject first(String name, Predicate<JSONObject> test) {
        for (JSONObject row : rows(name)) if (test.test(row)) return row;
        return null;
    }

    public synchronized JSONObject find(String name, int id) {
        return first(name, r -> r.optInt("id") == id);
    }

    /** Adds the row with the next free id and returns it. */
    public synchronized JSONObject insert(String name, JSONObject row) {
        int max = 0;
        for (JSONObject r : rows(name)) max = Math.max(max, r.optInt("id"));
        try {
            row.put("id", max + 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        table(name).put(row);
        return row;
    }

    /** Removes the rows that pass the test; returns how many. */
    public synchronized int delete(String name, Predicate<JSONObject> test) {
        List<JSONObject> keep = new ArrayList<>();
        int removed = 0;
        for (JSONObject r : rows(name)) {
            if (test.test(r)) removed++;
            else keep.add(r);
        }
        try {
            tables.put(name, new JSONArray(keep));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return removed;
    }

    /** Rows page*num .. page*num+num-1 (page counted from 0). */
    public static JSONArray page(List<JSONObject> rows, int page, int num) {
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, page) * num; i < rows.size() && i < (Math.max(0, page) + 1) * num; i++) {
            out.put(rows.get(i));
        }
        return out;
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new IOException("missing " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
