/*
 * Builds a new scroll state from first and second: kind 0 gives a list state, 1 a grid state, and
 * any other kind a staggered state with each value in a one-element array.
 */
package app.ui6

import gridlist.GridScrollState
import kotlin.jvm.internal.Lambda
import staggered.StaggeredScrollState

class ViewFactory(
    val first: Int,
    val second: Int,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ListScrollState(first, second)
            1 -> GridScrollState(first, second)
            else -> StaggeredScrollState(intArrayOf(first), intArrayOf(second))
        }
    }
}
