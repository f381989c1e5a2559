/*
 * Makes the current theme's onSurface color the default content color, then renders
 * MainContentComposable with index 0 inside that scope. MaterialTheme is read at composition time,
 * so the color comes from whatever theme encloses this call. In MainContentComposable, that is the
 * AppTheme wrapper it sets up.
 */
package app.review.flow

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import app.state.AppSettingsState
import jp.beltelor.android.img.app.activities.MainActivity
import jp.beltelor.android.img.app.activities.MainActivityViewModel

class ThemedContentComposable internal constructor(
    darkTheme: Boolean,
    private val activity: MainActivity,
    private val enabledState: MutableState<AppSettingsState>,
    private val viewModelLazy: Lazy<MainActivityViewModel>
) {
    @Composable
    fun composeContent() {
        val materialTheme = MaterialTheme
        val contentColor = materialTheme.colorScheme.onSurface
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            content = {
                MainContentComposable(activity, enabledState, viewModelLazy, 0).composeContent()
                return@CompositionLocalProvider
            },
        )
    }
}
