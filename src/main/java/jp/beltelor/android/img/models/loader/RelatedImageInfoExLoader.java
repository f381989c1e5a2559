/*
 * Fetches the related-image page for an image URL and its page URL, then posts a
 * RelatedImageInfoFound event carrying the "rimg:" token found in it, or null. load() returns at
 * once, and the request runs through OkHttp's asynchronous queue, so the event arrives from
 * OkHttp's callback thread. Nothing is stored between calls, and each load() runs independently.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;

import java.io.IOException;

import jp.beltelor.android.img.common.events.RelatedImageInfoFound;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RelatedImageInfoExLoader {
    private static final String TAG = RelatedImageInfoExLoader.class.getSimpleName();

    public static void load(final Context pContext, final String pImageUrl, final String pPageUrl) {
        final OkHttpClient client = OkhttpUtils.getClient(pContext);

        final String query = GoogleSearchSettings.createRelatedImageQuery(pContext, pImageUrl, pPageUrl);
        final Request request = new Request.Builder().url(query).get().build();
        final Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported the same way as a page without the token, as a
                // null payload.
                EventBusHolder.get().post(RelatedImageInfoFound.newEvent(null));
            }

            @Override
            public void onResponse(Call call, Response pResponse) throws IOException {
                final BufferedStringBuilderReader pReader = new BufferedStringBuilderReader(pResponse.body().charStream());
                // The lines are joined with nothing between them, so the token search covers the
                // whole body.
                final StringBuilder b = new StringBuilder();
                try {
                    StringBuilder line = pReader.readLine();
                    while (line != null) {
                        b.append(line);
                        line = pReader.readLine();
                    }
                } finally {
                    pReader.close();
                }
                // The token runs from "rimg:" up to the next "&", prefix included, so
                // ...rimg:AB&q... yields "rimg:AB". When "rimg:" is missing, s is -1 and indexOf
                // still searches from the start, which is why the test checks s as well as e.
                final int s = b.indexOf("rimg:");
                final int e = b.indexOf("&", s);
                if (s >= 0 && e >= 0) {
                    final String imgInfoString = b.substring(s, e);
                    EventBusHolder.get().post(RelatedImageInfoFound.newEvent(imgInfoString));
                } else {
                    EventBusHolder.get().post(RelatedImageInfoFound.newEvent(null));
                }
            }
        });
    }
}
