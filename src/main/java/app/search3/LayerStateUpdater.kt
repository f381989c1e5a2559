/*
 * Callback whose expected argument type depends on branch. Branch 0 copies a field into
 * target.offset and branch 2 converts one through w2.n_2.B0 into target.size, and both then call
 * target.update. Any other branch writes target's scale and translations into the argument.
 */
package app.search3

import app.refresh.MotionState

internal class LayerStateUpdater(
    private val target: MotionState,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (branch) {
            0 -> {
                val f = o as z0.f_2
                target.offset = f.a
                target.update()
            }
            2 -> {
                val i = o as h2.i_2
                target.size = w2.n_2.B0(i.a)
                target.update()
            }
            else -> {
                // Branch 1, and any value other than 0 or 2, lands here. An argument of another
                // type throws ClassCastException.
                val h = o as a1.h0
                h.D = target.scale()
                h.E = target.scale()
                h.G = (target.translationX.d() as Number).toFloat()
                h.H = (target.translationY.d() as Number).toFloat()
            }
        }
    }
}
