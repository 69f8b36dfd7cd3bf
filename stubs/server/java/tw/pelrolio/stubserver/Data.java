/*
 * Part of the company server's stand-in: the data set, a JSON object of named arrays loaded from
 * stubserver/data.json and changed in memory by the handlers.
 */
package tw.pelrolio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Data {
    static final Gson GSON = new Gson();

    private final JsonObject root;
    /** token -> user name, filled by login. */
    final Map<String, String> tokens = new HashMap<>();

    private Data(JsonObject root) {
        this.root = root;
    }

    static Data load() {
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/data.json is not on the class path");
            }
            return new Data(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user name that a token from login belongs to, or null. */
    public String userOfToken(String token) {
        return tokens.get(token);
    }

    public int tokensIssued() {
        return tokens.size();
    }

    /** The named array, created empty when the file has none. */
    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public List<JsonObject> all(String name) {
        return where(name, o -> true);
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The rows whose field equals value (as text); all rows when value is null or empty. */
    public List<JsonObject> whereEq(String name, String field, String value) {
        if (value == null || value.isEmpty()) {
            return all(name);
        }
        return where(name, o -> value.equals(text(o, field)));
    }

    /** The rows where any of the fields contains the text; all rows when it is null or empty. */
    public List<JsonObject> search(String name, String text, String... fields) {
        if (text == null || text.isEmpty()) {
            return all(name);
        }
        return where(name, o -> {
            for (String f : fields) {
                String v = text(o, f);
                if (v != null && v.contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    public JsonObject first(String name, String field, String value) {
        List<JsonObject> l = where(name, o -> value != null && value.equals(text(o, field)));
        return l.isEmpty() ? null : l.get(0);
    }

    public void add(String name, JsonObject row) {
        table(name).add(row);
    }

    public boolean remove(String name, String field, String value) {
        JsonArray t = table(name);
        for (int i = 0; i < t.size(); i++) {
            if (value != null && value.equals(text(t.get(i).getAsJsonObject(), field))) {
                t.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A new id for the table: one more than the largest numeric "id" in it. */
    public long nextId(String name) {
        long max = 0;
        for (JsonElement e : table(name)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive()) {
                try {
                    max = Math.max(max, id.getAsLong());
                } catch (NumberFormatException ignored) {
                    // a text id
                }
            }
        }
        return max + 1;
    }

    /** The field as text, or "" when absent or null. */
    public static String str(JsonObject o, String field) {
        String v = text(o, field);
        return v == null ? "" : v;
    }

    /** The field as a whole number ("3" or "3.0"), or otherwise when it is not one. */
    public static int num(JsonObject o, String field, int otherwise) {
        try {
            return Integer.parseInt(str(o, field).replaceAll("\\.0+$", ""));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The rows as one JSON array. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            out.add(o);
        }
        return out;
    }

    /** The field as text, or null when absent or null. */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }
}
