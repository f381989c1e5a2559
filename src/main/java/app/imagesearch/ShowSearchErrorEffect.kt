package app.imagesearch

import android.content.Context
import androidx.compose.runtime.MutableState
import jp.beltelor.android.img.R

class ShowSearchErrorEffect(
    private val result: SearchResult,
    private val showSnackbar: (Int, String) -> Unit,
    private val context: Context,
    private val hasError: MutableState<Boolean>
) {
    /**
     * Any non-zero status sets hasError before a message is chosen. Status 1 with no results
     * shows the no-result message, -1 shows the generic error, and any other status shows nothing.
     */
    suspend fun run() {
        if (result.status != 0) {
            hasError.value = true
        }

        when {
            result.status == 1 && result.results.isEmpty() -> {
                showSnackbar(
                    -1,
                    context.resources.getString(R.string.message_no_result)
                )
            }
            result.status == -1 -> {
                showSnackbar(
                    -1,
                    context.resources.getString(R.string.message_other_error)
                )
            }
        }
    }
}
