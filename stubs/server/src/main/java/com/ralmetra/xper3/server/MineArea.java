/*
 * Part of the shop server stand-in (see ShopServer): the user's own lists on the profile tab.
 * Delivery addresses (one default per user) over the regions, favourites (written by the goods
 * detail's toggle), follows (written by the community screens), messages, notices and help articles
 * (seed-mine.json; the article endpoint finds any kind's article by id or by its kind), and the
 * feedback users send.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // the user's addresses, the default first: {nextpage, list: {data: [...]}}
        server.on("/api/shop/Useraddress/index", true, req -> nested(req, addresses(store, req.user)));

        server.on("/api/shop/Useraddress/show", true, req -> {
            JsonObject address = store.own("addresses", req.intParam("id", 0), req.user);
            return address != null ? address : Answer.fail("地址不存在");
        });

        // id 0: a new address; is_default "1" makes it the user's one default
        server.on("/api/shop/Useraddress/create", true, req -> {
            int id = req.intParam("id", 0);
            JsonObject address = id > 0 ? store.own("addresses", id, req.user) : new JsonObject();
            if (address == null) {
                return Answer.fail("地址不存在");
            }
            for (String field : new String[]{"consignee", "mobile", "address"}) {
                if (req.param(field) == null || req.param(field).isBlank()) {
                    return Answer.fail("请填写完整的收货信息");
                }
            }
            JsonObject district = store.find("regions", req.intParam("district", 0));
            JsonObject city = district == null ? null : store.find("regions", district.get("pid").getAsInt());
            if (city == null || city.get("id").getAsInt() != req.intParam("city", 0)
                    || city.get("pid").getAsInt() != req.intParam("province", 0)) {
                return Answer.fail("请选择所在地区");
            }
            JsonObject province = store.find("regions", city.get("pid").getAsInt());
            address.addProperty("user_id", req.user.get("id").getAsInt());
            address.addProperty("consignee", req.param("consignee").trim());
            address.addProperty("mobile", req.param("mobile").trim());
            address.addProperty("province", province.get("id").getAsInt());
            address.addProperty("city", city.get("id").getAsInt());
            address.addProperty("district", district.get("id").getAsInt());
            address.addProperty("area", province.get("shortname").getAsString() + "," + city.get("shortname").getAsString()
                    + "," + district.get("shortname").getAsString());
            address.addProperty("address", req.param("address").trim());
            boolean isDefault = "1".equals(req.param("is_default"));
            if (isDefault) {
                addresses(store, req.user).forEach(other -> other.addProperty("is_default", 0));
            }
            address.addProperty("is_default", isDefault ? 1 : 0);
            if (id == 0) {
                store.insert("addresses", address);
            }
            keepOneDefault(store, req.user);
            return Answer.ok("保存成功", null);
        });

        server.on("/api/shop/Useraddress/delete", true, req -> {
            JsonObject address = store.own("addresses", req.intParam("id", 0), req.user);
            if (address == null) {
                return Answer.fail("地址不存在");
            }
            store.table("addresses").remove(address);
            keepOneDefault(store, req.user);
            return Answer.ok("删除成功", null);
        });

        // the regions under pid (0: the provinces), each with its level
        server.on("/api/shop/Address/index", false, req -> {
            List<JsonObject> regions = new ArrayList<>();
            for (JsonObject region : store.table("regions")) {
                if (region.get("pid").getAsInt() == req.intParam("pid", 0)) {
                    regions.add(region);
                }
            }
            return regions;
        });

        // the goods the user keeps, newest first; id is the goods' id
        server.on("/api/shop/user/collection", true, req -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonObject favourite : Store.newest(store.rows("favourites", req.user))) {
                JsonObject good = store.find("goods", favourite.get("goods_id").getAsInt());
                if (good != null) {
                    goods.add(Store.fields(good, "id", "title", "commission", "selling_price", "thumbnail"));
                }
            }
            return req.page(goods, "list");
        });

        // the authors the user follows, newest first
        server.on("/api/Find/findFollow", true, req -> {
            List<JsonObject> authors = new ArrayList<>();
            for (JsonObject follow : Store.newest(store.rows("follows", req.user))) {
                JsonObject author = store.find("users", follow.get("follow_user_id").getAsInt());
                if (author != null) {
                    JsonObject row = new JsonObject();
                    row.add("author_user_id", author.get("id"));
                    row.add("nickname", author.get("nickname"));
                    row.add("avatar", author.get("avatar"));
                    authors.add(row);
                }
            }
            return req.page(authors, "lists");
        });

        // the user's messages and those to everyone (user_id 0), newest first; source and type 0: all
        server.on("/api/shop/Message/index", true, req -> {
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject message : store.table("messages")) {
                int userId = message.get("user_id").getAsInt();
                if ((userId == 0 || userId == req.user.get("id").getAsInt())
                        && matches(message, "source", req.intParam("source", 0)) && matches(message, "type", req.intParam("type", 0))) {
                    JsonObject row = message.deepCopy();
                    row.addProperty("createtime_text", Store.time(message.get("createtime").getAsLong()));
                    messages.add(row);
                }
            }
            return nested(req, Store.newest(messages));
        });

        // the notices or help articles of one kind: {list: {data: [{id, title}]}}
        server.on("/api/shop/user/articles", false, req -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject notice : store.table("notices")) {
                if (notice.get("type").getAsString().equals(req.param("type"))) {
                    notices.add(notice);
                }
            }
            return nested(req, notices);
        });

        // one article: by article_id, or else the one of the kind type
        server.on("api/shop/user/article", false, req -> {
            for (JsonObject notice : store.table("notices")) {
                int id = req.intParam("article_id", 0);
                if (id > 0 ? notice.get("id").getAsInt() == id : notice.get("type").getAsString().equals(req.param("type"))) {
                    return notice;
                }
            }
            return Answer.fail("文章不存在");
        });

        // images: the uploaded images' URLs as the app joins them; mobile: a contact number
        server.on("/api/shop/index/feedback", true, req -> {
            if (req.param("title") == null || req.param("title").isBlank() || req.param("content") == null || req.param("content").isBlank()) {
                return Answer.fail("请填写标题和内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", req.user.get("id").getAsInt());
            for (String field : new String[]{"title", "content", "images", "mobile"}) {
                feedback.addProperty(field, req.text(field));
            }
            feedback.addProperty("createtime", Store.now());
            store.insert("feedback", feedback);
            return Answer.ok("提交成功", null);
        });
    }

    /** One page of rows as {nextpage, list: {data: rows}}. */
    private static Map<String, Object> nested(Req req, List<?> rows) {
        Map<String, Object> page = req.page(rows, "data");
        return Map.of("nextpage", page.get("nextpage"), "list", page);
    }

    private static List<JsonObject> addresses(Store store, JsonObject user) {
        List<JsonObject> addresses = store.rows("addresses", user);
        addresses.sort(Comparator.comparingInt(address -> -address.get("is_default").getAsInt()));
        return addresses;
    }

    /** The first address becomes the default when the user has addresses and none of them is. */
    private static void keepOneDefault(Store store, JsonObject user) {
        List<JsonObject> addresses = addresses(store, user);
        if (!addresses.isEmpty() && addresses.get(0).get("is_default").getAsInt() == 0) {
            addresses.get(0).addProperty("is_default", 1);
        }
    }

    private static boolean matches(JsonObject row, String field, int value) {
        return value == 0 || row.has(field) && row.get(field).getAsInt() == value;
    }
}
