/*
 * Converts message bodies to and from the JSON stored in the content columns. getJson picks the
 * layout from the message's class (text, file or location) and can add the attributes. Each decode
 * method parses one string and fills one layout's fields. The notification and card decoders reuse
 * the text layout, and the image, voice, video and rich-text decoders reuse the file layout.
 * Malformed JSON on either side surfaces as IllegalArgumentException.
 */
package com.quavenia.im.chat.common.message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message's body as the JSON kept in the content columns: {"text"} for texts, {"url",
 * "filename", "filesize"} for files, {"latitude", "longitude", "address"} for locations.
 */
public final class MessageJsonUtil {

    /** withAttributes: the message's attributes are written too, under "attributes". */
    public static String getJson(JXMessage msg, boolean withAttributes) {
        // A message of none of the three kinds produces "{}", or only the attributes when they are
        // asked for.
        try {
            JSONObject json = new JSONObject();
            if (msg instanceof TextMessage) {
                json.put("text", ((TextMessage) msg).content);
            } else if (msg instanceof FileMessage) {
                FileMessage file = (FileMessage) msg;
                // Covers every FileMessage subclass, such as VideoMessage and VoiceMessage. A null
                // url or filename is left out, because org.json's put with a null value removes
                // the key.
                json.put("url", file.url).put("filename", file.filename).put("filesize", file.filesize);
            } else if (msg instanceof LocationMessage) {
                LocationMessage location = (LocationMessage) msg;
                // org.json refuses NaN or infinite doubles, so such a coordinate throws here and
                // comes out as IllegalArgumentException.
                json.put("latitude", location.latitude).put("longitude", location.longitude).put("address", location.address);
            }
            if (withAttributes) {
                json.put("attributes", new JSONObject(msg.attributes));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getText(String json) {
        // A missing "text" key yields the empty string, not null.
        return parse(json).optString("text");
    }

    public static void decodeText(TextMessage msg, String json) {
        msg.setContent(getText(json));
    }

    public static void decodeGroupChatNotification(TextMessage msg, String json) {
        decodeText(msg, json);
    }

    public static void decodeVCard(VcardMessage msg, String json) {
        decodeText(msg, json);
    }

    public static void decodeFile(FileMessage msg, String json) {
        JSONObject body = parse(json);
        msg.url = body.optString("url", null);
        msg.filename = body.optString("filename", null);
        // Missing keys give null for url and filename and 0 for filesize.
        msg.filesize = body.optLong("filesize");
    }

    public static void decodeImage(ImageMessage msg, String json) {
        decodeFile(msg, json);
    }

    public static void decodeVoice(VoiceMessage msg, String json) {
        decodeFile(msg, json);
    }

    public static void decodeVideo(VideoMessage msg, String json) {
        decodeFile(msg, json);
    }

    public static void decodeRichText(RichTextMessage msg, String json) {
        decodeFile(msg, json);
    }

    public static void decodeLocation(LocationMessage msg, String json) {
        JSONObject body = parse(json);
        // A missing coordinate reads as NaN.
        msg.latitude = body.optDouble("latitude");
        msg.longitude = body.optDouble("longitude");
        msg.address = body.optString("address", null);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
