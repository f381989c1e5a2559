/*
 * One class with four untyped captures serves three unrelated two-argument callbacks, chosen by
 * kind. Kind 0 draws a navigation entry. Kind 1 writes a result into four state holders. Any other
 * kind reads the extended timestamp extra field of a zip entry from a source. Each kind casts the
 * captures to its own types, so captures that do not match the chosen kind fail with a
 * ClassCastException on the first call.
 */
package androidx.navigation.compose

import e0.a1_2
import java.io.IOException
import k0.h1_2
import kotlin.jvm.internal.a0_2
import s.d0_2

@Suppress("UNCHECKED_CAST")
class i_2(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val kind: Int
) : kotlin.jvm.internal.n_2<Any?>(2), hd.e_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = vc.l_2.a
        when (kind) {
            0 -> {
                val composer = p1 as k0.i_2
                // The entry is skipped when the change bits masked with 0xb equal 2 and C()
                // returns true. Otherwise it is drawn with capture2 as its s0.e_2 argument and
                // capture4 used inside its content.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as k0.y_2
                    if (composerImpl.C()) {
                        composerImpl.W()
                        return unit
                    }
                }
                val entry = capture1 as f4.k_2
                kotlin.jvm.internal.o.a(entry, r.s_2(capture3 as l_2, 28, entry), composer)
                a1_2.e(
                    entry,
                    capture2 as s0.e_2,
                    w2.n_2.M(composer, -497631156, d0_2(capture4 as k_2, 8, entry)),
                    composer,
                    456
                )
                return unit
            }
            1 -> {
                val message = p1 as String
                val content = p2 as String
                // capture1 is always set to true. Whether pd.i_2.l1 accepts message decides the
                // rest: either capture2 gets true and capture3 gets content, or capture4 gets
                // message.
                val flag = true
                (capture1 as h1_2<Any?>).value = flag
                if (pd.i_2.l1(message)) {
                    (capture2 as h1_2<Any?>).value = flag
                    (capture3 as h1_2<Any?>).value = content
                } else {
                    (capture4 as h1_2<Any?>).value = message
                }
                return unit
            }
            else -> {
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // Extended timestamp extra field (0x5455)
                if (headerId == 21589) {
                    // At least one byte is needed for the flags byte itself.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = capture1 as oe.i_2
                    val flags = source.readByte().toInt() and 0xff
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    // Each timestamp named in flags needs four bytes after the flags byte. For
                    // example, flags 5 (modified and created) gives required 5, and the check then
                    // uses 9, so a dataSize of 8 throws and 9 passes.
                    var required = if (hasModified) 5L else 1L
                    if (hasAccessed) {
                        required += 4L
                    }
                    if (dataSize < (if (hasCreated) required + 4L else required)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Values are read in the order modified, accessed, created, and each is
                    // multiplied by 1000 to turn the field's seconds into milliseconds. A flag
                    // that is clear leaves its holder unchanged.
                    if (hasModified) {
                        (capture2 as a0_2).D = source.A() * 1000L
                    }
                    if (hasAccessed) {
                        (capture3 as a0_2).D = source.A() * 1000L
                    }
                    if (hasCreated) {
                        (capture4 as a0_2).D = source.A() * 1000L
                    }
                }
                return unit
            }
        }
    }
}
