/*
 * Picks a rating action from the stored preference when run as a coroutine block: a negative
 * installDate calls startRatingPrompt, otherwise a non-negative launchTimes calls startAppRate,
 * and otherwise nothing happens.
 */
package app.review.flow

import androidx.compose.runtime.State
import app.state.AppRatePreference
import jp.beltelor.android.img.model.AppRatePreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class RatingPromptCheck(
    private val model: AppRatePreferencesViewModel,
    private val ratingState: State<AppRatePreference>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (ratingState.value.installDate < 0) {
            model.startRatingPrompt()
        } else if (ratingState.value.launchTimes >= 0) {
            model.startAppRate()
        }
    }
}
