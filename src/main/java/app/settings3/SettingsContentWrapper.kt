/*
 * Calls m_2.b again with the saved index, titleRes, onChange, onClick and dialogTrackIndex plus
 * the given composer, using e7.a_2.b0 of switchIndex or 1 as its flags.
 */
package app.settings3

import k0.i_2
import kotlin.jvm.internal.m_2
import kotlin.jvm.internal.n_2

/**
 * Restart lambda: calls the settings dialog composable again with the saved arguments.
 */
class SettingsContentWrapper(
    val index: Int,
    val titleRes: Int,
    val onChange: (Any, Any) -> Unit,
    val onClick: () -> Unit,
    val switchIndex: Int,
    val dialogTrackIndex: Int,
) : n_2<Unit>(2), Function2<i_2, Int, Unit> {

    /**
     * or 1 sets the lowest bit: 0 becomes 1 and 6 becomes 7, while odd values stay the same.
     */
    override fun invoke(p1: i_2, p2: Int) {
        m_2.b(
            index,
            titleRes,
            onChange,
            onClick,
            p1, e7.a_2.b0(switchIndex or 1),
            dialogTrackIndex,
        )
    }
}
