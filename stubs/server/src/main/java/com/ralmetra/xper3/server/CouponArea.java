/*
 * Part of the shop server stand-in (see ShopServer): the coupon centre (the coupons table), the
 * coupons a user took (user_coupons: status 0 unused, 1 used by an order), each coupon taken once.
 * A coupon's "effective" is the last day it counts; after it, it has expired.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CouponArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // the coupons to take: status 1 can be taken, 3 expired
        server.on("api/shop/Coupon/lists", true, req -> {
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject coupon : store.table("coupons")) {
                JsonObject row = coupon.deepCopy();
                row.addProperty("status", expired(coupon) ? 3 : 1);
                coupons.add(row);
            }
            return req.page(coupons, "list");
        });

        server.on("api/shop/coupon/create", true, req -> {
            JsonObject coupon = store.find("coupons", req.intParam("coupon_id", 0));
            if (coupon == null || expired(coupon)) {
                return Answer.fail("优惠券不存在或已过期");
            }
            for (JsonObject taken : store.rows("user_coupons", req.user)) {
                if (taken.get("coupon_id").getAsInt() == coupon.get("id").getAsInt()) {
                    return Answer.fail("您已经领取过该优惠券");
                }
            }
            JsonObject taken = new JsonObject();
            taken.addProperty("user_id", req.user.get("id").getAsInt());
            taken.addProperty("coupon_id", coupon.get("id").getAsInt());
            taken.addProperty("status", 0);
            taken.addProperty("createtime", Store.now());
            store.insert("user_coupons", taken);
            return Answer.ok("领取成功", null);
        });

        // the user's coupons; status 0 all, 1 unused, 2 used. A row's status: 1 usable, 2 used, 3 expired
        server.on("/api/shop/coupon/index", true, req -> {
            int status = req.intParam("status", 0);
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject taken : store.rows("user_coupons", req.user)) {
                JsonObject row = store.find("coupons", taken.get("coupon_id").getAsInt()).deepCopy();
                int state = taken.get("status").getAsInt() == 1 ? 2 : expired(row) ? 3 : 1;
                row.addProperty("id", taken.get("id").getAsInt());
                row.addProperty("status", state);
                if (status == 0 || status == state) {
                    coupons.add(0, row);
                }
            }
            return req.page(coupons, "list");
        });
    }

    static boolean expired(JsonObject coupon) {
        return coupon.get("effective").getAsString().compareTo(Store.time("yyyy-MM-dd", Store.now())) < 0;
    }
}
