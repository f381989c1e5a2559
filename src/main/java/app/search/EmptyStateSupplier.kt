/*
 * Factory that returns a new Compose mutable state holding an empty TextFieldValue on each call,
 * so no two callers ever share one holder.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

object EmptyStateSupplier : kotlin.jvm.functions.Function0<MutableState<TextFieldValue>> {
    override fun invoke(): MutableState<TextFieldValue> {
        return mutableStateOf(
            TextFieldValue(),
        )
    }
}
