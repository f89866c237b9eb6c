/*
 * Writes the chat's log under one tag, "JXLog", with each line prefixed by "[module.tag.method] ".
 * Debug lines pass only while JXImManager's debugMode is on; warnings and errors are always
 * written.
 */
package com.quavenia.im.util.log;

import android.util.Log;

import com.quavenia.im.chat.manager.JXImManager;

/**
 * The chat's log. Debug lines are written only in debug mode (JXImManager.setDebugMode).
 */
public final class JXLog {

    public enum Module {
        mcs, network, message
    }

    public static final String TAG = "JXLog";

    public static void d(String msg) {
        // Read on each call, so setDebugMode takes effect at once.
        if (JXImManager.getInstance().debugMode) {
            Log.d(TAG, msg);
        }
    }

    public static void d(Module module, String tag, String method, String msg) {
        d(line(module, tag, method, msg));
    }

    public static void w(Module module, String tag, String method, String msg) {
        Log.w(TAG, line(module, tag, method, msg));
    }

    public static void e(Module module, String tag, String method, String msg) {
        Log.e(TAG, line(module, tag, method, msg));
    }

    public static void e(Module module, String tag, String method, String msg, Throwable t) {
        Log.e(TAG, line(module, tag, method, msg), t);
    }

    private static String line(Module module, String tag, String method, String msg) {
        // For example, network, "Snap", "scan" and "lost" give "[network.Snap.scan] lost".
        return "[" + module + "." + tag + "." + method + "] " + msg;
    }
}
