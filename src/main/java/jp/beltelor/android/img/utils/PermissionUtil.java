/*
 * Reports whether writing to storage is allowed and, as a side step, resets the download directory
 * setting when its saved document tree no longer exists. On API 29 and later storage is treated as
 * granted without asking. Below that, a missing WRITE_EXTERNAL_STORAGE grant starts a permission
 * request and returns false, so the user's answer arrives later through the activity's permission
 * result callback.
 */
package jp.beltelor.android.img.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.documentfile.provider.DocumentFile;

import jp.beltelor.android.img.lib.pref.AppSettings;

public class PermissionUtil {
    public static boolean checkPermission(Activity activity) {

        boolean storageOk = false;

        if (Build.VERSION.SDK_INT >= 29) {
            // Android10以降は書き込み権限を求めない
            storageOk = true;
        } else {
            if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                storageOk = true;
            } else {
                // Request code 1 identifies this request in the activity's result callback.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        // Runs whether or not storage permission was granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Uri uri = AppSettings.DownloadDirectoryUri.get(activity);
            if (uri != null) {
                DocumentFile documentFile = DocumentFile.fromTreeUri(activity, uri);
                // fromTreeUri can return null and the tree can vanish when the folder is deleted
                // or access is lost; then the settings fall back to an ImageSearch folder under
                // the public Pictures directory, with type 1, and the stale Uri is cleared.
                if (documentFile == null || !documentFile.exists()) {
                    AppSettings.DownloadDirectory.set(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/ImageSearch");
                    AppSettings.DownloadDirectoryType.set(activity, Integer.valueOf(1));
                    AppSettings.DownloadDirectoryUri.clear(activity);
                }
            }
        }

        return storageOk;
    }
}
