/*
 * Builds three OkHttpClient instances from one base client on first request and keeps them in
 * static fields, and converts cookies to and from JSON. Each getter adds a user-agent interceptor
 * plus 15 s connect and 20 s read and write timeouts. Only getCacheClient attaches a disk cache,
 * sized by calculateDiskCacheSize. On API 16 through 19, each client gets a Tls12SocketFactory
 * wrapper and connection specs allowing TLS 1.0 through 1.2 plus cleartext. getLegacyClient
 * differs only in its user-agent string.
 */
package jp.beltelor.android.img.lib.okhttp;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import jp.beltelor.android.img.lib.cache.CacheLib;
import jp.beltelor.android.img.lib.log.FileTree;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpUtils {

	public static final String TAG = OkhttpUtils.class.getSimpleName();
	private static final String USER_AGENT =
			"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit" + "/537.36 (KHTML, like Gecko) Chrome/79.0.3945.117 Safari/537.36";
	private static final String LEGACY_USER_AGENT =
			"Mozilla/5.0 (Android 4.4; Tablet; rv:46.0) Gecko/46.0 Firefox/46.0";
	/**
	 * Clamp bounds for the HTTP disk cache: 32 MiB and 512 MiB.
	 */
	private static final int MIN_DISK_CACHE_SIZE = 32 * 1024 * 1024;
	private static final int MAX_DISK_CACHE_SIZE = 512 * 1024 * 1024;

	private static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 15 * 1000;
	private static final int DEFAULT_READ_TIMEOUT_MILLIS = 20 * 1000;
	private static final int DEFAULT_WRITE_TIMEOUT_MILLIS = 20 * 1000;

	/**
	 * Root client; newBuilder copies its settings, and the derived clients share its connection
	 * pool and dispatcher.
	 */
	private static OkHttpClient sBaseClient = new OkHttpClient();

	private static OkHttpClient sCacheClient = null;
	private static OkHttpClient sClient = null;
	private static OkHttpClient sLegacyClient = null;

    private OkhttpUtils() {}

	public static OkHttpClient getCacheClient(Context context) {

		// Built on the first call and then reused, so context is only read the first time, to
		// locate the cache directory.
		if (sCacheClient == null) {
			OkHttpClient.Builder builder = sBaseClient.newBuilder();
			builder.addInterceptor(new UserAgentInterceptor(USER_AGENT));
			builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			builder.readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			builder.writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

			File cacheDir = new File(CacheLib.getCacheDir(context));
			Cache cache = new Cache(cacheDir, calculateDiskCacheSize(cacheDir));
			builder.cache(cache);

			SSLSocketFactory factory = createSSLSocketFactory();
            if (factory != null) {
			// On API 16 through 19 the factory is wrapped in Tls12SocketFactory; other versions
			// keep OkHttp's default, which OkHttp 4 can pair with its trust manager.
			if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                builder.sslSocketFactory(new Tls12SocketFactory(factory));
			}
			}

			// connectionSpecs replaces OkHttp's default list, so CLEARTEXT is listed again to keep
			// plain http URLs working beside TLS 1.0 through 1.2.
			if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
						.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).build();
				List<ConnectionSpec> specs = Arrays.asList(cs, ConnectionSpec.CLEARTEXT);
				builder.connectionSpecs(specs);
			}

			sCacheClient = builder.build();
		}

		return sCacheClient;
	}

	private static SSLSocketFactory createSSLSocketFactory() {
		try {
			// Any failure is reported to Crashlytics and null is returned; the callers then keep
			// OkHttp's default socket factory.
			final SSLContext sslContext = SSLContext.getInstance("SSL");
			// null trust managers select the platform's default trust store
			sslContext.init(null, null, new SecureRandom());
			final SSLSocketFactory factory = sslContext.getSocketFactory();
			return factory;
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}

		return null;

	}

	/**
	 * Same setup as getCacheClient without the disk cache; both loaders in this package use it.
	 */
	public static OkHttpClient getClient(Context context) {
		
		if (sClient == null) {
			OkHttpClient.Builder builder = sBaseClient.newBuilder();
			builder.addInterceptor(new UserAgentInterceptor(USER_AGENT));
			builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			builder.readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			builder.writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

            SSLSocketFactory factory = createSSLSocketFactory();
            if (factory != null) {
			if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                builder.sslSocketFactory(new Tls12SocketFactory(factory));
			}
			}

			if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
						.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).build();
				List<ConnectionSpec> specs = Arrays.asList(cs, ConnectionSpec.CLEARTEXT);
				builder.connectionSpecs(specs);
			}

			sClient = builder.build();
		}

		return sClient;
	}

	/**
	 * Identical to getClient except for the Firefox-style LEGACY_USER_AGENT.
	 */
	public static OkHttpClient getLegacyClient(Context context) {

		if (sLegacyClient == null) {
			final OkHttpClient.Builder builder = sBaseClient.newBuilder();
			builder.addInterceptor(new UserAgentInterceptor(LEGACY_USER_AGENT));
			builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			builder.readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			builder.writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);

            SSLSocketFactory factory = createSSLSocketFactory();
            if (factory != null) {
			if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                builder.sslSocketFactory(new Tls12SocketFactory(factory));
			}
			}

			if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				final ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
						.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).build();
				final List<ConnectionSpec> specs = Arrays.asList(cs, ConnectionSpec.CLEARTEXT);
				builder.connectionSpecs(specs);
			}

			sLegacyClient = builder.build();
		}

		return sLegacyClient;
	}

	/**
	 * Takes 2% of the filesystem's total size (not free space), clamped to 32 to 512 MiB. Example:
	 * a 16 GiB volume gives about 328 MiB, while 1 GiB gives about 20 MiB, which is raised to 32
	 * MiB.
	 */
	private static long calculateDiskCacheSize(File dir) {
		long size = MIN_DISK_CACHE_SIZE;

		try {
			final StatFs statFs = new StatFs(dir.getAbsolutePath());
			// Casting to long before multiplying keeps large volumes from overflowing int.
			final long available = ((long) statFs.getBlockCount() * statFs.getBlockSize());
			size = available / 50;
		} catch (IllegalArgumentException e) {
			FileTree.w(TAG, "error", e);
		}

		return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
	}

	/**
	 * Writes the cookie's fields under the keys jsonToCookie reads back; expiresAt is kept in
	 * epoch milliseconds.
	 */
	public static String cookieToJson(Cookie cookie) {
		final JSONObject o = new JSONObject();

		try {
			o.put("name", cookie.name());
			o.put("value", cookie.value());
			o.put("expiresAt", cookie.expiresAt());
			o.put("domain", cookie.domain());
			o.put("path", cookie.path());
			o.put("secure", cookie.secure());
			o.put("httpOnly", cookie.httpOnly());
		} catch (JSONException e) {
		}

		return o.toString();
	}

	/**
	 * Rebuilds a cookie from cookieToJson output. A missing or mistyped key ends the try early, so
	 * later fields stay unset when build runs.
	 */
	public static Cookie jsonToCookie(JSONObject o) {
		final Cookie.Builder b = new Cookie.Builder();

		try {
			b.name(o.getString("name"));
			b.value(o.getString("value"));
			b.expiresAt(o.getLong("expiresAt"));
			b.domain(o.getString("domain"));
			b.path(o.getString("path"));
			// secure and httpOnly are builder flags with no argument, so they are set only when
			// the stored value is true.
			if (o.getBoolean("secure")) {
				b.secure();
			}
			if (o.getBoolean("httpOnly")) {
				b.httpOnly();
			}
		} catch (JSONException e) {
		}

		return b.build();
	}
}
