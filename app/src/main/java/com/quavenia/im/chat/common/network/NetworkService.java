/*
 * Instance-based network tracker reached through JXCoreService.getNetworkService; it owns the
 * NetworkChangeReceiver registration and classifies connectivity transitions. start captures the
 * current snapshot and registers the receiver once, and stop unregisters it and clears started.
 * Below Android O, the receiver stores each new snapshot with setLatestNetwork and calls
 * notifyHandlers, which queues a message for every registered Handler. The static
 * handleNetworkChange compares currentNetwork with latestNetwork and calls the session's
 * onNetworkChanged on reconnect, on a wifi/mobile switch or on an SSID change.
 */
package com.quavenia.im.chat.common.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.quavenia.im.chat.JXApplication;
import com.quavenia.im.chat.JXCoreService;
import com.quavenia.im.chat.common.factory.JXEntityFactory;
import com.quavenia.im.util.log.JXLog;

import java.util.HashMap;

public final class NetworkService {

    /**
     * Non-null while this service holds a receiver; start creates it only when absent, and stop
     * sets it back to null.
     */
    public NetworkChangeReceiver receiver;
    public NetworkSnapshot currentNetwork;
    public NetworkSnapshot latestNetwork;

    /**
     * Set by start and cleared by stop; stop refuses to do anything while it is false.
     */
    public boolean started = false;

    public final String moduleTag = "netservice";
    /**
     * Maps each Handler to the message what value it is sent. registerHandler always stores 1, and
     * a handler registered twice still has one entry.
     */
    public HashMap<Handler, Integer> handlers = new HashMap<>();
    public NetworkService() {
    }

    /**
     * Always returns true after refreshing currentNetwork. With no active NetworkInfo, the
     * snapshot is built as DISCONNECTED, and a null context falls back to the application context.
     */
    public final boolean start(Context context) {
        if (context == null)
            context = JXApplication.getInstance().getContext();

        ConnectivityManager consMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = consMan.getActiveNetworkInfo();

        if (info == null) {
            currentNetwork = new NetworkSnapshot(NetworkSnapshot.ConnectionState.DISCONNECTED);
        } else {
            currentNetwork = new NetworkSnapshot(context, info);
        }

        if (receiver == null) {
            receiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            if (context == null)
                context = JXApplication.getInstance().getContext();

            if (context != null)
                context.registerReceiver(receiver, filter);
        }

        started = true;
        return true;
    }

    /**
     * Returns false without changes unless start has run since the last successful stop. The
     * receiver reference is cleared whether or not a context was passed, but only a non-null
     * context actually unregisters it; the next start then builds and registers a fresh receiver.
     */
    public final boolean stop(Context context) {
        if (!started) {
            JXLog.w(JXLog.Module.network, moduleTag, "stop", "network did not started successfully.");
            return false;
        }

        if (receiver != null) {
            if (context != null)
                context.unregisterReceiver(receiver);

            receiver = null;
        }

        started = false;
        return true;
    }

