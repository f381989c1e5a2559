/*
 * Two kinds of captured state share the content field: a modifier for modes 0 to 2, or a
 * composable lambda for mode 3. Invoke casts content to the matching type based on mode.
 */
package app.ui2

import a1.t_2
import androidx.compose.material3.x_2
import k0.i_2
import k0.w1_2
import k0.y_2
import kotlin.jvm.internal.Lambda
import v0.m_2

// Modes 0 to 2 call a composable with a modifier and a color; mode 3 provides the color
// as content color around the given content.
class ScopedContentLambda : Lambda<Unit>, (i_2, Int) -> Unit {
    val mode: Int
    val contentColor: Long
    val content: Any
    val changed: Int

    /**
     * This constructor always sets mode 3, so content here is the lambda that the else branch
     * invokes.
     */
    constructor(contentColor: Long, content: (i_2, Int) -> Unit, changed: Int) : super(2) {
        this.mode = 3
        this.contentColor = contentColor
        this.content = content
        this.changed = changed
    }

    /**
     * Mode picks which of three calls receives the modifier and color.
     */
    constructor(modifier: m_2, contentColor: Long, changed: Int, mode: Int) : super(2) {
        this.mode = mode
        this.content = modifier
        this.contentColor = contentColor
        this.changed = changed
    }

    override fun invoke(composer: i_2, flags: Int) {
        when (mode) {
            // Modes 0 to 2 ignore flags and forward the stored changed value with bit 0 set
            // through e7.a_2.b0.
            0 -> kotlin.jvm.internal.m_2.d(content as m_2, contentColor, composer, e7.a_2.b0(changed or 1))
            1 -> cc.c_2.c(content as m_2, contentColor, composer, e7.a_2.b0(changed or 1))
            2 -> cc.c_2.i(content as m_2, contentColor, composer, e7.a_2.b0(changed or 1))
            else -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return
                    }
                }
                // The last argument keeps bits 4 to 6 of changed after shifting it right by 3,
                // then ORs in 8. For example, changed = 0x380 gives 0x70, and the result is 0x78.
                rd.x_2.h(
                    arrayOf<w1_2>(
                        x_2.a.b(t_2(contentColor))
                    ),
                    content as Function2<*, *, *>,
                    composer,
                    (changed shr 3) and 0x70 or 8
                )
            }
        }
    }
}
