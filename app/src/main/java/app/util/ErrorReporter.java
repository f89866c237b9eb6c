package app.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hjq.toast.ToastUtils;

/**
 * The app's error and debug log. Every message goes to logcat under {@link #tag}; a message given
 * with a context names that context. addLogMsg keeps messages until sendErrorViaEmail hands them to
 * a mail app.
 */
public class ErrorReporter {

    private static final ErrorReporter instance = new ErrorReporter("ErrorReporter");
    private static final StringBuilder collected = new StringBuilder();

    public final String tag;

    private ErrorReporter(String tag) {
        this.tag = tag;
    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    /** A reporter that logs under its own tag (callers pass the line they log from). */
    public static ErrorReporter withTag(String tag) {
        return new ErrorReporter(tag);
    }

    public void log(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void log(Context context, String msg) {
        report(context, msg);
    }

    public void log(String msg, Context context) {
        report(context, msg);
    }

    public void report(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void report(Context context, String msg) {
        Log.e(tag, (context == null ? "" : context.getClass().getSimpleName() + ": ") + msg);
    }

    public void report(String msg, Context context) {
        report(context, msg);
    }

    public void reportError(Context context, String msg) {
        report(context, msg);
    }

    /** The raw body of an answer that was not a success. */
    public void logErrorBody(String body) {
        Log.e(tag, String.valueOf(body));
    }

    public void handleError(String body) {
        logErrorBody(body);
    }

    /** Reports the failure and shows its message. */
    public void showError(Context context, String msg) {
        report(context, msg);
        ToastUtils.show(msg);
    }

    public void addLogMsg(String msg) {
        synchronized (collected) {
            collected.append(msg).append('\n');
        }
        Log.e(tag, String.valueOf(msg));
    }

    /** Hands the messages kept by addLogMsg to a mail app, then forgets them. */
    public void sendErrorViaEmail(Context context) {
        String text;
        synchronized (collected) {
            text = collected.toString();
            collected.setLength(0);
        }
        if (text.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, tag);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
