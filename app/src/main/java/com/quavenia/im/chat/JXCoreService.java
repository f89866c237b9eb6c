package com.quavenia.im.chat;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavenia.im.chat.common.network.FallbackNetworkService;
import com.quavenia.im.chat.common.network.NetworkService;

/**
 * Starts the network watch: FallbackNetworkService from Android 8.0 on, where NetworkChangeReceiver
 * feeds it; before that NetworkService, whose handler here turns each change into
 * NetworkService.handleNetworkChange.
 */
public final class JXCoreService {

    public static final NetworkService networkService = new NetworkService();

    public static NetworkService getNetworkService() {
        return networkService;
    }

    public static void start(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FallbackNetworkService.getInstance().start(context);
            return;
        }
        networkService.registerHandler(new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                NetworkService.handleNetworkChange();
                return true;
            }
        }));
        networkService.start(context);
    }
}
