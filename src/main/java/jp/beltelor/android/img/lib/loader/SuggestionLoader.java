/*
 * Fetches search-completion suggestions for a query over HTTP and posts them as one
 * SuggestionLoadEvent on the app's event bus. load builds a URL from the default locale's language
 * and the encoded query, passes it through GlobalSearchSettings.serverUrl, and enqueues it on the
 * shared client from OkhttpUtils. The callback scans the body line by line for suggestion data
 * attributes. The static sCall holds the latest request, which both load and cancel act on.
 */
package jp.beltelor.android.img.lib.loader;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import jp.beltelor.android.img.common.events.SuggestionLoadEvent;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SuggestionLoader {

	/**
	 * Replaced on each load, so only the newest query's call can still post.
	 */
	private static Call sCall;

	private SuggestionLoader() {}

	public static void load(Context context, String query) {
		// Cancelling first keeps a slower earlier response from posting stale suggestions after a
		// newer query.
		cancel();

		OkHttpClient client = OkhttpUtils.getClient(context);
		String url = GlobalSearchSettings.serverUrl(context, "https://www.google.com/complete/search?output=toolbar&hl="
				+ Locale.getDefault().getLanguage() + "&q=" + StringUtil.encode(query));
		Request request = new Request.Builder().url(url).get().build();
		sCall = client.newCall(request);
		sCall.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				// A call cancelled before its response arrives closes the body without reading it.
				if (call.isCanceled()) {
					response.close();
					return;
				}

				BufferedStringBuilderReader reader = new BufferedStringBuilderReader(
						(response.body()).charStream());
				SuggestionLoadEvent event = new SuggestionLoadEvent();
				try {
					StringBuilder line = reader.readLine();
					while (line != null) {
						int index = line.indexOf("<suggestion data=\"");
						while (index >= 0) {
							// Example: for the line <suggestion data="cat"/><suggestion
							// data="car"/>, index moves past the prefix, last finds the closing
							// quote and slash, "cat" is added, and the search resumes from last to
							// find "car".
							index += "<suggestion data=\"".length();
							int last = line.indexOf("\"/>", index);
							event.suggestions.add(line.substring(index, last));

							index = line.indexOf("<suggestion data=\"", last);
						}
						line = reader.readLine();
					}
				} finally {
					reader.close();
				}

				// A cancel that lands while the body is parsed drops the event.
				if (call.isCanceled()) {
					return;
				}
				EventBusHolder.get().post(event);
			}
		});
	}

	public static void cancel() {
		if (sCall != null) {
			sCall.cancel();
		}
	}
}
