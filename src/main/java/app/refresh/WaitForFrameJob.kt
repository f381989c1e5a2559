/*
 * Suspends inside a pointer-input scope until a press arrives at least 40 ms after the given
 * change, then returns that press.
 */
package app.refresh

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

class WaitForFrameJob(
    private val clock: PointerInputChange,
) {
    suspend fun AwaitPointerEventScope.run(): PointerInputChange {
        val start = clock.uptimeMillis
        // The configured value is read, but the wait below uses a fixed 40 ms.
        viewConfiguration.doubleTapMinTimeMillis
        val thirtyFpsDeadline = start + 40L

        var nextTime: PointerInputChange? = null
        do {
            // Each press before the deadline is dropped, and the loop waits for the next one.
            nextTime = awaitFirstDown()
        } while (nextTime.uptimeMillis < thirtyFpsDeadline)
        return nextTime
    }
}
