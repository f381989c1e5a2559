/*
 * Shows the rating prompt once the app has been installed for at least five whole days and
 * launched at least ten times, setting dismissedState to true before asking the model to show it.
 */
package app.review.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.AppRatePreference
import jp.beltelor.android.img.model.AppRatePreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class RatingPromptDisplay(
    private val model: AppRatePreferencesViewModel,
    private val ratingState: State<AppRatePreference>,
    private val dismissedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        // Integer division truncates, so 5.9 elapsed days counts as 5 and 4.99 counts as 4.
        val diffInDays = (now - ratingState.value.installDate) / 1000 / 60 / 60 / 24

        if (diffInDays >= 5 && ratingState.value.launchTimes >= 10) {
            dismissedState.value = true
            model.showRatingPrompt()
        }
    }
}
