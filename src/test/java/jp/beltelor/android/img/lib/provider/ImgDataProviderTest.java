/*
 * Exercises the app's ContentProvider for img.db through the application's ContentResolver. One
 * test writes search history and a search result through the provider's URIs, changes the result's
 * file size through ImageDataProviderUtil, and then reads the history back through Room's
 * SearchHistoryUtil, so the provider and Room must agree on the same file and schema. The other
 * test writes a version 3 file by hand and checks that the provider opens it through its upgrade
 * path and serves search results from it.
 */
package jp.beltelor.android.img.lib.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.models.room.SearchHistoryUtil;
import jp.beltelor.android.img.models.room.lib.SearchHistory;

/** The manifest's ContentProvider over img.db. */
@RunWith(RobolectricTestRunner.class)
public class ImgDataProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /** Query, insert and update on a fresh database; Room then reads the file the provider made. */
    @Test
    public void queryInsertUpdateOnFreshDatabase() throws Exception {
        // The same query is inserted twice with times 1 and 2; the query below expects one row
        // holding the later time, so the provider keeps one row per query.
        insertHistory("cats", 1);
        insertHistory("cats", 2);
        try (Cursor c = resolver.query(ImgDataProvider.CONTENT_SUGGESTION_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getLong(c.getColumnIndexOrThrow("date_time")));
        }

        ContentValues result = new ContentValues();
        result.put("_id", 7);
        result.put("imgurl", "http://127.0.0.1/a.png");
        // updateFileSize must report exactly one changed row, the one with _id 7, and store its
        // text in column os, which the next query reads back.
        resolver.insert(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, result);
        assertEquals(1, ImageDataProviderUtil.updateFileSize(app, 7, "12KB"));
        try (Cursor c = resolver.query(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, new String[]{"os"}, "_id=7", null, null)) {
            c.moveToFirst();
            assertEquals("12KB", c.getString(0));
        }

        final List<List<SearchHistory>> out = new ArrayList<>();
        // The list arrives through a callback rather than a return value, so nothing is in out
        // until the callback has run.
        SearchHistoryUtil.selectAllSearchHistory(out::add);
        // Up to 500 rounds of a 10 ms real sleep plus a main-looper run, about five seconds in
        // all, so work off the main thread can finish and anything it posted can run.
        for (int i = 0; i < 500 && out.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("cats", out.get(0).get(0).query);
    }

    /** A version 3 file (table search_result) upgrades and serves search results. */
    @Test
    public void upgradesOldDatabase() {
        // Builds the old file directly with the create statements from Tables and stamps it
        // version 3, then closes it so the provider opens it fresh and upgrades it from 3.
        SQLiteDatabase old = app.openOrCreateDatabase("img.db", 0, null);
        old.execSQL(Tables.SearchHistory.getCreateSql());
        old.execSQL(Tables.DownloadTask.getCreateSql());
        old.execSQL(Tables.DownloadInfo.getCreateSql());
        old.execSQL(Tables.SearchResult.getCreateSql());
        old.setVersion(3);
        old.close();

        // An empty cursor, rather than an error, shows the upgraded file has a table behind the
        // search result URI.
        try (Cursor c = resolver.query(ImgDataProvider.CONTENT_SEARCH_RESULT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    private void insertHistory(String query, long time) {
        ContentValues values = new ContentValues();
        values.put("query", query);
        values.put("date_time", time);
        resolver.insert(ImgDataProvider.CONTENT_SUGGESTION_URI, values);
    }
}
