package jp.beltelor.android.img.lib.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import jp.beltelor.android.img.lib.log.FileTree;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.models.loader.DiskCacheInfoLoader;

/**
 * The app's disk cache: one directory holding the OkHttp HTTP cache (the cache client, which
 * Picasso also loads through) and the temporary image files written next to it.
 */
public class CacheLib {

	public static final String TAG = CacheLib.class.getSimpleName();

	private CacheLib() {
	}

	/**
	 * The "data" folder inside the app's cache directory. It is created when missing, because the
	 * callers create temporary files in it directly.
	 */
	public static String getCacheDir(Context context) {
		File dir = new File(context.getCacheDir(), "data");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * Empties the cache on a new thread, then posts a DiskCacheInfoLoadEvent with what is left, so
	 * an open settings screen shows the cleared size.
	 */
	public static void clearDiskCache(Context context) {
		final Context appContext = context.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The HTTP cache is emptied through OkHttp, so its journal stays consistent with the
				// entry files.
				try {
					OkhttpUtils.getCacheClient(appContext).cache().evictAll();
				} catch (IOException e) {
					FileTree.w(TAG, "evictAll", e);
				}
				// What remains are the temporary image files. The same files that
				// DiskCacheInfoLoader leaves out of the count are kept here.
				File[] files = new File(getCacheDir(appContext)).listFiles();
				if (files != null) {
					for (File file : files) {
						if (!isCounted(file)) {
							continue;
						}
						file.delete();
					}
				}
				loadDiskCacheInfo(appContext);
			}
		}).start();
	}

	/**
	 * DiskCacheInfoLoader counts the cache files and adds up their bytes on a new thread, then
	 * posts a DiskCacheInfoLoadEvent on the lib.otto bus. The folder is created first, so an empty
	 * cache is shown as empty.
	 */
	public static void loadDiskCacheInfo(Context context) {
		getCacheDir(context);
		DiskCacheInfoLoader.loadDiskCacheInfo(context.getApplicationContext());
	}

	/**
	 * Bookkeeping files (.nomedia and the OkHttp journal) and subdirectories are not cache
	 * contents.
	 */
	private static boolean isCounted(File file) {
		String name = file.getName();
		if (name.equals(".nomedia") || name.equals("journal") || name.equals("journal.tmp")) {
			return false;
		}
		return !file.isDirectory();
	}
}
