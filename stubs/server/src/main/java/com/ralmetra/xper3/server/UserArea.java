/*
 * Part of the shop server stand-in (see ShopServer): the user's own endpoints: the profile and
 * its counts, the member centre (grade_id 1 plain, 2 member, vip_end_time; table vip_powers), the
 * team (who invited whom: pid),
 * partner and designer applications (table applications: status 1 under review, 2 accepted,
 * 3 refused; grades in partner_grades and designer_grades), the poster. Login and registration
 * are AccountArea's, the balance WalletArea's; the article pages (table notices, seed-user.json
 * has the account and profile pages) MineArea's.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserArea implements ShopServer.Area {

    /** The profile fields a form may change; the others are the server's. */
    static final String[] PROFILE = {"avatar", "nickname", "birthday", "email", "profession", "id_number",
            "body_height", "body_weight", "body_measurements", "like_color"};

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // the user without password and token, the grade's name; the orders by status (1 to 5),
        // unused coupons and unread messages. msg is empty: the profile screen puts it before an
        // avatar, and avatars here are full addresses already
        server.on("api/shop/user/show", true, req -> {
            JsonObject user = req.user.deepCopy();
            user.remove("password");
            user.remove("token");
            JsonObject grade = store.find("grades", user.get("grade_id").getAsInt());
            user.add("grade", grade != null ? grade : new JsonObject());
            Map<String, Object> orders = new LinkedHashMap<>();
            for (int status = 1; status <= 5; status++) {
                orders.put("status" + status, count(store, "orders", req.user, "status", status));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", user);
            data.put("order_count", orders);
            data.put("coupon_count", count(store, "user_coupons", req.user, "status", 0));
            data.put("message_count", count(store, "messages", req.user, "is_read", 0));
            return Answer.ok("", data);
        });

        // only the fields sent change; gender 1 is 男, 2 女 (0 leaves it)
        server.on("/api/shop/user/update", true, req -> {
            updateProfile(req.user, req.params);
            return Answer.ok("修改成功", null);
        });

        server.on("api/shop/user/upgrade", true, req -> {
            BigDecimal saved = BigDecimal.ZERO;
            for (JsonObject row : store.rows("save_log", req.user)) {
                saved = saved.add(new BigDecimal(row.get("difference").getAsString()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("openmembership", store.config.get("Openmembership").getAsString());
            data.put("grade_id", req.user.get("grade_id").getAsInt());
            data.put("save", saved.toPlainString());
            data.put("vip_end_time", Store.text(req.user, "vip_end_time"));
            data.put("power", store.table("vip_powers"));
            return data;
        });

        // counts by grade and the one who invited the user (empty fields when nobody did)
        server.on("/api/shop/user/teams", true, req -> {
            List<Map<String, Object>> team = team(store, req.user);
            int members = 0;
            for (Map<String, Object> member : team) {
                members += (int) member.get("grade_id") == 1 ? 0 : 1;
            }
            JsonObject inviter = store.find("users", req.user.has("pid") ? req.user.get("pid").getAsInt() : 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("team_coun", team.size());
            data.put("team_39_count", members);
            data.put("team_ordinary_count", team.size() - members);
            data.put("superior", inviter == null ? Map.of("realname", "", "mobile", "", "avatar", "") : member(inviter));
            return data;
        });

        server.on("/api/shop/user/teamsList", true, req -> req.page(team(store, req.user), "list"));

        for (String kind : new String[]{"Partner", "Designer"}) {
            List<JsonObject> grades = store.table(kind.toLowerCase() + "_grades");
            server.on("/api/shop/" + kind + "/grade", true, req -> grades);

            // data.code: 1 may apply, 2 may apply again (refused), 3 under review, 4 accepted
            server.on("/api/shop/" + kind + "/isApply", true, req -> {
                JsonObject last = application(store, req.user, kind);
                int status = last == null ? 0 : last.get("status").getAsInt();
                String[] says = {"您可以提交申请", "申请审核中", "申请已通过", "申请未通过，可重新申请"};
                return Answer.ok(says[status], Map.of("code", new int[]{1, 3, 4, 2}[status]));
            });

            server.on("api/shop/" + kind + "/apply", true, req -> {
                JsonObject last = application(store, req.user, kind);
                if (last != null && last.get("status").getAsInt() != 3) {
                    return Answer.fail("请勿重复申请");
                }
                if (grades.stream().noneMatch(grade -> grade.get("id").getAsInt() == req.intParam("apply_grade_id", 0))) {
                    return Answer.fail("请选择等级");
                }
                JsonObject application = new JsonObject();
                for (String key : new String[]{"realname", "gender", "birthday", "id_number", "profession", "wechat", "mailbox", "apply_grade_id"}) {
                    application.addProperty(key, req.text(key));
                }
                application.addProperty("user_id", req.user.get("id").getAsInt());
                application.addProperty("kind", kind);
                application.addProperty("status", 1);
                application.addProperty("createtime", Store.now());
                store.insert("applications", application);
                return Answer.ok("申请已提交，请等待审核", null);
            });
        }

        // the user's invitation poster: a QR code of the registration link with the user's
        // invitation code; data is the image's URL
        server.on("/api/user/shareQr", true, req -> {
            JsonObject user = req.user;
            String link = store.url + "/register?extension=" + user.get("tuiguangma").getAsString();
            return store.saveFile("qr-" + user.get("id").getAsInt() + ".png", "image/png", qrPng(link));
        });
    }

    /** Those the user invited, newest first, as the team list shows them. */
    static List<Map<String, Object>> team(Store store, JsonObject user) {
        List<Map<String, Object>> team = new ArrayList<>();
        for (JsonObject other : store.table("users")) {
            if (other.has("pid") && other.get("pid").getAsInt() == user.get("id").getAsInt()) {
                team.add(0, member(other));
            }
        }
        return team;
    }

    static Map<String, Object> member(JsonObject user) {
        String name = Store.text(user, "realname");
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("realname", name.isEmpty() ? Store.text(user, "nickname") : name);
        member.put("mobile", Store.text(user, "mobile"));
        member.put("avatar", Store.text(user, "avatar"));
        member.put("grade_id", user.get("grade_id").getAsInt());
        member.put("createtime", Store.time(user.get("createtime").getAsLong()));
        return member;
    }

    /** The user's last application to be a partner or designer, or null. */
    static JsonObject application(Store store, JsonObject user, String kind) {
        JsonObject last = null;
        for (JsonObject row : store.rows("applications", user)) {
            if (kind.equals(Store.text(row, "kind"))) {
                last = row;
            }
        }
        return last;
    }

    /** The form's profile fields; realname is the name, gender "1" or "2" (or the words). */
    static void updateProfile(JsonObject user, Map<String, String> form) {
        for (String key : PROFILE) {
            if (form.containsKey(key)) {
                user.addProperty(key, form.get(key));
            }
        }
        if (form.containsKey("realname")) {
            user.addProperty("realname", form.get("realname"));
            user.addProperty("nickname", form.get("realname"));
        }
        String gender = form.getOrDefault("gender", "");
        if (gender.equals("1") || gender.equals("2")) {
            user.addProperty("gender", gender.equals("1") ? "男" : "女");
        }
    }

    /** The user's rows of a table whose key has the value (a missing key counts as 0). */
    static int count(Store store, String table, JsonObject user, String key, int value) {
        int count = 0;
        for (JsonObject row : store.rows(table, user)) {
            if ((row.has(key) ? row.get(key).getAsInt() : 0) == value) {
                count++;
            }
        }
        return count;
    }

    static byte[] qrPng(String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.MARGIN, 2));
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
