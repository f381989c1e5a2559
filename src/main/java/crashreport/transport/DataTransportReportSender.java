/*
 * Schedules crash reports on a DataTransport as highest-priority events, each handed a
 * SendCompletionCallback carrying this sender, the listener, the report and whether the sender is
 * under two seconds old. refillTokens separately moves availableTokens with elapsed time, in a
 * direction chosen by whether the executor's bounded queue is full.
 */
package crashreport.transport;

import android.os.SystemClock;
import android.util.Log;

import app.crashreport.CrashReportData;

import encoding.EventEncoder;

import eventtransport.EventPriority;
import eventtransport.TransportEvent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import settings.RateLimitSettings;

import tasks.CompletionListener;

import transportruntime.DataTransport;

public final class DataTransportReportSender {

  public final DataTransport transport;
  public final double maxQueueSize;

  public final double backoffFactor;
  public final long backoffIntervalMillis;

  public final EventEncoder eventEncoder;
  public final long createdAtMillis;

  public final int queueCapacity;
  public final ArrayBlockingQueue queue;
  public final ThreadPoolExecutor executor;

  public int availableTokens;
  public long lastRefillMillis;

  public DataTransportReportSender(DataTransport transport, RateLimitSettings rateLimitSettings, EventEncoder eventEncoder) {
    this.maxQueueSize = rateLimitSettings.downgradePercent;
    this.backoffFactor = rateLimitSettings.firebaseReportSendCooldownInSeconds;
    this.backoffIntervalMillis = rateLimitSettings.initialBackoffSeconds * 1000L;

    this.transport = transport;
    this.eventEncoder = eventEncoder;
    createdAtMillis = SystemClock.elapsedRealtime();
    // The cast truncates, for example 5.7 becomes 5; ArrayBlockingQueue rejects a capacity below 1
    // with IllegalArgumentException.
    queueCapacity = (int) this.maxQueueSize;
    queue = new ArrayBlockingQueue<>(queueCapacity);
    executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);

    availableTokens = 0;
    lastRefillMillis = 0;
  }

  /**
   * Adjusts the count by the number of whole backoff intervals elapsed since
   * the last change: it grows (up to 100) while the queue is full and shrinks
   * (down to 0) otherwise. Returns the current count.
   */
  public int refillTokens() {
    // On the first call the timestamp becomes now, so the delta is zero and the count comes back
    // unchanged.
    if (lastRefillMillis == 0) {
      lastRefillMillis = System.currentTimeMillis();
    }

    long timeDelta = (System.currentTimeMillis() - lastRefillMillis);
    // backoffIntervalMillis must be nonzero or this division throws. Example: interval 60000 ms
    // and 150000 ms elapsed give 2; with the queue full and 99 tokens the result is min(100, 101)
    // = 100.
    int newlyAvailableTokens = (int) (timeDelta / backoffIntervalMillis);
    boolean queueFull = queue.size() == queueCapacity;

    int updatedTokens;
    if (queueFull) {
      updatedTokens = Math.min(100, availableTokens + newlyAvailableTokens);
    } else {
      updatedTokens = Math.max(0, availableTokens - newlyAvailableTokens);
    }

    // The timestamp moves only when the count changes, so partial intervals keep accumulating;
    // once it resets, the leftover remainder (30000 ms above) is dropped.
    if (availableTokens != updatedTokens) {
      availableTokens = updatedTokens;
      lastRefillMillis = System.currentTimeMillis();
    }

    return updatedTokens;
  }

  public void sendReport(CrashReportData report, final CompletionListener listener) {
    String message = "Sending report through Google DataTransport: " + report.reportId;
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }

    // True only within 2000 ms of construction; the callback then waits for a flush before
    // reporting success.
    final boolean flushSynchronously = (SystemClock.elapsedRealtime() - createdAtMillis)
        < 2000L;

    final TransportEvent event =
        new TransportEvent(report.payload, EventPriority.HIGHEST);

    final SendCompletionCallback callback = new SendCompletionCallback(this, listener, flushSynchronously, report);

    transport.schedule(event, callback);
  }
}
