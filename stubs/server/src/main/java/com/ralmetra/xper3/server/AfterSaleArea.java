/*
 * Part of the shop server stand-in (see ShopServer): after-sale cases ("returns"), one open case
 * per order goods row. return_type: 2 refund only, 3 return and refund, 4 exchange. Case states
 * ("status"): 1 checking, 2 agreed (the goods go back: the user ships them), 3 the merchant deals
 * with it, 4 the exchanged goods are on their way to the user, 5 done, 6 refused, 7 revoked.
 * The app drives applying (1), revoking (1 or 2 to 7), shipping the goods back (2 to 3) and taking
 * in an exchange (4 to 5); the merchant's review and receipt are the merchant's, outside the app
 * (seed cases stand for them). The order goods row's return_status: "0" none, "1" open, "2" done.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ralmetra.xper3.server.Store.decimal;
import static com.ralmetra.xper3.server.Store.money;
import static com.ralmetra.xper3.server.Store.now;

public class AfterSaleArea implements ShopServer.Area {

    static final Map<Integer, String> TYPE_TEXT = Map.of(2, "仅退款", 3, "退货退款", 4, "换货");
    static final Map<Integer, String> STATUS_TEXT = Map.of(1, "审核中", 2, "待寄回商品", 3, "商家处理中", 4, "商家已发货",
            5, "已完成", 6, "已拒绝", 7, "已撤销");

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // which kinds of after-sale the order's goods row allows: a refund once paid, a return or an
        // exchange once shipped; none while a case of it is open or done
        server.on("/api/shop/user/returnType", true, req -> {
            JsonObject line = line(store, req);
            if (line == null) {
                return Answer.fail("订单商品不存在");
            }
            JsonObject order = OrderArea.orderView(store, store.find("orders", line.get("order_id").getAsInt()), false);
            int status = order.get("status").getAsInt();
            boolean free = "0".equals(line.get("return_status").getAsString());
            order.addProperty("refund_btn", free && status >= 2 && status <= 4 ? 1 : 0);
            order.addProperty("returngoods_btn", free && (status == 3 || status == 4) ? 1 : 0);
            order.addProperty("exchangegoods_btn", free && (status == 3 || status == 4) ? 1 : 0);
            order.remove("goods");
            return Map.of("order", order, "goods", List.of(line));
        });

        server.on("/api/shop/user/returnInfo", true, req -> {
            JsonObject line = line(store, req);
            if (line == null) {
                return Answer.fail("订单商品不存在");
            }
            BigDecimal amount = amount(store, line, req.intParam("return_type", 0));
            return Map.of("goods", line, "order", store.find("orders", line.get("order_id").getAsInt()),
                    "return_amount", amount, "return_amount_info", "最多可退￥" + money(amount), "cargo_status", List.of(Map.of("id", 1, "title", "未收到货"), Map.of("id", 2, "title", "已收到货")));
        });

        // the reasons of the kind (and, given, the receipt state: 1 not received, 2 received)
        server.on("/api/shop/user/returnReason", true, req -> {
            List<JsonObject> reasons = new ArrayList<>();
            for (JsonObject reason : store.table("return_reasons")) {
                if (reason(reason, req.intParam("return_type", 0), req.intParam("aftersale_status", 0))) {
                    reasons.add(reason);
                }
            }
            return reasons;
        });

        // image: the uploaded pictures' URLs joined by ","
        server.on("/api/shop/user/applyReturn", true, req -> {
            JsonObject line = store.find("order_goods", req.intParam("goods_id", 0));
            JsonObject order = line == null ? null : store.own("orders", line.get("order_id").getAsInt(), req.user);
            int type = req.intParam("return_type", 0);
            int received = req.intParam("aftersale_status", 0);
            JsonObject reason = store.find("return_reasons", req.intParam("reason_id", 0));
            if (order == null || order.get("id").getAsInt() != req.intParam("order_id", 0) || !TYPE_TEXT.containsKey(type)
                    || !"0".equals(line.get("return_status").getAsString())) {
                return Answer.fail("该商品不能申请售后");
            }
            if (reason == null || !reason(reason, type, received) || type == 2 && received < 1) {
                return Answer.fail("请选择售后原因");
            }
            String description = req.param("description");
            if (description == null || description.isBlank()) {
                return Answer.fail("请填写问题描述");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("user_id", req.user.get("id").getAsInt());
            refund.addProperty("order_id", order.get("id").getAsInt());
            refund.addProperty("goods_ids", line.get("id").getAsString());
            refund.addProperty("return_type", type);
            refund.addProperty("aftersale_status", received);
            refund.addProperty("reason_id", reason.get("id").getAsInt());
            refund.addProperty("price", money(amount(store, line, type)));
            refund.addProperty("description", description.trim());
            JsonArray images = new JsonArray();
            for (String image : String.valueOf(req.param("image")).split(",")) {
                if (!image.isBlank()) {
                    images.add(image);
                }
            }
            refund.add("image", images);
            refund.addProperty("status", 1);
            refund.addProperty("createtime", now());
            store.insert("returns", refund);
            line.addProperty("return_status", "1");
            return Answer.ok("申请已提交，请等待商家审核", null);
        });

        server.on("/api/shop/user/returnList", true, req -> {
            List<JsonObject> cases = new ArrayList<>();
            for (JsonObject refund : store.rows("returns", req.user)) {
                cases.add(0, view(store, refund));
            }
            return req.page(cases, "orders");
        });

        server.on("/api/shop/user/returnRowInfo", true, req -> {
            JsonObject refund = store.own("returns", req.intParam("return_id", 0), req.user);
            if (refund == null) {
                return Answer.fail("售后单不存在");
            }
            JsonObject info = view(store, refund);
            JsonObject reason = store.find("return_reasons", refund.get("reason_id").getAsInt());
            info.addProperty("reason_title", reason == null ? "" : reason.get("title").getAsString());
            return Map.of("info", info, "goods", store.find("order_goods", refund.get("goods_ids").getAsInt()),
                    "order", store.find("orders", refund.get("order_id").getAsInt()), "return_address", returnAddress(store, refund));
        });

        server.on("/api/shop/user/returnCancel", true, req -> {
            JsonObject refund = store.own("returns", req.intParam("return_id", 0), req.user);
            if (refund == null || refund.get("status").getAsInt() > 2) {
                return Answer.fail("该售后单不能撤销");
            }
            refund.addProperty("status", 7);
            refund.addProperty("canceltime", now());
            store.find("order_goods", refund.get("goods_ids").getAsInt()).addProperty("return_status", "0");
            return Answer.ok("已撤销", null);
        });

        // the exchanged goods came
        server.on("/api/shop/user/returnReceiving", true, req -> {
            JsonObject refund = store.own("returns", req.intParam("return_id", 0), req.user);
            if (refund == null || refund.get("status").getAsInt() != 4) {
                return Answer.fail("该售后单不能确认收货");
            }
            refund.addProperty("status", 5);
            refund.addProperty("completetime", now());
            store.find("order_goods", refund.get("goods_ids").getAsInt()).addProperty("return_status", "2");
            return Answer.ok("已确认收货", null);
        });

        // where the goods go back to
        server.on("/api/shop/user/retreatAddress", true, req -> {
            JsonObject refund = store.own("returns", req.intParam("return_id", 0), req.user);
            if (refund == null || refund.get("status").getAsInt() != 2) {
                return Answer.fail("该售后单无需寄回");
            }
            return returnAddress(store, refund);
        });

        server.on("/api/shop/user/returnShip", true, req -> {
            JsonObject refund = store.own("returns", req.intParam("return_id", 0), req.user);
            JsonObject address = store.find("return_addresses", req.intParam("return_address_id", 0));
            if (refund == null || refund.get("status").getAsInt() != 2 || address == null) {
                return Answer.fail("该售后单无需寄回");
            }
            String shipnum = req.param("shipnum");
            String logistics = req.param("logistics");
            if (shipnum == null || shipnum.isBlank() || logistics == null || logistics.isBlank()) {
                return Answer.fail("请填写物流公司和运单号");
            }
            refund.addProperty("shipnum", shipnum.trim());
            refund.addProperty("logistics", logistics.trim());
            refund.addProperty("return_address_id", address.get("id").getAsString());
            refund.addProperty("sendtime", now());
            refund.addProperty("status", 3);
            return Answer.ok("已提交物流信息", null);
        });
    }

    /** The order goods row of order_id and order_goods_id if the order is the user's and paid. */
    static JsonObject line(Store store, Req req) {
        JsonObject line = store.find("order_goods", req.intParam("order_goods_id", 0));
        JsonObject order = line == null ? null : store.own("orders", line.get("order_id").getAsInt(), req.user);
        return order != null && order.get("id").getAsInt() == req.intParam("order_id", 0) ? line : null;
    }

    /** What a case gives back: the row's share of what the order cost, nothing for an exchange. */
    static BigDecimal amount(Store store, JsonObject line, int type) {
        if (type == 4) {
            return BigDecimal.ZERO;
        }
        JsonObject order = store.find("orders", line.get("order_id").getAsInt());
        BigDecimal goods = decimal(order.get("goods_price"));
        BigDecimal paid = decimal(order.get("total_price")).subtract(decimal(order.get("freight")));
        return goods.signum() == 0 ? BigDecimal.ZERO
                : decimal(line.get("total_price")).multiply(paid.max(BigDecimal.ZERO)).divide(goods, 2, java.math.RoundingMode.DOWN);
    }

    static boolean reason(JsonObject reason, int type, int received) {
        boolean typed = false;
        for (JsonElement each : reason.getAsJsonArray("return_type")) {
            typed |= each.getAsInt() == type;
        }
        int state = reason.get("aftersale_status").getAsInt();
        return typed && (received == 0 || state == 0 || state == received);
    }

    static JsonObject returnAddress(Store store, JsonObject refund) {
        JsonObject address = refund.has("return_address_id") ? store.find("return_addresses", refund.get("return_address_id").getAsInt()) : null;
        return address != null ? address : store.table("return_addresses").get(0);
    }

    /** A case as the list reads it: its goods, its order number, its texts and buttons. */
    static JsonObject view(Store store, JsonObject refund) {
        JsonObject view = store.find("order_goods", refund.get("goods_ids").getAsInt()).deepCopy();
        view.remove("return_status");
        for (Map.Entry<String, JsonElement> field : refund.entrySet()) {
            view.add(field.getKey(), field.getValue());
        }
        int status = refund.get("status").getAsInt();
        view.addProperty("order_sn", store.find("orders", refund.get("order_id").getAsInt()).get("order_sn").getAsString());
        view.addProperty("return_type_text", TYPE_TEXT.get(refund.get("return_type").getAsInt()));
        view.addProperty("status_text", STATUS_TEXT.get(status));
        view.addProperty("createtime_text", Store.time(refund.get("createtime").getAsLong()));
        view.addProperty("revoke_btn", status <= 2 ? 1 : 0);
        view.addProperty("deliver_btn", status == 2 ? 1 : 0);
        view.addProperty("receiving_btn", status == 4 ? 1 : 0);
        view.addProperty("logistics_btn", status >= 3 && refund.has("shipnum") ? 1 : 0);
        return view;
    }
}
