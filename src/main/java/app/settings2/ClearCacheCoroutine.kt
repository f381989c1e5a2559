/*
 * Evicts the view model's in-memory cache, deletes the plain top-level files in its cache
 * directory, then sets the page's message to the empty-directory text. The result of each delete
 * is not checked, so the message is set either way.
 */
package app.settings2

import android.content.Context
import jp.beltelor.android.img.R
import jp.beltelor.android.img.feature.settings.SettingsPageViewModel
import z8.c_2
import java.io.IOException

class ClearCacheCoroutine(
    private val settings: SettingsPageViewModel,
    private val context: Context
) {
    fun invokeSuspend() {
        settings.settingsService.cache?.evictAll()
        // A null listing skips deletion, but the message below is still written.
        val cacheFiles = settings.cacheDir.listFiles()
        if (cacheFiles != null) {
            for (file in cacheFiles) {
                val name = file.name
                // The cache journal files and the .nomedia marker are kept
                if (name == "journal" || name == "journal.tmp" || name == ".nomedia") {
                    continue
                }
                // Subdirectories and their contents stay in place.
                if (file.isDirectory) {
                    continue
                }
                try {
                    file.delete()
                } catch (e: IOException) {
                    try {
                        c_2.a().b(e)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        val str = context.resources.getString(R.string.message_cache_directory_empty)
        // Retries until the new state lands on the value just read; the new state does not depend
        // on the old one.
        while (true) {
            val st = settings.uiState
            val expect = st.value
            if (st.compareAndSet(expect, SettingsPageState(
                    outputMessage = str
                ))
            ) {
                break
            }
        }
    }
}
