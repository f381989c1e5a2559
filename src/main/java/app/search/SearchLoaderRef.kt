/*
 * Adapts two-argument search view-model calls, with variant choosing which to run. Variant 0 loads
 * suggestions for a String query, using the Continuation passed second. Variant 1 resolves a file
 * name from a Uri and Context. Any other value loads an image file from the same Uri and Context
 * pair.
 */
package app.search

import android.content.Context
import android.net.Uri

import jp.beltelor.android.img.feature.search.SearchPageViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SearchLoaderRef(
    private val model: SearchPageViewModel,
    private val variant: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val query = p1 as String
                val continuation = p2 as Continuation<Any?>
                val result = suspend<Any?> { model.loadSuggestions(query) }.startCoroutineUninterceptedOrReturn(continuation)
                // Gives Unit when loading completes at once. Otherwise it passes back the
                // suspension marker, so the caller is resumed later.
                return if (result !== COROUTINE_SUSPENDED) {
                    kotlin.Unit
                } else {
                    result
                }
            }
            1 -> {
                val uri = p1 as Uri
                val context = p2 as Context
                return model.getFileName(uri, context)
            }
        }
        // Reached for every variant except 0 and 1, since both of those return earlier.
        val uri = p1 as Uri
        val context = p2 as Context
        return model.loadImageFile(uri, context)
    }
}
