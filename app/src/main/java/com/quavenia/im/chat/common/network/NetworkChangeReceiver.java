/*
 * Reacts to connectivity broadcasts by updating ConnectionStateManager and handing a fresh
 * NetworkSnapshot to one of two network services, chosen by platform version.
 */
package com.quavenia.im.chat.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.quavenia.im.chat.JXCoreService;
import com.quavenia.im.chat.manager.ConnectionStateManager;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager consMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = consMan.getActiveNetworkInfo();

            // Only an active network whose state is CONNECTED counts as connected; a null info or
            // any other state, such as CONNECTING, reports disconnected.
            if (info != null && NetworkInfo.State.CONNECTED == info.getState()) {
                ConnectionStateManager.getInstance().onConnected();
            } else {
                ConnectionStateManager.getInstance().onDisconnected();
            }

            NetworkSnapshot latest = new NetworkSnapshot(context, info);

            // The route depends on the API level, not on which service registered this receiver.
            // On API 26 (O) and later, the transition is classified inline through the
            // FallbackNetworkService singleton. Below that, NetworkService only stores the
            // snapshot and messages its registered handlers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                FallbackNetworkService.getInstance().setLatestNetwork(latest);
                FallbackNetworkService.handleNetworkChange();
            } else {
                JXCoreService.getNetworkService().setLatestNetwork(latest);
                JXCoreService.getNetworkService().notifyHandlers();
            }
        }
    }
}
