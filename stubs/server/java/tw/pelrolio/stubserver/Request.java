/* Part of the company server's stand-in: one request, with its query, form, JSON body and token. */
package tw.pelrolio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    public final String[] segments;
    public final Map<String, String> query;
    public final String body;
    public final byte[] rawBody;
    private final HttpExchange ex;
    private final Data data;

    Request(HttpExchange ex, Data data) throws IOException {
        this.ex = ex;
        this.data = data;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        this.segments = path.substring(1).split("/");
        this.query = parse(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            this.rawBody = out.toByteArray();
        }
        this.body = new String(rawBody, StandardCharsets.UTF_8);
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A query parameter, else a form field of the body. */
    public String param(String name) {
        String v = query.get(name);
        if (v == null && contentType().startsWith("application/x-www-form-urlencoded")) {
            v = form().get(name);
        }
        return v;
    }

    public int intParam(String name, int otherwise) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public Map<String, String> form() {
        return parse(body);
    }

    public String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t;
    }

    /** The body as a JSON object (an empty one when the body is empty). */
    public JsonObject json() {
        if (body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) {
            throw new StubError(400, "请求体不是JSON对象");
        }
        return e.getAsJsonObject();
    }

    /** The user name that the "roadflow-token" header belongs to; a 401 answer when there is none. */
    public String user() {
        String token = header("roadflow-token");
        String user = token == null ? null : data.tokens.get(token);
        if (user == null) {
            throw new StubError(401, "登录状态已过期");
        }
        return user;
    }
}
