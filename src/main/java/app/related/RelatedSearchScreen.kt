/*
 * This recomposition lambda calls o4_2.i again with the same captured callbacks, view models and
 * screenKind, together with the composer it receives. It ignores the changed argument: the stored
 * modifiers get bit 1 set before going through e7.a_2.b0, and flags pass through untouched.
 */
package app.related

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.related.RelatedSearchExViewModel
import jp.beltelor.android.img.model.AppSettingsViewModel
import jp.beltelor.android.img.model.UiStateViewModel

/**
 * 再コンポーズ時に、保持した引数で関連検索画面の描画関数を呼び直す。
 */
class RelatedSearchScreen(
    private val screenKind: Int,
    private val onBack: () -> Unit,
    private val onClick: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onState1: (Any?, Any?, Any?, Any?) -> Unit,
    private val onState2: (Any?, Any?, Any?, Any?) -> Unit,
    private val onContent: (Any?, Any?) -> Unit,
    private val uiState: UiStateViewModel,
    private val appSettings: AppSettingsViewModel,
    private val relatedSearch: RelatedSearchExViewModel,
    private val modifiers: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, modifiers 6 becomes 7 before e7.a_2.b0, and a value that is already odd
        // stays the same.
        o4_2.i(
            screenKind,
            onBack,
            onClick,
            onRetry,
            onState1,
            onState2,
            onContent,
            uiState,
            appSettings,
            relatedSearch,
            composer,
            e7.a_2.b0(modifiers or 1),
            flags
        )
    }
}
