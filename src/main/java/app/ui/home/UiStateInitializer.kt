/*
 * Hides the view model's banners and then sets its controls visible.
 */
package app.ui.home

import jp.beltelor.android.img.model.UiStateViewModel

internal fun uiStateInitializer(viewModel: UiStateViewModel): Unit {
    viewModel.hideBanners()
    viewModel.setControlsVisible(true)
}
