/*
 * Part of the company server's stand-in: fee entry. Customers and houses of a community (paged
 * search, and the ones linked to each other), the fee items (a tree per business type; the
 * community's one set, so the items that arrears are owed on, which have no business type, are in
 * it too and an untyped request lists them), their
 * standards, the billing period that follows a house's last billing of a standard, the amount
 * (the standard's price times the quantity sent, or the difference of two readings), and the
 * billings: added, listed and deleted. Data keys: feeCustomers, feeResources (with their linked
 * customers and relation 1 owner / 2 tenant), feeCosts, feeStandards, feeBillings.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class FeeInputRoutes {
    private static final String BILLING = "/prod-api/finanicalcharges/billingmanagement/basicBillingSummary";

    private FeeInputRoutes() {
    }

    static void register(Routes r) {
        // 获取业户列表: the community's customers whose name holds the text, one page (from 1).
        r.get("/prod-api/masterdata/customer/comm/list", (req, data) -> {
            req.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : data.search("feeCustomers", req.param("name"), "name")) {
                if (eq(c, "commId", req.param("commId"))) {
                    out.add(customer(data, c, null));
                }
            }
            return Envelope.table(out, req.intParam("number", 1), req.intParam("size", 0));
        });
        // 获取业户基本信息 (…/info/{id}/2): the customers living in the house with that id.
        r.get("/prod-api/masterdata/customer/comm/info/*/*", (req, data) -> {
            req.user();
            JsonObject house = data.first("feeResources", "id", req.segments[5]);
            JsonArray out = new JsonArray();
            if (house != null) {
                for (JsonElement link : house.getAsJsonArray("customers")) {
                    JsonObject c = data.first("feeCustomers", "id", Data.text(link.getAsJsonObject(), "customerId"));
                    if (c != null) {
                        out.add(customer(data, c, Data.text(link.getAsJsonObject(), "relation")));
                    }
                }
            }
            return out;
        });
        // 查询资源列表: the community's houses whose code holds the text, one page (from 1).
        r.get("/prod-api/system/group/resource/list", (req, data) -> {
            req.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : data.search("feeResources", req.param("resourceName"), "resourceCode")) {
                if (eq(h, "commId", req.param("commId"))) {
                    out.add(house(h));
                }
            }
            return Envelope.table(out, req.intParam("number", 1), req.intParam("size", 0));
        });
        // 查询业户对应的资源: the houses the customer is linked to.
        r.get("/prod-api/system/group/resource/customerId", (req, data) -> {
            req.user();
            JsonArray out = new JsonArray();
            for (JsonObject h : data.all("feeResources")) {
                if (linked(h, req.param("customerId")) != null) {
                    out.add(house(h));
                }
            }
            return out;
        });
        // 费用项目 (…/cost/{commId} and …/cost/app/{commId}): the item tree of the community for the
        // business type (all types when none is given).
        StubServer.Handler costs = (req, data) -> {
            req.user();
            String commId = req.segments[req.segments.length - 1];
            String type = req.param("businessType");
            JsonArray out = new JsonArray();
            for (JsonObject c : data.whereEq("feeCosts", "businessType", type)) {
                if (eq(c, "commId", commId)) {
                    out.add(c);
                }
            }
            return out;
        };
        r.get("/prod-api/system/cost/*", costs);
        r.get("/prod-api/system/cost/app/*", costs);
        // 收费标准: the community's standards of the fee item, as {"data":[…]}.
        r.post("/prod-api/system/comm/stan/basis/stan", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonArray list = new JsonArray();
            for (JsonObject s : data.whereEq("feeStandards", "costId", Data.text(body, "costId"))) {
                if (eq(s, "commId", Data.text(body, "commId"))) {
                    list.add(s);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", list);
            return out;
        });
        // 计费周期 (…/setting/{commId}/{resourceId}/{customerId}/{stanId}): the month after the house's
        // last billing of the standard; "" when it has none yet.
        r.get("/prod-api/system/charge/setting/*/*/*/*", (req, data) -> {
            req.user();
            String[] s = req.segments;
            String lastEnd = null;
            for (JsonObject b : data.whereEq("feeBillings", "resourceId", s[5])) {
                String end = Data.text(b, "feeEndDate");
                if (eq(b, "commId", s[4]) && eq(b, "stanId", s[7]) && end != null
                        && (lastEnd == null || end.compareTo(lastEnd) > 0)) {
                    lastEnd = end;
                }
            }
            if (lastEnd == null) {
                return "";
            }
            LocalDate start = LocalDate.parse(lastEnd).plusDays(1);
            JsonObject out = new JsonObject();
            out.addProperty("StartTime", start.toString());
            out.addProperty("EndTime", start.plusMonths(1).minusDays(1).toString());
            return out;
        });
        // 计算金额: price × quantity (calcAmount1 or calcAmount2), × (calcAmount2 − calcAmount1) when
        // both readings are sent, × 1 when neither is.
        r.post(BILLING + "/amount", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonObject stan = standard(data, body);
            BigDecimal a1 = number(Data.text(body, "calcAmount1"));
            BigDecimal a2 = number(Data.text(body, "calcAmount2"));
            BigDecimal quantity = a1 != null && a2 != null ? a2.subtract(a1)
                    : a1 != null ? a1 : a2 != null ? a2 : BigDecimal.ONE;
            JsonObject out = new JsonObject();
            out.addProperty("calcAmount1", a1 == null ? BigDecimal.ZERO : a1);
            out.addProperty("calcAmount2", a2 == null ? BigDecimal.ZERO : a2);
            out.addProperty("dueAmount", stan.get("stanPrice").getAsBigDecimal().multiply(quantity)
                    .setScale(2, RoundingMode.HALF_UP));
            return out;
        });
        // 添加账单: a new billing of the customer's house, listed from then on.
        r.post(BILLING + "/add", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonObject stan = standard(data, body);
            JsonObject customer = data.first("feeCustomers", "id", Data.text(body, "customerId"));
            JsonObject house = data.first("feeResources", "id", Data.text(body, "resourceId"));
            if (customer == null || house == null) {
                throw new StubError(500, "客户或房屋不存在");
            }
            JsonObject b = body.deepCopy();
            b.addProperty("id", String.valueOf(data.nextId("feeBillings")));
            b.addProperty("costName", Data.text(stan, "costName"));
            b.addProperty("stanPrice", stan.get("stanPrice").getAsBigDecimal());
            b.addProperty("customerName", Data.text(customer, "name"));
            b.addProperty("resourceCode", Data.text(house, "resourceCode"));
            BigDecimal due = number(Data.text(body, "dueAmount"));
            b.addProperty("dueAmount", due == null ? BigDecimal.ZERO : due);
            data.add("feeBillings", b);
            return null;
        });
        // 未出账账单列表: the community's billings, of one business code when it is given.
        r.post(BILLING + "/report/list", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonArray out = new JsonArray();
            for (JsonObject b : data.whereEq("feeBillings", "busiCode", Data.text(body, "busiCode"))) {
                if (eq(b, "commId", Data.text(body, "commId"))) {
                    out.add(b);
                }
            }
            // a work order's number as busiCode: its service fees, kept by ReportRoutes
            for (JsonObject f : data.where("reportServiceFees", f -> Data.str(f, "incidentNum").equals(Data.str(body, "busiCode")))) {
                if (eq(f, "commId", Data.text(body, "commId"))) {
                    out.add(f);
                }
            }
            return out;
        });
        // 删除账单: removes the community's billing with that id.
        r.post(BILLING + "/report/del", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonObject b = data.first("feeBillings", "id", Data.text(body, "id"));
            if (b == null || !eq(b, "commId", Data.text(body, "commId"))) {
                throw new StubError(500, "账单不存在");
            }
            data.remove("feeBillings", "id", Data.text(body, "id"));
            return null;
        });
    }

    /** A customer row as the pickers read it: id, customerId, name and the living relation. */
    private static JsonObject customer(Data data, JsonObject c, String relation) {
        String id = Data.text(c, "id");
        if (relation == null) {
            for (JsonObject h : data.all("feeResources")) {
                JsonObject link = linked(h, id);
                if (link != null) {
                    relation = Data.text(link, "relation");
                    break;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("customerId", id);
        out.addProperty("name", Data.text(c, "name"));
        out.addProperty("relation", relation);
        return out;
    }

    private static JsonObject house(JsonObject h) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Data.text(h, "id"));
        out.addProperty("resourceCode", Data.text(h, "resourceCode"));
        return out;
    }

    /** The house's link to the customer, or null. */
    private static JsonObject linked(JsonObject house, String customerId) {
        for (JsonElement link : house.getAsJsonArray("customers")) {
            if (eq(link.getAsJsonObject(), "customerId", customerId)) {
                return link.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject standard(Data data, JsonObject body) {
        JsonObject stan = data.first("feeStandards", "id", Data.text(body, "stanId"));
        if (stan == null || !eq(stan, "commId", Data.text(body, "commId"))) {
            throw new StubError(500, "收费标准不存在");
        }
        return stan;
    }

    private static BigDecimal number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean eq(JsonObject o, String field, String value) {
        return value != null && value.equals(Data.text(o, field));
    }
}
