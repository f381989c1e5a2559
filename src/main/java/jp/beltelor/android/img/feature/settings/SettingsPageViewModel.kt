/*
 * Exposes settings page state as a read-only state flow that starts with an empty cache size, and
 * keeps the history store, cache directory and nullable settings service as properties.
 */
package jp.beltelor.android.img.feature.settings

import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.SearchHistoryStore
import settings.SettingsService
import settingspage.SettingsPageState

class SettingsPageViewModel(
    val searchHistoryRepository: SearchHistoryStore,
    val cacheDir: File?,
    val settingsService: SettingsService?,
) : ViewModel() {

    val _uiState = MutableStateFlow(SettingsPageState(cacheSize = ""))
    val stateHolder = _uiState.asStateFlow()
}
