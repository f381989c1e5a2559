package jp.beltelor.android.img.lib.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request with the given User-Agent, replacing the one OkHttp would set.
 */
public class UserAgentInterceptor implements Interceptor {

	private final String mUserAgent;

	public UserAgentInterceptor(String userAgent) {
		mUserAgent = userAgent;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request().newBuilder()
				.header("User-Agent", mUserAgent)
				.build();
		return chain.proceed(request);
	}
}
