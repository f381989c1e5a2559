/*
 * Fetches one page of Yandex image search results over OkHttp, scrapes the returned HTML for
 * result items and posts them on the shared event bus as an ImageSearchLoadEvent, or posts an
 * ImageSearchLoadFailEvent on error. The query and page number come from the default shared
 * preferences, and the request runs asynchronously through a single lazily built client. The
 * current call, the running flag, the more-results flag and the client are static, so every
 * instance shares them, and each load cancels whatever call is still in flight. A nested cookie
 * jar keeps cookies in memory and mirrors them as a JSON array in YandexSearchSettings so they
 * survive restarts.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.ImageSearchLoadEvent;
import jp.beltelor.android.img.common.events.ImageSearchLoadFailEvent;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.log.FileTree;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.pref.yandex.YandexSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YandexImageSearchLoader implements SearchLoaderUtil.ISearchLoader {
    private static final String TAG = YandexImageSearchLoader.class.getSimpleName();
    /**
     * Last enqueued call, kept so cancel() and the next load() can abort it.
     */
    private static Call sCall = null;
    /**
     * True from load() until the response is handled, the request fails, or cancel() runs;
     * isRunning() reports it.
     */
    private static boolean sRunning = false;
    /**
     * Becomes true only when a parsed page holds at least count() items; load() resets it to
     * false.
     */
    private static boolean sMore = false;
    /**
     * Built once by getClient and reused by every later load, whatever Context is passed then.
     */
    private static OkHttpClient sClient = null;
    private static String sCookie = null;

    private Interceptor mCookieInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            if (sCookie == null) {
                FileTree.d(TAG, "[" + System.currentTimeMillis() + "]");
                int time = (int) (System.currentTimeMillis() / 1000);
                sCookie = "yp=1585996574.ygu.1#"+String.valueOf(time + 316224000)
                        +".sp.aflt%3A"+String.valueOf(time)
                        +"#1584004193.szm.1:1920x1080:1057x937#1583485791.nps.3194780354%3Aclose";
            }
            builder.header("Cookie", sCookie);
            return chain.proceed(builder.build());
        }
    };

    YandexImageSearchLoader() {
    }

    /**
     * Builds the search URL from the search_query and search_page preferences and passes it
     * through GlobalSearchSettings.serverUrl before use; for page 2 the address ends in &p=2.
     */
    @Override
    public void load(Context context) {
        // Cancelling first leaves at most one live call in sCall; the old call's onFailure then
        // sees isCanceled and returns without posting a failure.
        cancel();

        sRunning = true;
        // hasMore stays false until this page proves to be full.
        sMore = false;

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.getInt("search_start", 0);
        // Pages start at 0 when the preference is absent.
        int page = sp.getInt("search_page", 0);
        String address = GlobalSearchSettings.serverUrl(context, "https://yandex.com/images/search?text=" + StringUtil.encode(sp.getString("search_query", null)) + "&p=" + page);

        OkHttpClient client = getClient(context);
        sCall = client.newCall(new Request.Builder().url(address).get().build());
        // Both callbacks run on an OkHttp background thread, so the events are posted from that
        // thread, not the main thread.
        sCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Returning here leaves sRunning alone, so a cancelled old call cannot clear the
                // flag that the next load() has already set for its own call.
                if (call.isCanceled()) {
                    return;
                }
                sRunning = false;
                FirebaseCrashlytics.getInstance().recordException(e);
                EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_network_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                FileTree.d(TAG, "[" + response.code() + "]");
                FileTree.d(TAG, "[" + response.isRedirect() + "]");
                FileTree.d(TAG, "[" + response.request().url().toString() + "]");

                ImageSearchLoadEvent event = new ImageSearchLoadEvent();
                // The body is read line by line and joined without separators, so line breaks are
                // dropped before Jsoup parses the markup.
                BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());

                try {
                    StringBuilder sb = reader.readLine();
                    StringBuilder result = new StringBuilder();
                    while (sb != null) {
                        result.append(sb);
                        sb = reader.readLine();
                    }

                    Document document = Jsoup.parse(result.toString());
                    // Each result is a div with class serp-item whose data-bem attribute holds
                    // JSON; that JSON's serp-item object supplies every field below.
                    Elements elements = document.select("div.serp-item");
                    for (Element element : elements) {
                        ImageData data = new ImageData();
                        // A missing key or malformed JSON throws and is caught below, so one bad
                        // item fails the whole page instead of being skipped.
                        JSONObject root = new JSONObject(element.attr("data-bem")).getJSONObject("serp-item");
                        // Only the first preview entry supplies the full image URL and its size.
                        JSONObject preview = root.getJSONArray("preview").getJSONObject(0);
                        data.imgurl = preview.getString("url");
                        // The hash is computed from the full image URL.
                        data.hash = StringUtil.hash(data.imgurl);
                        data.w = preview.getInt("w");
                        data.h = preview.getInt("h");
                        // usg holds the size as text, so w 800 and h 600 give "800x600".
                        data.usg = data.w + "x" + data.h;
                        // The thumbnail URL is given an https: prefix before it goes through
                        // serverUrl.
                        data.src = GlobalSearchSettings.serverUrl(context, "https:" + root.getJSONObject("thumb").getString("url"));
                        JSONObject snippet = root.getJSONObject("snippet");
                        data.imgrefurl = snippet.getString("url");
                        data.title = snippet.getString("title");
                        // The snippet text can carry HTML markup, which Html.fromHtml reduces to
                        // plain text.
                        data.info = Html.fromHtml(snippet.getString("text")).toString();
                        data.cite = snippet.getString("domain");
                        event.data.add(data);
                    }

                    // The flag is cleared before the event is posted, so subscribers see the
                    // loader as idle.
                    sRunning = false;
                    // A page of 30 items sets hasMore, while 29 items leaves it false, so the
                    // caller stops paging.
                    if (event.data.size() >= 30) {
                        sMore = true;
                    }
                    EventBusHolder.get().post(event);
                } catch (Exception e) {
                    sRunning = false;
                    EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_other_error));
                } finally {
                    reader.close();
                }

            }
        });
    }

    @Override
    public void cancel() {
        if (sCall != null) {
            sCall.cancel();
            sRunning = false;
        }
    }

    @Override
    public boolean isRunning() {
        return sRunning;
    }

    /**
     * Lets the caller override the flag, for example to stop paging.
     */
    @Override
    public void setHasMore(boolean more) {
        sMore = more;
    }

    @Override
    public boolean hasMore() {
        return sMore;
    }

    /**
     * Derives from OkhttpUtils's base client so its settings carry over, then adds header-level
     * logging of each network exchange and the persistent cookie jar. The jar keeps the Context
     * from the first call.
     */
    private OkHttpClient getClient(Context context) {
        if (sClient == null) {
            OkHttpClient baseClient = OkhttpUtils.getClient(context);
            OkHttpClient.Builder builder = baseClient.newBuilder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    FileTree.d(TAG, "******" + message + "*****");
                }
            });
            // HEADERS logs request and response lines and headers, but not bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            builder.addNetworkInterceptor(interceptor);
            builder.cookieJar(new SimpleOkHttpCookieJar(context));
            sClient = builder.build();
        }
        return sClient;
    }

    /**
     * Page size, also used as the threshold that sets hasMore in onResponse.
     */
    @Override
    public int count() {
        return 30;
    }

    /**
     * Cookies live in the storage list, and the mutating overrides are synchronized because OkHttp
     * may call them from different threads.
     */
    private static class SimpleOkHttpCookieJar implements CookieJar {
        private Context context = null;
        private List<Cookie> storage = new ArrayList<>();

        /**
         * Loads the stored cookies; if the stored string is not valid JSON, the error is logged,
         * the jar starts empty and nothing is written back.
         */
        public SimpleOkHttpCookieJar(Context context) {
            FileTree.d(TAG, "SimpleOkHttpCookieJar");
            this.context = context;
            String cookie = YandexSearchSettings.getCookie(context);
            FileTree.d(TAG, "cookie[" + cookie + "]");
            try {
                JSONArray array = new JSONArray(cookie);
                int length = array.length();
                FileTree.d(TAG, "length[" + length + "]");
                // With an empty stored array, a single yp cookie for yandex.com at path / is
                // seeded and saved, so the first request already carries it.
                if (length == 0) {
                    Cookie.Builder builder = new Cookie.Builder();
                    builder.name("yp");
                    // Epoch seconds, truncated to int, go into the cookie value built below.
                    int time = (int) (System.currentTimeMillis() / 1000);
                    builder.value("1585996574.ygu.1#"+String.valueOf(time + 316224000)
                            +".sp.aflt%3A"+String.valueOf(time)
                            +"#1584004193.szm.1:1920x1080:1057x937#1583485791.nps.3194780354%3Aclose");
                    // Expires about five years from now; casting 5 to long keeps the millisecond
                    // product, which exceeds the int range, from overflowing.
                    builder.expiresAt(System.currentTimeMillis() + (long) 5 * 365 * 24 * 3600 * 1000);
                    builder.domain("yandex.com");
                    builder.path("/");
                    storage.add(builder.build());
                    array.put(OkhttpUtils.cookieToJson(builder.build()));
                    YandexSearchSettings.setCookie(this.context, array.toString());
                } else {
                    for (int i = 0; i < length; i++) {
                        storage.add(OkhttpUtils.jsonToCookie(array.getJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                FileTree.e(TAG, e);
            }

        }

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            FileTree.d(TAG, "saveFromResponse");
            // Cookies are added both in memory and to the stored array. Entries already present
            // with the same name, domain and path are replaced.
            for (Cookie c : cookies) {
                // Removes from memory each cookie that matches an incoming one, so addAll below
                // leaves a single copy of each.
                for (Iterator<Cookie> it = storage.iterator(); it.hasNext(); ) {
                    if (sameCookie(it.next(), c)) {
                        it.remove();
                    }
                }
            }
            storage.addAll(cookies);
            // The persisted array is rebuilt from the stored string, not from memory: superseded
            // entries are dropped, the rest keep their order, and the incoming cookies are
            // appended. Stored [yp, a] with incoming [a'] becomes [yp, a'].
            String cookie = YandexSearchSettings.getCookie(context);
            try {
                JSONArray stored = new JSONArray(cookie);
                JSONArray array = new JSONArray();
                for (int i = 0; i < stored.length(); i++) {
                    JSONObject json = stored.getJSONObject(i);
                    Cookie old = OkhttpUtils.jsonToCookie(json);
                    boolean replaced = false;
                    for (Cookie c : cookies) {
                        if (sameCookie(old, c)) {
                            replaced = true;
                        }
                    }
                    if (!replaced) {
                        array.put(json);
                    }
                }
                for (Cookie c: cookies) {
                    FileTree.d(TAG, c.toString());
                    array.put(OkhttpUtils.cookieToJson(c));
                }
                YandexSearchSettings.setCookie(context, array.toString());
            } catch (JSONException e) {
                FileTree.e(TAG, e);
            }
        }

        /**
         * Returns every unexpired cookie regardless of URL. Expired ones are dropped from memory
         * only, so the stored JSON still holds them. The list returned is a copy of the jar's storage.
         */
        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            FileTree.d(TAG, "loadForRequest");
            for (Cookie c: storage) {
                FileTree.d(TAG, c.toString());
            }
            List<Cookie> filtered = new ArrayList<>();
            for (Cookie c: storage) {
                if (System.currentTimeMillis() < c.expiresAt()) {
                    filtered.add(c);
                }
            }

            storage.clear();
            storage.addAll(filtered);

            for (Cookie c: storage) {
                FileTree.d(TAG, c.toString());
            }

            return new ArrayList<>(storage);
        }

        /**
         * Matches on name, domain and path only, ignoring value and expiry.
         */
        private static boolean sameCookie(Cookie a, Cookie b) {
            return a.name().equals(b.name()) && a.domain().equals(b.domain())
                    && a.path().equals(b.path());
        }
    }

}
