/*
 * Shared instance that ClientBuilder uses as its authenticator and proxyAuthenticatorDefault.
 */
package app.http;

public interface Defaults {
    com.google.android.gms.internal.measurement.n0_2 DEFAULT_INSTANCE = new com.google.android.gms.internal.measurement.n0_2();
}
