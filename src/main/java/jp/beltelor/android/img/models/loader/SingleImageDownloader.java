/*
 * Downloads one image URL over HTTP and saves it to one of three places: a Storage Access
 * Framework URI the user picked, a MediaStore row on Android Q and later, or a plain directory on
 * older devices. If no extension is passed in, the extension and MIME type come from the
 * Content-Type header, and on the MediaStore path they can also come from the first bytes of the
 * body. Each outcome is recorded with DownloadStatusUtil, using 1 for success and 2 for failure,
 * keyed by the hash of the URL. A SingleDownloadEvent is posted only when the running thread has
 * no Looper; a thread with a Looper gets a thrown RuntimeException instead. Called from the main
 * thread, the work runs on a new thread; called from any other thread, it runs inline.
 */
package jp.beltelor.android.img.models.loader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.beltelor.android.img.common.events.SingleDownloadEvent;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.room.DownloadStatusUtil;
import jp.beltelor.android.img.utils.StorageUtils;
import jp.beltelor.android.img.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SingleImageDownloader {

    private static final String TAG = SingleImageDownloader.class.getSimpleName();

    /**
     * Returns true once the work is started from the main thread, even though the result is not
     * known yet. Called inline, it returns false only when the work throws an Exception, which
     * happens only on a thread with a Looper. The url is decoded with StringUtil.decode before the
     * request is built, but the raw url is what gets hashed for the status record. The query
     * string names the optional subfolder, and a non-null treeUri overrides the MediaStore and
     * legacy paths.
     */
    public static boolean download(
            Context pContext, String url,
            String ref,
            @Nullable String extent,
            String query, Uri treeUri) {
        Runnable runnable = () -> {
            try {
                OkHttpClient client = OkhttpUtils.getCacheClient(pContext);
                Request.Builder builder = new Request.Builder()
                        .url(StringUtil.decode(url))
                        .get();
                // OkHttp's addHeader throws IllegalArgumentException for header values with
                // illegal characters; in that case the request is sent without a Referer.
                if (!StringUtil.isEmpty(ref)) {
                    try {
                        builder.addHeader("Referer", ref);
                    } catch (IllegalArgumentException e) {
                        //nop
                    }
                }
                Request request = builder.build();

                String mimeType = null;
                String ext = extent;

                Response response = null;
                String displayName = null;
                File resultFile = null;
                DocumentFile resultUri = null;
                BufferedInputStream reader = null;
                BufferedOutputStream writer = null;
                ContentResolver contentResolver = null;
                try {
                    response = client.newCall(request).execute();
                    mimeType = response.header("content-type");
                    // The header is matched by substring only when no usable extension was given,
                    // so "image/jpg; charset=x" becomes ext "jpeg" with mimeType "image/jpeg". An
                    // unmatched type keeps the raw header value as mimeType and leaves ext as it
                    // was.
                    if (StringUtil.isEmpty(ext) && mimeType != null) {
                        if (mimeType.contains("jpeg") || mimeType.contains("jpg")) {
                            //noinspection SpellCheckingInspection
                            ext = "jpeg";
                            mimeType = "image/jpeg";
                        } else if (mimeType.contains("png")) {
                            ext = "png";
                            mimeType = "image/png";
                        } else if (mimeType.contains("gif")) {
                            ext = "gif";
                            mimeType = "image/gif";
                        } else if (mimeType.contains("bmp")) {
                            mimeType = "image/bmp";
                            ext = "bmp";
                        } else if (mimeType.contains("webp")) {
                            mimeType = "image/webp";
                            ext = "webp";
                        } else if (mimeType.contains("icon")) {
                            ext = "ico";
                            mimeType = "image/vnd.microsoft.icon";
                        } else if (mimeType.contains("svg+xml")) {
                            mimeType = "image/svg+xml";
                            ext = "svg";
                        }
                    }
                    // The body is read before the IOException is thrown, and the shared
                    // IOException handler records status 2.
                    if (!response.isSuccessful()) {
                        //noinspection CheckResult
                        response.body().string();
                        throw new IOException();
                    }
                    reader = new BufferedInputStream(response.body().byteStream(), 1024 * 4);

                    // On API 21 and later, treeUri is a directory tree and a new document is
                    // created inside it. Below 21, treeUri is a single document that is
                    // overwritten in place with mode "w".
                    if (treeUri != null) {
                        if (Build.VERSION.SDK_INT >= 21) {
                            DocumentFile pickedDir = DocumentFile.fromTreeUri(pContext, treeUri);
                            if (pickedDir == null) {
                                // On a thread with a Looper, notifyError throws, and the catch at
                                // the end of the outer try records status 2 a second time before
                                // rethrowing.
                                notifyError(pContext, url, null, SingleDownloadEvent.ERROR_CODE_URI_INVALID);
                                return;
                            }
                            // A child of the picked directory named after query is reused only if
                            // it is a directory; otherwise a directory with that name is created.
                            if (AppSettings.CreateSubFolder.get(pContext)) {
                                DocumentFile q = pickedDir.findFile(query);
                                if (q != null && q.isDirectory()) {
                                    pickedDir = q;
                                } else {
                                    pickedDir = pickedDir.createDirectory(query);
                                }
                            }

                            // Takes the first candidate name that has no existing document in the
                            // target directory.
                            List<String> names = StorageUtils.createFileNameList(url, ext);
                            DocumentFile newFile = null;
                            for (String name : names) {
                                DocumentFile f = pickedDir.findFile(name);
                                if (f == null || !f.exists()) {
                                    newFile = pickedDir.createFile("image/*", name);
                                    break;
                                }
                            }
                            // When every candidate name is taken, the method returns here; the
                            // finally block still closes the reader and the response.
                            if (newFile == null) return;
                            resultUri = newFile;
                            writer = new BufferedOutputStream(pContext.getContentResolver().openOutputStream(newFile.getUri(), "w"), 1024 * 4);
                        } else {
                            // DocumentFile.fromSingleUri is used here on API levels below 21.
                            DocumentFile root = DocumentFile.fromSingleUri(pContext, treeUri);
                            displayName = root.getName();
                            resultUri = root;
                            writer = new BufferedOutputStream(pContext.getContentResolver().openOutputStream(treeUri, "w"), 1024 * 4);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        contentResolver = pContext.getContentResolver();
                        // The first bytes of the body are read ahead so the file type can be
                        // sniffed before the MediaStore row is created.
                        byte[] buf = new byte[16];
                        // Up to 16 bytes are read; only those read are written first below.
                        int bufCount = Math.max(reader.read(buf, 0, 16), 0);

                        // Unlike the header check, sniffing runs only when ext is null, not when
                        // it is an empty string.
                        if (ext == null) {
                            ext = Utils.getExtention(buf);

                            if (StringUtil.equals(ext, "jpeg")) {
                                mimeType = "image/jpeg";
                            } else if (StringUtil.equals(ext, "png")) {
                                mimeType = "image/png";
                            } else if (StringUtil.equals(ext, "gif")) {
                                mimeType = "image/gif";
                            } else if (StringUtil.equals(ext, "bmp")) {
                                mimeType = "image/bmp";
                            } else if (StringUtil.equals(ext, "webp")) {
                                mimeType = "image/webp";
                            } else if (StringUtil.equals(ext, "ico")) {
                                mimeType = "image/vnd.microsoft.icon";
                            } else if (StringUtil.equals(ext, "svg")) {
                                mimeType = "image/svg+xml";
                            }
                        }

                        ContentValues values = new ContentValues();
                        // Only the first candidate name is used here, and a clash is resolved
                        // later by the rename loop. This name is also what the Crashlytics logs
                        // record if an insert fails.
                        displayName = StorageUtils.createFileNameList(url, ext).get(0);

                        boolean isImageFile = mimeType != null && mimeType.startsWith("image/");
                        Uri uri = null;
                        String directory = null;
                        // Type 1 saves into Pictures through the Images collection, and type 2
                        // saves into Downloads. For any other value no row is inserted, uri stays
                        // null, and nothing is written or reported.
                        if (AppSettings.DownloadDirectoryType.get(pContext).equals(1)) {
                            directory = (AppSettings.CreateSubFolder.get(pContext))
                                    ? Environment.DIRECTORY_PICTURES + "/ImageSearch/" + query + "/"
                                    : Environment.DIRECTORY_PICTURES + "/ImageSearch/";
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                            // MIME_TYPE is set only for image types. If the Images collection
                            // still refuses the row with IllegalArgumentException, the values are
                            // retried in Downloads under a Downloads relative path.
                            if (isImageFile) {
                                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                            }
                            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds.
                            // IS_PENDING true keeps the row hidden from other apps until it is
                            // cleared after the copy.
                            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                            values.put(MediaStore.MediaColumns.IS_PENDING, true);
                            try {
                                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            } catch (IllegalArgumentException e4) {
                                // The fallback reuses the same values, including MIME_TYPE, with
                                // only RELATIVE_PATH changed. The new directory is also what the
                                // success event reports later.
                                directory = AppSettings.CreateSubFolder.get(pContext)
                                        ? Environment.DIRECTORY_DOWNLOADS + "/ImageSearch/" + query + "/"
                                        : Environment.DIRECTORY_DOWNLOADS + "/ImageSearch/";
                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
                                try {
                                    uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                                } catch (IllegalArgumentException e) {
                                    FirebaseCrashlytics.getInstance().log("contentType[" + mimeType + "]");
                                    FirebaseCrashlytics.getInstance().log("fileName[" + displayName + "]");
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    throw new IOException();
                                }
                            }
                        } else if (AppSettings.DownloadDirectoryType.get(pContext).equals(2)) {
                            // No MIME_TYPE is put for the Downloads collection.
                            directory = AppSettings.CreateSubFolder.get(pContext) ?
                                    Environment.DIRECTORY_DOWNLOADS + "/ImageSearch/" + query + "/"
                                    : Environment.DIRECTORY_DOWNLOADS + "/ImageSearch/";
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                            values.put(MediaStore.MediaColumns.IS_PENDING, true);

                            try {
                                uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                            } catch (IllegalArgumentException e) {
                                FirebaseCrashlytics.getInstance().log("contentType[" + mimeType + "]");
                                FirebaseCrashlytics.getInstance().log("fileName[" + displayName + "]");
                                FirebaseCrashlytics.getInstance().recordException(e);
                                throw new IOException();
                            }
                        }

                        // A null uri means the provider declined the insert without throwing. In
                        // that case the method falls through to the generic tail, where no writer
                        // or result is set.
                        if (uri != null) {
                            writer = new BufferedOutputStream(pContext.getContentResolver().openOutputStream(uri, "w"), 1024 * 4);
                            // With a 10-byte body, bufCount is 10 and only those 10 bytes are
                            // written ahead of the rest of the stream. On an empty body, read
                            // returns -1, which becomes a prefix of length 0.
                            Utils.CopyStream(reader, writer, Arrays.copyOf(buf, bufCount));
                            writer.close();
                            reader.close();


                            // Reads back the DATA path and DISPLAY_NAME the provider assigned,
                            // which are the bases for the numbered retries.
                            Cursor cursor = contentResolver.query(uri, null, null, null);
                            try {
                                // Both branches do the same thing. values still holds every column
                                // from the insert, so each update rewrites those columns along
                                // with the cleared pending flag.
                                if (AppSettings.DownloadDirectoryType.get(pContext).equals(1)) {
                                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                                } else if (AppSettings.DownloadDirectoryType.get(pContext).equals(2)) {
                                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                                }
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                                    String tempDisplayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                                    // retry with a numbered name while the name is already taken
                                    for (int i = 0; i < 10; i++) {
                                        if (i > 0) {
                                            if (fileName != null) {
                                                int idx = fileName.lastIndexOf(".");
                                                if (idx > 0) {
                                                    values.put(MediaStore.Images.Media.DATA, fileName.substring(0, idx)
                                                            + "(" + i + ")"
                                                            + fileName.substring(idx)
                                                    );
                                                }
                                            }
                                            int idx = tempDisplayName.lastIndexOf(".");
                                            if (idx > 0) {
                                                values.put(MediaStore.Images.Media.DISPLAY_NAME, tempDisplayName.substring(0, idx)
                                                        + "(" + i + ")"
                                                        + tempDisplayName.substring(idx)
                                                );
                                            }
                                        }
                                        try {
                                            contentResolver.update(uri, values, null, null);
                                            break;
                                        } catch (SQLiteConstraintException | IllegalStateException e) {
                                            // After the tenth rejected update, ALREADY_EXISTS is
                                            // reported and the pending row is deleted, so no
                                            // hidden entry is left behind. Failures from the
                                            // delete are only logged.
                                            if (i == 9) {
                                                notifyError(pContext, url, null, SingleDownloadEvent.ERROR_CODE_ALREADY_EXISTS);
                                                try {
                                                    contentResolver.delete(uri, null, null);
                                                } catch (Exception e2) {
                                                    FirebaseCrashlytics.getInstance().recordException(e2);
                                                }
                                                return;
                                            }
                                        }
                                    }

                                }
                            } finally {
                                if (cursor != null)
                                    cursor.close();
                            }
                            // Queried again because the provider may have settled on a different
                            // display name than the one put into values.
                            cursor = contentResolver.query(uri, null, null, null);
                            try {
                                String tempDisplayName2 = null;
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    tempDisplayName2 = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                                }
                                // The reported path is the relative directory plus the final
                                // display name. If the row could not be read back, the name from
                                // values is used instead.
                                if (Looper.myLooper() == null) {
                                    if (AppSettings.DownloadDirectoryType.get(pContext).equals(1)) {
                                        if (tempDisplayName2 != null) {
                                            EventBusHolder.get().post(new SingleDownloadEvent(directory + tempDisplayName2));
                                        } else {
                                            EventBusHolder.get().post(new SingleDownloadEvent(directory + values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
                                        }
                                    } else if (AppSettings.DownloadDirectoryType.get(pContext).equals(2)) {
                                        if (tempDisplayName2 != null) {
                                            EventBusHolder.get().post(new SingleDownloadEvent(directory + tempDisplayName2));
                                        } else {
                                            EventBusHolder.get().post(new SingleDownloadEvent(directory + values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
                                        }
                                    }
                                }
                            } finally {
                                if (cursor != null)
                                    cursor.close();
                            }
                            // Returns early so the generic tail, which handles resultFile and
                            // resultUri, is skipped; the finally block still closes the
                            // already-closed streams and the response.
                            DownloadStatusUtil.addDownloadStatus(StringUtil.hash(url), 1);
                            return;
                        }
                    } else {
                        // Legacy storage: the configured directory, plus "/query" when subfolders
                        // are enabled, with a slash added only if the setting does not already end
                        // in one.
                        StringBuilder dir = new StringBuilder(AppSettings.DownloadDirectory.get(pContext));
                        if (AppSettings.CreateSubFolder.get(pContext)) {
                            if (!dir.toString().endsWith("/")) {
                                dir.append("/");
                            }
                            dir.append(query);
                        }
                        File f = new File(dir.toString());
                        if ((!f.exists())) {
                            // If mkdirs fails, the base directory is used, without the subfolder.
                            if (!f.mkdirs()) {
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("mkdirs failed"));
                                f = new File(AppSettings.DownloadDirectory.get(pContext));
                            }
                        }

                        // The first candidate name with no existing file is taken. Only when all
                        // of them exist is a temp file used, named with a yyyyMMdd_ prefix, a
                        // unique middle part, and "." + ext as the suffix.
                        List<String> names = StorageUtils.createFileNameList(url, ext);
                        File resultFile2 = null;
                        for (String name : names) {
                            File candidate = new File(f, name);
                            if (!candidate.exists()) {
                                resultFile2 = candidate;
                                break;
                            }
                        }

                        File file = resultFile2;

                        if (file == null) {
                            FirebaseCrashlytics.getInstance().log("dir=" + dir + ",path=" + url.substring(url.lastIndexOf("/")) + ",ext=" + ext);
                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("file is null. use temp file"));
                            file = File.createTempFile(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_", "." + ext, f);
                        }
                        resultFile = file;
                        writer = new BufferedOutputStream(new FileOutputStream(resultFile), 1024 * 4);
                    }
                    // writer is null only when no destination was opened; the SAF and legacy
                    // branches both set it before reaching here.
                    if (writer != null) {
                        Utils.CopyStream(reader, writer);
                        writer.close();
                        reader.close();
                    }
                    if (resultFile != null) {
                        // A name ending in a bare dot is passed to Utils.rename, and its returned
                        // file replaces resultFile before scanning and reporting.
                        if (resultFile.getName().endsWith(".")) {
                            resultFile = Utils.rename(resultFile);
                        }
                        // A null MIME type lets the media scanner infer the type from the file
                        // itself.
                        MediaScannerConnection.scanFile(pContext.getApplicationContext(), new String[]{resultFile.getAbsolutePath()}, new String[]{null}, null);
                        if (Looper.myLooper() == null) {
                            EventBusHolder.get().post(new SingleDownloadEvent(resultFile.getAbsolutePath()));
                        }
                        DownloadStatusUtil.addDownloadStatus(StringUtil.hash(url), 1);
                    } else if (resultUri != null) {
                        // For SAF results, the event carries the resolved filesystem path when
                        // there is one, and the document's name when there is not. Scanning
                        // happens only when a path is known.
                        String fileName = StorageUtils.getRealPath(pContext, resultUri);
                        if (Looper.myLooper() == null) {
                            if (fileName != null) {
                                EventBusHolder.get().post(new SingleDownloadEvent(fileName));
                            } else {
                                EventBusHolder.get().post(new SingleDownloadEvent(resultUri.getName()));
                            }
                        }
                        if (fileName != null) {
                            MediaScannerConnection.scanFile(pContext.getApplicationContext(), new String[]{fileName}, new String[]{null}, null);
                        }
                        DownloadStatusUtil.addDownloadStatus(StringUtil.hash(url), 1);
                    }
                } catch (IOException ioe) {
                    // IOException and every other Exception get the same handling: status 2, then
                    // either a null-path event on a thread with no Looper, or a wrapped rethrow on
                    // a thread with a Looper, which the inline caller turns into false.
                    DownloadStatusUtil.addDownloadStatus(StringUtil.hash(url), 2);
                    if (Looper.myLooper() == null) {
                        EventBusHolder.get().post(new SingleDownloadEvent(null));
                    } else {
                        throw new RuntimeException(ioe);
                    }
                } catch (Exception e) {
                    DownloadStatusUtil.addDownloadStatus(StringUtil.hash(url), 2);
                    if (Looper.myLooper() == null) {
                        EventBusHolder.get().post(new SingleDownloadEvent(null));
                    } else {
                        throw new RuntimeException(e);
                    }
                } finally {
                    // The streams may already be closed by the success paths, and errors from
                    // closing them again are ignored. Closing the response releases the HTTP
                    // connection even when the body was never consumed.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException closeError) {
                            //nop
                        }
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException closeError) {
                            //nop
                        }
                    }
                    if (response != null) {
                        response.close();
                    }
                }


            } catch (Throwable e) {
                throw e;
            }
        };
        // Only the main Looper triggers a new thread. Another thread that has a Looper runs the
        // work inline and gets failures as exceptions, not events.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(runnable).start();
            return true;
        } else {
            try {
                runnable.run();
            } catch (Exception e) {
                return false;
            }
            return true;
        }

    }

    /**
     * Records status 2 for the URL. On a thread with no Looper, it posts the error code as an
     * event and returns, so the caller must return right after. On a thread with a Looper, it
     * throws instead, and every shown caller passes a null exception, so a bare RuntimeException
     * is thrown.
     */
    private static void notifyError(Context context, String url, @Nullable Exception exception, int errorCode) {
        DownloadStatusUtil.addDownloadStatus(StringUtil.hash(url), 2);
        if (Looper.myLooper() == null) {
            EventBusHolder.get().post(new SingleDownloadEvent(errorCode));
        } else {
            if (exception != null) {
                throw new RuntimeException(exception);
            } else {
                throw new RuntimeException();
            }
        }
    }
}
