/*
 * Accepts an image shared from another app through a single-item send intent, stores its stream
 * Uri in a static field on the application, launches the main activity, and closes itself without
 * showing anything.
 */
package jp.beltelor.android.img.app.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import base.ActivityBase
import jp.beltelor.android.img.app.application.MainApplication

class ShareActivity : ActivityBase(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val action = intent.action ?: ""
        val type = intent.type ?: ""
        if (action == Intent.ACTION_SEND && type.startsWith("image/")) {
            // The typed overload exists only from API 33; both branches fall back to Uri.EMPTY, so
            // one check covers a missing extra.
            val imageUri = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            } ?: Uri.EMPTY

            if (imageUri != Uri.EMPTY) {
                // MainFragment takes it on MainActivity's fresh start and opens the upload search.
                MainApplication.sSharedUri = imageUri

                val main = Intent(this, MainActivity::class.java)
                // Clears any activities stacked above an existing MainActivity in this task.
                main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(main)
            }
        }

        // Runs on every path, so non-image or empty shares just close.
        finish()
    }
}
