package app.rating

import android.net.Uri
import kotlin.jvm.internal.d0_2
import t3.d_2

/**
 * Names here are upper-case, so they never equal the lower-case strings in PreferenceKeys.
 */
object UiStateKeys {

    val DETAIL_MENU_VISIBLE = d0_2.o("DETAIL_MENU_VISIBLE")
    val NAV_GESTURE_ENABLED = d0_2.o("NAV_GESTURE_ENABLED")
    val APP_BAR_VISIBLE = d0_2.o("APP_BAR_VISIBLE")
    val BOTTOM_BAR_HEIGHT = d0_2.H("BOTTOM_BAR_HEIGHT")
    val IN_ACTION_MODE = d0_2.o("IN_ACTION_MODE")
    val CONSENT_FORM_AVAILABLE = d0_2.o("CONSENT_FORM_AVAILABLE")

    /**
     * Typed as Uri, whereas the download directory key holds a String.
     */
    val SHARED_FILE_URI = d_2<Uri>("SHARED_FILE_URI")
}
