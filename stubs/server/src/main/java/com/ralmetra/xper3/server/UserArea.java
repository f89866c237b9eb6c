/*
 * Part of the shop server stand-in (see ShopServer): the user's own endpoints: the profile and
 * its counts, the poster. Login and registration are AccountArea's.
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
import java.util.LinkedHashMap;
import java.util.Map;

public class UserArea implements ShopServer.Area {

    /** The profile fields a form may change; the others are the server's. */
    static final String[] PROFILE = {"avatar", "nickname", "birthday", "email", "profession", "id_number",
            "body_height", "body_weight", "body_measurements", "like_color"};

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // the user without password and token, the grade's name; the orders by status (1 to 5),
        // unused coupons and unread messages
        server.on("api/shop/user/show", true, req -> {
            int id = req.user.get("id").getAsInt();
            JsonObject user = req.user.deepCopy();
            user.remove("password");
            user.remove("token");
            JsonObject grade = store.find("grades", user.get("grade_id").getAsInt());
            user.add("grade", grade != null ? grade : new JsonObject());
            Map<String, Object> orders = new LinkedHashMap<>();
            for (int status = 1; status <= 5; status++) {
                orders.put("status" + status, count(store, "orders", id, "status", status));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", user);
            data.put("order_count", orders);
            data.put("coupon_count", count(store, "user_coupons", id, "status", 0));
            data.put("message_count", count(store, "messages", id, "is_read", 0));
            return data;
        });

        // only the fields sent change; gender 1 is 男, 2 女 (0 leaves it)
        server.on("/api/shop/user/update", true, req -> {
            updateProfile(req.user, req.params);
            return Answer.ok("修改成功", null);
        });

        // the user's invitation poster: a QR code of the registration link with the user's
        // invitation code; data is the image's URL
        server.on("/api/user/shareQr", true, req -> {
            JsonObject user = req.user;
            String link = store.url + "/register?extension=" + user.get("tuiguangma").getAsString();
            return store.saveFile("qr-" + user.get("id").getAsInt() + ".png", "image/png", qrPng(link));
        });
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
    static int count(Store store, String table, int userId, String key, int value) {
        int count = 0;
        for (JsonObject row : store.table(table)) {
            if (row.get("user_id").getAsInt() == userId && (row.has(key) ? row.get(key).getAsInt() : 0) == value) {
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
