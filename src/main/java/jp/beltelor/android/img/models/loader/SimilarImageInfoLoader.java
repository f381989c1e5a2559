/*
 * Fetches a Google similar-image search page for an image URL and extracts its similar-image id.
 * The GET runs asynchronously on the OkHttp client, and the response body is read fully into one
 * buffer. That buffer is scanned for the "tbs=simg:" token and cut at the following "&" or at the
 * end of the text. Each outcome posts a SimilarImageIdFoundEvent keyed by the caller's pId through
 * the shared event bus, carrying the id on success and null when reading fails, the token is
 * absent or the request fails.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;

import java.io.IOException;

import jp.beltelor.android.img.common.events.SimilarImageIdFoundEvent;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Similar Image Search Loader for Google<br/>
 */
public class SimilarImageInfoLoader {

    private static final String TAG = SimilarImageInfoLoader.class.getSimpleName();

    /**
     * Requests the similar image id for the given image and posts it as an event.
     */
    public static void load(final Context pContext, final String pUrl, final String pId) {
        // The query URL is built from pUrl by GoogleSearchSettings; enqueue returns at once, so
        // callers get the result only as a posted event.
        OkhttpUtils.getClient(pContext)
                .newCall(new Request.Builder()
                        .url(GoogleSearchSettings.createSimilarImageQuery(pContext, pUrl))
                        .get()
                        .build())
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());
                        StringBuilder builder = new StringBuilder();
                        try {
                            StringBuilder line = reader.readLine();
                            while (line != null) {
                                builder.append(line);
                                line = reader.readLine();
                            }
                        } catch (IOException e) {
                            EventBusHolder.get().post(SimilarImageIdFoundEvent.newEvent(pId, null));
                            return;
                        } finally {
                            // Runs even after the early return above, so the body reader is closed
                            // on every path through this block.
                            reader.close();
                        }

                        // For a body containing "x?tbs=simg:CAQabc&hl=en", start points at "tbs",
                        // end at the "&", and the posted id becomes "abc".
                        int start = builder.indexOf("tbs=simg:");
                        int end = builder.indexOf("&", start);

                        if (start < 0) {
                            EventBusHolder.get().post(SimilarImageIdFoundEvent.newEvent(pId, null));
                            return;
                        }

                        // the id may run to the end of the page
                        if (end < 0) {
                            end = builder.length();
                        }

                        String value = builder.substring(start, end);

                        if (value != null) {
                            // Only the CAQ and CAE prefixes are removed; any other value keeps its
                            // leading "tbs=simg:" text.
                            final String id = value.replace("tbs=simg:CAQ", "").replace("tbs=simg:CAE", "");
                            EventBusHolder.get().post(SimilarImageIdFoundEvent.newEvent(pId, id));
                        } else {
                            EventBusHolder.get().post(SimilarImageIdFoundEvent.newEvent(pId, null));
                        }
                    }

                    @Override
                    public void onFailure(final Call call, final IOException pE) {
                        EventBusHolder.get().post(SimilarImageIdFoundEvent.newEvent(pId, null));
                    }
                });
    }
}
