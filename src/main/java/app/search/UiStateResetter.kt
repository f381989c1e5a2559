/*
 * Coroutine block that first hides the banners, then makes the controls invisible, through the
 * UI-state view model.
 */
package app.search

import jp.beltelor.android.img.model.UiStateViewModel

import kotlinx.coroutines.CoroutineScope

class UiStateResetter(
    private val uiStateModel: UiStateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uiStateModel.hideBanners()
        uiStateModel.setControlsVisible(false)
    }
}
