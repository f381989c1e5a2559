/*
 * Fetches image result pages with synchronous GET requests on a new thread, scrapes result anchors
 * from the HTML with Jsoup, and posts everything collected as one event. load cancels the previous
 * call, then makes up to five attempts: each builds the query from GoogleSearchSettings, executes
 * it and parses the links, and every attempt that returns at least one link calls
 * GoogleSearchSettings.next with count(). sCall holds the newest call, so an older thread's loop
 * returns at its next check. sRunning and sMore are static and shared by every instance.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.ImageSearchLoadEvent;
import jp.beltelor.android.img.common.events.ImageSearchLoadFailEvent;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.room.SearchResultUtil;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@Deprecated
public class GoogleImageSearchLegacyLoader implements SearchLoaderUtil.ISearchLoader {

	private final static String TAG = GoogleImageSearchLegacyLoader.class.getSimpleName();

	static private Call sCall = null;

	static private boolean sRunning = false;
	static private boolean sMore = false;

	GoogleImageSearchLegacyLoader(){}

	private String createSearchQuery(Context pContext){
		// Removes the literal text "ijn=" from the settings-built query, leaving whatever value
		// followed it in place.
		return GoogleSearchSettings.createSearchQuery(pContext).replace("ijn=", "");
	}

	@Override
	public void load(final Context pContext) {

		cancel();

		sRunning = true;
		sMore = false;

		new Thread(new Runnable() {
			@Override
			public void run() {
				OkHttpClient client = OkhttpUtils.getLegacyClient(pContext);
				ImageSearchLoadEvent event = new ImageSearchLoadEvent();

				// When the query holds "tbs=simg:", each page that returns links clears earlier
				// results, so only the last such page's entries are posted.
				boolean bImageEvent = (createSearchQuery(pContext).indexOf("tbs=simg:") < 0 ? false : true);

				Call call = null;
				for(int i=0; i<5; i++) {
					// A different sCall means a newer load has replaced this thread's call, so
					// this thread stops without posting anything.
					if (call != null && sCall != call) {
						return;
					}
					String template = createSearchQuery(pContext);

					call = client.newCall(new Request.Builder().url(template).get().build());
					sCall = call;
					try {

						// An IOException is reported as a network error, and the loop still
						// advances the start and tries the next page.
						Response response = call.execute();

						GoogleSearchSettings.setHost(pContext, response.request().url().host());

						List<ImageData> tmp = new ArrayList<>();

						if (call.isCanceled()) {
							response.close();
							return;
						}

						BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());

						try {

							StringBuilder buf = reader.readLine();
							StringBuilder sb = new StringBuilder();

							while (buf != null) {
								sb.append(buf);
								buf = reader.readLine();
							}

							Document document = Jsoup.parse(sb.toString());

							Elements elements = document.select("a.image");

							if (elements.size() == 0) {
								// retry without advancing the page
								continue;
							} else {
								if(bImageEvent) {
									event.data.clear();
								}

								for (Element element : elements) {
									ImageData data = new ImageData();

									String href1 = element.attr("href");
									// The relative href is made absolute with the host that
									// answered the request.
									String href2 = "https://" + response.request().url().host() + href1;

									data.hl = href2;

									String h = href1.replace("/imgres?", "");
									// The href's parameters are split on "&" and "=", so
									// "/imgres?imgurl=A&h=600&w=800" gives imgurl "A", h 600 and w
									// 800.
									String[] items = h.split("&");

									for (String str : items) {
										String[] values = str.split("=");

										if (StringUtil.equals(values[0], "imgurl")) {
											data.imgurl = values[1];
											data.hash = StringUtil.hash(data.imgurl);
										} else if (StringUtil.equals(values[0], "h")) {
											data.h = Integer.valueOf(values[1]);
										} else if (StringUtil.equals(values[0], "w")) {
											data.w = Integer.valueOf(values[1]);
										} else if (StringUtil.equals(values[0], "imgrefurl")) {
											data.imgrefurl = values[1];
										}
									}

									data.usg = data.w + "x" + data.h;

									data.src = element.child(0).attr("src").replace("&s","");

									if (data.imgurl != null && !data.imgurl.startsWith("x-raw-image://")) {
										if (SearchResultUtil.count(data.hash) <= 0) {
											data.title = "";

											// The cite shown for an entry is the host of its
											// reference page.
											data.cite = Uri.parse(data.imgrefurl).getHost();
											data.info = "";

											event.data.add(data);
										}
									}

									// Reset for every anchor from whether the navbar has more than
									// one child node, so the last page parsed decides sMore.
									Element navbar = document.getElementById("navbar");
									if (navbar != null && navbar.childNodeSize() > 1) {
										sMore = true;
									} else {
										sMore = false;
									}

								}
							}

						} catch (Exception pE) {
							FirebaseCrashlytics.getInstance().recordException(pE);
							EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_other_error));
						} finally {
							reader.close();
						}

					} catch (IOException e) {
						FirebaseCrashlytics.getInstance().recordException(e);
						if (!call.isCanceled()) {
							EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_network_error));
						}
					}

					if (call.isCanceled()) {
						return;
					}

					// Moves the saved start on by count() for the next attempt; an attempt that
					// found no links skipped this through continue.
					GoogleSearchSettings.next(pContext, count());
				}

				// After five attempts the accumulated event is posted, even when it is empty or
				// some attempts failed.
				sRunning = false;

				EventBusHolder.get().post(event);
			}
		}).start();
	}

	@Override
	public void cancel() {
		if(sCall != null){
			sCall.cancel();
			sRunning = false;
		}
	}

	@Override
	public boolean isRunning() {
		return sRunning;
	}

	@Override
	public void setHasMore(boolean pIsMore) {
		GoogleImageSearchLegacyLoader.sMore = pIsMore;
	}

	@Override
	public boolean hasMore() {
		return sMore;
	}

	@Override
	public int count() {
		// The step of 14 that load passes to GoogleSearchSettings.next after each attempt that
		// returns links.
		return 14;
	}

}
