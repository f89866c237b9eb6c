/*
 * Part of the shop server stand-in (see ShopServer): the cart, the order confirmation with its
 * freight, coupon, reduction and balance, orders and their states, payment requests, reviews.
 * Order states ("status", shown as order_status): 1 unpaid, 2 paid, 3 shipped, 4 received,
 * 5 reviewed, -1 cancelled, -2 deleted. Shipping is the merchant's, outside the app (seed orders
 * stand for it). An order is paid only by a payment that succeeds: here its balance (金豆, one
 * worth a yuan; WalletArea's), when that covers the whole total; WeChat Pay and Alipay are
 * billing services that are not rebuilt, so the requests this server prepares for them (table
 * payments, status 0) are never answered as paid.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static com.ralmetra.xper3.server.Store.decimal;
import static com.ralmetra.xper3.server.Store.money;
import static com.ralmetra.xper3.server.Store.now;

public class OrderArea implements ShopServer.Area {

    static final Map<Integer, String> STATUS_TEXT = Map.of(1, "待付款", 2, "待发货", 3, "待收货", 4, "待评价",
            5, "已完成", -1, "已取消", -2, "已删除");

    /** The key this server signs Alipay order strings with (made once). */
    private static PrivateKey alipayKey;

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // the user's cart, buy-now rows left out
        server.on("/api/shop/Cart/cartList", true, req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cart : store.rows("carts", req.user)) {
                if (!cart.has("temp") || !cart.get("temp").getAsBoolean()) {
                    rows.add(cartView(store, cart));
                }
            }
            return req.page(rows, "list");
        });

        // style 1 adds one, 2 takes one away (not below 1, not above the stock)
        server.on("/api/shop/Cart/cartGoodsnumEdit", true, req -> {
            JsonObject cart = store.own("carts", req.intParam("cart_id", 0), req.user);
            if (cart == null) {
                return Answer.fail("购物车商品不存在");
            }
            int num = cart.get("num").getAsInt() + (req.intParam("style", 0) == 1 ? 1 : -1);
            if (num < 1) {
                return Answer.fail("数量不能小于1");
            }
            if (num > stock(store, cart).get("stock").getAsInt()) {
                return Answer.fail("库存不足");
            }
            cart.addProperty("num", num);
            return Answer.ok("修改成功", null);
        });

        // cart_ids: "3,7" or "3,7,"
        server.on("/api/shop/Cart/cartEditDel", true, req -> {
            List<JsonObject> carts = carts(store, req.param("cart_ids"), req.user);
            if (carts == null) {
                return Answer.fail("请选择要删除的商品");
            }
            store.table("carts").removeAll(carts);
            return Answer.ok("删除成功", null);
        });

        server.on("/api/shop/Order/orderConfirm", true, req -> {
            List<JsonObject> carts = carts(store, req.param("cart_ids"), req.user);
            if (carts == null) {
                return Answer.fail("购物车商品不存在");
            }
            BigDecimal total = goodsPrice(store, carts);
            JsonObject address = defaultAddress(store, req.user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reductionamount", store.config.get("reductionamount").getAsString());
            data.put("total", money(total));
            data.put("balance", req.user.get("balance").getAsString());
            data.put("money", money(decimal(req.user.get("balance"))));
            data.put("is_Freemailactivities", total.compareTo(decimal(store.config.get("freemail_amount"))) < 0 ? 1 : 0);
            data.put("address", address == null ? null : Map.of("id", address.get("id"), "area", address.get("area"),
                    "address", address.get("address"), "consignee", address.get("consignee"), "mobile", address.get("mobile")));
            List<JsonObject> cart = new ArrayList<>();
            carts.forEach(row -> cart.add(cartView(store, row)));
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject taken : store.rows("user_coupons", req.user)) {
                JsonObject coupon = store.find("coupons", taken.get("coupon_id").getAsInt());
                if (taken.get("status").getAsInt() == 0 && usable(coupon, total)) {
                    JsonObject row = coupon.deepCopy();
                    row.addProperty("id", taken.get("id").getAsInt());
                    row.addProperty("sel", false);
                    coupons.add(row);
                }
            }
            data.put("list", List.of(Map.of("freight", money(freight(store, total)), "cart", cart,
                    "coupon", coupons.isEmpty() ? List.of() : List.of(Map.of("list", coupons)))));
            return data;
        });

        server.on("/api/shop/Order/orderFreight", true, req -> {
            List<JsonObject> carts = carts(store, req.param("cart_ids"), req.user);
            if (carts == null) {
                return Answer.fail("购物车商品不存在");
            }
            return Map.of("freight", money(freight(store, goodsPrice(store, carts))));
        });

        // the total to pay for goods_price and freight as the screen has them, less the coupon,
        // the reduction and the balance the user chose
        server.on("/api/shop/Order/orderGetTotalprice", true, req -> {
            BigDecimal goods = decimal(req.param("goods_price"));
            BigDecimal freight = decimal(req.param("freight"));
            JsonObject taken = store.own("user_coupons", req.intParam("coupon_id", 0), req.user);
            if (req.intParam("coupon_id", 0) > 0 && (taken == null || taken.get("status").getAsInt() != 0
                    || !usable(store.find("coupons", taken.get("coupon_id").getAsInt()), goods))) {
                return Answer.fail("优惠券不可用");
            }
            BigDecimal[] parts = price(store, req.user, goods, freight, taken, req.intParam("is_reduction", 1) == 2,
                    req.intParam("is_balance", 1) == 2);
            return Map.of("total_price", money(parts[3]));
        });

        // order: [{cart_ids, business_id, freight, coupon_id, remarks}]; the freight and the total
        // are this server's own
        server.on("/api/shop/Order/orderAdd", true, req -> {
            JsonObject address = store.own("addresses", req.intParam("address_id", 0), req.user);
            if (address == null) {
                return Answer.fail("请选择收货地址");
            }
            JsonObject part = new JsonParser().parse(req.param("order")).getAsJsonArray().get(0).getAsJsonObject();
            List<JsonObject> carts = carts(store, part.get("cart_ids").getAsString(), req.user);
            if (carts == null) {
                return Answer.fail("购物车商品不存在");
            }
            for (JsonObject cart : carts) {
                if (stock(store, cart).get("stock").getAsInt() < cart.get("num").getAsInt()) {
                    return Answer.fail(store.find("goods", cart.get("goods_id").getAsInt()).get("title").getAsString() + " 库存不足");
                }
            }
            BigDecimal goods = goodsPrice(store, carts);
            int couponId = part.has("coupon_id") ? (int) decimal(part.get("coupon_id")).doubleValue() : 0;
            JsonObject taken = store.own("user_coupons", couponId, req.user);
            if (taken != null && (taken.get("status").getAsInt() != 0 || !usable(store.find("coupons", taken.get("coupon_id").getAsInt()), goods))) {
                return Answer.fail("优惠券不可用");
            }
            BigDecimal[] parts = price(store, req.user, goods, freight(store, goods), taken,
                    req.intParam("is_reduction", 1) == 2, req.intParam("is_balance", 1) == 2);
            JsonObject order = new JsonObject();
            order.addProperty("user_id", req.user.get("id").getAsInt());
            order.addProperty("status", 1);
            order.addProperty("business_id", 1);
            order.addProperty("goods_price", money(goods));
            order.addProperty("freight", money(parts[0]));
            order.addProperty("business_coupon", money(parts[1]));
            order.addProperty("platform_coupon", "0.00");
            order.addProperty("reduction", money(parts[2]));
            order.addProperty("balance", money(parts[4]));
            order.addProperty("total_price", money(parts[3]));
            order.addProperty("is_balance", parts[4].signum() > 0 ? 1 : 0);
            order.addProperty("is_reduction", parts[2].signum() > 0 ? 1 : 0);
            order.addProperty("coupon_ids", taken == null ? 0 : taken.get("id").getAsInt());
            order.addProperty("is_memberupgrade", req.intParam("is_memberupgrade", 1));
            order.addProperty("delivery_way", req.intParam("delivery_way", 1));
            order.addProperty("remarks", part.has("remarks") ? part.get("remarks").getAsString() : "");
            order.addProperty("receipt_address_id", address.get("id").getAsInt());
            order.addProperty("receipt_consignee", address.get("consignee").getAsString());
            order.addProperty("receipt_mobile", address.get("mobile").getAsString());
            order.addProperty("area", address.get("area").getAsString());
            order.addProperty("receipt_address", address.get("address").getAsString());
            order.addProperty("company_name", "自营");
            order.addProperty("createtime", now());
            order.addProperty("goods_count", carts.stream().mapToInt(cart -> cart.get("num").getAsInt()).sum());
            store.insert("orders", order);
            order.addProperty("order_sn", Store.time("yyyyMMdd", now()) + String.format("%06d", order.get("id").getAsInt()));
            for (JsonObject cart : carts) {
                JsonObject stock = stock(store, cart);
                stock.addProperty("stock", stock.get("stock").getAsInt() - cart.get("num").getAsInt());
                JsonObject line = cartView(store, cart);
                line.remove("id");
                line.addProperty("order_id", order.get("id").getAsInt());
                line.addProperty("goods_id", cart.get("goods_id").getAsInt());
                line.addProperty("spec_id", cart.get("spec_id").getAsInt());
                line.add("goods_title", line.remove("title"));
                line.add("goods_thumbnail", line.remove("thumbnail"));
                line.addProperty("total_price", money(decimal(line.get("selling_price")).multiply(BigDecimal.valueOf(cart.get("num").getAsInt()))));
                line.addProperty("is_comment", 0);
                line.addProperty("return_status", "0");
                line.addProperty("createtime", now());
                store.insert("order_goods", line);
            }
            store.table("carts").removeAll(carts);
            if (taken != null) {
                taken.addProperty("status", 1);
            }
            if (parts[4].signum() > 0) {
                WalletArea.spend(store, req.user, parts[4].negate(), "订单" + order.get("order_sn").getAsString() + " 金豆抵扣");
            }
            if (parts[3].signum() == 0) {
                // the balance paid it all (pay_way 0)
                order.addProperty("status", 2);
                order.addProperty("pay_way", 0);
                order.addProperty("paytime", now());
            }
            return Map.of("order_id", order.get("id").getAsString());
        });

        // the order to pay; an order not waiting for payment comes without data
        server.on("/api/shop/Order/orderPay", true, req -> {
            JsonObject order = store.own("orders", req.intParam("order_id", 0), req.user);
            if (order == null || order.get("status").getAsInt() < 0) {
                return Answer.fail("订单不存在");
            }
            if (order.get("status").getAsInt() != 1) {
                return Answer.ok("订单已支付", null);
            }
            return Map.of("code", 1, "order", orderView(store, order, false));
        });

        // type 1: the order is valid; pay_type 1 WeChat (the app's PayReq), 2 Alipay (the order string)
        server.on("/api/shop/Pay/pay", true, req -> {
            JsonObject order = store.own("orders", req.intParam("order_id", 0), req.user);
            if (order == null || req.intParam("type", 0) != 1 || order.get("status").getAsInt() != 1) {
                return Answer.fail("订单无效或已支付");
            }
            int payType = req.intParam("pay_type", 0);
            if (payType != 1 && payType != 2) {
                return Answer.fail("请选择支付方式");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("order_id", order.get("id").getAsInt());
            payment.addProperty("user_id", req.user.get("id").getAsInt());
            payment.addProperty("pay_type", payType);
            payment.addProperty("amount", order.get("total_price").getAsString());
            payment.addProperty("out_trade_no", order.get("order_sn").getAsString() + "-" + (store.table("payments").size() + 1));
            payment.addProperty("status", 0);
            store.insert("payments", payment);
            String timestamp = String.valueOf(now());
            if (payType == 1) {
                Map<String, String> pay = new TreeMap<>();
                pay.put("appid", store.config.get("wx_appid").getAsString());
                pay.put("partnerid", store.config.get("wx_mch_id").getAsString());
                // The prepay id is made up here from the time and the payment's id. The real
                // WeChat Pay service issues the prepayid from its own unified order call, so the
                // PayReq built on this one names no order that WeChat's servers know.
                pay.put("prepayid", "wx" + timestamp + payment.get("id").getAsInt());
                pay.put("package", "Sign=WXPay");
                pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                pay.put("timestamp", timestamp);
                StringBuilder text = new StringBuilder();
                pay.forEach((key, value) -> text.append(key).append('=').append(value).append('&'));
                pay.put("sign", Store.md5((text + "key=" + store.config.get("wx_key").getAsString()).getBytes(StandardCharsets.UTF_8)));
                payment.addProperty("prepay_id", pay.get("prepayid"));
                return pay;
            }
            JsonObject content = new JsonObject();
            content.addProperty("out_trade_no", payment.get("out_trade_no").getAsString());
            content.addProperty("total_amount", order.get("total_price").getAsString());
            content.addProperty("subject", "订单" + order.get("order_sn").getAsString());
            content.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> pay = new TreeMap<>();
            pay.put("app_id", store.config.get("alipay_appid").getAsString());
            pay.put("biz_content", content.toString());
            pay.put("charset", "utf-8");
            pay.put("method", "alipay.trade.app.pay");
            pay.put("sign_type", "RSA2");
            pay.put("timestamp", Store.time("yyyy-MM-dd HH:mm:ss", now()));
            pay.put("version", "1.0");
            StringBuilder text = new StringBuilder();
            StringBuilder query = new StringBuilder();
            pay.forEach((key, value) -> {
                text.append(text.length() > 0 ? "&" : "").append(key).append('=').append(value);
                query.append(key).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8)).append('&');
            });
            return Answer.ok(query + "sign=" + URLEncoder.encode(rsaSign(text.toString()), StandardCharsets.UTF_8));
        });

        // status 0: all but the deleted, else that state
        server.on("/api/shop/user/orders", true, req -> {
            int status = req.intParam("status", 0);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : store.rows("orders", req.user)) {
                int state = order.get("status").getAsInt();
                if (status == 0 ? state != -2 : state == status) {
                    orders.add(0, orderView(store, order, false));
                }
            }
            return req.page(orders, "orders");
        });

        server.on("/api/shop/user/orderDetail", true, req -> {
            JsonObject order = store.own("orders", req.intParam("order_id", 0), req.user);
            if (order == null || order.get("status").getAsInt() == -2) {
                return Answer.fail("订单不存在");
            }
            JsonObject view = orderView(store, order, true);
            return Map.of("order", view, "goods", view.remove("goods"));
        });

        // an unpaid order: its stock, coupon and balance come back
        server.on("/api/shop/user/cancelOrder", true, req -> {
            JsonObject order = store.own("orders", req.intParam("order_id", 0), req.user);
            if (order == null || order.get("status").getAsInt() != 1) {
                return Answer.fail("该订单不能取消");
            }
            order.addProperty("status", -1);
            order.addProperty("canceltime", now());
            for (JsonObject line : lines(store, order)) {
                JsonObject stock = stock(store, line);
                stock.addProperty("stock", stock.get("stock").getAsInt() + line.get("goods_num").getAsInt());
            }
            JsonObject taken = store.find("user_coupons", order.get("coupon_ids").getAsInt());
            if (taken != null) {
                taken.addProperty("status", 0);
            }
            if (decimal(order.get("balance")).signum() > 0) {
                WalletArea.spend(store, req.user, decimal(order.get("balance")), "订单" + order.get("order_sn").getAsString() + " 取消退回金豆");
            }
            return Answer.ok("订单已取消", null);
        });

        server.on("/api/shop/user/deleteOrder", true, req -> {
            JsonObject order = store.own("orders", req.intParam("order_id", 0), req.user);
            if (order == null || !List.of(-1, 4, 5).contains(order.get("status").getAsInt())) {
                return Answer.fail("该订单不能删除");
            }
            order.addProperty("status", -2);
            order.addProperty("deletetime", now());
            return Answer.ok("删除成功", null);
        });

        server.on("/api/shop/user/confirmReceipt", true, req -> {
            JsonObject order = store.own("orders", req.intParam("order_id", 0), req.user);
            if (order == null || order.get("status").getAsInt() != 3) {
                return Answer.fail("该订单不能确认收货");
            }
            order.addProperty("status", 4);
            order.addProperty("confirmtime", now());
            return Answer.ok("确认收货成功", null);
        });

        // id: the order's goods row; the review goes to the goods' comments (images joined by ",")
        server.on("/api/shop/user/comment", true, req -> {
            JsonObject line = store.find("order_goods", req.intParam("id", 0));
            JsonObject order = line == null ? null : store.own("orders", line.get("order_id").getAsInt(), req.user);
            if (order == null || order.get("status").getAsInt() != 4 || line.get("is_comment").getAsInt() == 1) {
                return Answer.fail("该商品不能评价");
            }
            String content = req.param("content");
            if (content == null || content.isBlank()) {
                return Answer.fail("请填写评价内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("user_id", req.user.get("id").getAsInt());
            comment.addProperty("goods_id", line.get("goods_id").getAsInt());
            comment.addProperty("order_goods_id", line.get("id").getAsInt());
            comment.addProperty("content", content.trim());
            JsonArray images = new JsonArray();
            for (String image : String.valueOf(req.param("images")).split(",")) {
                if (image.startsWith("http")) {
                    images.add(image);
                }
            }
            comment.add("images", images);
            comment.addProperty("createtime", now());
            store.insert("comments", comment);
            line.addProperty("is_comment", 1);
            if (lines(store, order).stream().allMatch(other -> other.get("is_comment").getAsInt() == 1)) {
                order.addProperty("status", 5);
            }
            return Answer.ok("评价成功", null);
        });
    }

    /** The order as the list (or the detail) reads it: its state, its buttons and its goods. */
    static JsonObject orderView(Store store, JsonObject order, boolean detail) {
        JsonObject view = order.deepCopy();
        int status = order.get("status").getAsInt();
        view.addProperty("order_status", status);
        view.addProperty("status_text", STATUS_TEXT.get(status));
        view.addProperty("order_status_text", STATUS_TEXT.get(status));
        view.addProperty("pay_status", status >= 2 ? 1 : 0);
        view.addProperty("cancel_btn", status == 1 ? 1 : 0);
        view.addProperty("pay_btn", status == 1 ? 1 : 0);
        view.addProperty("confirm_btn", status == 3 ? 1 : 0);
        view.addProperty("logistics_btn", status == 3 ? 1 : 0);
        view.addProperty("comment_btn", status == 4 ? 1 : 0);
        view.addProperty("delete_btn", status == -1 || status >= 4 ? 1 : 0);
        if (detail) {
            view.addProperty("createtime", Store.time("yyyy-MM-dd HH:mm:ss", order.get("createtime").getAsLong()));
        }
        JsonArray goods = new JsonArray();
        for (JsonObject line : lines(store, order)) {
            JsonObject row = line.deepCopy();
            row.addProperty("return_btn", status >= 2 && status <= 4 && "0".equals(line.get("return_status").getAsString()) ? 1 : 0);
            row.addProperty("comment_btn", status == 4 && line.get("is_comment").getAsInt() == 0 ? 1 : 0);
            goods.add(row);
        }
        view.add("goods", goods);
        return view;
    }

    /** The goods rows of the order. */
    static List<JsonObject> lines(Store store, JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : store.table("order_goods")) {
            if (line.get("order_id").getAsInt() == order.get("id").getAsInt()) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** freight, coupon, reduction, total and balance used, for the goods' price and freight. */
    static BigDecimal[] price(Store store, JsonObject user, BigDecimal goods, BigDecimal freight, JsonObject taken,
                              boolean reduction, boolean balance) {
        BigDecimal total = goods.add(freight);
        BigDecimal coupon = taken == null ? BigDecimal.ZERO : decimal(store.find("coupons", taken.get("coupon_id").getAsInt()).get("value"));
        total = total.subtract(coupon).max(BigDecimal.ZERO);
        BigDecimal reduce = decimal(store.config.get("reductionamount"));
        reduce = reduction && total.compareTo(reduce) > 0 ? reduce : BigDecimal.ZERO;
        total = total.subtract(reduce);
        BigDecimal used = balance ? total.min(decimal(user.get("balance"))).max(BigDecimal.ZERO) : BigDecimal.ZERO;
        return new BigDecimal[]{freight, coupon, reduce, total.subtract(used), used};
    }

    /** A cart (or order goods) row as the screens read it: the goods' title, picture, price and spec. */
    static JsonObject cartView(Store store, JsonObject cart) {
        JsonObject goods = store.find("goods", cart.get("goods_id").getAsInt());
        JsonObject stock = stock(store, cart);
        JsonObject view = new JsonObject();
        view.addProperty("id", cart.get("id").getAsInt());
        view.addProperty("title", goods.get("title").getAsString());
        view.addProperty("thumbnail", goods.get("thumbnail").getAsString());
        view.addProperty("selling_price", stock.get("selling_price").getAsString());
        view.addProperty("spec_key_name", stock.has("spec_key_name") ? stock.get("spec_key_name").getAsString() : "");
        view.addProperty("goods_num", cart.has("num") ? cart.get("num").getAsInt() : cart.get("goods_num").getAsInt());
        return view;
    }

    /** The goods' stock row of a cart (or order goods) row: spec_id is its "id" (ShopArea's), 0 the row of no specs. */
    static JsonObject stock(Store store, JsonObject cart) {
        int specId = cart.get("spec_id").getAsInt();
        for (JsonElement element : store.find("goods", cart.get("goods_id").getAsInt()).getAsJsonArray("stock")) {
            JsonObject row = element.getAsJsonObject();
            if (specId == 0 ? row.get("item_ids").getAsString().isEmpty() : row.has("id") && row.get("id").getAsInt() == specId) {
                return row;
            }
        }
        throw new IllegalStateException("no stock row " + specId);
    }

    /** The user's cart rows named in "3,7" (or "3,7,"), or null when there are none or one isn't theirs. */
    static List<JsonObject> carts(Store store, String ids, JsonObject user) {
        List<JsonObject> carts = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            if (!id.isBlank()) {
                JsonObject cart = store.own("carts", (int) decimal(id).doubleValue(), user);
                if (cart == null) {
                    return null;
                }
                carts.add(cart);
            }
        }
        return carts.isEmpty() ? null : carts;
    }

    static BigDecimal goodsPrice(Store store, List<JsonObject> carts) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject cart : carts) {
            total = total.add(decimal(stock(store, cart).get("selling_price")).multiply(BigDecimal.valueOf(cart.get("num").getAsInt())));
        }
        return total;
    }

    /** The freight of goods for that price: free from freemail_amount on. */
    static BigDecimal freight(Store store, BigDecimal goods) {
        return goods.compareTo(decimal(store.config.get("freemail_amount"))) >= 0 ? BigDecimal.ZERO : decimal(store.config.get("freight"));
    }

    static boolean usable(JsonObject coupon, BigDecimal goods) {
        return coupon != null && !CouponArea.expired(coupon) && goods.compareTo(decimal(coupon.get("min_amount"))) >= 0;
    }

    static JsonObject defaultAddress(Store store, JsonObject user) {
        for (JsonObject address : store.rows("addresses", user)) {
            if (address.get("is_default").getAsInt() == 1) {
                return address;
            }
        }
        return null;
    }

    /**
     * The RSA key is generated in this process on first use and kept only in memory, and a restart
     * makes a new one. Alipay checks an RSA2 signature against the public key the merchant
     * registered with it, so it cannot verify an order string signed here.
     */
    static synchronized String rsaSign(String text) throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKey = generator.generateKeyPair().getPrivate();
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(alipayKey);
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }
}
