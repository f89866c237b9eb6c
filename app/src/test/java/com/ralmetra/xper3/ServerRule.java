package com.ralmetra.xper3;

import android.os.Looper;

import com.ralmetra.xper3.server.ShopServer;
import com.ralmetra.xper3.server.Store;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh server stand-in for one test: its own state from the seed data, the api.host setting
 * pointed at it while the test runs. {@code @Rule public ServerRule server = new ServerRule();}
 * The server's answers reach the screens on the main looper: {@link #await} runs it until they came.
 */
public class ServerRule extends ExternalResource {

    public ShopServer server;
    private String previousHost;

    @Override
    protected void before() throws Throwable {
        server = ShopServer.start(0);
        previousHost = System.getProperty("api.host");
        System.setProperty("api.host", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.setProperty("api.host", previousHost);
    }

    public Store store() {
        return server.store;
    }

    /** Runs the taps with the shop out of reach: each call they make fails as a network error. */
    public void offline(Runnable taps) {
        System.setProperty("api.host", "http://127.0.0.1:1");
        taps.run();
        System.setProperty("api.host", server.url());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the condition did not come true in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
