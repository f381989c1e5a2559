/*
 * Fetches image search results over HTTP, turns each hit into an ImageData and posts them on the
 * event bus as one ImageSearchLoadEvent, or posts an ImageSearchLoadFailEvent on error. load
 * chooses a path from the "search_start" preference. At 0 it enqueues one asynchronous request and
 * pulls entries out of a JSON array embedded in a script tag. Otherwise it starts a thread that
 * fetches up to five pages synchronously and reads anchor tags with class "image". The call in
 * progress, the running flag and the more flag are static, so every instance shares them, and each
 * load first cancels whatever call is stored.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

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
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.room.SearchResultUtil;

import okhttp3.Call;
import okhttp3.Callback;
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

/**
 * <p>
 * Google検索でイメージ情報を取得します
 */
@Deprecated
public class GoogleImageSearchBatchLoader implements SearchLoaderUtil.ISearchLoader {


    private static final String TAG = GoogleImageSearchBatchLoader.class.getSimpleName();


    /**
     * 非同期HTTP
     */
    private static Call sCall = null;


    /**
     * 検索が実行中かどうか
     */
    private static boolean sRunning = false;

    /**
     * 次の画像が存在するかどうか
     */
    private static boolean sMore = false;


    //コンストラクタ
    GoogleImageSearchBatchLoader() {
    }


    /**
     * Page size for the current path: load sets it to 100 for the first-page request and 70 for
     * the paging thread. count returns it, and the thread passes it to GoogleSearchSettings.next.
     */
    private int next = 100;

