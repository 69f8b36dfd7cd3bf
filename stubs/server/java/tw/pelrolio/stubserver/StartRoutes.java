/*
 * Part of the company server's stand-in: program start and main screen. The TWInterface service
 * answers {"Result":…,"data":…} with data as JSON text (BaseResponseBean callers parse it again):
 * the user info for the login name and password, the head image, uploaded images, the base
 * dictionary, the organisations to switch to, the home modules with their badge counts, the news
 * of a community and clocking in/out; uploaded files are served back at /files/<name>. The
 * RoadFlow navigation total gives the open approvals.
 * Data keys: users (extended), appModules, startBadges, communities, baseDic, news, todoTasks,
 * clockRecords, startFiles.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StartRoutes {
    private static final String TW = "/TWInterface/Service";

    private StartRoutes() {
    }

    static void register(Routes r) {
        // loginCode is "corp-account" (or the account alone); a wrong password gives Result false.
        r.post(TW + "/User/GetUserInfo", (req, data) -> {
            JsonObject body = req.json();
            String loginCode = text(body, "loginCode");
            String account = loginCode.contains("-") ? loginCode.substring(loginCode.indexOf('-') + 1) : loginCode;
            JsonObject user = null;
            for (JsonObject u : data.all("users")) {
                if (account.equalsIgnoreCase(Data.text(u, "username"))) {
                    user = u;
                }
            }
            if (user == null || !text(body, "password").equals(Data.text(user, "password"))) {
                return Envelope.result(false, "用户名或密码错误");
            }
            JsonArray list = new JsonArray();
            list.add(userInfo(user));
            return Envelope.result(true, list.toString());
        });
        r.post(TW + "/User/UpdateHeadImg", (req, data) -> {
            JsonObject user = data.first("users", "username", req.user());
            user.addProperty("headImg", text(req.json(), "headImg"));
            return Envelope.result(true, "修改成功");
        });
        // Multipart upload: each part is recorded with its bytes; data is the address of the first one.
        r.post(TW + "/Files/UploadImages", (req, data) -> {
            String user = req.user();
            String raw = new String(req.rawBody, StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"[^\r]*\r\n(?:[^\r]+\r\n)*\r\n").matcher(raw);
            String first = null;
            while (m.find()) {
                long id = data.nextId("startFiles");
                String name = id + "-" + m.group(1);
                int end = raw.indexOf("\r\n--", m.end());
                byte[] content = raw.substring(m.end(), end < 0 ? raw.length() : end).getBytes(StandardCharsets.ISO_8859_1);
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("user", user);
                row.addProperty("name", name);
                row.addProperty("content", Base64.getEncoder().encodeToString(content));
                data.add("startFiles", row);
                if (first == null) {
                    first = StubServer.BASE + "/files/" + name;
                }
            }
            if (first == null) {
                return Envelope.result(false, "没有上传文件");
            }
            return Envelope.result(true, first);
        });
        // The uploaded files at the addresses the upload hands out.
        r.get("/files/*", (req, data) -> {
            JsonObject file = data.first("startFiles", "name", req.segments[1]);
            if (file == null) {
                throw new StubError(404, "文件不存在", 404);
            }
            return new Envelope.Raw(Base64.getDecoder().decode(Data.text(file, "content")), "application/octet-stream");
        });
        r.get(TW + "/Main/BaseInfo", (req, data) -> {
            req.user();
            JsonObject info = new JsonObject();
            JsonArray dic = new JsonArray();
            for (JsonObject row : data.all("baseDic")) {
                dic.add(row);
            }
            info.add("BaseDic", dic);
            return Envelope.result(true, info.toString());
        });
        // The organisations of the user's company.
        r.get(TW + "/Main/CommunityList", (req, data) -> {
            JsonObject user = data.first("users", "username", req.user());
            JsonArray list = new JsonArray();
            for (JsonObject row : data.whereEq("communities", "CorpID", Data.text(user, "corpId"))) {
                list.add(row);
            }
            if (list.size() == 0) {
                return Envelope.result(false, "没有可切换的机构");
            }
            return Envelope.result(true, list.toString());
        });
        r.get(TW + "/Main/AppModules", (req, data) -> {
            req.user();
            JsonArray modules = new JsonArray();
            for (JsonObject row : data.all("appModules")) {
                modules.add(row);
            }
            JsonObject info = new JsonObject();
            info.add("AppModules", modules);
            return Envelope.result(true, info.toString());
        });
        // Badge count of each asked module code in the community: {"code":count,…}.
        r.get(TW + "/Main/ProjectInfo", (req, data) -> {
            req.user();
            String commId = req.param("commId");
            JsonObject counts = new JsonObject();
            String codes = req.param("codes");
            for (String code : (codes == null ? "" : codes).split(",")) {
                if (code.trim().isEmpty() || "null".equals(code)) {
                    continue;
                }
                long count = 0;
                for (JsonObject row : data.whereEq("startBadges", "Code", code.trim())) {
                    if (String.valueOf(commId).equals(Data.text(row, "CommID"))) {
                        count += row.get("Count").getAsLong();
                    }
                }
                counts.addProperty(code.trim(), count);
            }
            return Envelope.result(true, counts.toString());
        });
        // RoadFlow answers {"code":0,…}; task_todo is the number of the user's open approvals.
        r.get("/prod-api/RoadFlowApi/Mobile/GetNavigationTotal", (req, data) -> {
            String user = req.user();
            JsonObject total = new JsonObject();
            total.addProperty("task_todo", data.whereEq("todoTasks", "user", user).size());
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("msg", "操作成功");
            o.add("data", total);
            return Envelope.Raw.json(o);
        });
        // data is a real list here: the app reads it as BaseResponse<List<NewsInfoBean>>.
        r.get(TW + "/News/List", (req, data) -> {
            req.user();
            JsonArray list = new JsonArray();
            for (JsonObject row : data.whereEq("news", "CommID", req.param("commId"))) {
                list.add(row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Result", true);
            o.add("data", list);
            return Envelope.Raw.json(o);
        });
        // The state of the user's last clock entry: 1 signed in, 0 signed out or none yet.
        r.get(TW + "/Clock/LastState", (req, data) -> {
            List<JsonObject> rows = data.whereEq("clockRecords", "user", req.user());
            String state = rows.isEmpty() ? "0" : Data.text(rows.get(rows.size() - 1), "state");
            return Envelope.result(true, state);
        });
        r.post(TW + "/Clock/UpdateLocation", (req, data) -> {
            String user = req.user();
            JsonObject body = req.json();
            JsonObject row = new JsonObject();
            row.addProperty("id", data.nextId("clockRecords"));
            row.addProperty("user", user);
            row.addProperty("commId", text(body, "commId"));
            row.addProperty("state", text(body, "state"));
            row.addProperty("address", text(body, "address"));
            row.addProperty("locationDescribe", text(body, "locationDescribe"));
            row.add("lng", body.get("lng"));
            row.add("lat", body.get("lat"));
            row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            data.add("clockRecords", row);
            return Envelope.result(true, "1".equals(text(body, "state")) ? "签到成功" : "签退成功");
        });
    }

    /** The user row in the shape of the app's UserInfo. */
    private static JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserCode", Data.text(u, "userCode"));
        o.addProperty("UserName", Data.text(u, "userName"));
        o.addProperty("LoginCode", Data.text(u, "username"));
        o.addProperty("PassWord", Data.text(u, "password"));
        o.addProperty("MobileTel", Data.text(u, "mobileTel"));
        o.addProperty("Sex", Data.text(u, "sex"));
        o.addProperty("HeadImg", Data.text(u, "headImg"));
        o.addProperty("CorpID", Data.text(u, "corpId"));
        o.addProperty("CorpName", Data.text(u, "corpName"));
        o.addProperty("CommID", Data.text(u, "commId"));
        o.addProperty("CommName", Data.text(u, "commName"));
        o.addProperty("OrganCode", Data.text(u, "organCode"));
        o.addProperty("OrganName", Data.text(u, "organName"));
        o.addProperty("PrentOrganCode", Data.text(u, "prentOrganCode"));
        return o;
    }

    private static String text(JsonObject o, String field) {
        String v = Data.text(o, field);
        return v == null ? "" : v;
    }

}
