/*
 * Collects HTTP client settings, filling each with a default in the constructor. Most fields are
 * final and fixed at construction; only the three timeouts, cache and cookieJar can be reassigned
 * afterwards, and the two interceptor lists start empty but stay mutable.
 */
package app.http;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

import actions.ActionRunnable;
import checks.ResultRenderers;
import pool.ConnectionPool;
import routes.RouteDatabase;
import shared.Util;
import verify.HostVerifier;

public final class ClientBuilder {
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public final RouteDatabase routeDatabase = new RouteDatabase();
    public final ConnectionPool connectionPool = new ConnectionPool(8);
    /**
     * retryOnConnectionFailure, followRedirects and followSslRedirects are final and initialized
     * true, so they cannot be turned off after construction.
     */
    public final boolean retryOnConnectionFailure = true;
    /**
     * The constructor sets no cache, so it stays null until assigned.
     */
    public Cache cache;
    public NavController cookieJar;
    public final boolean followRedirects = true;
    public final boolean followSslRedirects = true;
    public final com.google.android.gms.internal.measurement.n0_2 authenticator;
    public final ActionRunnable eventListenerFactory;
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public final HostVerifier hostnameVerifier;
    public final SocketFactory socketFactory;
    public final List connectionSpecs;
    public final List protocols;
    public final CertificatePinning certificatePinner;
    public final com.google.android.gms.internal.measurement.n0_2 proxyAuthenticatorDefault;

    public final com.google.android.gms.internal.measurement.n0_2 proxyAuthenticator;

    public ClientBuilder() {
        com.google.android.gms.internal.measurement.n0_2 entries = com.google.android.gms.internal.measurement.n0_2.O;
        final byte[] bytes = Util.EMPTY_BYTES;
        this.eventListenerFactory = new ActionRunnable(entries, 20);
        this.authenticator = Defaults.DEFAULT_INSTANCE;
        this.cookieJar = NavController.DEFAULT;
        this.proxyAuthenticator = SystemDefaults.DEFAULT;
        // proxyAuthenticatorDefault gets the same instance as authenticator,
        // Defaults.DEFAULT_INSTANCE, so both fields share one object.
        this.proxyAuthenticatorDefault = this.authenticator;
        final SocketFactory factory = SocketFactory.getDefault();
        ResultRenderers.checkValue(factory, "getDefault()");
        this.socketFactory = factory;
        this.connectionSpecs = NavOptionsBuilder.DEFAULT_CONNECTION_SPECS;
        this.protocols = NavOptionsBuilder.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = HostVerifier.INSTANCE;
        this.certificatePinner = CertificatePinning.DEFAULT;
        // All three timeouts start at 10000 and are the only numeric settings left mutable.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