    @Override
    public void load(final Context pContext) {
        FileTree.d(TAG, "load");

        //前のリクエストをキャンセル
        this.cancel();

        //リクエストを開始
        sRunning = true;
        // Cleared up front so hasMore reads false until a response sets it again.
        sMore = false;

        //初回
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(pContext);
        // A stored start of 0, which is also the default when the key is missing, selects the
        // single asynchronous first-page request; any other value selects the multi-page thread.
        if (pref.getInt("search_start", 0) == 0) {
            //非同期HTTP設定
            next = 100;
            OkHttpClient client = OkhttpUtils.getClient(pContext);

            //リクエスト
            String searchQuery = GoogleSearchSettings.createSearchQuery(pContext);
            // Stored in the static field so cancel and a later load can abort this request.
            sCall = client.newCall(new Request.Builder().url(searchQuery).get().build());
            // The callback runs on an OkHttp background thread, so load returns at once.
            sCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Records the host of the request that produced the response, which OkHttp
                    // reports after any redirects; this happens before the cancel check.
                    GoogleSearchSettings.setHost(pContext, response.request().url().host());

                    List<Thread> threads = new ArrayList<Thread>();

                    //リクエストキャンセル
                    if (call.isCanceled()) {
                        // A canceled call posts nothing; the body is closed to release the
                        // connection.
                        response.close();
                        return;
                    }

                    //イベント作成
                    BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());
                    // One event gathers every image found in this response and is posted once at
                    // the end.
                    ImageSearchLoadEvent event = new ImageSearchLoadEvent();

                    int count = 0;
                    try {

                        //読み込み
                        StringBuilder recv = reader.readLine();
                        // Only the first line is checked: a page not beginning with the lowercase
                        // doctype is treated as an error page, answered with an event flagged for
                        // retry, and not parsed.
                        if (!recv.toString().startsWith("<!doctype html>")) {
                            //エラー画面
                            event.retry = true;
                            EventBusHolder.get().post(event);
                            return;
                        }

                        StringBuilder buf = new StringBuilder();
                        // readLine returns null at end of stream; lines are appended with no
                        // separator between them.
                        while (recv != null) {
                            buf.append(recv);
                            recv = reader.readLine();
                        }

                        Document doc = Jsoup.parse(buf.toString());

                        Elements scriptElems = doc.select("script");
                        for (final Element scriptElem : scriptElems) {
                            final String script = scriptElem.html();
                            // Only a script holding all three markers is parsed for result data;
                            // other scripts are skipped.
                            if (script != null && script.indexOf("AF_initDataCallback") >= 0 && script.indexOf("'ds:2'") >= 0 && script.indexOf("data:function(){return") >= 0) {
                                JSONArray jsonParser = null;
                                // 22 is the length of "data:function(){return", so start lands
                                // just after the marker.
                                int start = script.indexOf("data:function(){return") + 22;
                                // The text between the marker and the last "}}" is taken as a JSON
                                // array literal; for example "...data:function(){return [1,2]}});"
                                // yields "[1,2]".
                                int end = script.lastIndexOf("}}");
                                String code = script.substring(start, end).trim();
                                try {
                                    jsonParser = new JSONArray(code);
                                    // Walks a fixed nesting path to the list of entries; if the
                                    // structure differs, getJSONArray throws and the JSONException
                                    // ends extraction for this script.
                                    jsonParser = jsonParser.getJSONArray(31).getJSONArray(0).getJSONArray(12).getJSONArray(2);

                                    //1画像毎のJSONオブジェクト分繰り返し
                                    for (int i = 0; i < jsonParser.length(); i++) {
                                        //ImageDataインスタンス生成
                                        ImageData result = new ImageData();

                                        //画像データを取り出す
                                        JSONArray img = jsonParser.getJSONArray(i);
                                        // Only entries whose first element is 1 are read as
                                        // images; others are skipped and not counted.
                                        if (img.getInt(0) == 1) {
                                            //ImageData生成
                                            result.src = img.getJSONArray(1).getJSONArray(2).getString(0);
                                            result.tbnh = img.getJSONArray(1).getJSONArray(2).getInt(1);
                                            result.tbnw = img.getJSONArray(1).getJSONArray(2).getInt(2);
                                            Log.d(TAG, "imgUrl[" + img.getJSONArray(1).getJSONArray(3).getString(0) + "]");
                                            result.imgurl = img.getJSONArray(1).getJSONArray(3).getString(0);
                                            result.hash = StringUtil.hash(result.imgurl);
                                            result.h = img.getJSONArray(1).getJSONArray(3).getInt(1);
                                            result.w = img.getJSONArray(1).getJSONArray(3).getInt(2);
                                            // Size text is width then height, e.g. w 640 and h 480
                                            // give "640x480".
                                            result.usg = "" + result.w + "x" + result.h;

                                            // The object at index 9 is keyed by numeric strings; a
                                            // missing key throws JSONException, ending extraction
                                            // for this script.
                                            JSONObject obj = img.getJSONArray(1).getJSONObject(9);
                                            JSONArray imgFromURLInfo = obj.getJSONArray("2003");
                                            result.imgrefurl = imgFromURLInfo.getString(2);
                                            result.title = imgFromURLInfo.getString(3);
                                            result.info = imgFromURLInfo.getString(12);

                                            JSONArray imgFromHostInfo = obj.getJSONArray("183836587");
                                            result.cite = imgFromHostInfo.getString(0);

                                            // Counted before the URL filter, so count measures
                                            // entries returned, not entries added to the event.
                                            count++;

                                            //イベントの追加
                                            if (result.imgurl != null && !result.imgurl.startsWith("x-raw-image://")) {
                                                // Entries whose image URL uses the x-raw-image
                                                // scheme are left out of the event.
                                                event.data.add(result);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    // Logged only; entries added before the failure stay in the
                                    // event.
                                    Log.w(TAG, e);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any other failure goes to Crashlytics and a generic failure event is
                        // posted; execution then continues past the finally block, so the result
                        // event may also be posted with whatever was collected.
                        FirebaseCrashlytics.getInstance().recordException(e);

                        EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_other_error));
                    } finally {
                        //終了
                        reader.close();
                    }

                    //リクエストキャンセル
                    if (call.isCanceled()) {
                        // A call canceled during parsing posts nothing; cancel has already cleared
                        // the running flag.
                        return;
                    }

                    //実行ステータスを戻す
                    sRunning = false;

                    //まだ画像の取得が存在する場合
                    if (count >= 100) {
                        // A full page of 100 counted entries is taken to mean more results exist;
                        // fewer leaves the flag as cleared at the start of load.
                        sMore = true;
                    }

                    //イベント通知
                    EventBusHolder.get().post(event);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp also reports a canceled call through onFailure; returning here keeps
                    // cancellation silent.
                    if (call.isCanceled()) {
                        return;
                    }
                    sRunning = false;
                    FirebaseCrashlytics.getInstance().recordException(e);

                    EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_network_error));
                }
            });
        } else {
            // Later pages use a page size of 70 and run on a plain thread with synchronous calls.
            next = 70;
            //最初にスレッド作成
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //スレッドのHTTPクライアントを取得
                    OkHttpClient client = OkhttpUtils.getLegacyClient(pContext);

                    //イベント生成
                    ImageSearchLoadEvent event = new ImageSearchLoadEvent();
                    // True when the query, after createSearchQuery strips "ijn=", contains
                    // "tbs=simg:"; then each non-empty page replaces the items gathered so far
                    // instead of adding to them.
                    boolean firstSim = (createSearchQuery(pContext).indexOf("tbs=simg:") < 0) ? false : true;

                    //最大の試行回数分、繰り返す
                    Call call = null;
                    // Up to five attempts; each attempt that gets past the empty-page check
                    // advances the search position before the next.
                    for (int from = 0; from < 5; from++) {
                        // If another load has stored a newer call in sCall since the last attempt,
                        // this thread stops without posting.
                        if (call != null && sCall != call) {
                            return;
                        }
                        //検索URL生成
                        String url = createSearchQuery(pContext);

                        //リクエスト
                        call = client.newCall(new Request.Builder().url(url).get().build());
                        // Published so cancel can abort the blocking execute and so a later load
                        // can be detected on the next pass.
                        sCall = call;

                        try {
                            // execute blocks this thread; an IOException, including one caused by
                            // cancellation, goes to the outer catch.
                            Response response = call.execute();

                            GoogleSearchSettings.setHost(pContext, response.request().url().host());

                            List<Thread> threads = new ArrayList<Thread>();

                            //リクエストキャンセル
                            if (call.isCanceled()) {
                                response.close();
                                return;
                            }

                            //イベント作成
                            BufferedStringBuilderReader reader = new BufferedStringBuilderReader(response.body().charStream());

                            try {

                                //読み込み
                                StringBuilder recv = reader.readLine();

                                //Jsoupパース
                                StringBuilder buf = new StringBuilder();
                                while (recv != null) {
                                    buf.append(recv);
                                    recv = reader.readLine();
                                }

                                Document doc = Jsoup.parse(buf.toString());

                                // Each result is an anchor with class "image" whose href carries
                                // the image parameters and whose first child is the thumbnail.
                                Elements div = doc.select("a.image");

                                //データリストを取得
                                if (div.size() == 0) {
                                    // An empty page skips the cancel check and
                                    // GoogleSearchSettings.next and moves straight to the next
                                    // attempt; finally still closes its reader.
                                    continue;
                                } else if (firstSim) {
                                    event.data.clear();
                                }

                                for (Element data : div) {
                                    ImageData target = new ImageData();
                                    //リンク先URLを取得
                                    String href = data.attr("href");
                                    // The detail link is rebuilt as an absolute https URL from the
                                    // response host and the relative href.
                                    target.hl = "https://" + response.request().url().host() + href;

                                    //パース
                                    String[] params = href.replace("/imgres?", "").split("&");
                                    // For href "/imgres?imgurl=a&h=480&w=640&imgrefurl=b" the
                                    // prefix is dropped and the rest split on "&" into key=value
                                    // pairs; values are kept without URL decoding, and a value
                                    // containing "=" is cut at it.
                                    for (String param : params) {
                                        String[] values = param.split("=");
                                        // A matched key with no value leaves values with one
                                        // element, so values[1] throws and the outer catch posts a
                                        // failure event.
                                        if (StringUtil.equals(values[0], "imgurl")) {
                                            target.imgurl = values[1];
                                            target.hash = StringUtil.hash(target.imgurl);
                                        } else if (StringUtil.equals(values[0], "h")) {
                                            // Integer.valueOf throws NumberFormatException on
                                            // non-numeric text, which also ends this page through
                                            // the outer catch.
                                            target.h = Integer.valueOf(values[1]);
                                        } else if (StringUtil.equals(values[0], "w")) {
                                            target.w = Integer.valueOf(values[1]);
                                        } else if (StringUtil.equals(values[0], "imgrefurl")) {
                                            target.imgrefurl = values[1];
                                        }
                                    }

                                    //サイズ
                                    target.usg = target.w + "x" + target.h;

                                    //サムネイルURL
                                    target.src = data.child(0).attr("src").replace("&s", "");

                                    // Kept only with an image URL, a scheme other than
                                    // x-raw-image, and a hash for which SearchResultUtil.count
                                    // returns zero.
                                    if (target.imgurl != null && !target.imgurl.startsWith("x-raw-image://") && SearchResultUtil.count(target.hash) <= 0) {
                                        target.title = "";
                                        // cite is the host of the referring page URL; title and
                                        // info have no source on this path and are set empty.
                                        target.cite = Uri.parse(target.imgrefurl).getHost();
                                        target.info = "";

                                        //イベントの追加
                                        event.data.add(target);
                                    }

                                    //navbarが存在するかチェック
                                    org.jsoup.nodes.Element navBar = doc.getElementById("navbar");
                                    // Re-evaluated for every anchor against the same document, so
                                    // the flag ends as the navbar test of the last page that had
                                    // anchors: more than one child node means more pages.
                                    if (navBar != null && navBar.childNodeSize() > 1) {
                                        sMore = true;
                                    } else {
                                        sMore = false;
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure posts a failure event, but the loop still goes
                                // on to the cancel check and the next attempt.
                                FirebaseCrashlytics.getInstance().recordException(e);

                                EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_other_error));
                            } finally {
                                //終了
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }
                        } catch (IOException e) {
                            // Network errors always go to Crashlytics, but the failure event is
                            // posted only if the call was not canceled; otherwise the loop moves
                            // on.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            if (!call.isCanceled()) {
                                EventBusHolder.get().post(ImageSearchLoadFailEvent.newEvent(R.string.message_network_error));
                            }
                        }

                        //リクエストキャンセル
                        if (call.isCanceled()) {
                            return;
                        }
                        // Passes count(), 70 on this path, to GoogleSearchSettings.next before the
                        // next attempt builds its URL.
                        GoogleSearchSettings.next(pContext, count());
                    }

                    //実行ステータスを戻す
                    sRunning = false;

                    //イベント送信
                    EventBusHolder.get().post(event);
                }
            }).start();
        }
    }

    @Override
    public void cancel() {
        // Does nothing when no call has been made yet; otherwise cancels the stored call and
        // clears the running flag, while sCall keeps referring to the canceled call.
        if (sCall != null) {
            //実行中のリクエストをキャンセル
            sCall.cancel();
            sRunning = false;
        }
    }


    @Override
    public boolean isRunning() {
        // Static flag: true from the start of load until a posted result, a network failure or
        // cancel clears it.
        return sRunning;
    }


    @Override
    public void setHasMore(boolean pMore) {
        // Overrides the flag a response set; it applies to all instances because the field is
        // static.
        sMore = pMore;
    }


    @Override
    public boolean hasMore() {
        return sMore;
    }


    @Override
    public int count() {
        // 100 before any load, from the field initializer; afterwards 100 or 70 depending on the
        // path load took.
        return next;
    }

    /**
     * "ijn="を除いた検索クエリ生成
     *
     * @param pContext コンテキスト
     * @return 検索クエリ文字列
     */
    private String createSearchQuery(Context pContext) {
        // Drops the literal text "ijn=" but not its value, e.g. "q=a&ijn=2&b=c" becomes
        // "q=a&2&b=c".
        return GoogleSearchSettings.createSearchQuery(pContext).replace("ijn=", "");
    }
}
