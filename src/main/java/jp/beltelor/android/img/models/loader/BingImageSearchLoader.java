/*
 * Fetches one page of Bing image results and posts them on the event bus. load cancels any call in
 * flight, builds the URL from default SharedPreferences and enqueues an OkHttp request whose
 * cookies come from a fresh BingCookieJar. The callback scrapes the HTML with Jsoup into
 * ImageData, then posts an ImageSearchLoadEvent or an ImageSearchLoadFailEvent. Each response
 * saves the next-page path to bing_query, which the following load reads when search_start is
 * nonzero. sCall, sRunning and sMore are static, so every instance shares one request and one
 * paging state.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.ImageSearchLoadEvent;
import jp.beltelor.android.img.common.events.ImageSearchLoadFailEvent;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.log.FileTree;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.pref.bing.BingSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BingImageSearchLoader implements SearchLoaderUtil.ISearchLoader {
    private static final String TAG = BingImageSearchLoader.class.getSimpleName();

    /**
     * Latest enqueued call, kept so cancel and the next load can stop it.
     */
    private static Call sCall = null;

    /**
     * True from load until the response is parsed, the call fails, or it is cancelled.
     */
    private static boolean sRunning = false;
    /**
     * Reset by each load and set only when a page yields count() or more results.
     */
    private static boolean sMore = false;

    BingImageSearchLoader() {
    }

    @Override
    public void load(final Context context) {
        // Cancelling first makes the superseded call's onFailure return early, so it cannot clear
        // flags this load just set.
        cancel();

        sRunning = true;
        sMore = false;

        SharedPreferences sp
                = PreferenceManager.getDefaultSharedPreferences(context);

        // search_start only selects the first page versus a next page; its value never enters the
        // URL.
        int start = sp.getInt("search_start", 0);
        String url = null;
        if (start == 0) {
            String query = StringUtil.encode(sp.getString("search_query", null));
            url = "https://www.bing.com/images/search?q="
                    + query + "&pq=" + query
                    + "&qs=n&form=QBIR&sp=-1";
        } else {
            // bing_query holds the data-nextUrl path saved by the previous response and is
            // appended to the host.
            url = "https://www.bing.com" + sp.getString("bing_query", null);
        }

        // The derived client keeps the shared client's settings but gets a new jar, which rereads
        // the persisted cookies on every load.
        OkHttpClient client = OkhttpUtils.getClient(context).newBuilder()
                .cookieJar(new BingCookieJar(context))
                .build();

        Request request =
                new Request.Builder().url(GlobalSearchSettings.serverUrl(context, url))
                        .get()
                        .build();

        Call call = client.newCall(request);
        sCall = call;

        // enqueue runs these callbacks on an OkHttp background thread, so events are posted from
        // there.
        sCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ImageSearchLoadEvent event = new ImageSearchLoadEvent();

                BufferedStringBuilderReader bufferedStringBuilderReader
                        = new BufferedStringBuilderReader(response.body().charStream());
                try {
                    StringBuilder line = bufferedStringBuilderReader.readLine();
                    StringBuilder sb = new StringBuilder();
                    // Lines are appended with nothing between them before the whole page is
                    // parsed.
                    while (line != null) {
                        sb.append(line);
                        line = bufferedStringBuilderReader.readLine();
                    }

                    Document doc = Jsoup.parse(sb.toString());
                    Element elNext = doc.selectFirst("div#mmComponent_images_1");
                    // Without this element bing_query keeps its earlier value, so the next page
                    // request reuses the old path.
                    if (elNext != null){
                        FileTree.d(TAG, elNext.attr("data-nextUrl"));
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putString("bing_query", elNext.attr("data-nextUrl")).apply();
                    }

                    Elements els = doc.select("div.iuscp");
                    // Each result element yields one ImageData and is added even if some fields
                    // could not be read.
                    for (Element el : els) {
                        ImageData imageData = new ImageData();

                        FileTree.d(TAG, "el" + "[" + el.outerHtml() + "]");
                        Elements dataH = el.select("a");
                        if (dataH.first() != null) {
                            String dataHJson = dataH.first().attr("m");
                            if (dataHJson != null) {
                                // Malformed JSON, or a missing turl, murl, purl or t, throws here.
                                // The catch below then turns the whole page into a fail event.
                                JSONObject data = new JSONObject(dataHJson);
                                imageData.src = data.getString("turl");
                                imageData.imgurl = data.getString("murl");
                                imageData.imgrefurl = data.getString("purl");
                                imageData.hash = StringUtil.hash(imageData.imgurl);
                                // Removes the U+E000 and U+E001 characters from the title.
                                imageData.title = data.getString("t").replace("\ue000", "").replace("\ue001", "");
                            }
                        }

                        // The last anchor supplies cite from its title attribute and info from its
                        // text; with only one anchor it is the same one read above.
                        if (dataH.last() != null) {
                            String cite = dataH.last().attr("title");
                            if (cite != null) {
                                imageData.cite = cite;
                            } else {
                                imageData.cite = "";
                            }

                            imageData.info = dataH.last().text();
                        }

                        Element imgInfo = el.selectFirst("div.img_info>span");
                        if (imgInfo != null) {
                            // Example: "1920 × 1080 · jpeg" splits into "1920 × 1080" and "jpeg",
                            // giving ity "jpeg", w 1920, h 1080 and usg "1920x1080". Non-numeric
                            // sizes throw NumberFormatException and fail the page.
                            String[] infos = imgInfo.text().split(" \u00b7 ");
                            if (infos.length > 1) {
                                imageData.ity = infos[1];
                            }
                            String[] sizes = infos[0].split(" \u00d7 ");
                            if (sizes.length > 1) {
                                imageData.w = Integer.valueOf(sizes[0]);
                                imageData.h = Integer.valueOf(sizes[1]);
                                imageData.usg = imageData.w + "x" + imageData.h;
                            }
                        }
                        event.data.add(imageData);

                    }

                    // Cleared before posting so handlers of the event see the loader idle.
                    sRunning = false;

                    // A page of 35 or more means more may follow; a short page leaves sMore false
                    // as load set it.
                    if (event.data.size() >= count()) {
                        sMore = true;
                    }

                    EventBusHolder.get().post(event);
                } catch (Exception e) {
                    // Any parse, JSON or read error reports the generic error message, and nothing
                    // from the page is posted.
                    sRunning = false;
                    EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_other_error));
                } finally {
                    // Runs on both paths so the reader over the response body is closed.
                    bufferedStringBuilderReader.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp also delivers cancelled calls here. They are ignored, since a newer load
                // owns the shared state.
                if (call.isCanceled()) {
                    return;
                }
                sRunning = false;
                // Real failures are recorded to Crashlytics and reported as a network error.
                FirebaseCrashlytics.getInstance().recordException(e);
                EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_network_error));
            }
        });
    }

    @Override
    public void cancel() {
        // sRunning is cleared only when a call has ever been made; cancelling a call that already
        // finished does nothing to the network.
        if (sCall != null) {
            sCall.cancel();
            sRunning = false;
        }
    }

    @Override
    public boolean isRunning() {
        return sRunning;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Lets callers override paging; the next load resets it to false.
        sMore = hasMore;
    }

    @Override
    public boolean hasMore() {
        return sMore;
    }

    @Override
    public int count() {
        return 35;
    }

    /**
     * In-memory cookie store seeded from the JSON array saved in BingSearchSettings. Cookies
     * received later live only in this instance and are not written back.
     */
    private static class BingCookieJar implements CookieJar{
        private Context context = null;
        private List<Cookie> storage = new ArrayList<Cookie>();

        public BingCookieJar(Context context){
            this.context = context;

            String bingCookie = BingSearchSettings.getCookie(context);
            FileTree.d(TAG, "cookie" + "[" + bingCookie + "]");
            try {
                JSONArray array = new JSONArray(bingCookie);
                int length = array.length();
                FileTree.d(TAG, "length" + "[" + length + "]");

                // When nothing is stored, two default cookies are created, kept and persisted, so
                // later loads read them back instead of rebuilding them.
                if (length == 0) {
                    BingSearchSettings.SafeSearch safeSearch = BingSearchSettings.SafeSearch.get(context);

                    Cookie.Builder builder = new Cookie.Builder();
                    builder.name("SRCHHPGUSR");
                    // The value comes from the SafeSearch setting at seeding time; a later change
                    // to that setting does not rewrite the stored cookie here.
                    builder.value(safeSearch.getQuery());
                    // 157680000000 ms is 1825 days from now.
                    builder.expiresAt(System.currentTimeMillis() + 157680000000L);
                    builder.domain("bing.com");
                    builder.path("/");
                    builder.secure();
                    storage.add(builder.build());
                    array.put(OkhttpUtils.cookieToJson(builder.build()));

                    Cookie.Builder builder2 = new Cookie.Builder();
                    builder2.name("_EDGE_CD");
                    builder2.value("m=en-us&u=en-us");
                    builder2.expiresAt(System.currentTimeMillis() + 157680000000L);
                    builder2.domain("bing.com");
                    builder2.path("/");
                    builder2.httpOnly();
                    storage.add(builder2.build());
                    array.put(OkhttpUtils.cookieToJson(builder2.build()));

                    BingSearchSettings.setCookie(this.context, array.toString());
                }else {
                    for (int index = 0; index < length; ++index) {
                        storage.add(OkhttpUtils.jsonToCookie(array.getJSONObject(index)));
                    }
                }
            } catch (JSONException e) {
            }
            // A JSONException above is swallowed, leaving storage with whatever cookies were added
            // before it, possibly none.
            return;
        }

        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            // Appends without replacing, so a cookie whose name repeats is kept twice.
            storage.addAll(list);
            FileTree.d(TAG, "saveFromResponse");
            for (Cookie cookie : list){
                FileTree.d(TAG, cookie.toString());
            }
            return;
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            FileTree.d(TAG, "loadForRequest");
            for (Cookie cookie : storage){
                FileTree.d(TAG, cookie.toString());
            }

            List<Cookie> cookies = new ArrayList<Cookie>();
            for (Cookie cookie : storage){
                if(System.currentTimeMillis() < cookie.expiresAt()) {
                    cookies.add(cookie);
                }
            }

            storage.clear();
            storage.addAll(cookies);

            for (Cookie cookie : storage){
                FileTree.d(TAG, cookie.toString());
            }

            return storage;
        }
    }
}
