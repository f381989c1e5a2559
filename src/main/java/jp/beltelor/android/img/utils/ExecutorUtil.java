/*
 * Runs background work on one process-wide pool of two threads; tasks beyond two wait in the
 * pool's queue. The two-argument execute runs a follow-up on the main thread once the background
 * task returns.
 */
package jp.beltelor.android.img.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtil {

    private static ExecutorService sExecutor;

    static {
        sExecutor = Executors.newFixedThreadPool(2);
    }

    /**
     * Built with createAsync, so posted runnables are not held back by the main looper's
     * synchronization barriers.
     */
    private static Handler mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void execute(Runnable task, Runnable postRunnable) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // If task throws, the exception leaves run before the post, so postRunnable never
                // runs for that call.
                task.run();
                mainThreadHandler.post(postRunnable);
            }
        });
    }
}
