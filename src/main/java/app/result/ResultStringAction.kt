/*
 * Zero-argument callback that passes the captured string value to callback.G.
 */
package app.result

class ResultStringAction(val callback: hd.c_2, val value: String) : kotlin.jvm.internal.n_2(0), hd.a_2 {
    override operator fun invoke(): Any? {
        callback.G(value)
        return vc.l_2.a
    }
}
