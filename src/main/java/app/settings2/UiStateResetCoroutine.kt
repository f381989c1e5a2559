/*
 * Hides the model's banners, then sets its controls invisible, in one plain call.
 */
package app.settings2

import jp.beltelor.android.img.model.UiStateViewModel

class UiStateResetCoroutine(
    private val uiStateModel: UiStateViewModel
) {
    fun invokeSuspend() {
        uiStateModel.hideBanners()
        uiStateModel.setControlsVisible(false)
    }
}
