/*
 * Builds an observer from entry, visible and state, registers it through entry.K.a, and returns an
 * o0_2 that holds the entry and that observer.
 */
package androidx.navigation.compose

import app.ui5.o0_2

class j_2(
    val entry: f4.k_2,
    val visible: List<f4.k_2>,
    val state: Boolean
) : kotlin.jvm.internal.n_2<Any?>(1), hd.c_2<Any?, Any?> {

    override fun G(p1: Any?): Any? {
        val observer = `DialogHostKt$PopulateVisibleList$1$1$observer$1`(entry, visible, state)
        entry.K.a(observer)
        return o0_2(entry, 9, observer)
    }
}
