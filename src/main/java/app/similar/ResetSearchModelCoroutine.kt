/*
 * Calls hideBanners on the model and then sets its controls invisible.
 */
package app.similar

import jp.beltelor.android.img.model.UiStateViewModel

fun resetSearchModel(model: UiStateViewModel) {
    model.hideBanners()
    model.setControlsVisible(false)
}
