/*
 * Stand-in for hjq's EasyHttp (com.hjq:http), which no registry serves: its configuration, checked
 * by into(). The app sends no request through EasyHttp, so nothing keeps or reads the configuration
 * (the log and retry settings are taken and dropped).
 */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        return this;
    }

    /** Checks the configuration. */
    public void into() {
        if (client == null) {
            throw new IllegalArgumentException("The OkHttp client object cannot be empty");
        }
        if (server == null) {
            throw new IllegalArgumentException("The host configuration cannot be empty");
        }
        try {
            new URL(server.getHost() + server.getPath());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("The configured host path url address is not correct");
        }
        if (handler == null) {
            throw new IllegalArgumentException("The object being processed by the request cannot be empty");
        }
    }
}
