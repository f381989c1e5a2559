/*
 * Saves one result image through the download repository, reading the download mode, target
 * directory URI and subdirectory flag from the current settings state.
 */
package app.search3

import android.content.Context
import androidx.compose.runtime.State
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.component.PageItemViewModel

private suspend fun PageItemViewModel.saveResultImage(context: Context, item: ImageRecord, path: String, appSettingsState: State<AppSettingsState>, callback: suspend (Any?) -> Unit) {
    val imgUrl = item.imgUrl
    val imgRefUrl = item.imgRefUrl
    val settings = o4_2.n(appSettingsState).downloadMode
    val downloadDirectoryUri = appSettingsState.value.downloadDirectoryUri
    val createSubDirectory = appSettingsState.value.createSubDirectory
    val flow = downloadRepository.saveImage(context, imgUrl, imgRefUrl, path, settings, downloadDirectoryUri, createSubDirectory)
    // collect suspends until the flow completes and hands each emitted value to callback in order.
    flow.collect { value -> callback(value) }
}
