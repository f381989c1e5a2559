/*
 * Hides the view model's banners first and then its controls; the scope argument is unused.
 */
package app.related

import jp.beltelor.android.img.model.UiStateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * UiStateViewModelの表示状態を初期化する。
 */
class ResetUiStateAction(private val model: UiStateViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.hideBanners()
        model.setControlsVisible(false)
    }
}
