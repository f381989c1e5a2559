package app.searchsettings

import androidx.compose.runtime.MutableState

/**
 * The callback that is passed to each option in the list. This is called when an option is selected.
 * It closes the dialog and then calls the main callback with the selected value.
 */
internal class ResetFlagCallback(
    private val onSelected: (Any?) -> Unit,
    private val value: Any?,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * The dialog is hidden before onSelected runs, so the callback always sees it closed.
     */
    override fun invoke() {
        showDialog.value = false
        onSelected(value)
    }
}
