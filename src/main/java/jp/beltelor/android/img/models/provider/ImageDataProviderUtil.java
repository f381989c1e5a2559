/*
 * Static helpers that turn the app's reads and writes into ContentResolver calls on the URIs
 * ImgDataProvider exposes, so callers never build selections or ContentValues themselves.
 * Search-result rows are read into ImageData objects through one shared cursor converter, and
 * download rows into Tables.DownloadInfo objects. A download run starts with createDownloadTask,
 * which inserts a task row and then bulk-inserts one download_info row per image with status 0.
 * Later calls find pending rows by status '0', change status and uri with updateDownloadInfo, and
 * count rows in status '1'. Every method that opens a cursor closes it in a finally block.
 */
package jp.beltelor.android.img.models.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.beltelor.android.img.models.data.ImageData;

public class ImageDataProviderUtil {
    // URLからImageDataを取得
    public static ImageData getImageDataBySrc(Context context, String src) {
        // Stays null when the cursor is null or no row has this src; with several matching rows
        // only the first in cursor order is returned, since no sort order is passed.
        ImageData data = null;
        final String where = "src=?";
        // String.valueOf turns a null src into the text "null", so a null argument is bound as
        // that text instead of throwing here.
        final String[] args = {String.valueOf(src)};
        // A null projection returns every column, which the converter needs because it reads each
        // ImageData column by name.
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, null, where, args, null);
        try {
            if (cur != null) {
                List<ImageData> dataList = convertCursorToImageDataList(cur);
                if (dataList.size() > 0) {
                    data = dataList.get(0);
                }
            }
        } finally {
            // Closed here because the converter only reads the cursor and leaves closing to its
            // caller.
            if (cur != null) cur.close();
        }
        return data;
    }

    // IDからImageDataを取得
    public static ImageData getImageDataById(Context context, long id) {
        // Same lookup as getImageDataBySrc but keyed by row id, e.g. id 42 is bound as the text
        // "42" for _id=?.
        ImageData data = null;
        final String where = "_id=?";
        final String[] args = {String.valueOf(id)};
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, null, where, args, null);
        try {
            if (cur != null) {
                List<ImageData> dataList = convertCursorToImageDataList(cur);
                if (dataList.size() > 0) {
                    data = dataList.get(0);
                }
            }
        } finally {
            if (cur != null) cur.close();
        }
        return data;
    }

    // 検索結果のIDリストを取得
    public static List<Long> getSearchResultIdList(Context context) {
        List<Long> list = new ArrayList<Long>();
        final String[] projection = {"_id"};
        // Sorted by start, the same order getSearchResult uses, so ids and items line up position
        // by position; only _id is fetched.
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, projection, null, null, "start");
        try {
            Long id;
            // Column index is looked up once before the loop rather than once per row.
            int idColumnIndex = cur.getColumnIndex("_id");
            while (cur.moveToNext()) {
                id = cur.getLong(idColumnIndex);
                list.add(id);
            }
        } finally {
            cur.close();
        }

        return list;
    }

    // 検索結果をリストに変換して取得
    public static List<ImageData> getSearchResult(Context context) {
        List<ImageData> dataList = new ArrayList<ImageData>();
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, null, null, null, "start");

        try {
            // Rows come back ordered by start; an empty table gives an empty list.
            dataList = convertCursorToImageDataList(cur);
        } finally {
            cur.close();
        }

        return dataList;
    }

    // ファイルサイズ更新
    public static int updateFileSize(Context context, long id, String size) {
        ContentValues values = new ContentValues();
        // The size text goes into the os column, which the converter reads back into ImageData.os;
        // the return value is the number of rows changed, 0 when no row has this id.
        values.put("os", size);

        final String where = "_id=?";
        final String[] args = {String.valueOf(id)};

        return context.getContentResolver().update(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, values, where, args);
    }

    //-------------------------------------------------
    // 検索履歴
    //-------------------------------------------------
    // 検索履歴削除
    public static int clearSearchHistory(Context context) {
        // A null selection deletes every search_history row; the return value is the number
        // deleted.
        return context.getContentResolver().delete(ImgDataProvider.CONTENT_SUGGESTION_URI, null, null);
    }

    //-------------------------------------------------
    // 検索結果
    //-------------------------------------------------
    // 選択状態更新
    public static int updateSelected(Context context, String src, boolean checked) {
        ContentValues values = new ContentValues();
        // Stored as 1 or 0, the values the converter maps back to ImageData.checked and that
        // selectCheckedItemList filters on.
        values.put("selected", (checked) ? 1 : 0);

        // Matched by src, so all rows sharing that src change together.
        final String where = "src=?";
        final String[] args = {src};

        return context.getContentResolver().update(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, values, where, args);
    }

    // 選択状態クリア
    public static int clearSelected(Context context) {
        ContentValues values = new ContentValues();
        values.put("selected", false);

        // No selection, so every search_result row is updated.
        return context.getContentResolver().update(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, values, null, null);
    }

    // 選択されているレコードのみ取得
    public static List<ImageData> selectCheckedItemList(Context context) {
        List<ImageData> dataList = new ArrayList<ImageData>();
        final String where = "selected=?";
        // "1" is the value updateSelected writes for a checked item.
        final String[] args = {"1"};
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, null, where, args, null);

        try {
            dataList = convertCursorToImageDataList(cur);
        } finally {
            cur.close();
        }

        return dataList;
    }

    //-------------------------------------------------
    // ダウンロードタスク
    //-------------------------------------------------
    // ダウンロードタスクを登録
    public static long createDownloadTask(Context context, List<ImageData> dataList) {
        // ダウンロージタスクを作成
        long taskId = insertDownloadTask(context);

        // ダウンロード情報を設定
        ContentValues[] valuesArray = new ContentValues[dataList.size()];
        // idx walks the array slots, which were sized to the list, so each element fills exactly
        // one slot.
        int idx = 0;
        ImageData data;
        Iterator<ImageData> i = dataList.iterator();
        while (i.hasNext()) {
            data = i.next();
            valuesArray[idx] = new ContentValues();
            // Each image becomes one download_info row tied to the new task by task_id, copying
            // imgurl, imgrefurl, tbnid and ity from the ImageData.
            valuesArray[idx].put("task_id", taskId);
            valuesArray[idx].put("url", data.imgurl);
            valuesArray[idx].put("base_url", data.imgrefurl);
            valuesArray[idx].put("image_id", data.tbnid);
            // Status 0 marks the row pending, which is what selectFirstDownloadInfo looks for.
            valuesArray[idx].put("status", 0);
            valuesArray[idx].put("ity", data.ity);
            // The cast selects the String overload of put, since a bare null would be ambiguous
            // between the overloads; the column is stored as NULL until updateDownloadInfo sets
            // it.
            valuesArray[idx].put("uri", (String) null);
            idx += 1;
        }

        // ダウンロード情報を登録
        context.getContentResolver().bulkInsert(ImgDataProvider.CONTENT_DOWNLOAD_INFO_URI, valuesArray);

        // The returned id is the key the count and select methods below take to find this task's
        // rows.
        return taskId;
    }

    // ダウンロージタスクを作成
    public static long insertDownloadTask(Context context) {
        // ダウンロージタスクを作成
        ContentValues values = new ContentValues();
        // A new task row starts at status 0.
        values.put("status", 0);
        Uri uri = context.getContentResolver().insert(ImgDataProvider.CONTENT_DOWNLOAD_TASK_URI, values);
        // The provider answers a download_task insert with the request URI plus the new row id as
        // last segment, e.g. .../download_task/7 gives 7.
        long taskId = Long.valueOf(uri.getLastPathSegment());

        return taskId;
    }

    // ダウンロード状態を更新
    public static int updateDownloadInfo(Context context, long id, String status) {
        // Delegates with a null uri, so this overload also clears any uri already stored on the
        // row.
        return updateDownloadInfo(context, id, status, null);
    }

    // ダウンロード状態とURIを更新
    public static int updateDownloadInfo(Context context, long id, String status, String uri) {
        ContentValues values = new ContentValues();
        // status is written as text; selectDownloadCount and selectFirstDownloadInfo compare it
        // against '1' and '0'.
        values.put("status", status);
        values.put("uri", uri);

        final String where = "_id=?";
        final String[] args = {String.valueOf(id)};
        return context.getContentResolver().update(ImgDataProvider.CONTENT_DOWNLOAD_INFO_URI, values, where, args);
    }

    // ダウンロード済数を取得
    public static int selectDownloadCount(Context context, long taskId) {
        int count = 0;
        // Counts this task's rows in status '1' through Cursor.getCount, without walking the rows.
        final String where = "task_id=? AND status='1'";
        final String[] args = {String.valueOf(taskId)};
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_DOWNLOAD_INFO_URI, null, where, args, null);
        try {
            count = cur.getCount();
        } finally {
            cur.close();
        }

        return count;
    }

    // 未ダウンロードの最初のレコード1件を取得
    public static Tables.DownloadInfo selectFirstDownloadInfo(Context context, long taskId) {
        Tables.DownloadInfo item = null;
        final String where = "task_id=? AND status='0'";
        final String[] args = {String.valueOf(taskId)};
        // Pending rows ordered by _id, so once a row's status leaves '0' the next call returns the
        // following row in insertion order.
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_DOWNLOAD_INFO_URI, null, where, args, "_id");
        try {
            int 	idColumnIndex			= cur.getColumnIndex("_id");
            int    	urlColumnIndex			= cur.getColumnIndex("url");
            int    	base_urlColumnIndex		= cur.getColumnIndex("base_url");
            int    	imageIdColumnIndex		= cur.getColumnIndex("image_id");
            int    	statusColumnIndex		= cur.getColumnIndex("status");
            int    	ityColumnIndex			= cur.getColumnIndex("ity");
            int    	uriColumnIndex			= cur.getColumnIndex("uri");
            // Only the first row is read; item stays null when the task has no pending row left.
            if (cur.moveToNext()) {
                item = new Tables.DownloadInfo();
                item.id = cur.getLong(idColumnIndex);
                item.url = cur.getString(urlColumnIndex);
                item.baseUrl = cur.getString(base_urlColumnIndex);
                item.imageId = cur.getString(imageIdColumnIndex);
                item.status = cur.getInt(statusColumnIndex);
                item.ity = cur.getString(ityColumnIndex);
                item.uri = cur.getString(uriColumnIndex);
            }
        } finally {
            cur.close();
        }

        return item;
    }

    // ダウンロード対象のレコードを取得
    public static List<Tables.DownloadInfo> selectDownloadInfo(Context context, long taskId) {
        List<Tables.DownloadInfo> list = new ArrayList<Tables.DownloadInfo>();
        final String where = "task_id=?";
        final String[] args = {String.valueOf(taskId)};
        // Returns every row of the task whatever its status, in cursor order since no sort order
        // is given.
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_DOWNLOAD_INFO_URI, null, where, args, null);
        try {
            int 		idColumnIndex 			= cur.getColumnIndex("_id");
            int 		urlColumnIndex 			= cur.getColumnIndex("url");
            int 		base_urlColumnIndex 	= cur.getColumnIndex("base_url");
            int 		imageIdColumnIndex 		= cur.getColumnIndex("image_id");
            int    	statusColumnIndex		= cur.getColumnIndex("status");
            int    	ityColumnIndex			= cur.getColumnIndex("ity");
            int    	uriColumnIndex			= cur.getColumnIndex("uri");
            Tables.DownloadInfo item;
            while (cur.moveToNext()) {
                item = new Tables.DownloadInfo();
                item.id = cur.getLong(idColumnIndex);
                item.url = cur.getString(urlColumnIndex);
                item.baseUrl = cur.getString(base_urlColumnIndex);
                item.imageId = cur.getString(imageIdColumnIndex);
                item.status = cur.getInt(statusColumnIndex);
                item.ity = cur.getString(ityColumnIndex);
                item.uri = cur.getString(uriColumnIndex);
                list.add(item);
            }
        } finally {
            cur.close();
        }

        return list;
    }

    //-------------------------------------------------
    // 共通処理
    //-------------------------------------------------
    // Cursor => ImageDataクラスに変換
    private static List<ImageData> convertCursorToImageDataList(Cursor cur) {
        List<ImageData> dataList = new ArrayList<ImageData>();

        // Indexes are resolved once up front; callers query with a null projection so every listed
        // column is present.
        int 		idColumnIndex 		= cur.getColumnIndex("_id");
        int 		imgurlColumnIndex 	= cur.getColumnIndex("imgurl");
        int 		refurlColumnIndex 	= cur.getColumnIndex("imgrefurl");
        int 		usgColumnIndex 		= cur.getColumnIndex("usg");
        int 		hColumnIndex 		= cur.getColumnIndex("h");
        int 		wColumnIndex 		= cur.getColumnIndex("w");
        int 		szColumnIndex 		= cur.getColumnIndex("sz");
        int 		hlColumnIndex 		= cur.getColumnIndex("hl");
        int 		startColumnIndex 	= cur.getColumnIndex("start");
        int 		zoomColumnIndex 	= cur.getColumnIndex("zoom");
        int 		tbnidColumnIndex 	= cur.getColumnIndex("tbnid");
        int 		tbnhColumnIndex 	= cur.getColumnIndex("tbnh");
        int 		tbnwColumnIndex 	= cur.getColumnIndex("tbnw");
        int 		eiColumnIndex 		= cur.getColumnIndex("ei");
        int 		srcColumnIndex 		= cur.getColumnIndex("src");
        int 		titleColumnIndex 	= cur.getColumnIndex("title");
        int 		infoColumnIndex 	= cur.getColumnIndex("info");
        int 		citeColumnIndex 	= cur.getColumnIndex("cite");
        int 		selectedColumnIndex = cur.getColumnIndex("selected");
        int 		visibleColumnIndex 	= cur.getColumnIndex("visible");
        int 		simgColumnIndex 	= cur.getColumnIndex("simg");
        int 		osColumnIndex 		= cur.getColumnIndex("os");
        int 		ityColumnIndex 		= cur.getColumnIndex("ity");

        ImageData data;

        // Iteration starts from the cursor's current position, so a fresh cursor yields every row;
        // the cursor stays open for the caller to close.
        while (cur.moveToNext()) {
            data = new ImageData();
            data.id		= cur.getLong(idColumnIndex);
            data.imgurl	= cur.getString(imgurlColumnIndex);
            data.imgrefurl	= cur.getString(refurlColumnIndex);
            data.usg		=cur.getString(usgColumnIndex);
            data.h			= cur.getInt(hColumnIndex);
            data.w			= cur.getInt(wColumnIndex);
            data.sz			= cur.getInt(szColumnIndex);
            data.hl			= cur.getString(hlColumnIndex);
            data.start	= cur.getInt(startColumnIndex);
            data.zoom		= cur.getInt(zoomColumnIndex);
            data.tbnid		= cur.getString(tbnidColumnIndex);
            data.tbnh		= cur.getInt(tbnhColumnIndex);
            data.tbnw		= cur.getInt(tbnwColumnIndex);
            data.ei			= cur.getString(eiColumnIndex);
            data.src		= cur.getString(srcColumnIndex);
            data.title		= cur.getString(titleColumnIndex);
            data.info		= cur.getString(infoColumnIndex);
            data.cite		= cur.getString(citeColumnIndex);
            // Only exactly 1 is read as true for checked and fullImageVisible; 0 or any other
            // number is false.
            data.checked	= (cur.getInt(selectedColumnIndex) == 1) ? true : false;
            data.fullImageVisible	= (cur.getInt(visibleColumnIndex) == 1) ? true : false;
            data.simg		= cur.getString(simgColumnIndex);
            data.os 	= cur.getString(osColumnIndex);
            data.ity 		= cur.getString(ityColumnIndex);
            dataList.add(data);
        }

        return dataList;
    }

    //-------------------------------------------------
    // 広告データ
    //-------------------------------------------------
    // 広告データ取得
    public static String getAdsData(Context context, String url) {
        String json = null;
        final String where = "url=?";
        final String[] args = {url};
        Cursor cur = context.getContentResolver().query(ImgDataProvider.CONTENT_ADS_DATA_URI, null, where, args, null);
        try {
            // Returns the data text of the first row for this url, or null when there is none.
            if (cur.moveToNext()) {
                int jsonColumnIndex = cur.getColumnIndex("data");
                json = cur.getString(jsonColumnIndex);
            }
        } finally {
            cur.close();
        }

        return json;
    }

    // 広告データ登録
    public static void addAdsData(Context context, String url, String json) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("data", json);
        // Each call adds a new row; the provider's ads_data insert does not delete earlier rows
        // for the same url, so getAdsData returns whichever matching row comes first.
        context.getContentResolver().insert(ImgDataProvider.CONTENT_ADS_DATA_URI, values);
    }
}
