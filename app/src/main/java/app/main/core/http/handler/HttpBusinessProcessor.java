package app.main.core.http.handler;

import android.app.Application;

import com.hjq.http.config.IRequestHandler;

/**
 * The request handler handed to the HTTP config; it keeps the application.
 */
public final class HttpBusinessProcessor implements IRequestHandler {

    public final Application application;

    public HttpBusinessProcessor(Application application) {
        this.application = application;
    }
}
