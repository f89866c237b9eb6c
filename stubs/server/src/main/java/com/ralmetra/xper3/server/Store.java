/*
 * Part of the shop server stand-in (see ShopServer): its state, in memory, and the helpers every
 * area reads and writes it with. seed.json and each area's seed-*.json (SEEDS) give the config
 * values (an object) and the tables (every array); "{host}" in them stands for the server's own
 * address. Rows are JSON objects with an int "id"; a user's rows name the user in "user_id";
 * times are kept in seconds and shown in the shop's zone; uploaded files are kept by name.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** The seed files, each area's own beside the common one; their tables and config add up. */
    static final String[] SEEDS = {"seed.json", "seed-shop.json", "seed-order.json", "seed-user.json", "seed-mine.json", "seed-find.json"};

    /** The shop's time zone, the one of the times it shows. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    public final String url;
    public final JsonObject config;
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final Map<String, Req.Upload> files = new HashMap<>();

    Store(String url) throws IOException {
        this.url = url;
        config = new JsonObject();
        for (String name : SEEDS) {
            String seed;
            try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
                if (in == null) {
                    continue;
                }
                seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", url);
            }
            JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    List<JsonObject> rows = table(entry.getKey());
                    entry.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
                } else if (entry.getKey().equals("config")) {
                    entry.getValue().getAsJsonObject().entrySet().forEach(value -> config.add(value.getKey(), value.getValue()));
                }
            }
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The row of the table with the id, or null. */
    public JsonObject find(String table, int id) {
        for (JsonObject row : table(table)) {
            if (row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /** The rows of the table that belong to the user (their "user_id"). */
    public List<JsonObject> rows(String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The row with the id if it belongs to the user, else null. */
    public JsonObject own(String table, int id, JsonObject user) {
        JsonObject row = find(table, id);
        return row != null && row.get("user_id").getAsInt() == user.get("id").getAsInt() ? row : null;
    }

    /** Adds the row with the next free id, which it returns. */
    public JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject other : table(table)) {
            id = Math.max(id, other.get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    /** The first row of the table whose value under key (as text) is the one given; none for an empty value. */
    public JsonObject findBy(String table, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (value.equals(text(row, key))) {
                return row;
            }
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        return findBy("users", "token", token);
    }

    /** The row's value under key as text, "" when it has none. */
    static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The source's values under the keys, in that order. */
    static Map<String, Object> fields(JsonObject source, String... keys) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String key : keys) {
            fields.put(key, source.get(key));
        }
        return fields;
    }

    /** The rows newest first (by createtime), as a new list. */
    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject row) -> row.get("createtime").getAsLong()).reversed());
        return sorted;
    }

    /** Now in seconds, as rows keep their times ("createtime"). */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time in seconds as the lists show it: yyyy-MM-dd HH:mm. */
    static String time(long seconds) {
        return time("yyyy-MM-dd HH:mm", seconds);
    }

    /** A time in seconds in the pattern (DateTimeFormatter's), in the shop's zone. */
    static String time(String pattern, long seconds) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZONE).format(Instant.ofEpochSecond(seconds));
    }

    /** A price as text or JSON ("10元", "199.00", null) as a number; no number reads as 0. */
    static BigDecimal decimal(Object value) {
        String text = value instanceof JsonElement && !((JsonElement) value).isJsonNull() ? ((JsonElement) value).getAsString() : String.valueOf(value);
        text = text.replaceAll("[^0-9.\\-]", "");
        try {
            return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The MD5 of the bytes in upper-case hex. */
    static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the file under name (lower case) and gives the URL it is served at. */
    public String saveFile(String name, String contentType, byte[] bytes) {
        files.put(name, new Req.Upload(name, contentType, bytes));
        return url + "/uploads/" + name;
    }
}
