package com.ralmetra.xper3;

import com.ralmetra.xper3.server.ShopServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Robolectric as the app's host. A device's process starts with the system's default
 * uncaught-exception handler, which MyApplication's CrashHandler wraps; the JVM has none, and keeps
 * the CrashHandler of the previous test's application. So a plain handler is put in place before
 * each application starts. The shop server's stand-in (stubs/server) is started once on a free port
 * and the api.host setting pointed at it, unless the setting names a server already.
 */
public class HostRunner extends RobolectricTestRunner {

    static {
        if (System.getProperty("api.host") == null) {
            try {
                System.setProperty("api.host", ShopServer.start(0).url());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> throwable.printStackTrace());
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
