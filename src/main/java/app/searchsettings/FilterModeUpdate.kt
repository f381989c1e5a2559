/*
 * Flips safe search strictness for one filter, handing the default filter to the view model and
 * sending others through the repository.
 */
package app.searchsettings

import app.rating.LocalSearchSettingsRepository
import app.rating.SearchSettingsRepository
import app.search2.SafeSearchLevel
import app.state.SearchSettingsState
import jp.beltelor.android.img.model.SearchSettingsViewModel

internal class FilterModeUpdate(
    private val filterIndex: Int,
    private val viewModel: SearchSettingsViewModel,
    private val settings: SearchSettingsState,
    private val repository: SearchSettingsRepository
) {
    suspend operator fun invoke() {
        if (filterIndex == 0) {
            // 既定フィルタのセーフモードは ViewModel 側で同期
            viewModel.updateSearchStrictMode()
        } else {
            // The next mode comes from the settings snapshot given at construction: STRICT becomes
            // OFF, and any other level becomes STRICT.
            val nextMode =
                if (settings.safeSearch == SafeSearchLevel.STRICT) SafeSearchLevel.OFF else SafeSearchLevel.STRICT
            (repository as LocalSearchSettingsRepository).update(filterIndex, nextMode)
        }
    }
}
