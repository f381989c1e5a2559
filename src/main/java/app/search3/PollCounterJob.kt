package app.search3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class PollCounterJob(
    private val pager: Pager,
    private val intervalSettings: State<*>,
    private val enabled: MutableState<Boolean>,
    private val counter: MutableIntState,
) {
    // Waits for the configured interval, then advances to the next page while enabled.
    suspend fun run() {
        // Seconds are turned into milliseconds, so an interval of 3 waits 3000 ms.
        delay(ResultUiHelpers.settingsOf(intervalSettings).intervalSeconds * 1000L)
        // Checked after the wait, so turning polling off mid-wait skips this advance and leaves
        // the counter unchanged.
        if (enabled.value) {
            pager.scrollToPage(pager.currentPage() + 1)
            counter.intValue++
        }
    }
}
