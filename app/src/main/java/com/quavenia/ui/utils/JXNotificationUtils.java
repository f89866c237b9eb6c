/*
 * Posts the chat's notifications and vibrates the device. Each public notify method uses a fixed
 * id: 1 for incoming messages, 2 for pushes and 3 for recalls. A new notification therefore
 * replaces the last one of its kind. show builds all of them the same way: it ensures the channel
 * exists, then sets the title, the text and a tap intent that opens JXInitActivity.
 */
package com.quavenia.ui.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.quavenia.im.chat.common.message.JXMessage;
import com.quavenia.im.chat.common.message.TextMessage;
import com.quavenia.ui.R;
import com.quavenia.ui.view.JXInitActivity;

/**
 * The chat's notifications (each opens the chat) and vibration.
 */
public final class JXNotificationUtils {

    public static final String CHANNEL_ID = "jx_chat";

    /**
     * Vibrates for 200 ms.
     */
    public static void vibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
    }

    public static void showIncomingMessageNotify(Context context, JXMessage message) {
        notify(context, 1, message);
    }

    public static void showMessagePushNotify(Context context, JXMessage message) {
        notify(context, 2, message);
    }

    public static void notifyRecallIncoming(Context context, String service) {
        show(context, 3, context.getString(R.string.jx_recall_message));
    }

    private static void notify(Context context, int id, JXMessage message) {
        // Text messages show their content; any other kind shows a generic new-message string.
        show(context, id, message instanceof TextMessage ? ((TextMessage) message).getContent() : context.getString(R.string.jx_new_message));
    }

    private static void show(Context context, int id, CharSequence text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Run on every call from Android O on; creating a channel whose id already exists does
            // not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.jx_customer_service), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id doubles as the request code, so the three kinds keep separate
        // PendingIntents. NEW_TASK is needed because the context may not be an activity.
        PendingIntent intent = PendingIntent.getActivity(context, id, new Intent(context, JXInitActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once it is tapped.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getString(R.string.jx_customer_service))
                .setContentText(text)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }
}
