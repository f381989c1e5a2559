/*
 * Test content provider that keeps each inserted ContentValues row in a list and maps it to a file
 * under the app's files directory. Code that writes through MediaStore-style insert, openFile and
 * query calls can then be checked on disk.
 */
package jp.beltelor.android.img;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.MediaColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the system MediaStore, which Robolectric lacks: each inserted row is a file under
 * filesDir/RELATIVE_PATH/DISPLAY_NAME. Register with Robolectric.setupContentProvider(MediaStandIn.class, "media").
 */
public class MediaStandIn extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();

    @Override public boolean onCreate() { return true; }
    /**
     * The appended id is the row's index in rows, so the first insert yields .../0, which row()
     * parses back.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { rows.add(new ContentValues(values)); return ContentUris.withAppendedId(uri, rows.size() - 1); }
    /**
     * Merges the new values into the stored row and reports one row changed, whatever the
     * selection.
     */
    @Override public int update(Uri uri, ContentValues values, String s, String[] a) { row(uri).putAll(values); return 1; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public String getType(Uri uri) { return null; }
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Creates the RELATIVE_PATH folders first, so opening a path that does not exist yet can
        // succeed.
        file(uri).getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaColumns.DATA, MediaColumns.DISPLAY_NAME});
        // One row with the file path in DATA and the stored DISPLAY_NAME, whatever projection,
        // selection or order was asked for.
        cursor.addRow(new Object[]{file(uri).getPath(), row(uri).getAsString(MediaColumns.DISPLAY_NAME)});
        return cursor;
    }
    private ContentValues row(Uri uri) { return rows.get((int) ContentUris.parseId(uri)); }
    /** The file a row stands for. */
    public File file(Uri uri) {
        // The two values are joined with no separator, so RELATIVE_PATH needs its trailing slash:
        // "Pictures/img/" and "a.jpg" give filesDir/Pictures/img/a.jpg.
        return new File(getContext().getFilesDir(), row(uri).getAsString(MediaColumns.RELATIVE_PATH) + row(uri).getAsString(MediaColumns.DISPLAY_NAME));
    }
}
