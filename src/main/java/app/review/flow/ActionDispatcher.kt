/*
 * Runs one of three actions chosen by the type code: 0 launches ActivityLaunchSuspend in the
 * scope, 1 resets the consent information and then runs the type-0 path, and any other value
 * launches ActivityCoroutine.
 */
package app.review.flow

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionDispatcher(
    private val scope: CoroutineScope,
    private val activity: Activity,
    private val type: Int
) : () -> Unit {

    /**
     * Defaults to type 1, the consent-reset path.
     */
    constructor(activity: Activity, scope: CoroutineScope) : this(scope, activity, 1)

    override fun invoke() {
        when (type) {
            0 -> {
                scope.launch(block = ActivityLaunchSuspend(activity))
            }

            1 -> {
                // This type-0 step is invoked directly, after the reset and the flag write, so
                // analytics launching starts only once consent has been cleared.
                val next: () -> Unit = ActionDispatcher(scope, activity, 0)
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                consentInformation.reset()
                consentFlags.consentReset = true
                next.invoke()
            }

            else -> {
                scope.launch(block = ActivityCoroutine(activity))
            }
        }
    }
}