    /**
     * device network info changed handler at here
     */
    public static void handleNetworkChange() {
        NetworkService ns = JXCoreService.getNetworkService();
        NetworkSnapshot prevNetwork = ns.currentNetwork;
        NetworkSnapshot latestNetwork = ns.latestNetwork;
        // currentNetwork takes the latest snapshot before any early return, so every call,
        // including one that produces no event, becomes the baseline for the next one.
        ns.currentNetwork = latestNetwork;

        // Requires currentNetwork from start to be non-null; an identical snapshot per isSameAs
        // ends the call.
        if (prevNetwork.isSameAs(latestNetwork)) {
            JXLog.d(JXLog.Module.network, ns.moduleTag, "changed", "network not changed!");
            return;
        }

        NetworkSnapshot.ConnectionState curState = latestNetwork.getState();
        int type = latestNetwork.getType();
        if (ConnectivityManager.TYPE_WIFI != type) {
            JXLog.d(JXLog.Module.network, ns.moduleTag, "changed", "network changed to not wifi");
        }

        NetworkSnapshot.NetworkEvent event = null;

        // Previous DISCONNECTED becomes DISCONNECTED_TO_CONNECTED only when the latest is
        // CONNECTED. Previous CONNECTED becomes CONNECTED_TO_DISCONNECTED, or, if still connected,
        // is split by type: for example, previous TYPE_MOBILE with latest TYPE_WIFI gives
        // MOBILE_TO_WIFI.
        switch (prevNetwork.getState()) {
            case DISCONNECTED: {
                if (NetworkSnapshot.ConnectionState.CONNECTED == curState) {
                    event = NetworkSnapshot.NetworkEvent.DISCONNECTED_TO_CONNECTED;
                } else {
                    return;
                }
                break;
            }

            case CONNECTED: {
                if (NetworkSnapshot.ConnectionState.DISCONNECTED == curState) {
                    event = NetworkSnapshot.NetworkEvent.CONNECTED_TO_DISCONNECTED;
                } else if (NetworkSnapshot.ConnectionState.CONNECTED == curState) {
                    switch (prevNetwork.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            if (ConnectivityManager.TYPE_WIFI == type) {
                                event = NetworkSnapshot.NetworkEvent.MOBILE_TO_WIFI;
                            } else if (ConnectivityManager.TYPE_MOBILE == type) {
                                // Mobile to mobile produces no event, only an error log carrying
                                // both snapshots.
                                JXLog.e(JXLog.Module.network, ns.moduleTag, "changed",
                                        String.format("network changed MOBILE_TO_MOBILE: \nfrom %s\nto %s", prevNetwork, latestNetwork));
                            }
                            break;

                        case ConnectivityManager.TYPE_WIFI:
                            if (ConnectivityManager.TYPE_WIFI == type) {
                                // Two wifi snapshots with equal SSIDs return with no event; the
                                // previous SSID must be non-null. Wifi to any type other than wifi
                                // or mobile leaves event null.
                                if (prevNetwork.getSsid().equals(latestNetwork.getSsid())) {
                                    return;
                                } else {
                                    event = NetworkSnapshot.NetworkEvent.WIFI_SSID_CHANGED;
                                }

                            } else if (ConnectivityManager.TYPE_MOBILE == type) {
                                event = NetworkSnapshot.NetworkEvent.WIFI_TO_MOBILE;
                            }
                            break;

                        default:
                            break;
                    }
                }
                break;
            }

            default:
                break;
        }

        // Every event except CONNECTED_TO_DISCONNECTED calls onNetworkChanged on the current
        // session; a loss of connectivity is only logged.
        if (event != null) {
            JXLog.d(JXLog.Module.network, ns.moduleTag, "switchevt", "network changed event " + event.name());
            switch (event) {
                case DISCONNECTED_TO_CONNECTED: {
                    JXLog.d(JXLog.Module.network, ns.moduleTag, "switchevt", "network connectoin connected");
                    JXEntityFactory.getInstance().getSession().onNetworkChanged();
                    break;
                }

                case CONNECTED_TO_DISCONNECTED: {
                    JXLog.d(JXLog.Module.network, ns.moduleTag, "switchevt", "network connection disconnected");
                    break;
                }

                case WIFI_TO_MOBILE: {
                    JXLog.d(JXLog.Module.network, ns.moduleTag, "switchevt", "network from wifi to mobile");
                    JXEntityFactory.getInstance().getSession().onNetworkChanged();
                    break;
                }

                case MOBILE_TO_WIFI: {
                    JXLog.d(JXLog.Module.network, ns.moduleTag, "switchevt", "network from mobile to wifi");
                    JXEntityFactory.getInstance().getSession().onNetworkChanged();
                    break;
                }

                case WIFI_SSID_CHANGED: {
                    JXLog.d(JXLog.Module.network, ns.moduleTag, "switchevt", "wifi ssid changed");
                    JXEntityFactory.getInstance().getSession().onNetworkChanged();
                    break;
                }

                default:
                    break;
            }
        }
    }

    public final void setLatestNetwork(NetworkSnapshot networkSnapshot) {
        this.latestNetwork = networkSnapshot;
    }

    /**
     * Re-registering the same handler overwrites its entry, still with what value 1.
     */
    public final void registerHandler(Handler handler) {
        handlers.put(handler, 1);
    }

    public final void unregisterHandler(Handler handler) {
        handlers.remove(handler);
    }

    /**
     * Each handler gets a Message obtained for it, with what set to its stored value. sendMessage
     * only queues it on the handler's looper, so handlers react there rather than inside this
     * call.
     */
    public final void notifyHandlers() {
        for (Handler handler : handlers.keySet()) {
            handler.sendMessage(Message.obtain(handler, handlers.get(handler)));
        }
    }
}
