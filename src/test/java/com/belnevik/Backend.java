/*
 * Starts one HTTPS backend server on first use and returns that same instance afterwards, so all
 * tests share its seeded state and recorded calls.
 */
package com.belnevik;

import java.nio.file.Path;

import standin.BackendServer;

/** The stand-in backend, started in-process once for the test run (HTTPS on 127.0.0.1:443). */
public final class Backend {
    private static BackendServer server;

    private Backend() {}

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(443, Path.of("stubs/server/seed.json"), Path.of("target/tls/server.p12"),
                        System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
            } catch (Exception e) {
                // A failed start leaves the field null, so a later get() tries again.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }
}
