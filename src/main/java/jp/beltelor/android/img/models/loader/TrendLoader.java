/*
 * Fetches a regional trends feed asynchronously and posts the extracted titles as an event. load
 * cancels any earlier request stored in the shared static Call, picks the feed by the default
 * locale's country and enqueues the request. The callback reads the body line by line, keeps at
 * most one title per line, and posts only if the call was not cancelled in the meantime. Network
 * failures produce no event.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import jp.beltelor.android.img.common.events.TrendLoadEvent;
import jp.beltelor.android.img.common.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.common.okhttp.OkhttpUtils;
import jp.beltelor.android.img.common.otto.EventBusHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TrendLoader {
    /**
     * Latest enqueued request, shared by load and cancel; only the newest call is tracked.
     */
    private static Call sCall;

    private TrendLoader() {
        // do nothing.
    }

    public static void load(Context context) {
        // Cancelling first makes an older response that has not yet passed its checks discard
        // itself rather than post.
        cancel();
        OkHttpClient client = OkhttpUtils.getClient(context);
        String url = getUrl();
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
                // A request cancelled before delivery closes its response without parsing it.
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());
                TrendLoadEvent event = new TrendLoadEvent();
                String startKey = "<title>";
                String endKey = "</title>";
                try {
                    StringBuilder line = reader.readLine();
                    while (line != null) {
                        // A line with "</title>" gives one trend: the text between the last
                        // "<title>" before the first "</title>" and that "</title>". For example,
                        // "<title>Foo</title>" gives Foo.
                        int endIndex = line.indexOf(endKey);
                        if (endIndex >= 0) {
                            int startIndex = line.lastIndexOf(startKey, endIndex);
                            String textData = line.substring(startIndex + startKey.length(), endIndex);
                            // Titles equal to this exact text are left out of the list.
                            if (!textData.equals("Hot Trends")) {
                                event.trends.add(textData);
                            }
                        }
                        line = reader.readLine();
                    }
                } finally{
                    reader.close();
                }
                // This catches a cancellation that happened while the body was read; otherwise the
                // event is posted on OkHttp's callback thread.
                if (call.isCanceled()) {
                    return;
                }
                EventBusHolder.get().post(event);
            }
        });
    }

    /**
     * Does nothing before the first load; otherwise it cancels only the last request.
     */
    public static void cancel() {
        if (sCall != null) {
            sCall.cancel();
        }
    }

    /**
     * Chooses the feed host and pn value by the default locale's two-letter country code, so GB
     * selects the feed on the co.uk host. Any other country, including an empty code, gets the
     * general feed.
     */
    private static String getUrl() {
        String country = Locale.getDefault().getCountry();
        if ("JP".equals(country)) {
            return "https://trends.google.co.jp/trends/hottrends/atom/feed?pn=p4";
        } else if ("IN".equals(country)) {
            return "https://trends.google.co.in/trends/hottrends/atom/feed?pn=p3";
        } else if ("GB".equals(country)) {
            return "https://trends.google.co.uk/trends/hottrends/atom/feed?pn=p9";
        } else if ("IL".equals(country)) {
            return "https://trends.google.co.il/trends/hottrends/atom/feed?pn=p6";
        } else if ("AU".equals(country)) {
            return "https://trends.google.com.au/trends/hottrends/atom/feed?pn=p8";
        } else if ("CA".equals(country)) {
            return "https://trends.google.ca/trends/hottrends/atom/feed?pn=p13";
        } else if ("HK".equals(country)) {
            return "https://trends.google.com.hk/trends/hottrends/atom/feed?pn=p10";
        } else if ("TW".equals(country)) {
            return "https://trends.google.com.tw/trends/hottrends/atom/feed?pn=p12";
        }
        return "https://trends.google.com/trends/hottrends/atom/feed?pn=p1";
    }
}
