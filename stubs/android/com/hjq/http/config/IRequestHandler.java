/*
 * Stand-in for hjq's EasyHttp (com.hjq:http), which no registry serves: the request handler type.
 */
package com.hjq.http.config;

public interface IRequestHandler {
}
