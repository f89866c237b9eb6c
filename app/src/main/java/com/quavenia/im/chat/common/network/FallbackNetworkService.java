/*
 * Tracks the device's active network as a process-wide singleton and turns connectivity broadcasts
 * into session reconnect calls. start records the current network and registers a
 * NetworkChangeReceiver once. On Android O and later, that receiver stores each new snapshot
 * through setLatestNetwork and then calls handleNetworkChange. handleNetworkChange compares the
 * stored current snapshot with the latest one and classifies the transition; on regained
 * connectivity, a wifi/mobile switch or a wifi SSID change it calls onNetworkChanged on the
 * session from JXEntityFactory. start must have run before handleNetworkChange, which reads
 * instance and currentNetwork directly.
 */
package com.quavenia.im.chat.common.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.quavenia.im.chat.JXApplication;
import com.quavenia.im.chat.common.factory.JXEntityFactory;
import com.quavenia.im.util.log.JXLog;

import java.util.HashMap;

public class FallbackNetworkService {
    /**
     * Created and registered by start only while null, so repeated start calls keep a single
     * registration.
     */
    public NetworkChangeReceiver receiver;
    /**
     * Baseline the next transition is compared against; set by start and overwritten on every
     * handleNetworkChange call.
     */
    public NetworkSnapshot currentNetwork;
    /**
     * Written by the receiver through setLatestNetwork immediately before it calls
     * handleNetworkChange, which reads it.
     */
    public NetworkSnapshot latestNetwork;

    public boolean started = false;

    public final String moduleTag = "netservice2";
    public HashMap<Handler, Integer> handlers = new HashMap<Handler, Integer>();

    public static FallbackNetworkService instance;

    public FallbackNetworkService() {
    }

    /**
     * Lazily builds the shared object, checking once outside and once inside the class lock so
     * that racing first callers end up with one instance.
     */
    public static FallbackNetworkService getInstance() {
        if (instance == null) {
            synchronized (FallbackNetworkService.class) {
                if (instance == null) {
                    instance = new FallbackNetworkService();
                }
            }
        }
        return instance;
    }

    /**
     * Always returns true. A null context is replaced with the application context before
     * ConnectivityManager is queried. With no active NetworkInfo, the current snapshot is built
     * directly as DISCONNECTED. A second call refreshes currentNetwork but keeps the existing
     * receiver.
     */
    public final boolean start(Context context) {
        JXLog.d(JXLog.Module.network, moduleTag, "start", "start network service2");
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
     * device network info changed handler at here
     */
    public static void handleNetworkChange() {
        FallbackNetworkService ns = FallbackNetworkService.instance;
        // currentNetwork takes the latest snapshot before any early return, so even a call that
        // yields no event moves the baseline forward for the next broadcast.
        NetworkSnapshot prevNetwork = ns.currentNetwork;
        NetworkSnapshot latestNetwork = ns.latestNetwork;
        ns.currentNetwork = latestNetwork;

        // Needs currentNetwork from start to be non-null; isSameAs alone decides whether anything
        // changed, and a match ends the call.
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

        // The previous state is checked first, then, between two connected snapshots, the previous
        // and new types. Example: previous DISCONNECTED and latest CONNECTED gives
        // DISCONNECTED_TO_CONNECTED, while previous DISCONNECTED and latest anything else returns
        // at once.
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
                                // Mobile to mobile yields no event; it is only logged as an error
                                // with both snapshots.
                                JXLog.e(JXLog.Module.network, ns.moduleTag, "changed",
                                        String.format("network changed MOBILE_TO_MOBILE: \nfrom %s\nto %s", prevNetwork, latestNetwork));
                            }
                            break;

                        case ConnectivityManager.TYPE_WIFI:
                            if (ConnectivityManager.TYPE_WIFI == type) {
                                // Two wifi snapshots with equal SSIDs return without an event; the
                                // previous snapshot's SSID must be non-null here. Wifi to a type
                                // other than wifi or mobile leaves event null.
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

        // CONNECTED_TO_DISCONNECTED is only logged; each of the other four events asks the current
        // session to react through onNetworkChanged.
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

}
