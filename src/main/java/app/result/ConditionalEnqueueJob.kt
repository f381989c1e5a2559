/*
 * Calls onDone(true) only when reset is false, then in every case hands mode, context, items,
 * viewModel and onProgress on to o4_2.y.
 */
package app.result

import android.content.Context
import app.images.ImageRecord
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.ResultViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun conditionalEnqueueJob(
    reset: Boolean,
    onDone: (Boolean) -> Unit,
    mode: Int,
    viewModel: ResultViewModel,
    items: List<ImageRecord>,
    onProgress: suspend CoroutineScope.() -> Unit,
    context: Context
) {
    if (!reset) { onDone(true) }
    o4_2.y(mode, context, items, viewModel, onProgress)
}
