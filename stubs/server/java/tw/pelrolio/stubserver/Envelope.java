/*
 * Part of the company server's stand-in: the JSON envelope {"code":200,"msg":"…","data":…} and the
 * shared helpers for paging.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

public final class Envelope {
    private Envelope() {
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "操作成功");
        o.add("data", data == null ? JsonNull.INSTANCE : StubServer.tree(data));
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    /** A body sent as it is, for endpoints whose answer is not the envelope. */
    public static final class Raw {
        final String body;
        final String contentType;
        final byte[] bytes;

        public Raw(String body, String contentType) {
            this.body = body;
            this.contentType = contentType;
            this.bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }

        /** A binary body, such as an uploaded file served back. */
        public Raw(byte[] bytes, String contentType) {
            this.body = null;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw json(JsonElement e) {
            return new Raw(e.toString(), "application/json; charset=utf-8");
        }

        public static Raw html(String html) {
            return new Raw(html, "text/html; charset=utf-8");
        }
    }

    /** The old service's answer {"Result":ok,"data":data}, which BaseResponseBean reads. */
    public static Raw result(boolean ok, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", ok);
        o.addProperty("data", data);
        return Raw.json(o);
    }

    /** The items of page pageNum (from 1) of size pageSize; all of them when pageSize is 0 or less. */
    public static JsonArray page(List<JsonObject> items, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = pageSize <= 0 ? 0 : Math.max(0, (pageNum - 1) * pageSize);
        int to = pageSize <= 0 ? items.size() : Math.min(items.size(), from + pageSize);
        for (int i = from; i < to; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** {"total":n,"rows":[…]}: one page of the items with their full count. */
    public static JsonObject table(List<JsonObject> items, int pageNum, int pageSize) {
        JsonObject o = new JsonObject();
        o.addProperty("total", items.size());
        o.add("rows", page(items, pageNum, pageSize));
        return o;
    }
}
