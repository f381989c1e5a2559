/*
 * A no-argument callback bound to a Context. Kind 0 returns d0_2.k(context), and every other kind
 * returns the File from d6.f_2.d(context).
 */
package androidx.navigation.compose

import android.content.Context
import java.io.File
import kotlin.jvm.internal.d0_2

class n_2(val context: Context, val kind: Int) : kotlin.jvm.internal.n_2<Any?>(0), hd.a_2<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return d0_2.k(context)
            1 -> {
                val file: File
                // Both inner branches make the same call, so kind does not change the File
                // returned here.
                when (kind) {
                    1 -> file = d6.f_2.d(context)
                    else -> file = d6.f_2.d(context)
                }
                return file
            }
            else -> {
                val file: File
                when (kind) {
                    1 -> file = d6.f_2.d(context)
                    else -> file = d6.f_2.d(context)
                }
                return file
            }
        }
    }
}
