/*
 * Formats the message_image_selected string resource with count as its argument, then stores the
 * result in the shared message state so composables reading it recompose.
 */
package app.feedback

import android.content.Context
import androidx.compose.runtime.MutableState
import jp.beltelor.android.img.R

internal class SelectedCountMessageJob(private val context: Context, private val count: Int, private val message: MutableState<String>) {
    suspend fun run() {
        val text = context.resources.getString(R.string.message_image_selected, count)
        message.value = text
    }
}
