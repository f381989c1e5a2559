package jp.beltelor.android.img.lib.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps a socket factory so its sockets also enable TLS 1.1 and 1.2. API 16 to 19 support both
 * but enable only TLS 1.0 by default; OkhttpUtils uses this wrapper on those versions only. The
 * protocols already enabled are kept, so TLS 1.0 stays available as well.
 */
public class Tls12SocketFactory extends SSLSocketFactory {

	private static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

	private final SSLSocketFactory mDelegate;

	public Tls12SocketFactory(SSLSocketFactory delegate) {
		mDelegate = delegate;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return mDelegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return mDelegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		return patch(mDelegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return patch(mDelegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return patch(mDelegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return patch(mDelegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return patch(mDelegate.createSocket(address, port, localAddress, localPort));
	}

	private static Socket patch(Socket socket) {
		if (socket instanceof SSLSocket) {
			SSLSocket sslSocket = (SSLSocket) socket;
			Set<String> protocols = new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
			protocols.addAll(Arrays.asList(TLS_PROTOCOLS));
			sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
		}
		return socket;
	}
}
