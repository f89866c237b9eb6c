package app.util;

import app.main.core.http.server.ApiHost;
import common.helper.ErrorLogger;

/**
 * Image and file paths the server gives: a full URL is kept, a path is taken from the server's host.
 */
public class UrlUtil {

    public static String toFullUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ErrorLogger.joinUrl(new ApiHost().getHost(), url);
    }

    public static String getImageUrl(String url) {
        return toFullUrl(url);
    }
}
