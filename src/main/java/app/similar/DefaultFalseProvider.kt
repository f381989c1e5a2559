package app.similar

import androidx.compose.runtime.MutableState
import rd.x_2

/**
 * Initial-value lambda producing a Boolean state seeded with false.
 */
object DefaultFalseProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = x_2.w0(false)
}
