/*
 * Stand-in for the company's server (it can't be had here). A small HTTP server on 127.0.0.1 that
 * answers the endpoints the app calls from an in-memory data set loaded from stubserver/data.json.
 * It is compiled with the tests only and is no part of the app. The app reaches it through the
 * URLs in res/values/strings.xml.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The port that res/values/strings.xml points at. */
    public static final int PORT = 18931;
    public static final String BASE = "http://127.0.0.1:" + PORT;

    private static StubServer instance;

    private final HttpServer http;
    private final Routes routes = new Routes();
    private volatile Data data = Data.load();

    private StubServer(int port) throws IOException {
        Routes.registerAll(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Where the running server leaves its stop action, seen by every class loader of the JVM. */
    private static final String STOP_KEY = "tw.pelrolio.stubserver.stop";

    /** This class loader's stop action, while its server is the one running. */
    private static Runnable stopThis;

    /**
     * Starts the server once; later calls return the running one. Robolectric loads the tests of
     * another sandbox (e.g. native graphics) in another class loader, with its own copy of this
     * class: the server that another copy started last holds the port, and is stopped first.
     */
    public static synchronized StubServer start() {
        Object running = System.getProperties().get(STOP_KEY);
        if (instance == null || running != stopThis) {
            if (running instanceof Runnable) {
                ((Runnable) running).run();
            }
            try {
                instance = new StubServer(PORT);
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start on port " + PORT, e);
            }
            final HttpServer http = instance.http;
            stopThis = () -> http.stop(0);
            System.getProperties().put(STOP_KEY, stopThis);
        }
        return instance;
    }

    /** Puts the data set back to the file's contents (tests call it before each case). */
    public synchronized void reset() {
        data = Data.load();
    }

    public Data data() {
        return data;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Request req = new Request(ex, data);
            Object result;
            synchronized (this) {
                result = routes.dispatch(req);
            }
            if (result instanceof Envelope.Raw) {
                Envelope.Raw raw = (Envelope.Raw) result;
                out = raw.bytes;
                type = raw.contentType;
            } else {
                out = Envelope.ok(result).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (StubError e) {
            status = e.httpStatus;
            out = e.body().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = Envelope.fail(500, "服务器错误: " + e);
            out = body.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The start command: runs the stand-in until the process is stopped. */
    public static void main(String[] args) {
        start();
        System.out.println("stub server on " + BASE);
    }

    /** A handler answers with the value for "data", or an Envelope.Raw body. */
    public interface Handler {
        Object handle(Request req, Data data);
    }

    static JsonElement tree(Object o) {
        return Data.GSON.toJsonTree(o);
    }
}
