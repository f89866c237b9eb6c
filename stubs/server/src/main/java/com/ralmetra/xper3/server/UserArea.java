/*
 * Part of the shop server stand-in (see ShopServer): the user's own endpoints. Login and
 * registration come with the account screens.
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
import java.util.Map;

public class UserArea implements ShopServer.Area {

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        // the user's invitation poster: a QR code of the registration link with the user's
        // invitation code; data is the image's URL
        server.on("/api/user/shareQr", true, req -> {
            JsonObject user = req.user;
            String link = store.url + "/register?extension=" + user.get("tuiguangma").getAsString();
            return store.saveFile("qr-" + user.get("id").getAsInt() + ".png", "image/png", qrPng(link));
        });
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
