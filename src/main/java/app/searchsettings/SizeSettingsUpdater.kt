/*
 * Saves the chosen size filter for a mode. Mode 0 goes through the view model's UpdateSizeSetting
 * in a coroutine that is not awaited. Other modes write size.value straight to the repository's
 * dao.
 */
package app.searchsettings

import androidx.lifecycle.viewModelScope
import app.search2.SizeOption
import jp.beltelor.android.img.model.SearchSettingsViewModel
import app.rating.SearchSettingsRepository
import app.rating.SearchSettingsRepositoryImpl
import kotlinx.coroutines.launch

internal suspend fun UpdateSizeSettingsCoroutine(
    mode: Int,
    settingsViewModel: SearchSettingsViewModel,
    size: SizeOption,
    repository: SearchSettingsRepository
) {

    if (mode == 0) {
        settingsViewModel.viewModelScope.launch { UpdateSizeSetting(settingsViewModel, size) }
    } else {
        // The cast throws ClassCastException unless the repository is
        // SearchSettingsRepositoryImpl.
        val repositoryImpl = repository as SearchSettingsRepositoryImpl
        repositoryImpl.dao.updateSize(
            mode,
            size.value
        )
    }
}
