/*
 * Captures the device's network at one moment so that two captures can be compared. Built from
 * NetworkInfo, a snapshot records whether it is connected, the network type and, on Wi-Fi, the
 * SSID reported by WifiManager. isSameAs compares all three fields.
 */
package com.quavenia.im.chat.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

/**
 * The network at one moment: connected or not, its type, and on Wi-Fi its SSID.
 */
public final class NetworkSnapshot {

    public enum ConnectionState {
        CONNECTED, DISCONNECTED
    }

    public enum NetworkEvent {
        DISCONNECTED_TO_CONNECTED, CONNECTED_TO_DISCONNECTED, MOBILE_TO_WIFI, WIFI_TO_MOBILE, WIFI_SSID_CHANGED
    }

    public ConnectionState state;
    /**
     * -1 means no NetworkInfo was given; otherwise this holds NetworkInfo.getType().
     */
    public int type = -1;
    public String ssid;

    public NetworkSnapshot(ConnectionState state) {
        this.state = state;
    }

    /** No info, or a network not connected, is DISCONNECTED. */
    public NetworkSnapshot(Context context, NetworkInfo info) {
        // A network that exists but is not connected still records its type below, so a
        // DISCONNECTED snapshot can carry a type.
        this(info != null && info.isConnected() ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
        if (info != null) {
            type = info.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                // Read only for Wi-Fi; on other types ssid stays null.
                ssid = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
            }
        }
    }

    public boolean isSameAs(NetworkSnapshot other) {
        // TextUtils.equals treats two null SSIDs as equal, so two mobile snapshots with the same
        // state and type match.
        return state == other.state && type == other.type && TextUtils.equals(ssid, other.ssid);
    }

    public ConnectionState getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getSsid() {
        return ssid;
    }

    @Override
    public String toString() {
        return state + " type=" + type + " ssid=" + ssid;
    }
}
