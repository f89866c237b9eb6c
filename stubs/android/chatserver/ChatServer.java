/*
 * Stand-in for the customer-service chat server, which is not to be had. It runs in the app's
 * process: it takes each message sent to it and, as the server's receipt would, reports it
 * delivered to the sender on the main thread. It sends no replies.
 */
package chatserver;

import android.os.Handler;
import android.os.Looper;

public final class ChatServer {

    public interface Receipt {
        void onDelivered(String messageId);
    }

    /** Takes a message (its id and JSON body) and reports it delivered. */
    public static void send(final String messageId, String body, final Receipt receipt) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receipt.onDelivered(messageId);
            }
        });
    }
}
