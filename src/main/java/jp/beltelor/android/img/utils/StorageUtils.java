/*
 * Storage helpers: checks for document-picker support and removable volumes, builds download file
 * names from image URLs, and maps Storage Access Framework document IDs to file system paths.
 * getRealPath splits a document ID into volume and relative path, then resolves the volume through
 * getVolumeInfoR on API 30 and later or getVolumeInfo through reflection below that.
 * createFileName returns one name, and createFileNameList returns a base name followed by numbered
 * fallbacks.
 */
package jp.beltelor.android.img.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;

import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.util.StringUtil;

/**
 * 外部ストレージを使用するには権限の付与が必要でandroidのバージョンが上がるたびに、仕様に合わせなければならない。
 * アプリ自体のストレージなら権限はいらないが、他のメモリカード等を使う場合はこのクラスを使うといいかも。
 */
public class StorageUtils {

    private static final String TAG = StorageUtils.class.getSimpleName();

    private StorageUtils() {
    }

    /**
     * Lollipop以上は常に true、KitKatは CREATE_DOCUMENT を扱えるアプリがあるかで判定する。
     */
    public static boolean isExternalStorageEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return hasCreateDocument(context);
        }
        // Before KitKat there is no document provider framework, so external storage is reported
        // as unavailable.
        return false;
    }

    public static boolean isFolderExternalStorage(Context context) {
        String downloadDir = AppSettings.DownloadDirectory.get(context);
        // True only when the stored download directory is exactly the text of string resource
        // menu_save_external_storage, not a file path.
        return StringUtil.equals(downloadDir, context.getString(R.string.menu_save_external_storage));
    }

    /**
     * externalStorageDir を選択出来るようにするかどうかの判定
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private static boolean hasOpenDocumentTree(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Flags 0 means activities are matched without requiring CATEGORY_DEFAULT.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        // デバイスに ActivityがなければListは空になる
        return list.size() > 0;
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private static boolean hasCreateDocument(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.setType("image/*");
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        // デバイスに ActivityがなければListは空になる
        return list.size() > 0;
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private static boolean hasExternalStorageLollipop(Context context) {
        File[] fileList = context.getExternalFilesDirs(null);
        for (File file : fileList) {
            if (file == null) { continue; }
            if (Environment.isExternalStorageRemovable(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * URLからファイル名を導き出す。 ・url が / 区切りで終わっていたら yyyyMMdd_HHmmss に図る。 ・拡張子が無かったら sizeSuffix
     * をつける
     * 
     * @param url ファイルパス
     * @param sizeSuffix 拡張子
     * @return ファイル名
     */
    public static String createFileName(String url, String sizeSuffix) {
        String fileName;
        // URLからファイル名を抜き出す
        int start = url.lastIndexOf("/") + 1; // これが -1 になることはねぇはず
        int end = url.indexOf("?", start);
        if (end < 0) { // 無ければURLを抜き出す
            fileName = url.substring(start); // 最後の / がなくなる
        } else {
            fileName = url.substring(start, end);
        }

        // url が / 区切りで終わっていたら yyyyMMdd_HHmmss に図る
        if (fileName.length() == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            fileName = sdf.format(new Date()) + "." + sizeSuffix;
        }

        // 拡張子が無かったら sizeSuffix をつける
        if (fileName.lastIndexOf(".") < 0) {
            if (!StringUtil.isEmpty(sizeSuffix)) {
                fileName += "." + sizeSuffix;
            }
        }

        return fileName;
    }

    /**
     * ユニークなファイル名を順に作成する
     * 
     * @param url ファイルパス
     * @param sizeSuffix 拡張子
     * @return ファイル名の候補 (連番付き)
     */
    public static List<String> createFileNameList(String url, String sizeSuffix) {
        List<String> fileNames = new ArrayList<String>();

        // URLをデコードしておく
        url = StringUtil.decode(url);

        // URLからファイル名を抜き出す
        int start = url.lastIndexOf("/") + 1; // これが -1 になることはねぇはず
        int end = url.indexOf("?", start);
        String fileName;
        if (end < 0) { // 無ければURLを抜き出す
            fileName = url.substring(start); // 最後の / がなくなる
        } else {
            fileName = url.substring(start, end);
        }

        // url が / 区切りで終わっていたら yyyyMMdd_HHmmss に図る
        if (fileName.length() == 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            // Unlike createFileName, no suffix is added here; it is added below through type,
            // because the timestamp has no dot.
            fileName = sdf.format(new Date());
        }

        // ファイル名のタイプをわりだす
        String name;
        String type;
        // The split is at the last dot, so "a.b.jpg" gives name "a.b" and type "jpg"; with no dot,
        // sizeSuffix becomes the type.
        int index = fileName.lastIndexOf(".");
        if (index >= 0) {
            name = fileName.substring(0, index);
            type = fileName.substring(index + 1);
        } else {
            name = fileName;
            type = sizeSuffix;
        }

        // 拡張子があればつける
        if (StringUtil.isEmpty(type)) {
            fileNames.add(name);
        } else {
            fileNames.add(name + "." + type);
        }

        // Pattern "(#0)" wraps the counter in parentheses without padding: 1 gives "(1)", 12 gives
        // "(12)".
        DecimalFormat decimalNumber = new DecimalFormat("(#0)");
        for (int c = 1; c < 1000; c++) {
            if (StringUtil.isEmpty(type)) {
                fileNames.add(name + decimalNumber.format(c));
            } else {
                fileNames.add(name + decimalNumber.format(c) + "." + type);
            }
        }

        return fileNames;
    }

    public static String getVolumeInfo(Context context, String volumeName) {
        try {
            StorageManager sm = (StorageManager) context.getSystemService("storage");
            // getVolumeList is not public API, so it is called through reflection; any reflection
            // failure, or a null or mismatched result, is rethrown wrapped in RuntimeException.
            Object[] volumeList = (Object[]) sm.getClass().getDeclaredMethod("getVolumeList").invoke(sm);
            for (Object volume : volumeList) {
                Method getPath = volume.getClass().getDeclaredMethod("getPath");
                Method isRemovable = volume.getClass().getDeclaredMethod("isRemovable");
                Method getUuid = volume.getClass().getDeclaredMethod("getUuid");
                String path = (String) getPath.invoke(volume);
                boolean removable = (Boolean) isRemovable.invoke(volume);
                String uuid = (String) getUuid.invoke(volume);

                // A volume matches when its UUID equals volumeName; the name "primary" matches the
                // volume with no UUID. The first match wins, and null means no volume matched.
                if (StringUtil.equals(volumeName, uuid)) {
                    return path;
                } else if (StringUtil.equals(volumeName, "primary") && uuid == null) {
                    return path;
                }
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static String getVolumeInfoR(Context context, String volumeName) {
        try {
            StorageManager sm = (StorageManager) context.getSystemService("storage");
            List<StorageVolume> volumeList = sm.getStorageVolumes();
            for (StorageVolume volume : volumeList) {
                // getDirectory returns null for a volume that is not mounted, so such volumes are
                // skipped and cannot match.
                File directory = volume.getDirectory();
                if (directory == null) {
                    continue;
                }
                String path = directory.getAbsolutePath();
                boolean removable = volume.isRemovable();
                String uuid = volume.getUuid();

                if (StringUtil.equals(volumeName, uuid)) {
                    return path;
                } else if (StringUtil.equals(volumeName, "primary") && uuid == null) {
                    return path;
                }
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * DocumentFile のドキュメントIDからボリュームのパスを求め、実際のファイルパスを返す
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static final String getRealPath(Context context, DocumentFile documentFile) {

        // For IDs like "primary:Pictures/x" the part before the first colon names the volume and
        // the rest is the path inside it, giving "<volume path>/Pictures/x"; an ID without a colon
        // yields null.
        String id = DocumentsContract.getDocumentId(documentFile.getUri());
        int index = id.indexOf(":");
        if (index < 0) {
            return null;
        }
        String volumeName = id.substring(0, index);

        String realPath;
        // 30 is Android R, where StorageVolume.getDirectory is public, so the reflection path is
        // needed only on older versions.
        if (Build.VERSION.SDK_INT >= 30) {
            realPath = StorageUtils.getVolumeInfoR(context, volumeName);
        } else {
            realPath = StorageUtils.getVolumeInfo(context, volumeName);
        }

        String name;
        if (realPath != null) {
            name = realPath + "/" + id.substring(index + 1);
        } else {
            // null when no mounted volume matches the ID's volume name.
            name = null;
        }
        return name;
    }
}
