/*
 * Runs UiStateCheck on Dispatchers.IO and suspends until it completes; the launching scope is
 * ignored, and the check receives the stored activity, model and scope instead.
 */
package app.review.flow

import android.app.Activity
import jp.beltelor.android.img.model.UiStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewPromptEffect(
    private val activity: Activity,
    private val model: UiStateViewModel,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val model = model
        val scope = scope
        withContext(Dispatchers.IO, UiStateCheck(activity, model, scope))
    }
}
