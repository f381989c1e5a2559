/*
 * Handles the result of requesting review info. On success it starts the review flow on the
 * activity and calls finishActivity when that flow task succeeds. On failure it calls
 * finishActivity at once.
 */
package app.review.flow

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val finishActivity: () -> Unit
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(reviewInfoTask: Task<ReviewInfo>) {
        if (reviewInfoTask.isSuccessful) {
            val reviewInfo = reviewInfoTask.result
            reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnSuccessListener { finishActivity() }
        } else {
            finishActivity.invoke()
        }
    }
}
