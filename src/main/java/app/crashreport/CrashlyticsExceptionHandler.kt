/*
 * Logs an uncaught exception, then submits a ReportTask carrying the current time, the exception,
 * the thread and the consent manager to the reporter's executor. It waits for that task to finish,
 * all while holding a lock on the reporter. A timeout or any other failure during the wait is
 * logged and swallowed, so the caller never sees it. As a settings listener, it answers every load
 * with a completed task.
 */
package app.crashreport

import android.util.Log
import app.consent.ConsentManager
import app.tasks.PendingTask
import app.tasks.SettingsListener
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.m_2

class CrashlyticsExceptionHandler(
    @JvmField val reporter: CrashReporter
) : SettingsListener<Void?, Boolean> {

    fun handleUncaughtException(
        consent: ConsentManager,
        thread: Thread,
        e: Throwable
    ) {
        // Calls that share this reporter run one at a time, so two crashing threads cannot submit
        // and await reports at once.
        synchronized(reporter) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            val timestamp = System.currentTimeMillis()

            val task = reporter.executor.submit(
                ReportTask(
                    reporter,
                    timestamp,
                    e,
                    thread,
                    consent
                )
            )

            try {
                // Blocks the crashing thread until the report task ends. A TimeoutException from
                // the wait gets its own settings message; any other exception is logged with its
                // stack trace.
                TaskUtils.awaitTask(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    // Always continues with a task already completed with true.
    override fun onSettingsLoaded(data: Void?): PendingTask<Boolean> {
        return m_2.n0(true)
    }
}
