/*
 * Platform variant that uses the SSLParameters and SSLSocket ALPN calls from Java 9 to offer
 * protocols and read the negotiated one. A static flag records whether that API is present. The
 * flag comes from java.specification.version when the value parses as an integer; otherwise
 * SSLSocket is probed for getApplicationProtocol.
 */
package net.ralmero;

import checks.ResultRenderers;
import http.ProtocolConverter;
import text.NumberParser;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9AlpnPlatform extends Platform {
    public static final boolean supportsApplicationProtocol;

    static {
        boolean z;
        Integer num;
        // For example, "11" parses to 11 and gives true, and "8" gives false; a value that does
        // not parse falls back to the reflection probe.
        String property = System.getProperty("java.specification.version");
        if (property != null) {
            num = NumberParser.parseIntOrNull(property);
        } else {
            num = null;
        }
        boolean z2 = false;
        if (num != null) {
            if (num.intValue() >= 9) {
                z2 = true;
            }
            z = z2;
        } else {
            try {
                // Only the method's presence matters, so a NoSuchMethodException simply sets the
                // flag to false.
                SSLSocket.class.getMethod("getApplicationProtocol");
                z = true;
            } catch (NoSuchMethodException unused) {
                z = false;
            }
        }
        supportsApplicationProtocol = z;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
        ResultRenderers.checkNotNullParameter(list, "protocols");
        SSLParameters sSLParameters = sSLSocket.getSSLParameters();
        // The protocol list is converted with ProtocolConverter to ALPN names, which are set on
        // the parameters; changes only take effect once the parameters are passed back through
        // setSSLParameters.
        sSLParameters.setApplicationProtocols((String[]) ProtocolConverter.toAlpnProtocols(list).toArray(new String[0]));
        sSLSocket.setSSLParameters(sSLParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        try {
            String applicationProtocol = sSLSocket.getApplicationProtocol();
            // A null or empty result from getApplicationProtocol means no protocol was selected,
            // and both are reported as null.
            if (applicationProtocol == null || ResultRenderers.areEqual(applicationProtocol, "")) {
                return null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException unused) {
            return null;
        }
    }
}
