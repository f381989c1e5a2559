/*
 * Hides the banners first, then makes the controls visible on the given model.
 */
package app.search.tasks

import jp.beltelor.android.img.model.UiStateViewModel

suspend fun resetUiStateAction(uiModel: UiStateViewModel) {
    uiModel.hideBanners()
    uiModel.setControlsVisible(true)
}
