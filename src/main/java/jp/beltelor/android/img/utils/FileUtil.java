/*
 * Copies an input stream into a new file under the cache directory from CacheLib and returns that
 * file, or null when creating or copying fails.
 */
package jp.beltelor.android.img.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.beltelor.android.img.lib.cache.CacheLib;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * ファイルを一時保存する
     *
     * @param is 読み込み後に閉じられる
     * @return 作成したファイル。失敗時は null
     */
    public static File createTempFile(Context context, InputStream is) {
        File dstFile;
        BufferedOutputStream bos;

        try {
            // Names take the form tmp.<random>.img; createTempFile makes the name unique inside
            // the directory.
            dstFile = File.createTempFile("tmp.", ".img", new File(CacheLib.getCacheDir(context)));
            bos = new BufferedOutputStream(new FileOutputStream(dstFile));
        } catch (IOException e) {
            return null;
        }

        try {
            // Nested finally blocks close the input before the output even when a read or write
            // throws; closing the buffered input also closes is.
            try {
                BufferedInputStream bis = new BufferedInputStream(is);
                int i = -1;
                // Copies in 4096-byte chunks; i is the count actually read, so a short final chunk
                // is written without padding.
                byte[] buf = new byte[4096];
                try {
                    while ((i = bis.read(buf, 0, buf.length)) != -1) {
                        bos.write(buf, 0, i);
                    }
                } finally {
                    bis.close();
                }
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            return null;
        }

        return dstFile;
    }
}
