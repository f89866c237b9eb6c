package app.main.core.http.server;

import com.hjq.http.config.IRequestServer;

/**
 * The shop server's address. A setting: the system property {@code api.host}, by default this
 * machine (the server stand-in of stubs/server listens there).
 */
public class ApiHost implements IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("api.host", "http://127.0.0.1:8080");
    }

    @Override
    public String getPath() {
        return "/";
    }
}
