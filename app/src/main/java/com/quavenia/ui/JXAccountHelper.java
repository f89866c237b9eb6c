package com.quavenia.ui;

import com.quavenia.im.chat.common.entity.JXCustomerConfig;
import com.quavenia.im.chat.manager.JXImManager;

public final class JXAccountHelper {

    /** The cid of the customer config set on JXImManager.Config, or null. */
    public static String getCustomerConfigCid() {
        JXCustomerConfig customer = JXImManager.Config.getInstance().getCustomerConfig();
        return customer == null ? null : customer.getCid();
    }
}
