/*
 * Restores the default UI state by hiding banners first and then showing the controls again.
 */
package app.imagesearch

import jp.beltelor.android.img.model.UiStateViewModel

class ResetUiStateEffect(
    private val uiStateModel: UiStateViewModel
) {
    suspend fun run() {
        uiStateModel.hideBanners()
        uiStateModel.setControlsVisible(true)
    }
}
