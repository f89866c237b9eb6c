/*
 * Part of the shop server stand-in (see ShopServer): the shop's own endpoints (GoodsApi's goods,
 * categories, specs, comments and favourite toggle; the home page; CartApi's cartAdd).
 * A good's "stock" rows are its spec combinations ("item_ids", the spec items' ids joined by
 * commas, "" for a good without specs) with their stock and price; at start each row with items
 * gets an "id" (the carts' "spec_id"; 0 stands for a good without specs) and its "spec_key_name"
 * (e.g. "颜色:红色 尺码:M"). A good's categories: its category_id, the rows of goods_categories,
 * and their parents. Comments are rows of "comments" (goods_id, user_id, content, images,
 * createtime). The home page's rows, entries and pictures are config values (home_*).
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        Store store = server.store;
        int specId = 0;
        for (JsonObject good : store.table("goods")) {
            for (JsonElement row : good.getAsJsonArray("stock")) {
                JsonObject stock = row.getAsJsonObject();
                if (!stock.get("item_ids").getAsString().isEmpty()) {
                    stock.addProperty("id", ++specId);
                    stock.addProperty("spec_key_name", specName(good, stock));
                }
            }
        }

        // token (a form field): is_vip 1 shows the membership entry, to all but members (grade 2 and up)
        server.on("api/shop/Index/index", false, req -> {
            JsonObject config = store.config;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ad_rotation", store.table("banners"));
            data.put("ad_banner", config.get("home_ad_banner"));
            data.put("is_vip", req.user != null && req.user.get("grade_id").getAsInt() >= 2 ? 0 : 1);
            data.put("user_img", config.get("home_vip_img"));
            data.put("coupon_img", config.get("home_coupon_img"));
            for (String row : new String[]{"goods1", "goods2", "goods3"}) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (JsonElement id : config.getAsJsonArray("home_" + row)) {
                    goods.add(listRow(store.find("goods", id.getAsInt())));
                }
                data.put(row, goods);
            }
            return data;
        });

        // pid 0 gives the first level; each category comes with its children under "level"
        server.on("api/shop/goods/category", false, req -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonObject category : children(store, req.intParam("pid", 0))) {
                Map<String, Object> item = categoryRow(category);
                List<Map<String, Object>> level = new ArrayList<>();
                children(store, category.get("id").getAsInt()).forEach(child -> level.add(categoryRow(child)));
                item.put("level", level);
                data.add(item);
            }
            return data;
        });

        // title (part of it), category1..3 ("0": any); sort 0 as listed, 1 by sales, 2 by price;
        // order asc or desc. Goods outside every category (the membership good) are not listed.
        server.on("api/shop/goods/goodsList", false, req -> {
            String title = req.param("title") == null ? "" : req.param("title").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject good : store.table("goods")) {
                Set<Integer> categories = categories(store, good);
                boolean match = !categories.isEmpty() && good.get("title").getAsString().contains(title);
                for (String level : new String[]{"category1", "category2", "category3"}) {
                    int category = req.intParam(level, 0);
                    match &= category == 0 || categories.contains(category);
                }
                if (match) {
                    found.add(good);
                }
            }
            String key = switch (req.intParam("sort", 0)) {
                case 1 -> "actual_sales";
                case 2 -> "selling_price";
                default -> "id";
            };
            Comparator<JsonObject> order = Comparator.comparing(good -> good.get(key).getAsBigDecimal());
            found.sort("asc".equals(req.param("order")) ? order : order.reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            found.forEach(good -> rows.add(listRow(good)));
            return req.page(rows, "list");
        });

        server.on("api/shop/goods/goodsInfo", false, req -> {
            JsonObject good = store.find("goods", req.intParam("goods_id", 0));
            if (good == null) {
                return Answer.fail("商品不存在");
            }
            Map<String, Object> info = listRow(good);
            JsonArray stock = good.getAsJsonArray("stock");
            BigDecimal min = null;
            BigDecimal max = null;
            int total = 0;
            for (JsonElement row : stock) {
                BigDecimal price = row.getAsJsonObject().get("selling_price").getAsBigDecimal();
                min = min == null || price.compareTo(min) < 0 ? price : min;
                max = max == null || price.compareTo(max) > 0 ? price : max;
                total += row.getAsJsonObject().get("stock").getAsInt();
            }
            boolean specs = good.getAsJsonArray("specs").size() > 0;
            info.put("is_specification", specs ? 2 : 1);
            info.put("briefintro", good.get("title").getAsString());
            info.put("info", good.get("content").getAsString());
            info.put("market_price", good.get("market_price").getAsString());
            info.put("vip_price", good.get("selling_price").getAsString());
            info.put("min_price", min.toPlainString());
            info.put("max_price", max.toPlainString());
            info.put("min_vip_price", min.toPlainString());
            info.put("max_vip_price", max.toPlainString());
            info.put("selling_commission", good.get("commission").getAsString());
            info.put("vip_commission", good.get("commission").getAsString());
            info.put("is_free_shipping", good.has("is_free_shipping") ? good.get("is_free_shipping").getAsInt() : 0);
            info.put("stock", total);
            info.put("altas", good.get("images"));
            List<Map<String, Object>> comments = comments(store, good.get("id").getAsInt());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("state", total > 0 ? 1 : 2);
            data.put("state_text", total > 0 ? "立即购买" : "已售罄");
            data.put("is_collection", req.user != null && favourite(store, req.user, good) != null ? 1 : 0);
            data.put("comment_count", comments.size());
            data.put("comment", comments.subList(0, Math.min(2, comments.size())));
            data.put("info", info);
            return data;
        });

        server.on("api/shop/goods/goodsComment", false, req -> req.page(comments(store, req.intParam("goods_id", 0)), "list"));

        // the spec groups, each item with its group's id (speckey_id)
        server.on("api/shop/goods/goodsSpecs", false, req -> {
            JsonObject good = store.find("goods", req.intParam("goods_id", 0));
            if (good == null) {
                return Answer.fail("商品不存在");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (JsonElement element : good.getAsJsonArray("specs")) {
                JsonObject spec = element.getAsJsonObject();
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement item : spec.getAsJsonArray("items")) {
                    items.add(Map.of("id", item.getAsJsonObject().get("id"), "speckey_id", spec.get("id"),
                            "name", item.getAsJsonObject().get("name"), "sele", false));
                }
                data.add(Map.of("id", spec.get("id"), "name", spec.get("name"), "items", items));
            }
            return data;
        });

        // item_ids: the items picked so far; the stock of every combination holding them, and the
        // lowest price among those
        server.on("api/shop/goods/goodsStockIds", false, req -> {
            JsonObject good = store.find("goods", req.intParam("goods_id", 0));
            Set<String> picked = ids(req.param("item_ids"));
            int stock = 0;
            BigDecimal price = null;
            for (JsonElement element : good == null ? new JsonArray() : good.getAsJsonArray("stock")) {
                JsonObject row = element.getAsJsonObject();
                if (ids(row.get("item_ids").getAsString()).containsAll(picked)) {
                    stock += row.get("stock").getAsInt();
                    BigDecimal rowPrice = row.get("selling_price").getAsBigDecimal();
                    price = price == null || rowPrice.compareTo(price) < 0 ? rowPrice : price;
                }
            }
            if (price == null) {
                return Answer.fail("没有这个规格");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("image", good.get("thumbnail").getAsString());
            data.put("stock", stock);
            data.put("selling_price", price.toPlainString());
            return data;
        });

        // toggles the user's favourite; data "1" when the good is now a favourite, "0" when not
        server.on("api/shop/User/goodsCollection", true, req -> {
            JsonObject good = store.find("goods", req.intParam("goods_id", 0));
            if (good == null) {
                return Answer.fail("商品不存在");
            }
            JsonObject favourite = favourite(store, req.user, good);
            if (favourite != null) {
                store.table("favourites").remove(favourite);
                return Answer.ok("已取消收藏", "0");
            }
            JsonObject row = new JsonObject();
            row.add("user_id", req.user.get("id"));
            row.add("goods_id", good.get("id"));
            row.addProperty("createtime", Store.now());
            store.insert("favourites", row);
            return Answer.ok("收藏成功", "1");
        });

        // goods_num of the combination item_ids; buy_type 2 (buy now) makes a row of its own
        // ("temp"), 1 adds to the user's row of that good and spec; the stock must hold the row's num
        server.on("/api/shop/Cart/cartAdd", true, req -> {
            JsonObject good = store.find("goods", req.intParam("goods_id", 0));
            if (good == null) {
                return Answer.fail("商品不存在");
            }
            JsonObject stock = stockRow(good, ids(req.param("item_ids")));
            if (stock == null) {
                return Answer.fail("请选择规格");
            }
            int num = req.intParam("goods_num", 0);
            if (num < 1) {
                return Answer.fail("购买数量不正确");
            }
            boolean buyNow = req.intParam("buy_type", 1) == 2;
            int spec = stock.has("id") ? stock.get("id").getAsInt() : 0;
            JsonObject cart = null;
            for (JsonObject row : store.table("carts")) {
                if (!buyNow && !row.get("temp").getAsBoolean() && row.get("user_id").equals(req.user.get("id"))
                        && row.get("goods_id").equals(good.get("id")) && row.get("spec_id").getAsInt() == spec) {
                    cart = row;
                }
            }
            int total = num + (cart == null ? 0 : cart.get("num").getAsInt());
            if (total > stock.get("stock").getAsInt()) {
                return Answer.fail("库存不足");
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.add("user_id", req.user.get("id"));
                cart.add("goods_id", good.get("id"));
                cart.addProperty("spec_id", spec);
                cart.addProperty("temp", buyNow);
                store.insert("carts", cart);
            }
            cart.addProperty("num", total);
            return Answer.ok(buyNow ? "请确认订单" : "加入购物车成功", Map.of("cart_id", cart.get("id").getAsString()));
        });
    }

    /** The good's stock row of exactly these items, or null. */
    public static JsonObject stockRow(JsonObject good, Set<String> items) {
        for (JsonElement row : good.getAsJsonArray("stock")) {
            if (ids(row.getAsJsonObject().get("item_ids").getAsString()).equals(items)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static Set<String> ids(String joined) {
        Set<String> ids = new HashSet<>(Arrays.asList(joined == null ? new String[0] : joined.split(",")));
        ids.remove("");
        return ids;
    }

    /** "颜色:红色 尺码:M": each group's name with the row's item in it. */
    static String specName(JsonObject good, JsonObject stock) {
        Set<String> items = ids(stock.get("item_ids").getAsString());
        List<String> names = new ArrayList<>();
        for (JsonElement spec : good.getAsJsonArray("specs")) {
            for (JsonElement item : spec.getAsJsonObject().getAsJsonArray("items")) {
                if (items.contains(item.getAsJsonObject().get("id").getAsString())) {
                    names.add(spec.getAsJsonObject().get("name").getAsString() + ":" + item.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join(" ", names);
    }

    /** A good as the lists show it. */
    static Map<String, Object> listRow(JsonObject good) {
        return Store.fields(good, "id", "title", "selling_price", "actual_sales", "commission", "thumbnail");
    }

    static List<JsonObject> children(Store store, int pid) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject category : store.table("categories")) {
            if (category.get("pid").getAsInt() == pid) {
                children.add(category);
            }
        }
        return children;
    }

    static Map<String, Object> categoryRow(JsonObject category) {
        return Store.fields(category, "id", "text", "image");
    }

    /** The good's categories and all their parents. */
    static Set<Integer> categories(Store store, JsonObject good) {
        List<Integer> own = new ArrayList<>(List.of(good.get("category_id").getAsInt()));
        for (JsonObject link : store.table("goods_categories")) {
            if (link.get("goods_id").equals(good.get("id"))) {
                own.add(link.get("category_id").getAsInt());
            }
        }
        Set<Integer> all = new HashSet<>();
        for (int id : own) {
            JsonObject category = store.find("categories", id);
            while (category != null && all.add(category.get("id").getAsInt())) {
                category = store.find("categories", category.get("pid").getAsInt());
            }
        }
        return all;
    }

    static JsonObject favourite(Store store, JsonObject user, JsonObject good) {
        for (JsonObject row : store.table("favourites")) {
            if (row.get("user_id").equals(user.get("id")) && row.get("goods_id").equals(good.get("id"))) {
                return row;
            }
        }
        return null;
    }

    /** The good's comments, newest first, with their writers' names and pictures. */
    static List<Map<String, Object>> comments(Store store, int goodsId) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (JsonObject comment : store.table("comments")) {
            if (comment.get("goods_id").getAsInt() == goodsId) {
                JsonObject user = store.find("users", comment.get("user_id").getAsInt());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", comment.get("id"));
                row.put("nickname", user == null ? "匿名用户" : user.get("nickname").getAsString());
                row.put("avatar", user == null ? "" : user.get("avatar").getAsString());
                row.put("content", comment.get("content"));
                row.put("images", comment.get("images"));
                row.put("createtime", Store.time("yyyy-MM-dd", comment.get("createtime").getAsLong()));
                comments.add(0, row);
            }
        }
        return comments;
    }
}
