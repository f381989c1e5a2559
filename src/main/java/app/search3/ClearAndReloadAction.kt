/*
 * Click callback, invoked as a no-argument function. It first hides the toolbar through the UI
 * state view model. It then hands every other captured value to o4_2.m in one call: page loader,
 * scope, page item, context, result handler, keyword, session state, completion callback and int
 * state.
 */
package app.search3

import android.content.Context
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.component.PageItemViewModel
import jp.beltelor.android.img.model.UiStateViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ClearAndReloadAction(
    private val uiState: UiStateViewModel,
    private val pageLoader: PageInfo,
    private val scope: CoroutineScope,
    private val pageItem: PageItemViewModel,
    private val context: Context,
    private val resultHandler: ImageRecord,
    private val keyword: String,
    private val session: State<*>,
    private val onDone: (Any?, Any?) -> Unit,
    private val state: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // The toolbar is hidden before the delegated call starts, so it is already hidden whatever
        // that call then does.
        uiState.setToolbarVisible(false)
        o4_2.m(pageLoader, scope, pageItem, context, resultHandler, keyword, session, onDone, state)
    }
}
