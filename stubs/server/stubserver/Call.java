/*
 * Part of the backend stand-in (see StubServer): one HTTP request and its answer. Parameters come
 * from the query string and the body (form-encoded, a JSON object, or multipart with files);
 * the session cookie names the logged-in user. Answers use the envelopes the app's request
 * classes read: {"result": ...} and, on failure, {"result":0,"errorMessage":{"code","message"}}.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final HttpExchange ex;
    private final Store store;
    private boolean answered;

    Call(HttpExchange ex, Store store) throws IOException {
        this.ex = ex;
        this.store = store;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = header("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    JSONObject o = new JSONObject(text);
                    for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                        String k = it.next();
                        params.put(k, o.optString(k));
                    }
                } catch (Exception e) {
                    parseForm(text);
                }
            } else {
                parseForm(text);
            }
        }
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The logged-in user's id from the session cookie, or null. */
    public Integer userId() {
        String cookie = header("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith(Store.SESSION_COOKIE + "=")) {
                return store.sessions.get(p.substring(Store.SESSION_COOKIE.length() + 1));
            }
        }
        return null;
    }

    /** The logged-in user's row, or null. */
    public JSONObject user() {
        Integer id = userId();
        return id == null ? null : store.find("users", id);
    }

    /** Opens a session for the user and sends its cookie with the answer. */
    public void startSession(int userId) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(sid, userId);
        ex.getResponseHeaders().add("Set-Cookie", Store.SESSION_COOKIE + "=" + sid + "; path=/");
    }

    public void addHeader(String name, String value) {
        ex.getResponseHeaders().add(name, value);
    }

    /** {"result": result} */
    public void ok(Object result) throws Exception {
        json(new JSONObject().putOpt("result", result == null ? JSONObject.NULL : result));
    }

    /** {"result": 0, "errorMessage": {"code": code, "message": message}} */
    public void fail(String code, String message) throws Exception {
        json(new JSONObject().put("result", 0)
                .put("errorMessage", new JSONObject().put("code", code).put("message", message)));
    }

    public void json(Object body) {
        try {
            status(200, "application/json; charset=utf-8", String.valueOf(body).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void text(String body) throws IOException {
        status(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    public void status(int code, String contentType, byte[] body) throws IOException {
        answered = true;
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    boolean answered() {
        return answered;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = between(head, "name=\"", "\"");
            if (name == null) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) return null;
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
