package jp.beltelor.android.img.app.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.ActivityBase
import jp.beltelor.android.img.model.UiStateViewModel
import kotlinx.coroutines.launch

class ShareActivity : ActivityBase(1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factoryProvider = { defaultViewModelProviderFactory }
        val storeProvider = { viewModelStore }
        val extrasProvider = { defaultViewModelCreationExtras }

        val action = intent.action ?: ""
        val type = intent.type ?: ""
        if (action == Intent.ACTION_SEND && type.startsWith("image/")) {
            // From API 33 the typed getParcelableExtra overload is used; older releases only have
            // the deprecated one.
            val imageUri = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            } ?: Uri.EMPTY

            // A missing stream extra was mapped to Uri.EMPTY, so nothing is stored or started.
            if (imageUri != Uri.EMPTY) {
                val viewModel = ViewModelProvider(
                    storeProvider(),
                    factoryProvider(),
                    extrasProvider()
                )[UiStateViewModel::class.java]
                val imageUriString = imageUri.toString()
                viewModel.viewModelScope.launch {
                    viewModel.setSharedImage(imageUriString)
                }

                val main = Intent(this, MainActivity::class.java)
                main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(main)
            }
        }

        // Runs on every path, so this activity always closes, including for other actions,
        // non-image types or a missing stream.
        finish()
    }
}
