package common.support.logging.helper;

import com.quavenia.im.util.log.JXLog;

/**
 * Interim, until common.helper.ErrorLogger is on main: then this overload moves there, MessageDao's
 * import points there and this file goes.
 */
public class ErrorLogger {

    /** Logs the failure of a chat module's method about one value: label then value, as an error. */
    public static void log(String value, String label, JXLog.Module module, String tag, String method) {
        JXLog.e(module, tag, method, label + value);
    }
}
