/*
 * Packs image details into a Bundle, serializes it to Base64 and URL-encodes it so the whole
 * payload fits in one navigation route segment. supportedFormats declares a single navigation
 * argument named json.
 */
package app.share

import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import app.crashreport.AppHelpers
import app.crashreport.ErrorLogger
import app.navigation2.NavigationLambdas

object ImageShareUtils {
    @JvmField
    val supportedFormats = listOf(
        navArgument("json", NavigationLambdas.POP_UP_NAV_OPTIONS)
    )

    @JvmStatic
    fun navigateToImage(
        navHostController: NavHostController,
        fileName: String,
        displayName: String,
        contentType: String,
        dimensions: String
    ) {
        val bundle = Bundle()
        bundle.putString("fileName", fileName)
        bundle.putString("displayName", displayName)
        bundle.putString("contentType", contentType)
        bundle.putString("dimensions", dimensions)

        // The bundle travels inside the route as Base64 of its parcel bytes
        val parcel = Parcel.obtain()
        // Base64 flag 0 is DEFAULT, which may insert line breaks. If marshalling fails, the
        // exception is logged, any error from logging is swallowed, and navigation still happens
        // with an empty payload.
        val encoded = try {
            bundle.writeToParcel(parcel, 0)
            val byteArray = parcel.marshall()
            Base64.encodeToString(byteArray, 0)
        } catch (e: Exception) {
            try {
                ErrorLogger.getInstance().recordException(e)
            } catch (_: Exception) {
            }
            ""
        } finally {
            // The parcel is recycled on every path, including failure.
            parcel.recycle()
        }

        val encodedUrl = AppHelpers.urlEncode(encoded)
        navHostController.navigate(
            "image/$encodedUrl",
            NavigationLambdas.NAVIGATE_CLEAR_TASK
        )
    }
}
