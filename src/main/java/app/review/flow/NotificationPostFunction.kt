/*
 * Shows a message either as a system notification or as a snackbar, depending on useNotification.
 * Notifications go to channel_2 when intValue is 0 and to channel_3 for any other value. The
 * snackbar path keeps the pending dismiss timer in jobHolder, shared across calls. This lets each
 * new message cancel the previous timer before starting its own.
 */
package app.review.flow

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.material3.SnackbarHostState
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import jp.beltelor.android.img.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationPostFunction(
    private val useNotification: Boolean,
    private val activity: Activity,
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (String, Int) -> Unit {
    override operator fun invoke(message: String, intValue: Int) {
        if (useNotification) {
            val context: Context = activity
            if (intValue == 0) {
                // If POST_NOTIFICATIONS is not granted, the message is dropped and no snackbar is
                // shown in its place.
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    val builder = NotificationCompat.Builder(context, "channel_2")
                        .setSmallIcon(R.drawable.ic_search_white_24dp)
                        .setAutoCancel(true)
                        .setTicker(message)
                        .setContentTitle(context.resources.getString(R.string.app_name))
                        .setContentText(message)
                    // Every notification uses id -1, so each new one replaces the last one posted
                    // under that id.
                    NotificationManagerCompat.from(context).notify(-1, builder.build())
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    val builder = NotificationCompat.Builder(context, "channel_3")
                        .setSmallIcon(R.drawable.ic_search_white_24dp)
                        .setAutoCancel(true)
                        .setTicker(message)
                        .setContentTitle(context.resources.getString(R.string.app_name))
                        .setContentText(message)
                    NotificationManagerCompat.from(context).notify(-1, builder.build())
                }
            }
        } else {
            val job = jobHolder.element
            // Cancelling the old timer stops it from dismissing the new snackbar less than 2000 ms
            // after it appears.
            job?.cancel()
            scope.launch {
                SnackbarShowRunner(snackbarHostState, message).run()
            }
            // The new timer is stored so the next call can cancel it.
            jobHolder.element = scope.launch {
                SnackbarDismissTimer(snackbarHostState).run()
            }
        }
    }
}
