/*
 * Applies one fixed change to a boolean state, chosen by actionId. Id 0 sets it true, and 1, 3, 4,
 * 6, 7 and 8 set it false. Ids 2, 5 and any unlisted id flip it, and 9 hands the change to
 * ResultDialogs.updateState with false.
 */
package app.review.flow

import androidx.compose.runtime.MutableState
import app.search.tasks.ResultDialogs

class StateToggleAction internal constructor(
    private val actionId: Int,
    private val enabledState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        when (actionId) {
            0 -> enabledState.value = true
            1 -> enabledState.value = false
            2, 5 -> enabledState.value = enabledState.value.not()
            3 -> enabledState.value = false
            4 -> enabledState.value = false
            6 -> enabledState.value = false
            7 -> enabledState.value = false
            8 -> enabledState.value = false
            9 -> ResultDialogs.updateState(enabledState, false)
            else -> enabledState.value = enabledState.value.not()
        }
    }
}
