/*
 * Sets showDialog to false when flag is false, and otherwise leaves it unchanged.
 */
package app.searchsettings

import androidx.compose.runtime.MutableState

internal suspend fun applyFlagCoroutine(flag: Boolean, showDialog: MutableState<Boolean>) {
    if (!flag) {
        showDialog.value = false
    }
}
