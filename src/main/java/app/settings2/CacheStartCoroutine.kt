/*
 * Clears the search history through the view model's repository, suspending until that call
 * returns.
 */
package app.settings2

import jp.beltelor.android.img.feature.settings.SettingsPageViewModel

class CacheStartCoroutine(private val settings: SettingsPageViewModel) {
    suspend fun invokeSuspend() {
        settings.searchHistoryRepository.clearHistory()
    }
}
