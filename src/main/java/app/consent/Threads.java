/*
 * Holds the process-wide main-thread Handler and background executor, both created when the class
 * first loads.
 */
package app.consent;

import android.os.Handler;
import android.os.Looper;

public abstract class Threads {
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final SingleThreadExecutor backgroundExecutor = new SingleThreadExecutor();
}
