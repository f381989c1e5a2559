/*
 * Runs tasks on at most one pooled thread fed by an unbounded queue, so tasks run one at a time in
 * submission order. The idle thread exits after 30 seconds and is recreated on demand. A task
 * submitted from the thread held in mainThreadRef runs inline instead.
 */
package app.consent;

import concurrency.PoolThreadFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SingleThreadExecutor implements Executor {
  public final AtomicInteger activeCount = new AtomicInteger(1);

  public final ThreadPoolExecutor pool;
  public WeakReference<Thread> mainThreadRef = new WeakReference<>(null);

  public SingleThreadExecutor() {
    PoolThreadFactory threadFactory = new PoolThreadFactory(this);
    ThreadPoolExecutor executor = new ThreadPoolExecutor(/* corePoolSize= */ 1, /* maximumPoolSize= */ 1, /* keepAliveTime= */ 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
    this.pool = executor;
    // Without this, keepAliveTime would not apply to the core thread and the single thread would
    // never exit.
    executor.allowCoreThreadTimeOut(true);
  }

  @Override
  public final void execute(Runnable runnable) {
    // Runs inline when called from the referenced thread.
    if (Thread.currentThread() == mainThreadRef.get()) {
      runnable.run();
      return;
    }
    pool.execute(runnable);
  }
}
