/*
 * Part of the shop server stand-in (see ShopServer): one request, its query parameters, form
 * fields (url-encoded or multipart) and uploaded files, and the user its token belongs to.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    public record Upload(String filename, String contentType, byte[] bytes) {
    }

    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    /** The user of the token, or null. */
    public final JsonObject user;

    Req(HttpExchange exchange, Store store) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        user = store.userByToken(token != null ? token : params.get("token"));
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The param, or "" when it did not come. */
    public String text(String name) {
        return params.getOrDefault(name, "");
    }

    public int intParam(String name, int orElse) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? orElse : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** One page of items (params page from 1 and pagesize, 10 by default) under key, with nextpage and count. */
    public Map<String, Object> page(List<?> items, String key) {
        int size = Math.max(1, intParam("pagesize", 10));
        int from = Math.min(items.size(), (Math.max(1, intParam("page", 1)) - 1) * size);
        int to = Math.min(items.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("nextpage", to < items.size());
        page.put("count", items.size());
        page.put(key, new ArrayList<>(items.subList(from, to)));
        return page;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Parts are separated by --boundary; each has headers, a blank line, then its content. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersFrom);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String disposition = header(headers, "Content-Disposition");
            Matcher name = NAME.matcher(disposition);
            Matcher filename = FILENAME.matcher(disposition);
            if (name.find()) {
                if (filename.find()) {
                    String type = header(headers, "Content-Type");
                    files.put(name.group(1), new Upload(filename.group(1), type.isEmpty() ? "application/octet-stream" : type, content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return "";
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
