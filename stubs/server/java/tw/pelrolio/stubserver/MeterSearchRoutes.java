/*
 * Part of the company server's stand-in: meter reading and the searches.
 * Meters: the household meters of the rooms (meterRooms, one row per meter, with the room's building,
 * unit, floor and meter box), the public meters (meterPublic), the fee bearers of a room
 * (meterFeesObjects) and the building names (meterBuilds). A submitted reading must not run back
 * (or forward, for a reversed meter); it becomes the meter's last reading (start = old end, end =
 * the new reading, usage and amount worked out) and is logged in meterReadings.
 * Searches: staff contacts (searchContacts), points with their objects, standards and check
 * history (searchPoints, searchPointObjects, searchPointStandards, searchPointChecks), spaces with
 * their inspection and maintenance records (searchSpaces, searchSpaceRecords), park spaces with
 * their cards, customers, rooms and cars (searchParks), equipments with their histories
 * (searchEquipments) and the ERP logins
 * counted by the online-user statistics (searchErpLogins). Each search filters by what the app sends
 * and by the community of the logged-in user.
 * The TWInterface service answers {"Result":…,"data":…}: data is JSON text where the app parses it
 * again, and the JSON value itself where the app reads a typed answer.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeterSearchRoutes {
    private static final String TW = "/TWInterface/Service";
    private static final String METER = "/prod-api/businessoperation/energy/basicsettings";
    private static final String INSPECTION = "/prod-api/openapi/inspection";
    private static final int SPACE_PAGE_SIZE = 20;

    private MeterSearchRoutes() {
    }

    static void register(Routes r) {
        // ---------------------------------- meters ----------------------------------
        // 公表列表 of the community
        r.post(METER + "/meter/public/result/meter/list", (req, data) -> {
            String commId = commId(req, data);
            JsonArray out = new JsonArray();
            for (JsonObject m : data.whereEq("meterPublic", "commId", commId)) {
                out.add(m);
            }
            return out;
        });
        // 公表上期数据: the public meter with its last reading
        r.post(METER + "/meter/public/result/mobile/late", (req, data) -> {
            JsonObject m = meter(data, "meterPublic", "id", text(req.json(), "publicMeterId"), commId(req, data));
            JsonObject out = m.deepCopy();
            out.addProperty("publicMeterId", Data.text(m, "id"));
            return out;
        });
        r.post(METER + "/meter/public/result/mobile/add", (req, data) -> {
            JsonObject body = req.json();
            JsonObject m = meter(data, "meterPublic", "id", text(body, "publicMeterId"), commId(req, data));
            record(req, data, m, body);
            return "抄表成功";
        });
        // 户表列表 of a room (resourceId)
        r.post(METER + "/meter/cust/result/meter/list", (req, data) -> {
            JsonObject body = req.json();
            String commId = commId(req, data);
            JsonArray out = new JsonArray();
            for (JsonObject m : data.whereEq("meterRooms", "resourceId", text(body, "resourceId"))) {
                if (commId.equals(Data.text(m, "commId"))) {
                    out.add(m);
                }
            }
            return out;
        });
        // 户表的费用承担对象: the fee bearers of the room
        r.get(METER + "/meter/cust/result/info/user/*", (req, data) -> {
            String commId = commId(req, data);
            JsonArray out = new JsonArray();
            for (JsonObject f : data.whereEq("meterFeesObjects", "resourceId", req.segments[req.segments.length - 1])) {
                if (commId.equals(Data.text(f, "commId"))) {
                    out.add(f);
                }
            }
            return out;
        });
        r.post(METER + "/meter/cust/result/mobile/add", (req, data) -> {
            JsonObject body = req.json();
            JsonObject m = meter(data, "meterRooms", "meterId", text(body, "meterId"), commId(req, data));
            List<JsonObject> bearer = data.where("meterFeesObjects", f -> text(body, "customerId").equals(Data.text(f, "id"))
                    && Data.text(m, "resourceId").equals(Data.text(f, "resourceId")));
            if (bearer.isEmpty()) {
                throw new StubError(500, "费用承担对象不属于该房屋");
            }
            record(req, data, m, body);
            m.addProperty("customerId", text(body, "customerId"));
            m.addProperty("customerName", Data.text(bearer.get(0), "name"));
            return "抄表成功";
        });
        // 表箱查询: the meters in the boxes whose id is the scanned code, or whose code or name
        // holds the typed text
        r.post(METER + "/meterbox/meterinfo", (req, data) -> {
            JsonObject body = req.json();
            String commId = commId(req, data);
            String id = text(body, "id");
            String code = text(body, "meterBoxCode");
            String name = text(body, "meterBoxName");
            JsonArray out = new JsonArray();
            for (JsonObject m : data.all("meterRooms")) {
                if (commId.equals(Data.text(m, "commId")) && (id.isEmpty() || id.equals(Data.text(m, "meterBoxId")))
                        && text(m, "meterBoxCode").contains(code) && text(m, "meterBoxName").contains(name)) {
                    out.add(m);
                }
            }
            return out;
        });
        // 楼栋单元: the buildings of the community with the units (and their floors) that hold
        // meters; data is text
        r.post(TW + "/Report/GetBuildList", (req, data) -> {
            String commId = commId(req, data);
            Map<String, JsonObject> builds = new LinkedHashMap<>();
            for (JsonObject m : data.whereEq("meterRooms", "commId", commId)) {
                String b = Data.text(m, "buildSNum");
                JsonObject build = builds.get(b);
                if (build == null) {
                    JsonObject named = data.first("meterBuilds", "BuildSNum", b);
                    build = new JsonObject();
                    build.addProperty("BuildID", b);
                    build.addProperty("BuildSNum", Integer.parseInt(b));
                    build.addProperty("BuildName", named == null ? b + "栋" : Data.text(named, "BuildName"));
                    build.add("Unit", new JsonArray());
                    builds.put(b, build);
                }
                JsonArray units = build.getAsJsonArray("Unit");
                JsonObject unit = null;
                for (JsonElement u : units) {
                    if (Data.text(m, "unitSNum").equals(Data.text(u.getAsJsonObject(), "UnitSNum"))) {
                        unit = u.getAsJsonObject();
                    }
                }
                if (unit == null) {
                    unit = new JsonObject();
                    unit.addProperty("UnitSNum", Data.text(m, "unitSNum"));
                    unit.add("Floors", new JsonArray());
                    units.add(unit);
                }
                JsonArray floors = unit.getAsJsonArray("Floors");
                if (!floors.contains(m.get("floor"))) {
                    floors.add(m.get("floor"));
                }
            }
            JsonArray out = new JsonArray();
            builds.values().forEach(out::add);
            return Envelope.result(true, out.toString());
        });
        // 单元的抄表房间 (typed)
        r.post(TW + "/Report/GetMetersByUnit", (req, data) -> {
            JsonObject body = req.json();
            return typed(unitMeters(data, commId(req, data), text(body, "buildSum"), text(body, "unitSum"), 0));
        });
        // 楼层的房屋 (typed): the app sends the building as projectId, the unit as floor and the
        // floor as filterOwnMeter (0: every floor); one line per room
        r.post(TW + "/Report/GetRoomSigns", (req, data) -> {
            JsonObject body = req.json();
            int floor = body.has("filterOwnMeter") ? body.get("filterOwnMeter").getAsInt() : 0;
            Map<String, JsonObject> rooms = new LinkedHashMap<>();
            for (JsonObject m : unitMeters(data, commId(req, data), text(body, "projectId"), text(body, "floor"), floor)) {
                JsonObject room = new JsonObject();
                room.addProperty("RoomID", Data.text(m, "resourceId"));
                room.addProperty("RoomSign", Data.text(m, "roomSign"));
                room.addProperty("RoomName", Data.text(m, "resourceName"));
                room.addProperty("CustID", Data.text(m, "customerId"));
                room.addProperty("CustName", Data.text(m, "customerName"));
                rooms.putIfAbsent(Data.text(m, "resourceId"), room);
            }
            return typed(new ArrayList<>(rooms.values()));
        });

        // ---------------------------------- searches ----------------------------------
        r.post(TW + "/Report/GetCommunicationInfo", (req, data) -> {
            String commId = commId(req, data);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : data.search("searchContacts", text(req.json(), "keyword").trim(), "UserName", "DepName", "PostName", "MobileTel")) {
                if (commId.equals(Data.text(c, "commId"))) {
                    out.add(c);
                }
            }
            return typed(out);
        });
        // 在线用户统计: the users, those logged in now, the ERP logins and the app logins
        r.post(TW + "/Report/UserOnlineStatistics", (req, data) -> {
            req.user();
            int loggedIn = 0;
            for (JsonObject u : data.all("users")) {
                if (data.tokens.containsValue(Data.text(u, "username"))) {
                    loggedIn++;
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("Sum", data.all("users").size());
            stats.addProperty("LoginSum", loggedIn);
            stats.addProperty("ErpSum", data.all("searchErpLogins").size());
            stats.addProperty("AppSum", data.tokensIssued());
            return Envelope.result(true, stats.toString());
        });
        // 点位查询: pointName matches a point's name or code, pointCode its code; one page
        r.post(TW + "/Report/SearchPoint", (req, data) -> {
            JsonObject body = req.json();
            String commId = commId(req, data);
            String name = text(body, "pointName");
            String code = text(body, "pointCode");
            List<JsonObject> found = data.where("searchPoints", p -> commId.equals(Data.text(p, "commId"))
                    && (text(p, "PointName").contains(name) || text(p, "PointCode").contains(name))
                    && text(p, "PointCode").contains(code));
            return typed(Envelope.page(found, body.get("pageIndex").getAsInt(), body.get("pageSize").getAsInt()));
        });
        r.post(TW + "/Report/GetPointObjects", (req, data) -> {
            commId(req, data);
            return typed(data.whereEq("searchPointObjects", "SysPointId", text(req.json(), "sysPointId")));
        });
        r.post(TW + "/Report/GetPointStandardList", (req, data) -> {
            commId(req, data);
            return typed(data.whereEq("searchPointStandards", "SysObjID", text(req.json(), "sysObjId")));
        });
        r.post(TW + "/Report/GetPointCheckingHistory", (req, data) -> {
            JsonObject body = req.json();
            String commId = commId(req, data);
            String type = text(body, "type");
            return typed(data.where("searchPointChecks", c -> commId.equals(Data.text(c, "commId"))
                    && text(body, "pointId").equals(Data.text(c, "PointId"))
                    && (type.isEmpty() || type.equals(Data.text(c, "CheckType")))));
        });
        // 车位查询: park numbers, the park cards (of a park number), the customers and rooms holding
        // park spaces, and the first park space matching every criterion given (data null if none)
        r.post(TW + "/Report/GetParkNums", (req, data) -> typed(distinct(parks(req, data), "ParkName", "Value")));
        r.post(TW + "/Report/GetParkCardNums", (req, data) -> {
            JsonObject body = req.json();
            String parkNum = text(body, "parkNum");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : parks(req, data)) {
                if ((parkNum.isEmpty() || parkNum.equals(Data.text(p, "ParkName"))) && text(p, "ParkingCarSign").contains(text(body, "query"))) {
                    found.add(p);
                }
            }
            return typed(distinct(found, "ParkingCarSign", "Value"));
        });
        r.post(TW + "/Report/GetParkCustomers", (req, data) -> {
            Map<String, JsonObject> customers = new LinkedHashMap<>();
            for (JsonObject p : parks(req, data)) {
                JsonObject c = new JsonObject();
                c.addProperty("CustID", Data.text(p, "CustID"));
                c.addProperty("CustName", Data.text(p, "CustName"));
                c.addProperty("MobilePhone", Data.text(p, "Phone"));
                customers.putIfAbsent(Data.text(p, "CustID"), c);
            }
            return typed(new ArrayList<>(customers.values()));
        });
        r.post(TW + "/Report/GetParkRoomSigns", (req, data) -> {
            Map<String, JsonObject> rooms = new LinkedHashMap<>();
            for (JsonObject p : parks(req, data)) {
                if (text(p, "RoomSign").contains(text(req.json(), "query"))) {
                    JsonObject room = new JsonObject();
                    room.addProperty("RoomSign", Data.text(p, "RoomSign"));
                    room.addProperty("RoomID", Data.text(p, "RoomSign"));
                    room.addProperty("CustID", Data.text(p, "CustID"));
                    room.addProperty("CustName", Data.text(p, "CustName"));
                    rooms.putIfAbsent(Data.text(p, "RoomSign"), room);
                }
            }
            return typed(new ArrayList<>(rooms.values()));
        });
        r.post(TW + "/Report/SearchPark", (req, data) -> {
            JsonObject body = req.json();
            for (JsonObject p : parks(req, data)) {
                if (matches(p, "ParkingCarSign", text(body, "parkCardNum"), false) && matches(p, "Phone", text(body, "phone"), true)
                        && matches(p, "CarSign", text(body, "carSign"), true) && matches(p, "CustID", text(body, "custId"), false)
                        && matches(p, "RoomSign", text(body, "roomSign"), false)) {
                    return typed(p);
                }
            }
            return typed(com.google.gson.JsonNull.INSTANCE);
        });
        // 设备查询: numbers or names holding the text typed, and the equipment of an id or QR code
        r.post(TW + "/Report/GetEquipmentNums", (req, data) -> typed(equipmentChoices(req, data, "EquipmentNO", "num")));
        r.post(TW + "/Report/GetEquipmentNames", (req, data) -> typed(equipmentChoices(req, data, "EquipmentName", "name")));
        r.post(TW + "/Report/SearchEquipment", (req, data) -> {
            String code = text(req.json(), "code");
            return typed(data.where("searchEquipments", e -> commId(req, data).equals(Data.text(e, "commId"))
                    && (code.equals(Data.text(e, "Id")) || code.equals(Data.text(e, "QrCode")))));
        });
        // 空间查询: content in the name or number, areakey in the area, categorykey and spaceType
        // (0: any) as given; pages of SPACE_PAGE_SIZE
        r.post(INSPECTION + "/SearchSpace", (req, data) -> {
            JsonObject body = req.json();
            String commId = commId(req, data);
            String content = text(body, "content");
            String area = text(body, "areakey");
            String category = text(body, "categorykey");
            int spaceType = body.get("spaceType").getAsInt();
            List<JsonObject> found = data.where("searchSpaces", s -> commId.equals(Data.text(s, "commId"))
                    && (text(s, "SpaceName").contains(content) || text(s, "SpaceNo").contains(content))
                    && text(s, "AreaName").contains(area)
                    && (category.isEmpty() || category.equals(Data.text(s, "Category")))
                    && (spaceType == 0 || String.valueOf(spaceType).equals(Data.text(s, "SpaceType"))));
            return Envelope.result(true, Envelope.page(found, body.get("pageIndex").getAsInt(), SPACE_PAGE_SIZE).toString());
        });
        r.post(INSPECTION + "/GetSpaceInfo", (req, data) -> {
            JsonObject space = space(req, data, text(req.json(), "spaceId"));
            return space == null ? Envelope.result(false, "空间不存在") : Envelope.result(true, space.toString());
        });
        // 空间记录: requestCode 1 gives the inspection records, 2 the maintenance records
        r.post(INSPECTION + "/GetSpaceInspectionHistory", (req, data) -> {
            JsonObject body = req.json();
            if (space(req, data, text(body, "spaceId")) == null) {
                return Envelope.result(false, "空间不存在");
            }
            List<JsonObject> found = data.where("searchSpaceRecords", s -> text(body, "spaceId").equals(Data.text(s, "SpaceId"))
                    && text(body, "requestCode").equals(Data.text(s, "Kind")));
            return Envelope.result(true, Envelope.page(found, body.get("pageIndex").getAsInt(), body.get("pageSize").getAsInt()).toString());
        });
        r.post(INSPECTION + "/GetSpaceInspectionDetail", (req, data) -> {
            JsonObject body = req.json();
            if (space(req, data, text(body, "spaceid")) == null) {
                return Envelope.result(false, "空间不存在");
            }
            for (JsonObject s : data.whereEq("searchSpaceRecords", "TaskId", text(body, "taskid"))) {
                if (text(body, "spaceid").equals(Data.text(s, "SpaceId"))) {
                    JsonObject detail = new JsonObject();
                    detail.add("TaskInfo", s);
                    detail.add("Lines", s.get("Lines"));
                    return Envelope.result(true, detail.toString());
                }
            }
            return Envelope.result(false, "记录不存在");
        });
    }

    /** The community of the logged-in user; a 401 answer when nobody is. */
    private static String commId(Request req, Data data) {
        return Data.text(data.first("users", "username", req.user()), "commId");
    }

    private static JsonObject meter(Data data, String table, String idField, String id, String commId) {
        JsonObject m = data.first(table, idField, id);
        if (m == null || !commId.equals(Data.text(m, "commId"))) {
            throw new StubError(500, "表计不存在");
        }
        return m;
    }

    /**
     * Checks the new reading against the meter's last one and makes it the last one: start = old
     * end; on a meter change (newStartDegree and newEndDegree given) the old meter's usage is kept
     * as oldDosage and the new meter's start and end become the meter's. Usage = a non-zero extraDosage,
     * else (end - old end) × ratio + (new end - new start) × ratio; amount = usage × price.
     */
    private static void record(Request req, Data data, JsonObject meter, JsonObject body) {
        BigDecimal last = meter.get("endDegree").getAsBigDecimal();
        BigDecimal end;
        try {
            end = new BigDecimal(text(body, "endDegree"));
        } catch (NumberFormatException e) {
            throw new StubError(500, "本次止数有误");
        }
        boolean reverse = meter.has("isReverse") && meter.get("isReverse").getAsInt() == 1;
        if (reverse ? end.compareTo(last) > 0 : end.compareTo(last) < 0) {
            throw new StubError(500, reverse ? "本次止数必须小于等于上次止数" : "本次止数必须大于等于上次止数");
        }
        BigDecimal extra = text(body, "extraDosage").isEmpty() ? BigDecimal.ZERO : new BigDecimal(text(body, "extraDosage"));
        BigDecimal ratio = meter.get("ratio").getAsBigDecimal();
        BigDecimal used = end.subtract(last).abs().multiply(ratio);
        boolean changed = !text(body, "newStartDegree").isEmpty() && !text(body, "newEndDegree").isEmpty();
        BigDecimal newStart = changed ? new BigDecimal(text(body, "newStartDegree")) : last;
        BigDecimal newEnd = changed ? new BigDecimal(text(body, "newEndDegree")) : end;
        BigDecimal dosage = extra.signum() != 0 ? extra
                : used.add(changed ? newEnd.subtract(newStart).abs().multiply(ratio) : BigDecimal.ZERO);
        BigDecimal amount = dosage.multiply(new BigDecimal(text(meter, "price").isEmpty() ? "0" : text(meter, "price")))
                .setScale(2, RoundingMode.HALF_UP);
        JsonObject user = data.first("users", "username", req.user());
        meter.addProperty("resDosage", meter.get("dosage").getAsBigDecimal());
        meter.addProperty("startDegree", newStart);
        meter.addProperty("endDegree", newEnd);
        meter.addProperty("oldDosage", changed ? used : BigDecimal.ZERO);
        meter.addProperty("extraDosage", extra);
        meter.addProperty("dosage", dosage);
        meter.addProperty("amount", amount.toPlainString());
        meter.addProperty("meterSource", "2");
        meter.addProperty("userName", Data.text(user, "userName"));
        meter.addProperty("listDate", text(body, "listDate").isEmpty()
                ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : text(body, "listDate"));
        JsonObject log = body.deepCopy();
        log.addProperty("id", data.nextId("meterReadings"));
        log.addProperty("user", req.user());
        log.addProperty("dosage", dosage);
        data.add("meterReadings", log);
    }

    /** The meters of a building and unit of the community, of one floor unless floor is 0. */
    private static List<JsonObject> unitMeters(Data data, String commId, String build, String unit, int floor) {
        return data.where("meterRooms", m -> commId.equals(Data.text(m, "commId"))
                && build.equals(Data.text(m, "buildSNum")) && unit.equals(Data.text(m, "unitSNum"))
                && (floor == 0 || String.valueOf(floor).equals(Data.text(m, "floor"))));
    }

    private static List<JsonObject> equipmentChoices(Request req, Data data, String field, String param) {
        String typed = text(req.json(), param);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : data.whereEq("searchEquipments", "commId", commId(req, data))) {
            if (text(e, field).contains(typed)) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", Data.text(e, "Id"));
                o.addProperty("Value", Data.text(e, field));
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> parks(Request req, Data data) {
        return data.whereEq("searchParks", "commId", commId(req, data));
    }

    /** An empty criterion matches; otherwise the field equals it, or holds it when partly is set. */
    private static boolean matches(JsonObject row, String field, String value, boolean partly) {
        return value.isEmpty() || (partly ? text(row, field).contains(value) : value.equals(text(row, field)));
    }

    /** The distinct non-empty values of a field, each as {as: value}. */
    private static List<JsonObject> distinct(List<JsonObject> rows, String field, String as) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            String v = text(row, field);
            if (!v.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty(as, v);
                out.putIfAbsent(v, o);
            }
        }
        return new ArrayList<>(out.values());
    }

    private static JsonObject space(Request req, Data data, String spaceId) {
        JsonObject s = data.first("searchSpaces", "SpaceId", spaceId);
        return s != null && commId(req, data).equals(Data.text(s, "commId")) ? s : null;
    }

    private static String text(JsonObject o, String field) {
        String v = Data.text(o, field);
        return v == null ? "" : v;
    }

    private static Envelope.Raw typed(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return typed(a);
    }

    private static Envelope.Raw typed(JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", true);
        o.add("data", value);
        return Envelope.Raw.json(o);
    }

}
