package common.helper;

import android.content.Context;
import android.widget.EditText;

import com.quavenia.im.util.log.JXLog;

import app.util.ErrorReporter;

/**
 * Small text helpers the screens share: the failure report of a call, builders, an input's text,
 * and a URL made of a host and a path.
 */
public class ErrorLogger {

    /** Reports a failed call: the failure's message and then text, appended to message. */
    public static void log(Throwable t, StringBuilder message, String text, ErrorReporter reporter, Context context) {
        message.append(t.getMessage());
        message.append(text);
        reporter.report(context, message.toString());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** The input's text without surrounding blanks. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** host and path with one slash between them. */
    public static String joinUrl(String host, String path) {
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return path.startsWith("/") ? host + path : host + "/" + path;
    }

    /** Logs the failure of a chat module's method about one value: label then value, as an error. */
    public static void log(String value, String label, JXLog.Module module, String tag, String method) {
        JXLog.e(module, tag, method, label + value);
    }
}
