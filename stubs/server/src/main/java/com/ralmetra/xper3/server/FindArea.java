/*
 * Part of the shop server stand-in (see ShopServer): the community. Posts (table articles: type 1
 * pictures, 2 a video; status 1 under review, as new posts start, 2 published, 3 refused) with
 * their author, pictures, goods, views and likes (table likes, one per user and post); follows of
 * authors (follows); designer works (designer_works) and a designer's goods. Object storage for
 * the videos: initializeThe hands out a key id, secret and session token for the bucket at the
 * endpoint that the config names (oss_endpoint: this server's own address), and a PUT to
 * /BUCKET/KEY (OSS's address for an endpoint given by IP) that names a handed-out key id and
 * carries its token keeps the object among the files, under BUCKET/KEY.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FindArea implements ShopServer.Area {

    static final String[] STATUS = {"", "审核中", "已发布", "未通过"};

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // published posts of a type, newest first; a user_id other than 0 keeps one author's
        server.on("/api/Find/lists", false, req -> {
            int author = req.intParam("user_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject post : Store.newest(store.table("articles"))) {
                if (num(post, "type") == req.intParam("type", 1) && num(post, "status") == 2
                        && (author == 0 || num(post, "user_id") == author)) {
                    Map<String, Object> row = Store.fields(post, "id", "title", "content", "thumbnail", "fabulous");
                    row.put("createtime", time(post));
                    row.put("is_fabulous", like(store, req.user, post) != null ? 1 : 0);
                    rows.add(row);
                }
            }
            return req.page(rows, "list");
        });

        // the user's own posts of a type, whatever their status
        server.on("/api/Find/findList", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject post : Store.newest(store.rows("articles", req.user))) {
                if (num(post, "type") == req.intParam("type", 1)) {
                    rows.add(mine(post));
                }
            }
            return req.page(rows, "list");
        });

        // a published post, seen once more
        server.on("/api/Find/info", false, req -> {
            JsonObject post = store.find("articles", req.intParam("id", 0));
            if (post == null || num(post, "status") != 2) {
                return Answer.fail("内容不存在或未发布");
            }
            post.addProperty("browse", num(post, "browse") + 1);
            return detail(store, post, req.user);
        });

        // one of the user's own posts
        server.on("api/Find/findInfo", true, req -> {
            JsonObject post = store.own("articles", req.intParam("id", 0), req.user);
            return post == null ? Answer.fail("内容不存在") : detail(store, post, req.user);
        });

        // like, or take the like back; data "1" when the post is liked now
        server.on("/api/Find/fabulous", true, req -> {
            JsonObject post = store.find("articles", req.intParam("id", 0));
            if (post == null) {
                return Answer.fail("内容不存在");
            }
            JsonObject like = like(store, req.user, post);
            if (like != null) {
                store.table("likes").remove(like);
                post.addProperty("fabulous", Math.max(0, num(post, "fabulous") - 1));
                return Answer.ok("已取消点赞", "0");
            }
            like = new JsonObject();
            like.addProperty("user_id", num(req.user, "id"));
            like.addProperty("article_id", num(post, "id"));
            store.insert("likes", like);
            post.addProperty("fabulous", num(post, "fabulous") + 1);
            return Answer.ok("点赞成功", "1");
        });

        // follow the author of the post (id), or stop following; data "1" when followed now
        server.on("/api/Find/follow", true, req -> {
            JsonObject post = store.find("articles", req.intParam("id", 0));
            if (post == null) {
                return Answer.fail("内容不存在");
            }
            int author = num(post, "user_id");
            if (author == num(req.user, "id")) {
                return Answer.fail("不能关注自己");
            }
            JsonObject follow = follow(store, req.user, author);
            if (follow != null) {
                store.table("follows").remove(follow);
                return Answer.ok("已取消关注", "0");
            }
            follow = new JsonObject();
            follow.addProperty("user_id", num(req.user, "id"));
            follow.addProperty("follow_user_id", author);
            follow.addProperty("createtime", Store.now());
            store.insert("follows", follow);
            return Answer.ok("关注成功", "1");
        });

        server.on("api/Find/findDel", true, req -> delete(store, "articles", req.intParam("id", 0), req.user));

        // the publishing rules: most and fewest pictures, longest text
        server.on("/api/Find/config", false, req -> {
            Map<String, Object> rules = new LinkedHashMap<>();
            for (String name : new String[]{"img_high", "img_low", "text_son_number"}) {
                rules.put(name, store.config.get(name).getAsInt());
            }
            return rules;
        });

        // the goods a post may show
        server.on("/api/Find/getGoodsList", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject goods : store.table("goods")) {
                rows.add(Store.fields(goods, "id", "title", "thumbnail"));
            }
            return Map.of("list", rows);
        });

        // a new post (find_id 0), under review until published; altas: the pictures' URLs, comma
        // separated; goods_ids: the ids of goods to show, comma separated
        server.on("/api/Find/create", true, req -> {
            String problem = check(store, req);
            if (problem == null && req.intParam("type", 1) == 2 && blank(req.param("video"))) {
                problem = "请上传视频";
            }
            if (problem != null) {
                return Answer.fail(problem);
            }
            JsonObject post = post(req);
            post.addProperty("type", req.intParam("type", 1) == 2 ? 2 : 1);
            post.addProperty("video", String.valueOf(req.param("video")));
            JsonArray goods = new JsonArray();
            for (String id : String.valueOf(req.param("goods_ids")).split(",")) {
                if (id.trim().matches("\\d+") && store.find("goods", Integer.parseInt(id.trim())) != null) {
                    goods.add(Integer.parseInt(id.trim()));
                }
            }
            post.add("goods", goods);
            post.addProperty("fabulous", 0);
            post.addProperty("browse", 0);
            return Answer.ok("发布成功，请等待审核", String.valueOf(num(store.insert("articles", post), "id")));
        });

        // the designer's own works
        server.on("/api/shop/Designer/lists", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject work : Store.newest(store.rows("designer_works", req.user))) {
                rows.add(mine(work));
            }
            return req.page(rows, "list");
        });

        server.on("/api/shop/Designer/info", false, req -> {
            JsonObject work = store.find("designer_works", req.intParam("works_id", 0));
            if (work == null) {
                return Answer.fail("作品不存在");
            }
            Map<String, Object> data = Store.fields(work, "title", "content", "altas");
            data.put("createtime", time(work));
            return data;
        });

        server.on("api/shop/Designer/Del", true, req -> delete(store, "designer_works", req.intParam("works_id", 0), req.user));

        // a new work (works_id 0) of a designer
        server.on("/api/shop/Designer/create", true, req -> {
            String problem = num(req.user, "designer_grade_id") > 0 ? check(store, req) : "您需要先成为设计师";
            if (problem != null) {
                return Answer.fail(problem);
            }
            return Answer.ok("发布成功，请等待审核", String.valueOf(num(store.insert("designer_works", post(req)), "id")));
        });

        // the goods the designer made
        server.on("api/shop/Designer/goodsList", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject goods : store.table("goods")) {
                if (num(goods, "designer_user_id") == num(req.user, "id")) {
                    Map<String, Object> row = Store.fields(goods, "id", "title", "selling_price", "actual_sales", "thumbnail");
                    row.put("status", "1");
                    row.put("status_text", "销售中");
                    rows.add(row);
                }
            }
            return req.page(rows, "list");
        });

        // credentials for one upload session to the bucket
        server.on("/api/Alicloud/initializeThe", true, req -> {
            JsonObject grant = new JsonObject();
            grant.addProperty("user_id", num(req.user, "id"));
            grant.addProperty("key_id", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            grant.addProperty("secret", UUID.randomUUID().toString());
            grant.addProperty("token", UUID.randomUUID().toString());
            store.insert("oss_grants", grant);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("AccessKeyID", grant.get("key_id").getAsString());
            data.put("AccessKeySecret", grant.get("secret").getAsString());
            data.put("SecurityToken", grant.get("token").getAsString());
            data.put("Endpoint", store.config.get("oss_endpoint").getAsString());
            data.put("BucketName", store.config.get("oss_bucket").getAsString());
            return data;
        });

        server.objects = exchange -> putObject(store, exchange);
    }

    /** PUT /BUCKET/KEY with "Authorization: OSS keyId:signature" and the key's session token. */
    static void putObject(Store store, HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        String bucket = "/" + store.config.get("oss_bucket").getAsString() + "/";
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        boolean granted = false;
        for (JsonObject grant : store.table("oss_grants")) {
            granted |= auth.startsWith("OSS " + grant.get("key_id").getAsString() + ":") && grant.get("token").getAsString().equals(token);
        }
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        int status = !path.startsWith(bucket) || path.length() == bucket.length() ? 404 : granted ? 200 : 403;
        if (status == 200) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            store.saveFile(path.substring(1), type == null ? "application/octet-stream" : type, bytes);
            exchange.getResponseHeaders().set("ETag", "\"" + Store.md5(bytes) + "\"");
        }
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, -1);
    }

    /** Title, text and length, as the config's rules ask; null when the post may go. */
    static String check(Store store, Req req) {
        if (blank(req.param("title"))) {
            return "请输入标题";
        }
        if (blank(req.param("content"))) {
            return "请输入内容";
        }
        int most = store.config.get("text_son_number").getAsInt();
        return req.param("content").length() > most ? "内容不能超过" + most + "字" : null;
    }

    /** A new row of the user's: title, text, cover, pictures, under review. */
    static JsonObject post(Req req) {
        JsonObject post = new JsonObject();
        post.addProperty("user_id", num(req.user, "id"));
        post.addProperty("title", req.param("title"));
        post.addProperty("content", req.param("content"));
        post.addProperty("thumbnail", String.valueOf(req.param("thumbnail")));
        JsonArray altas = new JsonArray();
        for (String url : String.valueOf(req.param("altas")).split(",")) {
            if (!blank(url) && !url.equals("null")) {
                altas.add(url.trim());
            }
        }
        post.add("altas", altas);
        post.addProperty("status", 1);
        post.addProperty("createtime", Store.now());
        return post;
    }

    static Answer delete(Store store, String table, int id, JsonObject user) {
        JsonObject row = store.own(table, id, user);
        if (row == null) {
            return Answer.fail("作品不存在");
        }
        store.table(table).remove(row);
        store.table("likes").removeIf(like -> table.equals("articles") && num(like, "article_id") == id);
        return Answer.ok("删除成功", "");
    }

    /** A row of the user's works list: with its status and the status's text. */
    static Map<String, Object> mine(JsonObject post) {
        Map<String, Object> row = Store.fields(post, "id", "title", "content", "thumbnail", "status");
        row.put("createtime", time(post));
        row.put("status_text", STATUS[num(post, "status")]);
        return row;
    }

    static Map<String, Object> detail(Store store, JsonObject post, JsonObject user) {
        Map<String, Object> data = Store.fields(post, "title", "content", "thumbnail", "video", "altas", "browse", "fabulous");
        data.put("createtime", time(post));
        data.put("share_url", store.url + "/share/find?id=" + num(post, "id"));
        data.put("is_fabulous", like(store, user, post) != null ? 1 : 0);
        data.put("is_follow", user != null && follow(store, user, num(post, "user_id")) != null ? 1 : 0);
        JsonObject author = store.find("users", num(post, "user_id"));
        data.put("user", author == null ? Map.of("nickname", "", "avatar", "") : Store.fields(author, "nickname", "avatar"));
        List<Object> goods = new ArrayList<>();
        for (var id : post.getAsJsonArray("goods")) {
            JsonObject row = store.find("goods", id.getAsInt());
            if (row != null) {
                goods.add(Store.fields(row, "id", "title", "thumbnail"));
            }
        }
        data.put("goods", goods);
        return data;
    }

    /** The user's like of the post, or null (also for no user). */
    static JsonObject like(Store store, JsonObject user, JsonObject post) {
        for (JsonObject like : store.table("likes")) {
            if (user != null && num(like, "user_id") == num(user, "id") && num(like, "article_id") == num(post, "id")) {
                return like;
            }
        }
        return null;
    }

    static JsonObject follow(Store store, JsonObject user, int author) {
        for (JsonObject follow : store.table("follows")) {
            if (num(follow, "user_id") == num(user, "id") && num(follow, "follow_user_id") == author) {
                return follow;
            }
        }
        return null;
    }

    static String time(JsonObject row) {
        return Store.time(row.get("createtime").getAsLong());
    }

    static int num(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
