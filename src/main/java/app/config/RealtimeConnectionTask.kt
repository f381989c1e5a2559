/*
 * Bundles several task and event callbacks into one class: kind picks the behavior, and first and
 * second hold the captured inputs. As a task continuation, kind 6 records a fetch outcome in
 * metadata, kind 7 starts a fetch with a string map, and any other kind opens a connection and
 * listens, followed by retry, backoff or error reporting. As a critical section, kind 3 deletes
 * events by id and any other kind records dropped-event counts. The remaining methods pass one
 * event to two callbacks in turn and forward initialization status and async work to Aps.
 */
package app.config

import android.content.Context
import android.util.Log

import callbacks.Callback
import callbacks.CallbackEvent

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil

import configclient.ConfigFetcher
import configclient.FetchHandler
import configclient.FetchStatus

import configexceptions.NavArgumentBuilder
import configexceptions.RejectedFetchException

import eventlog.DropReason

import eventstore.EventStore

import eventupload.DroppedEventRecord
import eventupload.EventUploader

import guard.CriticalSection

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

import kotlin.jvm.internal.m_2

import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskResult

/**
 * Several small callbacks merged into one class; [kind] selects which body runs.
 */
class RealtimeConnectionTask(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : CriticalSection, TaskContinuation, ApsAsyncUtil.ApsReturnRunnable, ApsInitializationListener, Callback {

    /**
     * Reached from then for any kind except 6 and 7. Whether or not an exception occurred, the
     * finally block closes the connection and then either retries or reports an error.
     */
    private fun connectAndFetch(): PendingTask {
        val fetcher = first as ConfigFetcher
        val taskResult = second as TaskResult
        var httpURLConnection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            // A failed task is rethrown as an IOException, so it goes through the same logging
            // path as a failure while reading the response.
            if (taskResult.isSuccessful()) {
                fetcher.setConnecting(true)
                httpURLConnection = taskResult.getResult() as HttpURLConnection
                val code = httpURLConnection.responseCode
                responseCode = code
                // On 200 the retry budget resets to 8 and backoff clears before listen runs.
                // Because listen runs inside the try, the connection is closed only after it
                // returns.
                if (code == 200) {
                    synchronized(fetcher) {
                        fetcher.retriesRemaining = 8
                    }
                    fetcher.metadata.setBackoff(0, FetchStatus.NO_BACKOFF)
                    fetcher.createStreamHandler(httpURLConnection).listen()
                }
            } else {
                throw IOException(taskResult.getException())
            }
        } catch (e: IOException) {
            Log.d(
                "FirebaseRemoteConfig",
                "Exception connecting to real-time RC backend. Retrying the connection...",
                e
            )
        } finally {
            ConfigFetcher.closeConnection(httpURLConnection)
            fetcher.setConnecting(false)
            // A null code means no response code was read, either because the task failed or
            // because an exception came first, and that case counts as retryable.
            val retryable: Boolean = if (responseCode == null) true else ConfigFetcher.isRetryableStatus(responseCode)
            if (retryable) {
                fetcher.enterBackoff(Date(System.currentTimeMillis()))
            }
            // Only a non-retryable code other than 200 reports an error; a non-retryable 403, for
            // example, takes its message from the error stream. A 200 always ends in
            // retryConnection, whatever isRetryableStatus says.
            if (!retryable && responseCode != 200) {
                var format = java.lang.String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
                if (responseCode == 403) {
                    format = ConfigFetcher.readErrorMessage(httpURLConnection!!.errorStream)
                }
                NavArgumentBuilder(responseCode!!, format)
                fetcher.reportError()
            } else {
                fetcher.retryConnection()
            }
        }
        return m_2.n0(null)
    }

    override fun then(task: TaskResult): Any? {
        when (kind) {
            6 -> {
                val fetchHandler = first as FetchHandler
                val date = second as Date
                // On success, status -1 and the time from date are written under metadata.lock,
                // and the task is returned unchanged.
                if (task.isSuccessful()) {
                    val metadata = fetchHandler.metadata
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", date.time).apply()
                    }
                    return task
                }
                // A failed task marks the fetch as rejected or failed depending on the exception
                // type. A null exception marks nothing, and the task is returned either way.
                val e = task.getException()
                if (e != null) {
                    if (e is RejectedFetchException) {
                        fetchHandler.metadata.markFetchRejected()
                    } else {
                        fetchHandler.metadata.markFetchFailed()
                    }
                    return task
                }
                return task
            }

            7 -> {
                val fetchHandler = first as FetchHandler
                @Suppress("UNCHECKED_CAST")
                val map = second as Map<String, String>
                // The finished task and second's map are passed to fetch, and this continuation
                // returns whatever fetch returns.
                return fetchHandler.fetch(0L, task, map)
            }

            else -> return connectAndFetch()
        }
    }

    override fun execute(): Any? {
        val receiver = first
        val argument = second
        when (kind) {
            3 -> {
                val repo = receiver as EventUploader
                val migration = argument as Iterable<*>
                val dbExecutor = repo.eventStore as EventStore
                // When the iterable is empty, no statement is compiled, so no DELETE is run with
                // an empty id list.
                if (migration.iterator().hasNext()) {
                    dbExecutor.getDatabase().compileStatement(
                        "DELETE FROM events WHERE _id in " + EventStore.toIdList(
                            migration
                        )
                    ).execute()
                }
            }

            else -> {
                val repo2 = receiver as EventUploader
                // Each map entry becomes one drop record holding its key and count. A value that
                // is not an Int makes the cast throw before anything is recorded for that entry.
                for (next in (argument as Map<*, *>).entries) {
                    val count = (next.value as Int).toLong()
                    val k = next.key as String
                    val dbExecutor2 = repo2.metricsStore as EventStore

                    dbExecutor2.recordDrop(
                        DroppedEventRecord(
                            count,
                            k,
                            DropReason.INVALID_PAYLOD
                        )
                    )
                }
            }
        }
        return null
    }


    override fun onEvent(event: CallbackEvent) {
        val firstCallback = first as Callback
        val secondCallback = second as Callback
        // The first callback runs before the second, so if the first throws, the second never sees
        // the event.
        firstCallback.onEvent(event)
        secondCallback.onEvent(event)
    }

    override fun onInitializationCompleted(status: ApsInitializationStatus?) {
        // Passes the captured config and listener to Aps.a together with the status, all as
        // nullable values.
        Aps.a(first as ApsInitConfig?, second as ApsInitializationListener?, status)
    }

    override fun run(): Any? {
        // first must be a String or null and second a Context or null; otherwise the casts throw
        // before Aps.c is called.
        val argument = first as String?
        return Aps.c(second as Context?, argument)
    }
}
