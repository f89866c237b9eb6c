/*
 * Stand-in for hjq's EasyHttp (com.hjq:http), which no registry serves: the server address.
 */
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();

    String getPath();
}
