/*
 * Runs one image search request at a time and turns the returned HTML into ImageData results
 * posted on the event bus. load() cancels any earlier call, builds the query URL from
 * GoogleSearchSettings and enqueues it. The OkHttp callback then scans each response line for
 * result anchors, parses the JSON block after each one and drops images that are unusable or
 * already known. The call and the running and more flags are static, so every instance shares
 * them, and isRunning(), hasMore() and cancel() act on whatever load() last started.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class GoogleImageSearchLoader implements SearchLoaderUtil.ISearchLoader {

    private static final String TAG = GoogleImageSearchLoader.class.getSimpleName();

    /**
     * Last enqueued call, kept so that cancel() and the next load() can stop it.
     */
    private static Call   sCall       = null;
    private static boolean sRunning    = false;
    /**
     * Set only when a response held a full page of count() results, telling callers that another
     * page may exist.
     */
    private static boolean sMore       = false;

    GoogleImageSearchLoader() { }

    @Override
    public void load(final Context pContext) {
        // Cancelling first stops the previous call's callback from posting, because each callback
        // checks isCanceled() before it reports.
        cancel();
        sRunning    = true;
        sMore       = false;

        final OkHttpClient httpClient = OkhttpUtils.getClient(pContext);
        final String url = GoogleSearchSettings.createSearchQuery(pContext);
        final Request request = new Request.Builder()
            .url(url)
            .get()
            .build();

        sCall = httpClient.newCall(request);

        sCall.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // A canceled call also ends here with an IOException. Returning keeps cancel()
                // from being reported as a network error, and cancel() has already cleared
                // sRunning.
                if (call.isCanceled()) { return; }
                sRunning = false;
                FirebaseCrashlytics.getInstance().recordException(e);

                EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_network_error));
            }

            @Override
            public void onResponse(final Call call, final Response pResponse) throws IOException {
                // リダイレクトで host が変わっている場合に備え、応答の host を保存する
                GoogleSearchSettings.setHost(pContext, pResponse.request().url().host());

                final List<ImageData> list = new ArrayList<>();

                // The body is never read on this path, so it is closed here to release the
                // response.
                if (call.isCanceled()) { pResponse.close(); return; }

                final BufferedStringBuilderReader reader = new BufferedStringBuilderReader(pResponse.body().charStream());
                ImageSearchLoadEvent event = new ImageSearchLoadEvent();
                int nImages  = 0;
                try {
                    StringBuilder line = reader.readLine();
                    // A body that starts with a plain doctype line is not the expected result
                    // format. The listener gets an event with retry set and nothing else, and the
                    // finally block still closes the reader.
                    if (line.toString().startsWith("<!doctype html>")) {
                        event.retry = true;
                        EventBusHolder.get().post(event);
                        return;
                    }

                    // Hashes accepted from this response, so an image that appears twice on the
                    // page is kept once.
                    final Set<String> hashSet = new HashSet<>();
                    String jsons = null;
                    JSONObject jobj = null;
                    while (line != null) {
                        // Each hit is the offset of a result anchor on the current line. findStart
                        // only returns an anchor that has a closing "</a>" after it, so end below
                        // is never negative.
                        int index = findStart(line, 0);
                        while (index >= 0) {
                            final int end = line.indexOf("</a>", index);
                            final ImageData id = new ImageData();
                            {
                                // The metadata JSON sits in the first element after the anchor. is
                                // points at the opening brace and ie just past the closing one, so
                                // for >{"ou":"u"}</div> the substring is {"ou":"u"}.
                                final int is = line.indexOf(">{\"", end) + 1;
                                final int ie = line.indexOf("}</div>", is) + 1;
                                jsons = line.substring(is, ie);
                                jobj = new JSONObject(jsons);
                                // The size label prefers "is" and otherwise is built from width
                                // and height; for example, ow 640 and oh 480 give "640x480".
                                if (jobj.has("is")) {
                                    id.usg = jobj.getString("is");
                                } else if (jobj.has("ow") && jobj.has("oh")) {
                                    final String ow = jobj.getString("ow");
                                    final String oh = jobj.getString("oh");
                                    id.usg = ow + "x" + oh;
                                } else {
                                    id.usg = null;
                                }
                                // A width or height that fails to parse is left unset instead of
                                // aborting the result.
                                if (jobj.has("ow")) { try { id.w = Integer.valueOf(jobj.getString("ow")); } catch (Exception e) {} }
                                if (jobj.has("oh")) { try { id.h = Integer.valueOf(jobj.getString("oh")); } catch (Exception e) {} }
                                id.ity  = jobj.has("ity") ? jobj.getString("ity") : null;
                                if (jobj.has("os")) { id.os = jobj.getString("os"); }
                                final String ptitle = jobj.has("pt")
                                                    ? jobj.getString("pt")
                                                    : null;
                                final String ititle = jobj.has("s")
                                                    ? jobj.getString("s")
                                                    : null;
                                // The "pt" title wins over the "s" text when both exist.
                                final String title = ptitle != null ? ptitle : ititle;
                                if (title != null) {
                                    id.title = ascii2Native(title);
                                }
                                final String cite = jobj.getString("isu");
                                if (cite != null) {
                                    id.cite = ascii2Native(cite);
                                }
                                if (jobj.has("tu")) { id.src = jobj.getString("tu"); }
                                // Unlike width and height, a bad thumbnail size throws out to the
                                // outer catch and ends parsing of the rest of the response.
                                if (jobj.has("th")) { id.tbnh = Integer.valueOf(jobj.getString("th")); }
                                if (jobj.has("tw")) { id.tbnw = Integer.valueOf(jobj.getString("tw")); }
                                if (jobj.has("ou"))   {
                                    id.imgurl = jobj.getString("ou");
                                    // hash is only set together with imgurl, which is why the
                                    // filter below checks imgurl for null before it uses the hash.
                                    id.hash    = StringUtil.hash(id.imgurl);
                                }
                                if (jobj.has("ru")) { id.imgrefurl = jobj.getString("ru"); }
                                if (jobj.has("st")) { id.info = jobj.getString("st"); }
                                if (jobj.has("id")) { id.tbnid = jobj.getString("id"); }
                                if (jobj.has("rid")) { id.docid = jobj.getString("rid"); }
                            }

                            list.add(id);

                            // nImages counts every parsed block, including the ones filtered out
                            // below, so the full-page test uses the raw count.
                            nImages++;
                            // 無効な URL・保存済み・重複の画像は結果に加えない
                            if (id.imgurl != null && !id.imgurl.startsWith("x-raw-image://")
                                    && SearchResultUtil.count(id.hash) <= 0
                                    && !hashSet.contains(id.hash)) {
                                hashSet.add(id.hash);
                                event.data.add(id);
                            }
                            // Skipping the four characters of "</a>" moves the scan past this
                            // anchor to the next one on the same line.
                            index = findStart(line, end + 4);
                        }

                        line = reader.readLine();
                    }
                } catch(Exception e) {

                    // A read or parse error is logged and reported as a fail event. Execution
                    // still falls through and posts the result event with whatever images were
                    // gathered before the error.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_other_error));
                } finally {
                    reader.close();
                }

                // A cancel during parsing suppresses the result event, so a newer load() is not
                // answered by this stale one.
                if (call.isCanceled()) { return; }

                sRunning = false;
                // Exactly 100 parsed blocks, the value count() reports, means a full page and so
                // possibly more pages. Any other number leaves sMore false, as load() already
                // reset it.
                if (nImages == 100) {
                    sMore = true;
                }
                EventBusHolder.get().post(event);
            }
        });
    }

    /**
     * Returns the offset of the next "<a" at or after offset whose anchor contains both "class"
     * and "rg_l" before its "</a>", or -1 when there is none. An anchor lacking them is skipped by
     * recursing from just past its "</a>". The scan ends with -1 when no "<a" or "</a>" is left,
     * or when either word does not occur anywhere after the "<a".
     */
    private static int findStart(StringBuilder builder, int offset) {
        int s = builder.indexOf("<a", offset);
        if (s < 0) { return s; }

        int e = builder.indexOf("</a>", s);
        if (e < 0) { return e; }

        int c = builder.indexOf("class", s);
        int r = builder.indexOf("rg_l", s);
        if (c > 0 && r > 0) {
            if (c < e && r < e) {
                return s;
            }
            e = e + 4;
            s = findStart(builder, e);
            return s;
        }
        return -1;
    }

    @Override
    public void cancel() {
        // Before the first load() there is no call, so this does nothing and leaves sRunning
        // unchanged.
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
    public void setHasMore(boolean pMore) {
        sMore = pMore;
    }

    @Override
    public boolean hasMore() {
        return sMore;
    }

    @Override
    public int count() {
        // The page size, matching the 100-block test in the response handler.
        return 100;
    }

    public static String ascii2Native(final String pString) {
        if (pString == null) { return null; }

        final String[] strs = pString.split("\\\\u");
        final List<Integer> li = new ArrayList<>();
        String rest = null;
        for (int i = 0; i < strs.length; i++) {
            String as = strs[i];
            if (i == 0) {
                if (!StringUtil.isEmpty(as)) {
                    for (int j = 0; j < as.length(); j += Character.charCount(as.codePointAt(j))) {
                        li.add(as.codePointAt(j));
                    }
                }
            } else {
                // Only the first four characters belong to the escape. A longer piece keeps its
                // tail in rest, which is copied after the decoded character.
                if (as.length() > 4) {
                    rest  = as.substring(4);
                    as = as.substring(0, 4);
                }
                final Integer codePoint = Integer.parseInt(as, 16);
                li.add(codePoint);
                if (rest != null) {
                    for (int j = 0; j < rest.length(); j += Character.charCount(rest.codePointAt(j))) {
                        li.add(rest.codePointAt(j));
                    }
                    rest = null;
                }
            }
        }
        final int[] chars = new int[li.size()];
        for (int i = 0; i < li.size(); i++) { chars[i] = li.get(i); }
        return new String(chars, 0, chars.length);
    }
}
