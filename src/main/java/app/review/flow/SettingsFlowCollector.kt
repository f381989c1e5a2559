/*
 * Collects the settings view model's state flow and hands each emitted value to SettingsCollector
 * along with the shared state. Run suspends until the flow completes or the calling coroutine is
 * cancelled.
 */
package app.review.flow

import androidx.compose.runtime.MutableState
import app.state.AppSettingsState
import jp.beltelor.android.img.model.AppSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SettingsFlowCollector internal constructor(
    private val viewModelLazy: Lazy<AppSettingsViewModel>,
    private val enabledState: MutableState<AppSettingsState>
) {
    suspend fun run(scope: CoroutineScope) {
        viewModelLazy.value.state.onEach(SettingsCollector(enabledState)).collect()
        return
    }
}
