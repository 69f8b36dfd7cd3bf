/*
 * Part of the company server's stand-in: notices (the document directory and documents of the
 * RoadFlow API, with a per-user read flag that opening the document page sets), the plain report
 * pages that the web view shows, the report forms' uploaded pictures under the image base, the
 * pages of the user's open approvals, and the work order applications (delay, assistance, fees)
 * with the persons that assistance can go to. Data keys: documentDirs, documents, reportPages,
 * uploadedFiles (read), incidentDispatchUsers, incidentApplies, todoTasks.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class InfoWebRoutes {
    private InfoWebRoutes() {
    }

    static void register(Routes r) {
        // ---- notices: RoadFlow answers {"code":0,"msg":…,"data":…}
        r.get("/app-dc/RoadFlowApi/Document/GetDirTree", (req, data) -> {
            req.user();
            JsonObject root = new JsonObject();
            root.addProperty("id", "root");
            root.addProperty("title", "文档目录");
            JsonArray childs = new JsonArray();
            for (JsonObject dir : data.all("documentDirs")) {
                childs.add(dir);
            }
            root.add("childs", childs);
            JsonArray tree = new JsonArray();
            tree.add(root);
            return roadFlow(tree);
        });
        r.post("/app-dc/RoadFlowApi/Document/GetList", (req, data) -> {
            String user = req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject doc : data.whereEq("documents", "DirId", req.param("dirid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", Data.text(doc, "Id"));
                row.addProperty("Title", Data.text(doc, "Title"));
                row.addProperty("WriteUserName", Data.text(doc, "WriteUserName"));
                row.addProperty("WriteTime", Data.text(doc, "WriteTime"));
                row.addProperty("IsRead", readBy(doc).contains(new JsonPrimitive(user)) ? 1 : 0);
                rows.add(row);
            }
            sort(rows, req.param("order"));
            return roadFlow(Envelope.table(rows, req.intParam("number", 1), req.intParam("size", 10)));
        });
        // The document page: ERP_URL + "?loadurl=/mobile/doc-show?dirid=…?docid=…". Showing it to a
        // user marks the document read for that user. "?loadurl=/mobile/task-todo…" is the to-do page
        // of the 办公审批 tile.
        r.get("/", (req, data) -> {
            String loadUrl = req.query.get("loadurl");
            if ("/mobile/task-todo".equals(loadUrl)) {
                return todoPage(data, req, "待办事项");
            }
            if (loadUrl == null || !loadUrl.startsWith("/mobile/doc-show?")) {
                throw new StubError(404, "页面不存在", 404);
            }
            Map<String, String> params = Request.parse(loadUrl.substring(loadUrl.indexOf('?') + 1).replace('?', '&'));
            JsonObject doc = data.first("documents", "Id", params.get("docid"));
            if (doc == null || !Objects.equals(Data.text(doc, "DirId"), params.get("dirid"))) {
                throw new StubError(404, "文档不存在", 404);
            }
            String user = data.userOfToken(token(req));
            if (user == null) {
                throw new StubError(401, "登录状态已过期", 401);
            }
            JsonArray readers = readBy(doc);
            if (!readers.contains(new JsonPrimitive(user))) {
                readers.add(user);
            }
            return Envelope.Raw.html(page(Data.text(doc, "Title"),
                    "<p>" + esc(Data.text(doc, "WriteUserName")) + " " + esc(Data.text(doc, "WriteTime")) + "</p>"
                            + Data.text(doc, "Content")));
        });

        // 信息提示 (the web view of the home tile): the same open approvals as the to-do page.
        r.get("/web/Hm/M_Main/MyOa/InfoListCX.aspx", (req, data) -> todoPage(data, req, "信息提示"));

        // ---- report pages: the index calls JsUrlBridge ("android") for each page's address
        r.get("/web/report/index", (req, data) -> {
            StringBuilder body = new StringBuilder("<ul>");
            for (JsonObject p : data.all("reportPages")) {
                body.append("<li><a href=\"javascript:void(0)\" onclick=\"location.href=android.")
                        .append(Data.text(p, "bridge")).append("\">").append(esc(Data.text(p, "title")))
                        .append("</a></li>");
            }
            return Envelope.Raw.html(page("经营报表", body.append("</ul>").toString()));
        });
        r.get("/web/report/*", (req, data) -> {
            JsonObject p = data.first("reportPages", "page", req.segments[2]);
            if (p == null) {
                throw new StubError(404, "页面不存在", 404);
            }
            StringBuilder body = new StringBuilder("<table>");
            int shown = 0;
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (matches(item, req, "commId", "type", "year", "month", "district")) {
                    body.append("<tr><td>").append(esc(Data.text(item, "label"))).append("</td><td>")
                            .append(esc(Data.text(item, "value"))).append("</td></tr>");
                    shown++;
                }
            }
            body.append("</table>");
            if (shown == 0) {
                body.append("<p>暂无数据</p>");
            }
            return Envelope.Raw.html(page(Data.text(p, "title"), body.toString()));
        });
        // The pictures of the report forms (uploadedFiles) under the image base that the app joins their stored names to.
        r.get("/web/*", (req, data) -> {
            JsonObject file = data.first("uploadedFiles", "name", req.segments[1]);
            if (file == null || !file.has("content")) {
                throw new StubError(404, "文件不存在", 404);
            }
            return new Envelope.Raw(Base64.getDecoder().decode(Data.text(file, "content")), "application/octet-stream");
        });

        // ---- work order applications: TWInterface answers {"Result":…,"data":…}
        r.get("/TWInterface/Service/Incident/DispatchUser", (req, data) -> {
            if (data.userOfToken(req.header("roadflow-token")) == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonArray users = new JsonArray();
            for (JsonObject u : data.whereEq("incidentDispatchUsers", "BigCorpTypeID", req.param("bigCorpTypeId"))) {
                if (Objects.equals(Data.text(u, "CommID"), req.param("commId"))) {
                    users.add(u);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Result", true);
            o.add("data", users);
            return Envelope.Raw.json(o);
        });
        r.post("/TWInterface/Service/Incident/DelayApply", (req, data) ->
                apply(req, data, "delay", "延期申请", "delayReason", "delayCount", "delayReserveDate"));
        r.post("/TWInterface/Service/Incident/AssistApply", (req, data) -> {
            String codes = Data.text(req.json(), "dispatchUser");
            if (codes != null && !codes.isEmpty()) {
                for (String code : codes.split(",")) {
                    if (data.first("incidentDispatchUsers", "UserCode", code) == null) {
                        return Envelope.result(false, "协助人员不存在: " + code);
                    }
                }
            }
            return apply(req, data, "assist", "协助申请", "helpReason", "helpCount", "dispatchUser");
        });
        r.post("/TWInterface/Service/Incident/FeesApply", (req, data) ->
                apply(req, data, "fees", "免费申请", "feeReason", "commId"));
    }

    /** Records one application of the work order unless one of the same kind is still pending. */
    private static Object apply(Request req, Data data, String type, String name, String reasonField, String... fields) {
        String user = data.userOfToken(req.header("roadflow-token"));
        if (user == null) {
            return Envelope.result(false, "登录状态已过期");
        }
        JsonObject body = req.json();
        String incidentId = Data.text(body, "incidentId");
        String reason = Data.text(body, reasonField);
        if (incidentId == null || incidentId.isEmpty() || reason == null || reason.isEmpty()) {
            return Envelope.result(false, name + "参数错误");
        }
        for (JsonObject a : data.whereEq("incidentApplies", "incidentId", incidentId)) {
            if (type.equals(Data.text(a, "type")) && "待审核".equals(Data.text(a, "state"))) {
                return Envelope.result(false, "该报事已有待审核的" + name);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", data.nextId("incidentApplies"));
        row.addProperty("type", type);
        row.addProperty("incidentId", incidentId);
        row.addProperty("reason", reason);
        for (String f : fields) {
            row.addProperty(f, Data.text(body, f));
        }
        row.addProperty("applyUser", user);
        row.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("state", "待审核");
        data.add("incidentApplies", row);
        return Envelope.result(true, name + "已提交");
    }


    /** The open approvals (todoTasks) of the page's user, the ones the 办公审批 tile counts. */
    private static Envelope.Raw todoPage(Data data, Request req, String title) {
        String user = data.userOfToken(token(req));
        if (user == null) {
            throw new StubError(401, "登录状态已过期", 401);
        }
        StringBuilder body = new StringBuilder("<ul>");
        List<JsonObject> tasks = data.whereEq("todoTasks", "user", user);
        for (JsonObject t : tasks) {
            body.append("<li>").append(esc(Data.text(t, "title"))).append("</li>");
        }
        body.append("</ul>");
        if (tasks.isEmpty()) {
            body.append("<p>暂无待办事项</p>");
        }
        return Envelope.Raw.html(page(title, body.toString()));
    }

    private static Envelope.Raw roadFlow(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "操作成功");
        o.add("data", data);
        return Envelope.Raw.json(o);
    }

    private static JsonArray readBy(JsonObject doc) {
        if (!doc.has("ReadBy")) {
            doc.add("ReadBy", new JsonArray());
        }
        return doc.getAsJsonArray("ReadBy");
    }

    /** The login token of a page request: the "roadflow-token" header, else that query parameter, else that cookie. */
    private static String token(Request req) {
        String token = req.header("roadflow-token");
        if (token == null) {
            token = req.query.get("roadflow-token");
        }
        String cookie = req.header("Cookie");
        if (token == null && cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("roadflow-token")) {
                    token = kv[1];
                }
            }
        }
        return token;
    }

    /** Orders the rows by an SQL-like "Field asc,Other desc" list. */
    private static void sort(List<JsonObject> rows, String order) {
        if (order == null || order.trim().isEmpty()) {
            return;
        }
        Comparator<JsonObject> cmp = null;
        for (String part : order.split(",")) {
            String[] p = part.trim().split("\\s+");
            String field = p[0];
            Comparator<JsonObject> c = Comparator.comparing(o -> String.valueOf(Data.text(o, field)));
            if (p.length > 1 && p[1].equalsIgnoreCase("desc")) {
                c = c.reversed();
            }
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        rows.sort(cmp);
    }

    /** An item is shown when each of the fields that both it and the request hold agree. */
    private static boolean matches(JsonObject item, Request req, String... fields) {
        for (String f : fields) {
            String want = req.param(f);
            String have = Data.text(item, f);
            if (want != null && have != null && !want.equals(have)) {
                return false;
            }
        }
        return true;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
