/*
 * Sends a POST form whose f.req field is a nested JSON array built from the saved search
 * preferences, then parses the returned text into ImageData entries and posts them on the event
 * bus. load cancels any earlier call, marks the loader running and enqueues the request. The
 * callback cuts a JSON array out of the body, keeps paging values in static fields, and drops
 * entries by URL scheme, by stored results and by repeats within the page. All state is static and
 * shared by every instance, so cancel, isRunning and hasMore follow the latest load of any
 * instance. createParameter sends the saved paging values only when the saved start is 100 or
 * more, so a first-page response must have been parsed before a later page can send them.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.ImageSearchLoadEvent;
import jp.beltelor.android.img.common.events.ImageSearchLoadFailEvent;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.room.SearchResultUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleImageSearchExLoader implements SearchLoaderUtil.ISearchLoader {

	private final static String TAG = GoogleImageSearchExLoader.class.getSimpleName();

	/**
	 * Holds only the latest enqueued call, and cancel acts on it whichever instance started it.
	 */
	static private Call sCall = null;

	/**
	 * Set true by load and cleared on failure, on completion or by cancel; a canceled call's
	 * callback leaves it as cancel set it.
	 */
	static private boolean sRunning = false;
	/**
	 * Becomes true only when a parsed response held at least 100 entries whose first value is 1,
	 * unless setHasMore overrides it.
	 */
	static private boolean sMore = false;
	/**
	 * Paging values read from the last parsed response and sent back by createParameter for later
	 * pages. A response that lacks them leaves the earlier values in place, or only partly
	 * replaced if the first lookups succeed.
	 */
	static private String sValue1 = null;
	static private String sValue2 = null;
	static private String sValue3 = null;

	/**
	 * Always 100 and returned by count(); this matches the page size that createParameter divides
	 * the saved start by.
	 */
	private int next = 100;

	GoogleImageSearchExLoader(){}

	@Override
	public void load(final Context pContext) {
		// Canceling first makes a previous callback return early, so it posts neither results nor
		// a failure.
		cancel();

		sRunning = true;
		sMore = false;

		// GlobalSearchSettings.serverUrl receives a default endpoint; hl carries the device
		// language code, such as "ja".
		String query = GlobalSearchSettings.serverUrl(pContext, "https://www.google.com/_/VisualFrontendUi/data/batchexecute?rpcids=HoAMBc&bl=boq_visualfrontendserver_20200205.09_p1&soc-app=162&soc-platform=1&soc-device=1&rt=c&hl=" + Locale.getDefault().getLanguage());

		FormBody.Builder builder = new FormBody.Builder();
		// add form-encodes the value before it is sent.
		builder.add("f.req", createParameter(pContext));

		// sCall is replaced before enqueue, so a cancel that arrives at any later point reaches
		// this call.
		sCall = OkhttpUtils.getClient(pContext).newCall(
				new Request.Builder().url(query).post(builder.build()).build());
		sCall.enqueue(new Callback() {
			@Override
			public void onFailure(Call pCall, IOException pE) {
				// A canceled call ends silently: no failure event is posted, and sRunning stays as
				// cancel left it.
				if(pCall.isCanceled()){
					return;
				}
				sRunning = false;
				FirebaseCrashlytics.getInstance().recordException(pE);
				EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_network_error));
			}

			@Override
			public void onResponse(Call pCall, Response pResponse) throws IOException {

				// Stores the host of the request that produced the response, and does so even when
				// the call was canceled.
				GoogleSearchSettings.setHost(pContext, pResponse.request().url().host());

				List<ImageData> tmp = new ArrayList<>();

				if(pCall.isCanceled()){
					pResponse.close();
					return;
				}

				// The whole body is read line by line into sb before any parsing starts.
				BufferedStringBuilderReader reader = new BufferedStringBuilderReader(pResponse.body().charStream());
				ImageSearchLoadEvent event = new ImageSearchLoadEvent();

				StringBuilder sb = new StringBuilder();

				try{
					int cnt = 0;
					StringBuilder buf = reader.readLine();

					while(buf!=null){
						sb.append(buf);
						buf = reader.readLine();
					}

					// The two setLength cuts drop the text from the last two "[[" onward, and end
					// then falls just past the last remaining "]]". For "x[[A]]y[[B]]z[[C]]" the
					// cuts leave "x[[A]]y", end is 6, and the substring is "[[A]]". With fewer
					// than two "[[", setLength(-1) throws, and the outer catch posts the
					// other-error event.
					int start = sb.indexOf("[[");
					int end;

					end = sb.lastIndexOf("[["); sb.setLength(end);
					end = sb.lastIndexOf("[["); sb.setLength(end);
					end = sb.lastIndexOf("]]") + 2;

					String html;
					// A JSONException in this block stops the loop but falls through, so the
					// entries gathered so far are still posted.
					try {
						// The third element of the first inner array is itself JSON text, so it is
						// parsed a second time.
						html = new JSONArray(sb.substring(start, end)).getJSONArray(0).getString(2);

						JSONArray pjson = new JSONArray(html);

						// next region
						try {
							sValue1 = pjson.getString(49);
							sValue2 = pjson.getJSONArray(31).getJSONArray(0).getJSONArray(12).getJSONArray(16).getString(3);
							sValue3 = pjson.getJSONArray(31).getJSONArray(0).getJSONArray(12).getJSONArray(16).getString(4);
						}catch (JSONException e){}

						JSONArray json = pjson.getJSONArray(31).getJSONArray(0).getJSONArray(12).getJSONArray(2);

						Set<String> visitedSet = new HashSet<>();

						for (int i = 0; i < json.length(); i++) {
							JSONArray j = json.getJSONArray(i);

							ImageData d;
							// Only entries whose first value is 1 are parsed. cnt counts each of
							// them even when parseData returns null or the entry is filtered out,
							// so 100 such entries set sMore even if 30 of them are repeats.
							if(j.getInt(0) == 1){
								d = parseData(j);

								cnt++;

								if (d != null) {
									// Keeps an entry only if its URL is not x-raw-image, its hash
									// has no stored search result, and the hash has not already
									// appeared in this response.
									if (d.imgurl != null && !d.imgurl.startsWith("x-raw-image://")) {
										if (SearchResultUtil.count(d.hash) <= 0) {
											if(!visitedSet.contains(d.hash)){
												visitedSet.add(d.hash);
												event.data.add(d);
											}
										}
									}
								}
							}

							// Checked after every entry; returning here posts nothing, while the
							// finally block still closes the reader.
							if(pCall.isCanceled()){
								return;
							}
						}
					} catch (JSONException e) {}

					sRunning = false;

					// The threshold equals the 100-entry page size, so a full page means another
					// page may follow.
					if(cnt >= 100) {
						sMore = true;
					}

					EventBusHolder.get().post(event);

				}catch (Exception pE){
					// Logs the first and last 100 characters of the body to help diagnose format
					// changes; sRunning is cleared only when the call was not canceled.
					FirebaseCrashlytics.getInstance().log("top[" + StringUtil.top(sb, 100) + "]");
					FirebaseCrashlytics.getInstance().log("last[" + StringUtil.last(sb, 100) + "]");
					if(!pCall.isCanceled()){
						sRunning = false;
					}
					FirebaseCrashlytics.getInstance().recordException(pE);
					EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_other_error));
				}
				finally {
					reader.close();
				}

			}
		});
	}

	/**
	 * Reads every field by fixed position. The last element of the entry's second array is an
	 * object whose keyed arrays give the reference page, title, info and cite. Any missing
	 * position records the exception and returns null; load has already counted the entry and then
	 * drops it.
	 */
	private ImageData parseData(JSONArray pJsonArray) {
		ImageData d = new ImageData();

		try {
			d.src = pJsonArray.getJSONArray(1).getJSONArray(2).getString(0); // small image
			d.tbnh = pJsonArray.getJSONArray(1).getJSONArray(2).getInt(1); // small image
			d.tbnw = pJsonArray.getJSONArray(1).getJSONArray(2).getInt(2); // small image

			d.imgurl = pJsonArray.getJSONArray(1).getJSONArray(3).getString(0); // big image

			// The hash of the full-size URL is the key that load uses to drop repeats and entries
			// already found by SearchResultUtil.
			d.hash = StringUtil.hash(d.imgurl);

			d.h = pJsonArray.getJSONArray(1).getJSONArray(3).getInt(1);
			d.w = pJsonArray.getJSONArray(1).getJSONArray(3).getInt(2);

			// usg is width then height, so w 800 and h 600 give "800x600".
			d.usg = d.w + "x" + d.h;
			d.tbnid = pJsonArray.getJSONArray(1).getString(1); // ID

			JSONObject j = pJsonArray.getJSONArray(1).getJSONObject(pJsonArray.getJSONArray(1).length() - 1);
			JSONArray j2 = j.getJSONArray("2003");

			d.imgrefurl = j2.getString(2); // 参照先
			d.docid = j2.getString(1);
			d.title = j2.getString(3);
			d.info = j2.getString(12);

			d.cite = j.getJSONArray("183836587").getString(0);

		} catch (JSONException pE) {
			FirebaseCrashlytics.getInstance().recordException(pE);
			return null;
		}

		return d;
	}

	@Override
	public void cancel() {
		// Does nothing before the first load. It clears sRunning at once rather than waiting for a
		// callback.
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
		GoogleImageSearchExLoader.sMore = pIsMore;
	}

	@Override
	public boolean hasMore() {
		return sMore;
	}

	@Override
	public int count() {
		return next;
	}

	// return f.req
	private static String createParameter(Context pContext){

		// Each filter falls back to ANY when unset, except safe search, which falls back to
		// STRICT, and usage rights, which falls back to NotFiltered.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(pContext);

		final GoogleSearchSettings.Size size = GoogleSearchSettings.Size.create(pref.getInt("size", GoogleSearchSettings.Size.ANY.getId()));
		final GoogleSearchSettings.Color color = GoogleSearchSettings.Color.create(pref.getInt("color", GoogleSearchSettings.Color.ANY.getId()));
		final GoogleSearchSettings.Type type = GoogleSearchSettings.Type.create(pref.getInt("type", GoogleSearchSettings.Type.ANY.getId()));
		final GoogleSearchSettings.LastUpdate period = GoogleSearchSettings.LastUpdate.create(pref.getInt("period", GoogleSearchSettings.LastUpdate.ANY.getId()));
		final GoogleSearchSettings.AspectRatio aspect = GoogleSearchSettings.AspectRatio.create(pref.getInt("aspect_ratio", GoogleSearchSettings.AspectRatio.ANY.getId()));
		final GoogleSearchSettings.FileType fileType = GoogleSearchSettings.FileType.create(pref.getInt("file_type", GoogleSearchSettings.FileType.ANY.getId()));
		final GoogleSearchSettings.SafeSearch safeSearch = GoogleSearchSettings.SafeSearch.create(pref.getInt("safe_search", GoogleSearchSettings.SafeSearch.STRICT.getId()));
		final GoogleSearchSettings.UsageRights usageRights = GoogleSearchSettings.UsageRights.create(pref.getInt("usage_rights", GoogleSearchSettings.UsageRights.NotFiltered.getId()));
		final String searchQuery = pref.getString("search_query", null);
		final String similarImagePrefix = pref.getString("similar_image_prefix", null);
		final String similarImageId = pref.getString("similar_image_id", null);
		final String searchByImageSimg = pref.getString("search_by_image_simg", null);
		final String relatedImageRimg = pref.getString("related_image_rimg", null);

		// The saved start is turned into a page index: a start of 250 gives pager 2, and 200 is
		// then sent as the offset in searchParam.
		int start = pref.getInt("search_start", 0);
		int pager = start / 100;

		String ei = pref.getString("ei", null);
		String host = pref.getString("host", null);
		String lang = Locale.getDefault().getLanguage();

		// The envelope is [[["HoAMBc", FRQ, null, "generic"]]], where FRQ is serialized to a
		// string first, so the body carries JSON text inside JSON.
		final JSONArray RPCID_DEF = new JSONArray();
		{
			JSONArray ARR0 = new JSONArray(); RPCID_DEF.put(ARR0);
			JSONArray ARR = new JSONArray(); ARR0.put(ARR);
			{
				ARR.put("HoAMBc");

				JSONArray FRQ = new JSONArray();
				{
					FRQ.put(null);
					FRQ.put(null);

					// search param
					JSONArray searchParam = new JSONArray();
					// The page index comes first and its offset, pager times 100, comes near the
					// end; the other slots are sent with fixed values.
					searchParam.put(pager);
					searchParam.put(null);
					searchParam.put(0);
					searchParam.put(0);
					searchParam.put(0);
					searchParam.put(new JSONArray());
					searchParam.put(new JSONArray());
					searchParam.put(new JSONArray());
					searchParam.put(null);
					searchParam.put(null);
					searchParam.put(null);

					searchParam.put(0);
					searchParam.put(pager * 100);
					searchParam.put(new JSONArray());
					FRQ.put(searchParam);
					FRQ.put("");

					// option param
					StringBuilder options = new StringBuilder();
					// Each filter that is not at its default appends its query text, in the order
					// period, size, type, color, aspect, file type, usage rights, joined by commas
					// through initOptions.
					if (period != GoogleSearchSettings.LastUpdate.ANY) {
						initOptions(options);
						options.append(period.getQuery());
					}
					if (size != GoogleSearchSettings.Size.ANY) {
						initOptions(options);
						options.append(size.getQuery());
					}
					if (type != GoogleSearchSettings.Type.ANY) {
						initOptions(options);
						options.append(type.getQuery());
					}
					if (color != GoogleSearchSettings.Color.ANY) {
						initOptions(options);
						options.append(color.getQuery());
					}
					if (aspect != GoogleSearchSettings.AspectRatio.ANY) {
						initOptions(options);
						options.append(aspect.getQuery());
					}
					if (fileType != GoogleSearchSettings.FileType.ANY) {
						initOptions(options);
						options.append(fileType.getQuery());
					}
					if (usageRights != GoogleSearchSettings.UsageRights.NotFiltered) {
						initOptions(options);
						options.append(usageRights.getQuery());
					}

					// At most one image reference is added: similar-image needs both prefix and
					// id, then search-by-image, then related-image.
					if (similarImagePrefix != null && similarImageId != null) {
						initOptions(options);
						options.append(similarImagePrefix + similarImageId);
					} else if (searchByImageSimg != null) {
						initOptions(options);
						options.append(searchByImageSimg);
					} else if (relatedImageRimg != null) {
						initOptions(options);
						options.append(relatedImageRimg);
					}

					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put("");
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put("");
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);

					// search word
					JSONArray query = new JSONArray();
					query.put(searchQuery); // query
					query.put(Locale.getDefault().getLanguage()); // lang
					query.put(null);

					// STRICT sends "active", and every other safe search value sends "images".
					if (safeSearch == GoogleSearchSettings.SafeSearch.STRICT) {
						query.put("active"); // safe search
					} else {
						query.put("images"); // safe search
					}

					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put(null);
					query.put(null);
					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put("");
					query.put(options.toString()); // option
					FRQ.put(query); // end query

					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);
					FRQ.put(null);

					JSONArray next = new JSONArray();
					// On the first page next stays an empty array, and later pages send the three
					// saved paging values.
					if(pager > 0){
						next.put(sValue1);
						next.put(sValue2);
						next.put(sValue3);
					}
					FRQ.put(next); // next
				}

				ARR.put(FRQ.toString());
				ARR.put(null);
				ARR.put("generic");
			}
		}

		return RPCID_DEF.toString();
	}

	private static void initOptions(StringBuilder pOptions) {
		// Adds a comma only when something has already been appended, so the option string never
		// starts with one.
		if(pOptions.length() !=0 ){
			pOptions.append(",");
		}
	}


}
