package crashreport.transport;

import app.crashreport.BackgroundExecutors;
import app.crashreport.CrashReportData;

import eventtransport.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import runnables.ReportFlushTask;

import tasks.CompletionListener;

/**
 * Handles completion of an attempt to send a report through Google
 * DataTransport. On success it may first wait up to two seconds for a task
 * started on a separate thread before completing the listener with the report.
 */
public final class SendCompletionCallback implements ResultCallback {

  public final DataTransportReportSender sender;
  public final CompletionListener listener;
  public final boolean flushSynchronously;
  public final CrashReportData report;

  public SendCompletionCallback(DataTransportReportSender sender, CompletionListener listener,
        boolean flushSynchronously, CrashReportData report) {
    this.sender = sender;
    this.listener = listener;
    this.flushSynchronously = flushSynchronously;
    this.report = report;
  }

  @Override
  public final void onResult(Exception ex) {
    // A failure completes the listener only with the exception; onSuccess is never called for it.
    if(ex != null) {
      listener.onFailure(ex);
      return;
    }else if(flushSynchronously) {
      CountDownLatch latch = new CountDownLatch(1);
      new Thread(new ReportFlushTask(sender, 18, latch)).start();
      // Reads the shared executor so its holder class is loaded before waiting.
      ExecutorService backgroundExecutor = BackgroundExecutors.executor;
      // Waits up to two seconds, ignoring interrupts but restoring the flag afterwards.
      boolean interrupted = false;
      try {
        long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
        long deadline = System.nanoTime() + remainingNanos;
        while (true) {
          try {
            // The boolean from await is ignored, so success goes ahead whether the flush task
            // finished or the two seconds ran out.
            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
            break;
          } catch (InterruptedException e) {
            // Recomputes from the fixed deadline so repeated interrupts never stretch the total
            // wait past two seconds; a negative remainder makes await return at once.
            remainingNanos = deadline - System.nanoTime();
            interrupted = true;
          }
        }
      } finally {
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
      }
    }

    // Reached for every successful send, with or without the synchronous wait.
    listener.onSuccess(this.report);
  }
}
