/*
 * Part of the shop server stand-in (see ShopServer): config values and file uploads (CommonApi).
 */
package com.ralmetra.xper3.server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class CommonArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // names: the config values asked for, comma-separated
        server.on("api/Common/config", false, req -> {
            Map<String, Object> values = new LinkedHashMap<>();
            for (String name : req.text("names").split(",")) {
                if (store.config.has(name.trim())) {
                    values.put(name.trim(), store.config.get(name.trim()));
                }
            }
            return values;
        });

        // the part "file" is kept and served back at the URL answered
        server.on("/api/common/upload", true, req -> {
            Req.Upload file = req.files.get("file");
            if (file == null || file.bytes().length == 0) {
                return Answer.fail("请选择要上传的文件");
            }
            String filename = file.filename().toLowerCase(Locale.ROOT);
            String extension = filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "";
            String name = "u" + (store.files.size() + 1) + "-" + req.user.get("id").getAsInt() + extension;
            return Map.of("url", store.saveFile(name, file.contentType(), file.bytes()));
        });
    }
}
