/*
 * Connects scraped ImageData to Room search result rows: it converts between the two shapes,
 * stores a fetched page, and updates per-row fields such as selection, title and size. Bulk writes
 * go through ExecutorUtil without waiting, single-row updates and counts run on the calling
 * thread, and getSearchResult returns Room LiveData for observers. When the database is
 * unavailable, writes are skipped and reads return null or zero.
 */
package jp.beltelor.android.img.models.room;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.room.lib.ISDataBase;
import jp.beltelor.android.img.models.room.lib.SearchResult;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;
import jp.beltelor.android.img.utils.ExecutorUtil;

public class SearchResultUtil {
    /**
     * Returns null, not an empty LiveData, when the database is unavailable, so observers must
     * check for it.
     */
    public static LiveData<List<SearchResultJoin>> getSearchResult(int level) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            return db.searchResultDao().select(level);
        }
        return null;
    }

    /**
     * Counts on the calling thread and returns 0 when there is no database.
     */
    public static int count(String hash) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            return db.searchResultDao().count(hash);
        }
        return 0;
    }

    /**
     * Every converted row is stored at level 0, whatever the input. The list is read later on the
     * background thread, so the caller should leave it unchanged after this call.
     */
    public static void insert(final List<ImageData> list) {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<SearchResult> searchResults = new ArrayList<>();
                for (ImageData data: list) {
                    SearchResult result = SearchResultUtil.convert(data);
                    result.level = 0;
                    searchResults.add(result);
                }
                db.searchResultDao().insert(searchResults);
            }
        });
    }

    /**
     * The callback may be null; otherwise it runs after the rows are deleted.
     */
    public static void deleteAll(final ExecuteCallback callback) {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                db.searchResultDao().deleteAll();
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Returns the DAO's result, or 0 when there is no database.
     */
    public static int setFileSize(long id, String size) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            return db.searchResultDao().updateSize(id, size);
        }
        return 0;
    }

    /**
     * Runs on the calling thread and reports nothing.
     */
    public static void setTitle(long id, String title) {
        ISDataBase db = RoomUtil.get();
        if (db != null) {
            db.searchResultDao().updateTitle(id, title);
        }
    }

    /**
     * Resets the selection for all rows in the background; nothing reports completion.
     */
    public static void clearSelected() {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                db.searchResultDao().clearSelected();
            }
        });
    }

    /**
     * The boolean is stored as 1 or 0, the same encoding convert uses for selected.
     */
    public static void updateSelected(final String hash, final boolean selected) {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                db.searchResultDao().updateSelected(hash, selected ? 1 : 0);
            }
        });
    }

    /**
     * Passes the whole hash list to the DAO in a single call.
     */
    public static void updateSelected(final List<String> hashList) {
        final ISDataBase db = RoomUtil.get();
        if (db == null) {
            return;
        }
        ExecutorUtil.execute(new Runnable() {
            @Override
            public void run() {
                db.searchResultDao().updateSelected(hashList);
            }
        });
    }

    private static ImageData convert(SearchResult data) {
        ImageData imageData = new ImageData();
        imageData.id = data.id;
        imageData.imgurl = data.imgUrl;
        imageData.imgrefurl = data.imgRefUrl;
        imageData.usg = data.usg;
        imageData.h = data.height;
        imageData.w = data.width;
        imageData.sz = data.size;
        imageData.hl = data.hl;
        imageData.start = data.start;
        imageData.zoom = data.zoom;
        imageData.tbnid = data.tbnId;
        imageData.tbnh = data.tbnHeight;
        imageData.tbnw = data.tbnWidth;
        imageData.ei = data.ei;
        imageData.src = data.src;
        imageData.title = data.title;
        imageData.info = data.info;
        imageData.cite = data.cite;
        imageData.checked = data.selected.intValue() == 1;
        imageData.fullImageVisible = data.visible.intValue() == 1;
        imageData.simg = data.simg;
        imageData.os = data.os;
        imageData.ity = data.ity;
        imageData.hash = data.hash;
        imageData.docid = data.docId;
        return imageData;
    }

    /**
     * Turns the checked and fullImageVisible booleans into 1 or 0; id and level are not copied,
     * and insert sets level afterwards.
     */
    private static SearchResult convert(ImageData data) {
        final SearchResult result = new SearchResult();
        result.imgUrl = data.imgurl;
        result.imgRefUrl = data.imgrefurl;
        result.usg = data.usg;
        result.height = data.h;
        result.width = data.w;
        result.size = data.sz;
        result.hl = data.hl;
        result.start = data.start;
        result.zoom = data.zoom;
        result.tbnId = data.tbnid;
        result.tbnHeight = data.tbnh;
        result.tbnWidth = data.tbnw;
        result.ei = data.ei;
        result.src = data.src;
        result.title = data.title;
        result.info = data.info;
        result.cite = data.cite;
        if (data.checked) {
            result.selected = 1;
        } else {
            result.selected = 0;
        }
        if (data.fullImageVisible) {
            result.visible = 1;
        } else {
            result.visible = 0;
        }
        result.simg = data.simg;
        result.os = data.os;
        result.ity = data.ity;
        result.hash = data.hash;
        result.docId = data.docid;
        return result;
    }
}
