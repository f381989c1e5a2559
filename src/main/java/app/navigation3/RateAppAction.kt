/*
 * Kind 0 opens a market details URI with ACTION_VIEW in a new task, and any other kind hands off
 * to ActivityHelper.open. An exception from starting the activity is sent to the error logger and
 * is otherwise ignored. invoke only calls launchAction.
 */
package app.navigation3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.activity.ActivityHelper
import app.log.ErrorLogger

class RateAppAction(
    private val activity: Activity,
    private val kind: Int
) {
    fun launchAction() {
        if (kind == 0) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "market://details?id=com.example.app"
                        )
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            } catch (e: Exception) {
                // Errors thrown by the logger itself are dropped, so launchAction never throws
                // from this branch.
                try {
                    ErrorLogger.getInstance().recordException(e)
                } catch (e1: Exception) {
                }
            }
        } else {
            ActivityHelper.open(activity)
        }
    }

    operator fun invoke() {
        launchAction()
    }
    
}
