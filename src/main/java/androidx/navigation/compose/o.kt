/*
 * A no-argument callback that performs one registration step on the captured builder, picked by
 * kind, and returns the unit value. invoke calls registerRoutes for every kind, so all the varying
 * behaviour lives there.
 */
package androidx.navigation.compose

import app.navigation2.b0_2
import app.navigation2.p0_2

class o(val builder: b0_2, val kind: Int) : kotlin.jvm.internal.n_2<Any?>(0), hd.a_2<Any?> {

    fun registerRoutes() {
        when (kind) {
            // Kinds 0 through 6 all make the same builder.m() call, with no route string.
            0 -> builder.m()
            1 -> builder.m()
            2 -> builder.m()
            3 -> builder.m()
            4 -> builder.m()
            5 -> builder.m()
            6 -> builder.m()
            // Kinds 7, 8, 9, 11 and 12 each pass a fixed route to f4.p_2.n. Kind 10 instead calls
            // builder.k with the license route and p0_2.T. Any kind above 12 uses the search route
            // with its query placeholder.
            7 -> f4.p_2.n(builder, "image/{json}")
            8 -> f4.p_2.n(builder, "settings")
            9 -> f4.p_2.n(builder, "others")
            10 -> builder.k("license", p0_2.T)
            11 -> f4.p_2.n(builder, "license")
            12 -> f4.p_2.n(builder, "search")
            else -> f4.p_2.n(builder, "search/{query}")
        }
    }

    override fun invoke(): Any? {
        val unit = vc.l_2.a
        when (kind) {
            0 -> {
                registerRoutes()
                return unit
            }
            1 -> {
                registerRoutes()
                return unit
            }
            2 -> {
                registerRoutes()
                return unit
            }
            3 -> {
                registerRoutes()
                return unit
            }
            4 -> {
                registerRoutes()
                return unit
            }
            5 -> {
                registerRoutes()
                return unit
            }
            6 -> {
                registerRoutes()
                return unit
            }
            7 -> {
                registerRoutes()
                return unit
            }
            8 -> {
                registerRoutes()
                return unit
            }
            9 -> {
                registerRoutes()
                return unit
            }
            10 -> {
                registerRoutes()
                return unit
            }
            11 -> {
                registerRoutes()
                return unit
            }
            12 -> {
                registerRoutes()
                return unit
            }
            else -> {
                registerRoutes()
                return unit
            }
        }
    }
}
