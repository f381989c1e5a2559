/*
 * Fetches search suggestions for typed text asynchronously and posts them as an event. Each load
 * cancels the previous request held in a shared static Call. The callback checks for cancellation
 * before and after reading the body, so a superseded request posts nothing unless the cancel comes
 * after that second check. Failures are silently dropped and produce no event.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import jp.beltelor.android.img.common.events.SuggestionLoadEvent;
import jp.beltelor.android.img.common.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.common.okhttp.OkhttpUtils;
import jp.beltelor.android.img.common.otto.EventBusHolder;
import jp.beltelor.android.img.utils.Utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SuggestionLoader {
    /**
     * Most recent request; each load replaces it, and cancel acts on it.
     */
    private static Call sCall;

    private SuggestionLoader() {
        // do nothing.
    }

    public static void load(Context context, String searchText) {
        cancel();
        OkHttpClient client = OkhttpUtils.getClient(context);
        // The interface language comes from the default locale's language code, and the query text
        // is encoded by Utils.encode.
        String url = "http://google.com/complete/search?output=toolbar&hl="
                + Locale.getDefault().getLanguage() + "&q=" + Utils.encode(searchText);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        sCall = client.newCall(request);
        sCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // do nothing.
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A cancelled call's body is closed without being read.
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());
                SuggestionLoadEvent event = new SuggestionLoadEvent();
                String key = "<suggestion data=\"";
                try {
                    StringBuilder line = reader.readLine();
                    while (line != null) {
                        // Each occurrence of the key yields the text up to the next
                        // quote-slash-close, so a line holding suggestion tags for cat and then
                        // car adds both, in that order.
                        int index = line.indexOf(key);
                        while (index >= 0) {
                            int start = index + key.length();
                            index = line.indexOf("\"/>", start);
                            String textData = line.substring(start, index);
                            event.suggestions.add(textData);
                            index = line.indexOf(key, index);
                        }
                        line = reader.readLine();
                    }
                } finally{
                    reader.close();
                }
                // This catches a cancellation that happened while parsing, before the event is
                // posted from OkHttp's callback thread.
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
