/*
 * Adapts three search view-model operations to one single-argument function, with variant choosing
 * which to run. Variant 0 reloads search history, 1 loads trends, and any other value deletes a
 * history entry by id. For 0 and 1 the argument is a Continuation, and the call follows the
 * suspending calling convention: it returns the result or COROUTINE_SUSPENDED.
 */
package app.search

import jp.beltelor.android.img.feature.search.SearchPageViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SearchHistoryRef(
    private val model: SearchPageViewModel,
    private val variant: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> loadForVariant(p1 as Continuation<Any?>)
            1 -> loadForVariant(p1 as Continuation<Any?>)
            else -> {
                // Any Number subtype is accepted; for example an Int 42 becomes 42L. A non-number
                // argument fails the cast.
                val historyId = (p1 as Number).toLong()
                model.deleteSearchHistory(historyId)
                kotlin.Unit
            }
        }
    }

    fun loadForVariant(continuation: Continuation<Any?>): Any? {
        return when (variant) {
            // Unlike variant 1, this returns whatever loadSearchHistory completes with when it
            // does not suspend.
            0 -> suspend<Any?> { model.loadSearchHistory() }.startCoroutineUninterceptedOrReturn(continuation)
            else -> {
                val result = suspend<Any?> { model.loadTrends() }.startCoroutineUninterceptedOrReturn(continuation)
                // A trends load that finishes without suspending reports Unit. A load that
                // suspends hands the marker back, so the caller waits to be resumed.
                if (result !== COROUTINE_SUSPENDED) {
                    kotlin.Unit
                } else {
                    result
                }
            }
        }
    }
}
