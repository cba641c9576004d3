/*
 * Stand-in for the app's backend (the real backend can't be had): a small HTTP server on
 * 127.0.0.1 that answers the paths the app requests from DOMAIN (src/main/assets/.properties),
 * computing each answer from the request and the in-memory Store. A small router maps each path to
 * one handler method; the handler classes (TokenApi, UserApi, PageApi, WxApi, CourseApi) register their paths, and
 * later paths are added the same way. An unknown path answers HTTP 404.
 *
 * Run it: mvn -q compile exec:java -Dexec.mainClass=com.obdera.backend.BackendServer
 */
package com.obdera.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Answers the requests of one path. */
    public interface Handler {
        Reply handle(BackendRequest request) throws Exception;
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Properties settings;
    private final Store store;
    private HttpServer server;
    private ExecutorService executor;

    /** A server with the app's settings and a fresh store from seed.json. */
    public BackendServer() {
        this(loadSettings(), Store.fromSeed());
    }

    public BackendServer(Properties settings, Store store) {
        this.settings = settings;
        this.store = store;
        new TokenApi(settings, store).register(this);
        new UserApi(store).register(this);
        new PageApi(settings).register(this);
        new WxApi(settings, store).register(this);
        new CourseApi(settings, store).register(this);
        new WebApi(settings).register(this);
        new PayApi(settings, store).register(this);
        new StudyApi(settings, store).register(this);
        new MineApi(settings, store).register(this);
    }

    /** Serves the path (exact match of the decoded request path) with the handler. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves a plain picture in the n-th placeholder colour (Reply.picture) at the path: PNG for .png, else JPEG. */
    public void routePicture(String path, int colour) {
        String format = path.endsWith(".png") ? "png" : "jpg";
        route(path, request -> Reply.picture(colour, format));
    }

    /** Starts listening on 127.0.0.1 at the port (0 picks a free port, see {@link #port()}). */
    public synchronized void start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Stops listening; a stopped server may be started again. */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The port the running server listens on. */
    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** The data this server answers from. */
    public Store store() {
        return store;
    }

    public Properties settings() {
        return settings;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            if (token != null && !exchange.getRequestURI().getPath().startsWith("/k12Token/") && !store.isLiveToken(token)) {
                // An API token that was never issued or has expired: the app fetches or refreshes one.
                reply = Reply.tokenRefused();
            } else if (handler == null) {
                reply = Reply.notFound(exchange.getRequestURI().getPath());
            } else {
                reply = handler.handle(BackendRequest.read(exchange));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.serverError(String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /**
     * The app's settings: src/main/assets/.properties under the working directory, else the
     * ".properties" or "assets/.properties" resource of the class path.
     */
    public static Properties loadSettings() {
        Properties properties = new Properties();
        try {
            Path file = Paths.get("src", "main", "assets", ".properties");
            if (Files.isRegularFile(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    properties.load(reader);
                }
                return properties;
            }
            for (String name : new String[]{"/.properties", "/assets/.properties"}) {
                InputStream in = BackendServer.class.getResourceAsStream(name);
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        properties.load(reader);
                    }
                    return properties;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the app's .properties", e);
        }
        throw new IllegalStateException("the app's .properties was not found");
    }

    /** Starts the server at the port of DOMAIN and keeps it running. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        String domain = backend.settings.getProperty("DOMAIN");
        int port = URI.create(domain).getPort();
        backend.start(port);
        System.out.println("后端替身已启动: " + domain + " (Ctrl+C 停止)");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }
}
