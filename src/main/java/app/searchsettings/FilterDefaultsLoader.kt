/*
 * Resets the search filters for one mode. Mode 0 goes through the view model's
 * ResetSearchSettings, while any other mode writes defaults straight through the repository's dao,
 * with one update per filter keyed by mode.
 */
package app.searchsettings

import androidx.lifecycle.viewModelScope
import app.search2.AspectRatioOption
import app.search2.ColorOption
import app.search2.DateRestrict
import app.search2.FileTypeOption
import app.search2.RegionOption
import app.search2.SizeOption
import app.search2.TypeOption
import app.search2.UsageRightsOption
import jp.beltelor.android.img.model.SearchSettingsViewModel
import app.rating.SearchSettingsRepository
import app.rating.SearchSettingsRepositoryImpl
import kotlinx.coroutines.launch

internal suspend fun FilterDefaultsLoaderCoroutine(
    mode: Int,
    settingsViewModel: SearchSettingsViewModel,
    repository: SearchSettingsRepository
) {
    // The reset for mode 0 is launched in viewModelScope and not awaited, so this function returns
    // before it finishes.
    if (mode == 0) {
        settingsViewModel.viewModelScope.launch { ResetSearchSettings(settingsViewModel) }
    } else {
        // The cast is needed to reach dao. It throws ClassCastException for any other repository
        // implementation.
        val repositoryImpl = repository as SearchSettingsRepositoryImpl
        repositoryImpl.let {
            val dao = it.dao
            // Resets all eight filters for this mode. Usage rights defaults to NotFiltered, while
            // the rest use ANY.
            dao.updateSize(mode, SizeOption.ANY.value)
            dao.updateColor(mode, ColorOption.ANY.value)
            dao.updateType(mode, TypeOption.ANY.value)
            // Unlike the other filters, the date filter is stored by its code rather than its
            // value.
            dao.updateLastUpdate(mode, DateRestrict.ANY.code)
            dao.updateRegion(mode, RegionOption.ANY.value)
            dao.updateAspectRatio(mode, AspectRatioOption.ANY.value)
            dao.updateFileType(mode, FileTypeOption.ANY.value)
            dao.updateUsageRights(mode, UsageRightsOption.NotFiltered.value)
        }
    }
}
