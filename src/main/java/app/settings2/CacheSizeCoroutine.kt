/*
 * Counts the top-level files in the view model's cache directory, sums their sizes into a readable
 * figure and stores a message built from them in the page's UI state flow. invokeSuspend is a
 * plain function, so it runs to completion on the caller's coroutine thread. The sum is computed
 * first, then the message is swapped in with a compare-and-set retry loop.
 */
package app.settings2

import android.content.Context
import android.content.res.Resources
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.settings.SettingsPageViewModel

class CacheSizeCoroutine(private val settings: SettingsPageViewModel, private val context: Context) {
    fun invokeSuspend() {
        // With no cache directory, nothing is written to the UI state.
        val cache = settings.cacheDir
            ?: return
        // A directory that can't be listed counts as empty.
        val fileList = cache.listFiles() ?: emptyArray()
        var fileCount = 0
        var totalBytes = 0L
        var sizeDisplay: String
        for (file in fileList) {
            val name = file.name
            // Journal files and the .nomedia marker count toward neither the total nor the file
            // count, the same names ClearCacheCoroutine keeps.
            if (name == "journal" || name == "journal.tmp" || name == ".nomedia") {
                continue
            }
            totalBytes += file.length()
            fileCount++
        }
        // Integer division drops the low digits before scaling: 2,340,000 bytes gives 2340, then
        // 2.34 and "2.34 MB"; 5000 bytes gives 500, then 5.00 and "5.00 KB"; exactly 1024 bytes
        // stays "1024 bytes".
        if (totalBytes > 1000000L) {
            val kiloBytes: Int = (totalBytes / 1000).toInt()
            val numberOfMb: Float = kiloBytes / 1000.0f
            val formattedMb: String = String.format("%.2f MB", numberOfMb)
            sizeDisplay=formattedMb
            } else if (totalBytes > 1024L) {
                val tensOfBytes: Int = (totalBytes / 10).toInt()
                val sizeFloat1024: Float = tensOfBytes / 100.0f
                val formattedKb: String = String.format("%.2f KB", sizeFloat1024)
                sizeDisplay = formattedKb
            } else {
                val totalBytesInt: Int = totalBytes.toInt()
                val formattedBytes: String = String.format("%d bytes", totalBytesInt)
                sizeDisplay=formattedBytes
            }
        val expectedPage = settings.uiState
        while (true) {
            val oldState = expectedPage.value
            // A count of zero picks the empty-directory text instead of the size message.
            var newState = if (fileCount != 0) {
                val numFiles: Int = fileCount
                val resources: Resources = context.getResources()
                val sizeInfoTemplate: String = resources.getString(R.string.message_cache_size_info, numFiles, sizeDisplay)
                SettingsPageState(
                       outputMessage = sizeInfoTemplate
                )
            } else {
                val emptyMsg: String = context.resources.getString(R.string.message_cache_directory_empty)
                SettingsPageState(
                    outputMessage = emptyMsg
                )
            }
            // compareAndSet fails if another writer changed the state after value was read, and
            // the loop then rereads and tries again. The state is replaced whole, so any other
            // SettingsPageState fields take their defaults.
            if (expectedPage.compareAndSet(oldState, newState)) return
        }
    }
}
