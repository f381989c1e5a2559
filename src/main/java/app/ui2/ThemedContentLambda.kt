/*
 * Provides backgroundColor, wrapped in t_2, through x_2.a.b. Inside it runs content keyed
 * -306173949 that e0.a_2 builds from contentColor, changed, icon, label and 4.
 */
package app.ui2

import a1.t_2
import androidx.compose.material3.x_2
import k0.i_2
import k0.w1_2
import k0.y_2
import kotlin.jvm.internal.Lambda

class ThemedContentLambda(
    val backgroundColor: Long,
    val contentColor: Long,
    val changed: Int,
    val icon: e1.e_2,
    val label: String
) : Lambda<Unit>(2), (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        // When flags masked with 0xb equal 2 and C() is true, only W() runs.
        if ((flags and 0xb) == 2 && (composer as y_2).C()) {
            (composer as y_2).W()
        } else {
            rd.x_2.h(
                arrayOf<w1_2>(x_2.a.b(t_2(backgroundColor))),
                w2.n_2.M(composer, -306173949, e0.a_2(contentColor, changed, icon, label, 4)),
                composer,
                56
            )
        }
    }
}
