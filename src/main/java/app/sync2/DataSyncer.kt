/*
 * Runs SyncCallable on the given executor, in mode 0 for fetchData and mode 1 for syncData, but
 * only when o.I(context) passes. syncData also stops early when keys is empty, and its result is
 * discarded.
 */
package app.sync2

import android.content.Context
import java.util.concurrent.Executor
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.o
import provider.ValueProvider
import support.StorageProvider
import tasks.PendingResult

class DataSyncer(
    val context: Context,
    storageKey: String,
    val keys: Set<*>,
    counterProvider: ValueProvider,
    val executor: Executor
) : SyncSource, SyncTask {
    val store: ValueProvider = StorageProvider(context, storageKey)
    val counter: ValueProvider = counterProvider

    override fun fetchData(): PendingResult {
        if (!o.I(context)) return m_2.n0("")

        return m_2.N(executor, SyncCallable(this, 0))
    }

    override fun syncData() {
        // An empty key set leaves nothing to sync, so the executor is never used.
        if (keys.size <= 0) {
            m_2.n0(null)
        } else if (!o.I(context)) {
            m_2.n0(null)
        } else {
            m_2.N(executor, SyncCallable(this, 1))
        }
    }
}
