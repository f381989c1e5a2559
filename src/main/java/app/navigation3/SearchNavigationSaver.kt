/*
 * Runs beforeSearch, then puts the query into a Bundle, marshals that Bundle through a Parcel and
 * Base64-encodes the bytes. It then navigates to the "simple/" route with that string as its path
 * argument. If marshalling fails, the error is logged and an empty argument is used, so the
 * navigation still takes place.
 */
package app.navigation3

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.navigation.NavHostController
import app.log.ErrorLogger
import app.navigation.NavOptionsAction

class SearchNavigationSaver(
    private val beforeSearch: () -> Unit,
    private val navController: NavHostController,
    private val query: String
) {
    suspend operator fun invoke() {
        beforeSearch()
        val bundle = Bundle()
        bundle.putString("query", query)
        val parcel = Parcel.obtain()
        // 遷移先の引数: Bundle をマーシャルして Base64 にしたもの
        val encoded = try {
            bundle.writeToParcel(parcel, 0)
            Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
        } catch (e: Exception) {
            try {
                ErrorLogger.getInstance().recordException(e)
            } catch (e1: Exception) {
            }
            ""
        } finally {
            // The Parcel comes from a shared pool and is returned to it on both the success and
            // the failure path.
            parcel.recycle()
        }
        // Base64.DEFAULT output can contain '/', '+', '=' and line breaks, so it is URI-encoded to
        // keep it as a single route segment.
        navController.navigate(
            "simple/" + Uri.encode(encoded),
            NavOptionsAction(navController, 0)
        )
    }
}
