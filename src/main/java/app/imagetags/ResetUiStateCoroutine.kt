package app.imagetags

import jp.beltelor.android.img.model.UiStateViewModel

/** Atualiza o estado da interface. */

suspend inline fun ResetUiStateCoroutine(
    current: UiStateViewModel,
) {

    // Hides banners, then controls. Nothing here shows them again.
    current.hideBanners()
    current.setControlsVisible(false)

}
