/*
 * Uploads an image picked by content URI to a search-by-image endpoint on a background thread,
 * then posts an Event with the similar-image token and the query text found in the reply. load()
 * copies the content to a temporary cache file, sends it as a multipart form and parses the
 * response HTML. cancel() may arrive at any time, so the shared call, token and cancel flag are
 * only touched under the class lock. Success yields token and query, a reply without a token
 * yields both null, and any thrown exception yields an empty token with a null query.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.beltelor.android.img.common.events.IEvent;
import jp.beltelor.android.img.lib.cache.CacheLib;
import jp.beltelor.android.img.lib.io.BufferedStringBuilderReader;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SearchByImageLoader {

    public static final String TAG = SearchByImageLoader.class.getSimpleName();

    /**
     * The call started by the most recent load(), or null until that load's request is built;
     * cancel() uses it.
     */
    private static Call  sCall  = null;

    /**
     * Identifies the last load(), and whether cancel() was called since. Guarded by the class lock,
     * as is sCall.
     */
    private static Object  sToken    = null;
    private static boolean sCanceled = false;

    public static void load(final Context pContext, final Uri pUri) {
        // A fresh token for each call lets the worker check whether it is still the latest load()
        // when it registers its call.
        final Object token = new Object();
        synchronized (SearchByImageLoader.class) {
            sToken    = token;
            sCanceled = false;
            // Resetting sCall and sCanceled here means a cancel() made before this load() does not
            // affect it.
            sCall     = null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File tf = null;
                try {
                    final String      fn = getFileName(pContext, pUri);
                    final InputStream is = pContext.getContentResolver().openInputStream(pUri);
                    // The upload body is read from a file, so the stream is copied out first.
                    // createTempFile closes the stream through its buffered wrapper.
                    tf = createTempFile(pContext, is);

                    final MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("image_url", "");
                    builder.addFormDataPart("encoded_image", fn,
                            RequestBody.create(null, tf));
                    builder.addFormDataPart("image_content", "");
                    builder.addFormDataPart("filename", fn);
                    builder.addFormDataPart("hl", "ja");

                    final OkHttpClient httpClient = OkhttpUtils.getClient(pContext);
                    final Request request = new Request.Builder()
                        .url(GlobalSearchSettings.serverUrl(pContext, "https://www.google.co.jp/searchbyimage/upload"))
                        .post(builder.build())
                        .build();

                    final Call call = httpClient.newCall(request);
                    // The call is registered only if no newer load() has replaced the token. If
                    // cancel() ran while the file was being prepared, the call is cancelled before
                    // execute(), which then throws an IOException into the outer catch.
                    synchronized (SearchByImageLoader.class) {
                        if (sToken == token) {
                            sCall = call;
                            if (sCanceled) {
                                call.cancel();
                            }
                        }
                    }

                    final Response response = call.execute();
                    final StringBuilder b = new StringBuilder();
                    final BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());
                    try {
                        StringBuilder line = reader.readLine();
                        while (line != null) {
                            // A cancel during reading ends the worker with no event at all.
                            if (call.isCanceled()) {
                                return;
                            }
                            b.append(line);
                            line = reader.readLine();
                        }
                    } catch(Exception e) {
                        throw e;
                    } finally {
                        reader.close();
                    }

                    // The token starts at "tbs=simg:CAE" and ends at the next "&", or at the next
                    // quote when no "&" follows; "tbs=" is then stripped, so tbs=simg:CAEx&...
                    // gives "simg:CAEx". If neither delimiter follows, substring gets -1 and
                    // throws into the outer catch.
                    final int s = b.indexOf("tbs=simg:CAE");
                    final int e = b.indexOf("&", s);
                    if (s < 0) {
                        EventBusHolder.get().post(Event.newEvent(null, null));
                        return;
                    }
                    String simg = b.substring(s, e >= 0 ? e : b.indexOf("\"", s));
                    if (simg != null) {
                        simg = simg.replace("tbs=", "");
                    }

                    String query;
                    // For example, with the token at offset 250 the search for "q=" starts at 150.
                    // A "q=" before that window is never used, while the first one found after its
                    // start is, even one that lies past the token.
                    final int qs = b.indexOf("q=", Math.max(0, s - 100)); // simg の 100 文字手前から探す
                    if (qs >= 0) {
                        final int qe = b.indexOf("&", qs + 2);
                        // The query value ends at the next "&" or quote and is passed through
                        // StringUtil.decodeQuery. With no "q=" at all, the query is an empty
                        // string, not null.
                        String q = b.substring(qs + 2, qe >= 0 ? qe : b.indexOf("\"", qs + 2));
                        q = StringUtil.decodeQuery(q);
                        query = q;
                    } else {
                        query = "";
                    }

                    // A cancel that arrives after the body was read still suppresses the event.
                    if (call.isCanceled()) { return; }

                    if (simg != null) {
                        EventBusHolder.get().post(Event.newEvent(simg, query));
                    } else {
                        EventBusHolder.get().post(Event.newEvent(null, null));
                    }
                } catch (Exception e) {
                    // Any exception from copying, uploading or parsing ends here with an empty
                    // token and a null query. Listeners can tell this from the null token of a
                    // reply that had no match.
                    EventBusHolder.get().post(Event.newEvent("", null));
                } finally {
                    if (tf != null) {
                        // The temporary copy is removed on every exit path, including the early
                        // returns above.
                        tf.delete();
                    }
                }
            }
        }).start();
    }

    /**
     * The flag is set under the lock, so a worker still preparing its upload sees it when it
     * registers its call; an already registered call is cancelled directly.
     */
    public static void cancel() {
        synchronized (SearchByImageLoader.class) {
            sCanceled = true;
            if (sCall != null && !sCall.isCanceled()) {
                sCall.cancel();
            }
        }
    }

    /**
     * Returns the provider's display name for the URI, or an empty string when the query gives no
     * cursor or no row.
     */
    private static String getFileName(Context pContext, final Uri pUri) {
        String result   = "";
        final Cursor c  = pContext.getContentResolver().query(pUri, null, null, null, null);
        try {
            if (c != null && c.moveToFirst()) {
                final String displayName = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                result = displayName;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Copies the stream into a new "tmp.*.img" file in the app cache directory in 4096-byte chunks
     * and returns it. On an IOException the input is closed and null is returned.
     */
    private static File createTempFile(Context pContext, final InputStream pIs) {
        try {
            final File f = File.createTempFile("tmp.", ".img",
                                new File(CacheLib.getCacheDir(pContext))
                        );
            final BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            try {
                final BufferedInputStream bis = new BufferedInputStream(pIs);
                try {
                    int read;
                    final byte[] bytes = new byte[4096];
                    while ((read = bis.read(bytes, 0, bytes.length)) != -1) {
                        bos.write(bytes, 0, read);
                    }
                } finally {
                    bis.close();
                }
            } finally {
                bos.close();
            }
            return f;
        } catch (IOException e) {
            try {
                pIs.close();
            } catch (IOException ignored) {
            }
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // Inner class
    public static final class Event implements IEvent {
        /**
         * The similar-image token from the reply: null when none was found, empty when the load
         * failed.
         */
        public String mSimg    = null;
        /**
         * The query text from the reply: empty when the reply has none, null whenever the token is
         * null or empty.
         */
        public String mQuery   = null;

        private Event() { }

        public static Event newEvent(final String pSimg, final String pQuery) {
            final Event event = new Event();
            event.mSimg  = pSimg;
            event.mQuery = pQuery;
            return event;
        }
    }
}
