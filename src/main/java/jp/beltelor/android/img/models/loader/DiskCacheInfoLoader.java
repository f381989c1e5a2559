/*
 * Counts the cache files and adds up their size on a new background thread, then posts the totals
 * as an event on the bus. The runnable lists the directory from DiskSettingsUtils once, so post is
 * called from the worker thread and not from the caller's thread.
 */
package jp.beltelor.android.img.models.loader;

import android.content.Context;

import java.io.File;

import jp.beltelor.android.img.common.events.DiskCacheInfoLoadEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.models.prefs.DiskSettingsUtils;

public class DiskCacheInfoLoader {

    public static void loadDiskCacheInfo(Context context) {
        new Thread(new CacheLoaderRunnable(context)).start();
    }

    private static class CacheLoaderRunnable implements Runnable {
        private Context mContext = null;

        public CacheLoaderRunnable(Context context) {
            mContext = context;
        }

        @Override
        public void run() {
            DiskCacheInfoLoadEvent event = new DiskCacheInfoLoadEvent();
            File[] files = (new File(DiskSettingsUtils.getCacheDir(mContext))).listFiles();
            // A missing or unreadable directory makes listFiles return null, and then no event is
            // posted at all.
            if (files == null) {
                return;
            }
            // Directories and the three named files are skipped; for example, files of 100 and 250
            // bytes give a count of 2 and a size of 350.
            for (File file : files) {
                if (file.getName().equals(".nomedia")) {
                    continue;
                }
                if (file.getName().equals("journal")) {
                    continue;
                }
                if (file.getName().equals("journal.tmp")) {
                    continue;
                }
                if (file.isDirectory()) {
                    continue;
                }
                event.count += 1;
                event.size += file.length();
            }
            EventBusHolder.get().post(event);
        }
    }
}
