/*
 * Static helpers for an image app that copy streams, read settings and the platform level, decode
 * bitmaps, name an image format from its leading bytes, rename or copy a file to give it an
 * extension, create uniquely named files, and check the default time zone. The methods share no
 * state. rename falls back to newFile when a plain rename fails, and the three-argument CopyStream
 * writes its prefix bytes and then hands off to the two-argument one.
 */
package jp.beltelor.android.img.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.util.StringUtil;

public class Utils {
    /**
     * The private constructor keeps the class static-only.
     */
    private Utils() {
        // noop
    }

    /**
     * 先頭のバイト列を書き込んでから、入力ストリームの残りを出力ストリームにコピーする
     *
     * @param is     入力ストリーム
     * @param os     出力ストリーム
     * @param buffer 先に書き込むバイト列
     */
    public static void CopyStream(InputStream is, OutputStream os, byte[] buffer) throws IOException {
        // Writes all of buffer first, then the rest of is. An error goes to the caller.
        os.write(buffer);
        CopyStream(is, os);
    }

    /**
     * 入力ストリームを出力ストリームにコピーする
     *
     * @param is     入力ストリーム
     * @param os     出力ストリーム
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException {
        // Neither stream is closed here; the caller owns both. An error ends the copy and goes to
        // the caller.
        byte[] buffer = new byte[4096];
        // Reads up to 4096 bytes at a time and writes only the n bytes actually read, so a short
        // last chunk is not padded; -1 marks the end of the stream.
        int n = is.read(buffer, 0, buffer.length);
        while (n != -1) {
            os.write(buffer, 0, n);
            n = is.read(buffer, 0, buffer.length);
        }
    }

    /**
     * 指定のフォルダの保存先が外部ストレージかどうか返す
     * @param context Context
     * @return 外部ストレージの場合は true
     */
    public static boolean isFolderExternalStorage(Context context) {
        // True only when the saved download-directory setting equals the localized
        // external-storage menu label, so the result depends on the current locale's string.
        return StringUtil.equals(AppSettings.DownloadDirectory.get(context), context.getString(R.string.menu_save_external_storage));
    }

    /**
     * 保存先フォルダのuriを取得可能であるべき場合に true を返す
     *
     * @param context Context
     * @return StorageFrameworkによって保存先フォルダを設定可能であって保存先が外部ストレージの場合 true、それ以外の場合は false
     */
    public static boolean needOpenStorage(Context context) {
        // Uses equality, not >=, so only API 19 (KITKAT) counts; later levels return false even
        // with external storage chosen.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                Utils.isFolderExternalStorage(context);
    }

