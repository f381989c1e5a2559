/*
 * Ties settings collection to the activity lifecycle. While the activity is at least STARTED, a
 * SettingsFlowCollector copies the view model's settings into the shared state. Collection is
 * cancelled when the activity drops below STARTED and restarts when it returns.
 */
package app.review.flow

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.state.AppSettingsState
import jp.beltelor.android.img.app.activities.MainActivity
import jp.beltelor.android.img.model.AppSettingsViewModel
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollector internal constructor(
    private val activity: MainActivity,
    private val viewModelLazy: Lazy<AppSettingsViewModel>,
    private val enabledState: MutableState<AppSettingsState>
) {
    suspend fun run(scope: CoroutineScope) {
        val acActivity = activity
        val acLifecycle = activity.lifecycle
        // If the activity is already destroyed, run returns at once and starts no collection.
        if (acLifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        acActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SettingsFlowCollector(viewModelLazy, enabledState).run(this)
        }
        return
    }
}
