package app.similar

import androidx.compose.runtime.MutableState
import rd.x_2

/**
 * Same body as DefaultFalseProvider, kept as a separate object type.
 */
object AlternateFalseProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = x_2.w0(false)
}
