/*
 * Extracts the resource part of a file-service URL by dropping the query string and everything up
 * to and including a two-segment base path. The base path comes from the URL itself or, failing
 * that, from JXConfigManager. extractResourcePath adds a case for sent messages, whose URL carries
 * the file name in a name= parameter.
 */
package com.quavenia.im.chat.common.url;

import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.manager.JXConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class UrlHelper {

    public static UrlHelper instance;

    public final String moduleName = "fsmng";

    public final static String extractPath(String url) {
        String path = url;
        if (path != null) {
            // 去掉请求参数
            int index = path.indexOf("?");
            if (index >= 0) {
                path = path.substring(0, index);
            }

            String basePath = UrlHelper.resolveBasePath(path);

            // indexOf takes the first occurrence, so a base path that also appears earlier in the
            // URL cuts at that earlier spot.
            int endIndex = path.indexOf(basePath);
            if (endIndex >= 0) {
                path = path.substring(endIndex + basePath.length() + 1);
            }
        }
        return path;
    }

    /**
     * 发送消息上传资源时, 该url在resource path之前增加一个 "name=xxx.xxx&" 字符串
     * 如:
     * 常规接口url: xxx/xx/xxx/accesstoken=asdf23342
     * 消息上传资源url: xxx/xx/xxx/name=1.png&accesstoken=asdf23342
     */
    public final static String extractResourcePath(String url, JXMessage message) {
        String path = url;
        if (path != null) {
            // message must be non-null whenever url is. For a sent message, the text between the
            // first name= and the next & is URL-decoded as UTF-8, so name=a%20b.png&accesstoken=x
            // yields a b.png; with no & after it, the undecoded remainder after name= is returned.
            if (message.isSend() && path.contains("name=")) {
                // 消息发送时url中拼接了name, 取出name并解码
                int start = path.indexOf("name=");
                path = path.substring(start + 5, path.length());
                int splitIndex = path.indexOf("&");
                if (splitIndex >= 0) {
                    String name = path.substring(0, splitIndex);
                    try {
                        path = URLDecoder.decode(name, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // 去掉请求参数
                int index = path.indexOf("?");
                if (index >= 0) {
                    path = path.substring(0, index);
                }

                String basePath = UrlHelper.resolveBasePath(path);

                int endIndex = path.indexOf(basePath);
                if (endIndex >= 0) {
                    path = path.substring(endIndex + basePath.length() + 1);
                }
            }
        }
        return path;
    }


    public static String resolveBasePath(final String uri) {
        String appKey = null;
        if (uri != null) {
            String[] tokens = uri.split("/");
            if (tokens != null && tokens.length > 6) {
                appKey = tokens[5] + "/" + tokens[6];
            }
        }
        if (appKey == null) {
            appKey = JXConfigManager.getInstance().getUrlOfAppKey();
        }
        return appKey;
    }

    public static void init() {
        instance = new UrlHelper();
    }

}
