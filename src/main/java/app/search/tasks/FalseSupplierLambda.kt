/*
 * Behaves like DefaultFalseLambda: every invocation creates a new MutableState holding false.
 */
package app.search.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseSupplierLambda : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
