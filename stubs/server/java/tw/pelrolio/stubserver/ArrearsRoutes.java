/*
 * Part of the company server's stand-in: arrears and payment. The customers' rooms and car ports
 * (search), their fees (the arrears list; a fee leaves it once an order holds it or it is paid),
 * customer information, payment modes and the pay rule, the amount calculation (waivable amount and
 * prestore offset per chosen fee), payment orders and prestores. An order is paid through a payment
 * gateway: this stand-in answers "unpaid" for every order; only a test marks one paid, by changing
 * the data itself (no endpoint does). Data keys: arrearsResources, arrearsFees, arrearsPaymentModes,
 * arrearsPayRules, arrearsPrestores, arrearsOrders.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ArrearsRoutes {
    /** Order states: created unpaid by a payment; only a test sets one paid. */
    static final String UNPAID = "unpaid";
    static final String PAID = "paid";

    private ArrearsRoutes() {
    }

    static void register(Routes r) {
        // 查询业主账单列表: the commId's rooms and car ports whose customer, name or code holds info.
        r.get("/prod-api/system/charge/front/charge/list/slur", (req, data) -> {
            req.user();
            String commId = req.param("commId");
            JsonArray out = new JsonArray();
            for (JsonObject row : data.search("arrearsResources", req.param("info"), "customerName", "resourceName", "resourceCode")) {
                if (eq(row, "commId", commId)) {
                    out.add(row);
                }
            }
            return out;
        });
        // 获取账单列表: the customer's open fees, of one resource when resourceId is given.
        r.get("/prod-api/system/charge/front/charge/list", (req, data) -> {
            req.user();
            JsonArray out = new JsonArray();
            for (JsonObject fee : openFees(data, req.param("commId"), req.param("customerId"), req.param("resourceId"))) {
                out.add(fee);
            }
            return out;
        });
        // 查询资源关联的业主详情: one line per resource of the customer, with its open fees summed.
        r.get("/prod-api/masterdata/customer/comm/customerinfo", (req, data) -> {
            req.user();
            String commId = req.param("commId");
            String resourceId = req.param("resourceId");
            JsonArray out = new JsonArray();
            for (JsonObject res : data.whereEq("arrearsResources", "customerId", req.param("customerId"))) {
                if (!eq(res, "commId", commId) || !(empty(resourceId) || eq(res, "resourceId", resourceId))) {
                    continue;
                }
                List<JsonObject> fees = openFees(data, commId, Data.text(res, "customerId"), Data.text(res, "resourceId"));
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject fee : fees) {
                    sum = sum.add(money(fee, "debtsAmount")).add(money(fee, "latefeeAmount"));
                }
                JsonObject info = new JsonObject();
                info.addProperty("customerInfo", Data.text(res, "customerName") + " " + Data.text(res, "customerPhone"));
                info.addProperty("resourceCode", Data.text(res, "resourceCode"));
                info.addProperty("resourceInfo", Data.text(res, "resourceName") + " " + Data.text(res, "area") + "㎡");
                info.addProperty("paymentInfo", "未缴" + fees.size() + "笔，共" + sum.setScale(2, RoundingMode.HALF_UP) + "元");
                out.add(info);
            }
            return out;
        });
        // 获取支付方式: /openapi/payment/mode/{commId}?type=…
        r.get("/prod-api/openapi/payment/mode/*", (req, data) -> {
            req.user();
            String type = req.param("type");
            JsonArray out = new JsonArray();
            for (JsonObject mode : data.whereEq("arrearsPaymentModes", "commId", req.segments[4])) {
                if (empty(type) || eq(mode, "type", type)) {
                    out.add(mode);
                }
            }
            return out;
        });
        // 获取支付规则设置: payRule 0 when the community has none.
        r.get("/prod-api/finanicalcharges/basicsetting/commrule/getAppPayRuleBycommId", (req, data) -> {
            req.user();
            JsonObject rule = data.first("arrearsPayRules", "commId", req.param("commId"));
            JsonObject out = new JsonObject();
            out.addProperty("payRule", rule == null ? 0 : rule.get("payRule").getAsInt());
            return out;
        });
        // 计算费用: each chosen open fee with its amount due (fee + late fee), the amount that may be
        // waived and the part of the customer's paid prestore of that cost that may offset it.
        r.post("/prod-api/system/charge/front/charge/calc_amount", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            String commId = Data.text(body, "commId");
            String customerId = Data.text(body, "customerId");
            Map<String, BigDecimal> balance = new HashMap<>();
            for (JsonObject pre : data.whereEq("arrearsPrestores", "customerId", customerId)) {
                if (eq(pre, "commId", commId) && eq(pre, "state", PAID)) {
                    balance.merge(Data.text(pre, "costId"), money(pre, "amount"), BigDecimal::add);
                }
            }
            JsonArray out = new JsonArray();
            for (String id : ids(body.get("feeIdList"))) {
                JsonObject fee = openFee(data, commId, customerId, id);
                if (fee == null) {
                    continue;
                }
                BigDecimal due = money(fee, "debtsAmount").add(money(fee, "latefeeAmount"));
                BigDecimal left = balance.getOrDefault(Data.text(fee, "costId"), BigDecimal.ZERO);
                BigDecimal offset = left.min(due);
                balance.put(Data.text(fee, "costId"), left.subtract(offset));
                JsonObject calc = fee.deepCopy();
                calc.addProperty("dueAmount", due);
                calc.addProperty("canWaivAmount", money(fee, "waivAmount").min(due));
                calc.addProperty("canPreOffsetAmount", offset);
                out.add(calc);
            }
            return out;
        });
        // 缴费: creates an unpaid order for the chosen fees (late fees when chargeLatefee is 1) and
        // prestores; the fees leave the arrears list, the prestores are recorded unpaid.
        r.post("/prod-api/openapi/payment/pay", (req, data) -> {
            String user = req.user();
            JsonObject body = req.json();
            String commId = Data.text(body, "commId");
            String customerId = Data.text(body, "customerId");
            String modeValue = Data.text(body, "mode");
            JsonObject mode = null;
            for (JsonObject m : data.whereEq("arrearsPaymentModes", "commId", commId)) {
                if (eq(m, "value", modeValue)) {
                    mode = m;
                }
            }
            if (mode == null) {
                throw new StubError(500, "支付方式不存在");
            }
            JsonObject payData = body.has("payData") && body.get("payData").isJsonObject() ? body.getAsJsonObject("payData") : new JsonObject();
            String type = Data.text(payData, "type");
            JsonElement items = payData.get("data");
            JsonArray shiShou = new JsonArray();
            JsonArray yuCun = new JsonArray();
            if ("1".equals(type) && items != null && items.isJsonArray()) {
                shiShou = items.getAsJsonArray();
            } else if ("2".equals(type) && items != null && items.isJsonArray()) {
                yuCun = items.getAsJsonArray();
            } else if ("3".equals(type) && items != null && items.isJsonObject()) {
                shiShou = items.getAsJsonObject().getAsJsonArray("shiShouList");
                yuCun = items.getAsJsonObject().getAsJsonArray("yuCunList");
            } else {
                throw new StubError(500, "缴费数据错误");
            }
            boolean lateFee = "1".equals(Data.text(body, "chargeLatefee"));
            BigDecimal amount = BigDecimal.ZERO;
            JsonArray feeIds = new JsonArray();
            for (JsonElement e : shiShou) {
                String id = Data.text(e.getAsJsonObject(), "id");
                JsonObject fee = openFee(data, commId, customerId, id);
                if (fee == null || feeIds.contains(new JsonPrimitive(id))) {
                    throw new StubError(500, "费用不存在或已缴: " + id);
                }
                amount = amount.add(money(fee, "debtsAmount"));
                if (lateFee) {
                    amount = amount.add(money(fee, "latefeeAmount"));
                }
                feeIds.add(id);
            }
            for (JsonElement e : yuCun) {
                BigDecimal pre = money(e.getAsJsonObject(), "amount");
                if (pre.signum() <= 0) {
                    throw new StubError(500, "预存金额必须大于0");
                }
                amount = amount.add(pre);
            }
            if (feeIds.size() == 0 && yuCun.size() == 0) {
                throw new StubError(500, "请选择费用");
            }
            long id = data.nextId("arrearsOrders");
            String orderSn = String.format("SN%08d", id);
            String noticeId = String.format("NT%08d", id);
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("orderSn", orderSn);
            order.addProperty("noticeId", noticeId);
            order.addProperty("commId", commId);
            order.addProperty("customerId", customerId);
            order.addProperty("resourceId", Data.text(body, "resourceId"));
            order.addProperty("mode", modeValue);
            order.addProperty("chargeMode", Data.text(body, "chargeMode"));
            order.addProperty("createUser", user);
            order.addProperty("remark", Data.text(body, "reamrk"));
            order.addProperty("amount", amount);
            order.add("feeIds", feeIds);
            order.addProperty("state", UNPAID);
            data.add("arrearsOrders", order);
            for (JsonElement e : feeIds) {
                openFee(data, commId, customerId, e.getAsString()).addProperty("orderSn", orderSn);
            }
            for (JsonElement e : yuCun) {
                JsonObject pre = new JsonObject();
                pre.addProperty("commId", commId);
                pre.addProperty("customerId", customerId);
                pre.addProperty("costId", Data.text(e.getAsJsonObject(), "costId"));
                pre.addProperty("amount", money(e.getAsJsonObject(), "amount"));
                pre.addProperty("orderSn", orderSn);
                pre.addProperty("state", UNPAID);
                data.add("arrearsPrestores", pre);
            }
            // The gateway's answer: the notice-scan mode gives the pay info as text, the others a
            // result object with the QR code's content.
            JsonObject paymentResult = new JsonObject();
            if ("CUIFEINOTICE_SCAN".equals(modeValue)) {
                paymentResult.addProperty("result", "stub-gateway://notice/" + noticeId);
            } else {
                JsonObject result = new JsonObject();
                result.addProperty("codeUrl", "stub-gateway://pay/" + orderSn);
                result.addProperty("errmsg", "");
                paymentResult.add("result", result);
            }
            JsonObject out = new JsonObject();
            out.addProperty("orderSn", orderSn);
            out.addProperty("noticeId", noticeId);
            out.addProperty("amount", amount);
            out.add("paymentResult", paymentResult);
            return out;
        });
        // 获取账单详情 (the order's state at the gateway): isSucc 0 unpaid, 3 paid (下账成功), 2 no
        // such order.
        r.get("/prod-api/openapi/payment/orderinfo", (req, data) -> {
            req.user();
            String noticeId = req.param("noticeId");
            JsonObject order = data.first("arrearsOrders", "orderSn", req.param("orderSn"));
            if (order != null && !empty(noticeId) && !eq(order, "noticeId", noticeId)) {
                order = null;
            }
            JsonObject state = new JsonObject();
            state.addProperty("orderSn", req.param("orderSn"));
            state.addProperty("isSucc", order == null ? 2 : PAID.equals(Data.text(order, "state")) ? 3 : 0);
            if (order != null) {
                state.addProperty("amount", order.get("amount").getAsBigDecimal());
            }
            JsonArray out = new JsonArray();
            out.add(state);
            return out;
        });
    }

    /** The fees of the customer (and resource, when given) that are neither paid nor in an order. */
    private static List<JsonObject> openFees(Data data, String commId, String customerId, String resourceId) {
        return data.where("arrearsFees", fee -> eq(fee, "commId", commId) && eq(fee, "customerId", customerId)
                && (empty(resourceId) || eq(fee, "resourceId", resourceId)) && isOpen(fee));
    }

    private static JsonObject openFee(Data data, String commId, String customerId, String id) {
        JsonObject fee = data.first("arrearsFees", "id", id);
        return fee != null && eq(fee, "commId", commId) && eq(fee, "customerId", customerId) && isOpen(fee) ? fee : null;
    }

    private static boolean isOpen(JsonObject fee) {
        return !"true".equals(Data.text(fee, "paid")) && empty(Data.text(fee, "orderSn"));
    }

    private static String[] ids(JsonElement list) {
        if (list == null || !list.isJsonArray()) {
            return new String[0];
        }
        JsonArray a = list.getAsJsonArray();
        String[] out = new String[a.size()];
        for (int i = 0; i < a.size(); i++) {
            out[i] = a.get(i).isJsonNull() ? "" : a.get(i).getAsString();
        }
        return out;
    }

    private static BigDecimal money(JsonObject o, String field) {
        String v = Data.text(o, field);
        try {
            return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new StubError(500, field + " 不是金额: " + v);
        }
    }

    private static boolean eq(JsonObject o, String field, String value) {
        return value != null && value.equals(Data.text(o, field));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
