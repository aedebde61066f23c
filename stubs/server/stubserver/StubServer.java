/*
 * Stand-in for the app's backend (the real server can't be had here). A JDK HttpServer on
 * 127.0.0.1 and a free port, serving the endpoints the app calls from an in-memory Store that is
 * loaded from the seed data in stubs/server. Every reply is computed from the store and the request.
 * start() sets the system property "micourse.server", the root the app builds its URLs on.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The app's API prefix: routes are named by what follows it, e.g. "User/login". */
    public static final String API = "/index.php/Home/";

    private static StubServer instance;

    public final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    /** One handler class per area of the app; each registers its routes. */
    private void registerHandlers() {
        new AccountHandler().register(this);
        new PrintHandler().register(this);
        new MessageHandler().register(this);
        new SearchHandler().register(this);
        new HomeHandler().register(this);
        new TagHandler().register(this);
        new UserHandler().register(this);
        new DocSetHandler().register(this);
        new DocumentHandler().register(this);
        new CommentHandler().register(this);
        new ArticleHandler().register(this);
    }

    public interface Route {
        void handle(Call call) throws Exception;
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newFixedThreadPool(4));
        registerHandlers();
        http.start();
    }

    /** Starts the server once per class loader, sets micourse.server, and resets the store to the seed. */
    public static synchronized StubServer start() {
        try {
            if (instance == null) instance = new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("micourse.server", instance.root());
        instance.store.reset();
        instance.failing.clear();
        return instance;
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** An endpoint under the API prefix, matched without regard to case ("User/login"). */
    public void route(String name, Route route) {
        routes.put(name.toLowerCase(Locale.ROOT), route);
    }

    /** While on, the endpoint answers 500, so a test can take the app's error path; start() clears it. */
    public void failing(String name, boolean on) {
        String key = name.toLowerCase(Locale.ROOT);
        if (on) failing.add(key);
        else failing.remove(key);
    }

    /** Any path that starts with this prefix (e.g. "/app/article/"). */
    public void routePrefix(String prefix, Route route) {
        prefixes.put(prefix, route);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Call call = new Call(ex, store);
        try {
            String path = ex.getRequestURI().getPath();
            Route route = null;
            if (path.startsWith(API)) {
                String name = path.substring(API.length());
                while (name.endsWith("/")) name = name.substring(0, name.length() - 1);
                String key = name.toLowerCase(Locale.ROOT);
                route = failing.contains(key) ? c -> c.status(500, "text/plain", new byte[0]) : routes.get(key);
            }
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        route = e.getValue();
                        break;
                    }
                }
            }
            if (route == null) {
                call.status(404, "text/plain", ("no route " + path).getBytes("UTF-8"));
            } else {
                synchronized (store) {
                    route.handle(call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!call.answered()) call.status(500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }
}
