/*
 * Passes position, context, items, viewModel and onProgress unchanged to o4_2.y, and does no check
 * of its own, unlike conditionalEnqueueJob.
 */
package app.result

import android.content.Context
import app.images.ImageRecord
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.ResultViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun enqueueDownloadsJob(
    position: Int,
    context: Context,
    items: List<ImageRecord>,
    viewModel: ResultViewModel,
    onProgress: suspend CoroutineScope.() -> Unit
) {
    o4_2.y(position, context, items, viewModel, onProgress)
}
