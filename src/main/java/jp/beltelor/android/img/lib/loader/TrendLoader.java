/*
 * Downloads a trends feed picked by the default locale's country and posts the titles it finds as
 * one TrendLoadEvent on the event bus. load cancels the previous call, resolves the URL from
 * getUrl through GlobalSearchSettings.serverUrl, and enqueues it on the shared client from
 * OkhttpUtils. The callback reads the body line by line and keeps each line's title except two
 * feed headings. The static sCall is shared by load and cancel, so only the most recent request
 * can still post.
 */
package jp.beltelor.android.img.lib.loader;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import jp.beltelor.android.img.common.events.TrendLoadEvent;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TrendLoader {

	/**
	 * Latest enqueued call; overwritten by every load.
	 */
	private static Call sCall;

	private TrendLoader() {
	}

	public static void load(Context context) {
		// The earlier call is cancelled so its callback sees isCanceled and posts nothing.
		cancel();

		OkHttpClient client = OkhttpUtils.getClient(context);
		String url = GlobalSearchSettings.serverUrl(context, getUrl());
		Request request = new Request.Builder().url(url).get().build();
		sCall = client.newCall(request);
		sCall.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				// Skips parsing when cancel ran before the response arrived, closing the body it
				// will not read.
				if (call.isCanceled()) {
					response.close();
					return;
				}

				BufferedStringBuilderReader reader = new BufferedStringBuilderReader(
						(response.body()).charStream());
				TrendLoadEvent event = new TrendLoadEvent();
				try {
					StringBuilder line = reader.readLine();
					while (line != null) {
						// The title is the text between the last <title> before the first </title> and that
						// </title>. Example: <title>Foo</title> gives "Foo".
						int first = line.indexOf("</title>");
						// Lines without a closing title tag contribute nothing.
						if (first >= 0) {
							String title = line.substring(line.lastIndexOf("<title>", first) + "<title>".length(), first);
							// The two feed-level headings are filtered out, so only item titles
							// reach the event.
							if (!title.equals("Hot Trends") && !title.equals("Daily Search Trends")) {
								event.trends.add(title);
							}
						}
						line = reader.readLine();
					}
				} finally {
					reader.close();
				}

				// Checked again because cancel may arrive while the body is being read.
				if (call.isCanceled()) {
					return;
				}
				// This runs on OkHttp's callback thread, not the main thread.
				EventBusHolder.get().post(event);
			}
		});
	}

	public static void cancel() {
		if (sCall != null) {
			sCall.cancel();
		}
	}

	private static String getUrl() {
		// Fallback for every country not matched below, including an empty country code.
		String url = "https://trends.google.com/trends/hottrends/atom/feed?pn=p1";
		String country = Locale.getDefault().getCountry();
		if ("JP".equals(country)) {
			url = "https://trends.google.co.jp/trends/hottrends/atom/feed?pn=p4";
		} else if ("IN".equals(country)) {
			url = "https://trends.google.co.in/trends/hottrends/atom/feed?pn=p3";
		} else if ("GB".equals(country)) {
			url = "https://trends.google.co.uk/trends/hottrends/atom/feed?pn=p9";
		} else if ("IL".equals(country)) {
			url = "https://trends.google.co.il/trends/hottrends/atom/feed?pn=p6";
		} else if ("AU".equals(country)) {
			url = "https://trends.google.com.au/trends/hottrends/atom/feed?pn=p8";
		} else if ("CA".equals(country)) {
			url = "https://trends.google.ca/trends/hottrends/atom/feed?pn=p13";
		} else if ("HK".equals(country)) {
			url = "https://trends.google.com.hk/trends/hottrends/atom/feed?pn=p10";
		} else if ("TW".equals(country)) {
			url = "https://trends.google.com.tw/trends/hottrends/atom/feed?pn=p12";
		}
		return url;
	}
}