    /**
     * ファイルからサイズを指定して画像を取得
     * @param file_name ファイル名
     * @param width     指定幅
     * @param height    指定高さ
     * @return          Bitmap、取得できない場合はnull
     */
    public static Bitmap decodeFile(String file_name, int width, int height) {
        // A zero target size returns null before the file is touched.
        if (width == 0 || height == 0) {
            return null;
        }
        final File file = new File(file_name);
        if (!file.exists()) {
            return null;
        }
        // API Level 11未満では縮小してデコードする
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try {
                // Decode image size
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                // The first pass reads only the dimensions and MIME type into the options, without
                // allocating pixels.
                bmpFactoryOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file_name, bmpFactoryOptions);
                // Calc size
                int returnWidth = bmpFactoryOptions.outWidth;
                int returnHeight = bmpFactoryOptions.outHeight;
                int factor = 1;
                // GIFs skip the loop and keep factor 1, so they are decoded at full size.
                if (!"image/gif".equals(bmpFactoryOptions.outMimeType)) {
                    // Halves while either half side still reaches its target. For example,
                    // 1200x800 with target 300x300 gives 600x400 (factor 2), then 300x200 (factor
                    // 4), then stops because 150 and 100 are both below 300.
                    while ((returnWidth / 2 >= width)
                            || (returnHeight / 2 >= height)) { // サイズは、指定サイズのほぼ2倍になる (例：150 -> 300)
                        returnWidth /= 2;
                        returnHeight /= 2;
                        factor *= 2;
                    }
                }
                // 縮小してデコード
                BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
                // The second pass decodes with the power-of-two factor found above.
                factoryOptions.inSampleSize = factor;
                return BitmapFactory.decodeFile(file_name, factoryOptions);
            } catch (Exception e) {
                // Any failure during decoding is rethrown as an unchecked
                // IllegalArgumentException, so callers see no checked exception.
                throw new IllegalArgumentException(e);
            }
        }
        // API Level 11以上では普通にデコードして返す
        try {
            return BitmapFactory.decodeFile(file_name, new BitmapFactory.Options());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * バイト列から拡張子を調べる
     * 拡張子が確認できなければnullを返す
     *
     * @param header　バイト列
     * @return 拡張子
     */
    public static String getExtention(byte[] header) {
        // Each byte is masked with 0xFF so signed Java bytes compare as 0 to 255. The checks run
        // in order and the first match wins. header must be long enough for every check reached:
        // the webp check reads up to index 11.
        if ((header[0] & 0x000000FF) == 0x000000FF && (header[1] & 0x000000FF) == 0x000000D8) {
            return "jpeg";
        }else if ((header[0] & 0x000000ff) == 0x00000089 && (header[1] & 0x000000FF) == 0x00000050 &&
                (header[2] & 0x000000FF) == 0x0000004E && (header[3] & 0x000000FF) == 0x00000047 &&
                (header[4] & 0x000000FF) == 0x0000000D && (header[5] & 0x000000FF) == 0x0000000A &&
                (header[6] & 0x000000FF) == 0x0000001A && (header[7] & 0x000000FF) == 0x0000000A) {
            return "png";
        }else if ((header[0] & 0x000000FF) == 0x00000042 && (header[1] & 0x000000FF) == 0x0000004D) {
            return "bmp";
        }else if ((header[0] & 0x000000FF) == 0x00000047 && (header[1] & 0x000000FF) == 0x00000049 &&
                (header[2] & 0x000000FF) == 0x00000046) {
            return "gif";
        }else if ((header[0] & 0x000000FF) == 0x00000052 && (header[1] & 0x000000FF) == 0x00000049 &&
                (header[2] & 0x000000FF) == 0x00000046 && (header[3] & 0x000000FF) == 0x00000046 &&
                (header[8] & 0x000000FF) == 0x00000057 && (header[9] & 0x000000FF) == 0x00000045 &&
                (header[10] & 0x000000FF) == 0x00000042 && (header[11] & 0x000000FF) == 0x00000050) {
            return "webp";
        }else if ((header[0] & 0x000000FF) == 0x00000000 && (header[1] & 0x000000FF) == 0x00000000) {
            return "ico";
        }else if ((header[0] & 0x000000FF) == 0x0000003c) {
            return "svg";
        }
        return null;
    }

    /**
     * 拡張子を調べて、必要であればリネーム
     * - リネームに成功した場合はそのFileを返す
     * - 拡張子が確認できなければ引数のFileを返す
     *
     * @param file ファイル
     * @return 新しいファイルのオブジェクト
     */
    public static File rename(File file) throws IOException {
        String ext = null;
        final InputStream in = new FileInputStream(file);
        final byte[] header = new byte[1];
        // Only one byte is read. An empty file leaves header[0] at 0, matches no case and returns
        // the file unchanged.
        in.read(header);
        in.close();
        if ((header[0] & 0x000000FF) == 0x000000FF) {
            ext = "jpg";
        } else if ((header[0] & 0x0000000ff) == 0x00000089) {
            ext = "png";
        } else if ((header[0] & 0x0000000FF) == 0x00000042) {
            ext = "bmp";
        } else if ((header[0] & 0x0000000FF) == 0x00000047) {
            ext = "gif";
        }

        // ファイルをリネーム
        if (ext != null) {
            // The extension is appended to the absolute path. On success a new File is built for
            // that path, because renameTo leaves the old object pointing at the old name.
            if (file.renameTo(new File(file.getAbsolutePath() + ext))) {
                file = new File(file.getAbsolutePath() + ext);
            } else {
                // リネームできない場合は新規ファイルにコピーする
                File destFile = newFile(file.getParentFile(), ext);
                InputStream is = new BufferedInputStream(new FileInputStream(file), 4096);
                try {
                    OutputStream os = new BufferedOutputStream(new FileOutputStream(destFile), 4096);
                    try {
                        byte[] buffer = new byte[4096];
                        int n = is.read(buffer, 0, buffer.length);
                        while (n != -1) {
                            os.write(buffer, 0, n);
                            n = is.read(buffer, 0, buffer.length);
                        }
                    } finally {
                        os.close();
                    }
                } finally {
                    is.close();
                }
                // 新規作成したファイルに切り替え
                file.delete();
                file = destFile;
            }
        }

        return file;
    }

    public static File newFile(File dirFile, String ext) throws IOException {
        // The prefix is an eight-digit day stamp in the default time zone plus an underscore,
        // which meets createTempFile's three-character minimum for a prefix.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        final String timestamp = format.format(new Date());

        if (ext == null) {
            // createTempFile inserts a random part between prefix and suffix, so calls on the same
            // day still get distinct new files. A null ext gives a bare "." suffix.
            return File.createTempFile(timestamp + "_", ".", dirFile);
        } else {
            return File.createTempFile(timestamp + "_", "." + ext, dirFile);
        }
    }

    public static boolean isGdprArea() {
        String[] plainText = {
                "Arctic/Longyearbyen", "CET", "EET", "Eire", "Etc/GMT", "Etc/GMT+0", "Etc/Greenwich", "Etc/UCT", "Etc/UTC", "Etc/Universal",
                "Europe/Amsterdam", "Europe/Athens", "Europe/Belfast", "Europe/Berlin", "Europe/Bratislava", "Europe/Brussels", "Europe/Bucharest", "Europe/Budapest", "Europe/Busingen",
                "Europe/Copenhagen", "Europe/Dublin", "Europe/Gibraltar", "Europe/Guernsey", "Europe/Helsinki", "Europe/Isle_of_Man", "Europe/Jersey", "Europe/Lisbon", "Europe/Ljubljana",
                "Europe/London", "Europe/Luxembourg", "Europe/Madrid", "Europe/Malta", "Europe/Mariehamn", "Europe/Nicosia", "Europe/Oslo", "Europe/Paris", "Europe/Prague",
                "Europe/Riga", "Europe/Rome", "Europe/Sofia", "Europe/Stockholm", "Europe/Tallinn", "Europe/Vaduz", "Europe/Vienna", "Europe/Vilnius", "Europe/Warsaw",
                "Europe/Zagreb", "GB", "GB-Eire", "GMT", "GMT+0", "GMT-0", "GMT0", "Greenwich", "Iceland", "Poland", "Portugal", "UTC", "Universal", "WET"
        };

        // タイムゾーンが対象地域内かチェックする
        Set<String> timezones = new HashSet<>();
        // The set is rebuilt on every call.
        timezones.addAll(Arrays.asList(plainText));

        // The default zone ID must match a listed ID exactly. Offsets or zone names not in the
        // list return false.
        return timezones.contains(TimeZone.getDefault().getID());
    }

    /**
     * True only on API level 16 and above.
     */
    public static boolean isAdsEnabled(){
        return Build.VERSION.SDK_INT >= 16;
    }

}
