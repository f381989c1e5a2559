/*
 * Wraps the filter reset as a no-argument function object. Each invoke launches
 * FilterDefaultsLoaderCoroutine on Dispatchers.IO in the given scope and returns without waiting.
 */
package app.searchsettings

import jp.beltelor.android.img.model.SearchSettingsViewModel
import app.rating.SearchSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchSettingsCoroutine(
    private val scope: CoroutineScope,
    private val mode: Int,
    private val settingsViewModel: SearchSettingsViewModel,
    private val repository: SearchSettingsRepository
) : () -> Unit {
    override fun invoke() {
        // The job belongs to scope, so cancelling that scope can stop the dao writes partway.
        scope.launch(Dispatchers.IO) { FilterDefaultsLoaderCoroutine(mode, settingsViewModel, repository) }
    }
}
