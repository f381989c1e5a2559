/*
 * Renders one of four screens for a navigation destination, chosen by screenType and fed from the
 * back stack entry's arguments. Types 0 and 1 read an integer level and wrap composeHolder and
 * pageHolder in remembered SearchRequestLambda instances. Type 2 and the default branch decode a
 * json argument into a Bundle and read string fields from it. The holders are untyped, so each
 * branch casts them to the function shape it needs, and the caller must supply matching ones.
 */
package search.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.o
import app.crashreport.AppHelpers
import app.navigation2.NavBackStackEntry
import app.query.QueryEffectLambda
import app.query.QuerySearchLambda
import app.share.ShareImageLambda
import app.ui3.NavContentScope
import com.google.android.gms.internal.measurement.o4_2
import kotlin.jvm.internal.d0_2

/**
 * Content of a navigation composable destination; [screenType] selects the screen that is shown.
 */
class ComposableScreenLambda(
    val searchSettingsHolder: kotlin.jvm.functions.Function0<*>,
    val searchCallback: kotlin.jvm.functions.Function1<*, *>,
    val imageUrlHolder: kotlin.jvm.functions.Function0<*>,
    val composeHolder: Function<*>,
    val pageHolder: Function<*>,
    val listener: kotlin.jvm.functions.Function2<*, *, *>,
    val screenType: Int,
) {

    /**
     * Takes listener third rather than sixth and fixes screenType to 3, so instances built this
     * way always render the default branch.
     */
    constructor(
        searchSettingsHolder: kotlin.jvm.functions.Function0<*>,
        searchCallback: kotlin.jvm.functions.Function1<*, *>,
        listener: kotlin.jvm.functions.Function2<*, *, *>,
        imageUrlHolder: kotlin.jvm.functions.Function0<*>,
        composeHolder: o,
        pageHolder: kotlin.jvm.functions.Function2<*, *, *>,
    ) : this(searchSettingsHolder, searchCallback, imageUrlHolder, composeHolder, pageHolder, listener, 3)

    @Composable
    fun renderScreen(imageSearchQuery: NavContentScope, query: NavBackStackEntry) {
        when (screenType) {
            0 -> {
                // getInt already returns 0 for a missing key, so the elvis only covers a null
                // arguments Bundle.
                val level = query.arguments?.getInt("level") ?: 0

                val searchRouteImageSearchParam =
                    (composeHolder as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>)

                val searchRouteQueryLvl2Param =
                    (pageHolder as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>)

                // Keyed on the delegate, so the wrapper survives recomposition and is rebuilt only
                // when the delegate changes; type 0 forwards a SearchType and image URL, while
                // type 1 forwards a tnbid and docid.
                val lambda1 = remember(searchRouteImageSearchParam) {
                    SearchRequestLambda(searchRouteImageSearchParam, 0)
                }
                val lambda2 = remember(searchRouteQueryLvl2Param) {
                    SearchRequestLambda(searchRouteQueryLvl2Param, 1)
                }

                o4_2.i(
                    level, searchSettingsHolder, searchCallback, imageUrlHolder,
                    lambda1, lambda2, listener
                )

                // Log related screen view
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this starts once when the branch enters composition and is
                    // not restarted by recomposition.
                    logRelatedEvent()
                }
            }

            1 -> {
                val level = query.arguments?.getInt("level") ?: 0

                val searchRouteImageSearchParam =
                    (composeHolder as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>)

                val searchRouteQueryLvl2Param =
                    (pageHolder as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>)

                // Types 2 and 3 split like 0 and 1: type 2 forwards a SearchType and image URL,
                // and type 3 forwards a tnbid and docid.
                val lambda1 = remember(searchRouteImageSearchParam) {
                    SearchRequestLambda(searchRouteImageSearchParam, 2)
                }
                val lambda2 = remember(searchRouteQueryLvl2Param) {
                    SearchRequestLambda(searchRouteQueryLvl2Param, 3)
                }

                d0_2.g(
                    level, searchSettingsHolder, searchCallback, imageUrlHolder,
                    lambda1, lambda2, listener
                )
            }

            2 -> {
                // The json argument is URI-decoded, then Base64-decoded to bytes that are
                // unmarshalled into a Parcel and read back as a Bundle.
                val jsonString = run {
                    val encodedJson = query.arguments?.getString("json") ?: ""
                    val decodedJson = Uri.decode(encodedJson)
                    val bundle = Parcel.obtain().run {
                        try {
                            val byteArray = Base64.decode(decodedJson, Base64.DEFAULT)
                            unmarshall(byteArray, 0, byteArray.size)
                            // unmarshall leaves the position after the copied bytes, so it is
                            // rewound here or readBundle would start at the end.
                            setDataPosition(0)
                            readBundle() ?: Bundle.EMPTY
                        } finally {
                            // Recycling in finally returns the Parcel to the pool even when
                            // decoding throws; the exception still propagates.
                            recycle()
                        }
                    }
                    bundle.getString("query") ?: ""
                }

                val searchRouteImageSearchParam =
                    (composeHolder as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>)

                val searchRouteQueryLvl2Param =
                    (pageHolder as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>)

                // Also keyed on the decoded query, so a different query builds new
                // QuerySearchLambda instances.
                val lambda1 = remember(searchRouteImageSearchParam, jsonString) {
                    QuerySearchLambda(searchRouteImageSearchParam, jsonString, 0)
                }
                val lambda2 = remember(searchRouteQueryLvl2Param, jsonString) {
                    QuerySearchLambda(searchRouteQueryLvl2Param, jsonString, 1)
                }

                AppHelpers.SearchContainer(
                    jsonString, searchSettingsHolder, searchCallback, imageUrlHolder,
                    lambda1,
                    lambda2,
                    listener
                )

                // Starts the QueryEffectLambda block once per entry into composition.
                LaunchedEffect(Unit, QueryEffectLambda(null))
            }

            else -> {
                // Reached for screenType 3 and any value outside 0–2; it repeats the decode steps
                // and reads four fields, each empty when absent.
                val encodedJson = query.arguments?.getString("json") ?: ""
                val decodedJson = Uri.decode(encodedJson)
                val bundle = Parcel.obtain().run {
                    try {
                        val byteArray = Base64.decode(decodedJson, Base64.DEFAULT)
                        unmarshall(byteArray, 0, byteArray.size)
                        setDataPosition(0)
                        readBundle() ?: Bundle.EMPTY
                    } finally {
                        recycle()
                    }
                }
                val fileName = bundle.getString("fileName") ?: ""
                val displayName = bundle.getString("displayName") ?: ""
                val contentType = bundle.getString("contentType") ?: ""
                val dimensions = bundle.getString("dimensions") ?: ""

                // Here composeHolder and pageHolder are cast to Function0 and Function2, not
                // Function4, matching the pageHolder type the secondary constructor takes.
                AppHelpers.ImageDetailScreen(
                    fileName,
                    displayName,
                    contentType,
                    dimensions,
                    searchSettingsHolder,
                    searchCallback,
                    listener,
                    imageUrlHolder,
                    composeHolder as kotlin.jvm.functions.Function0<*>,
                    pageHolder as kotlin.jvm.functions.Function2<*, *, *>
                )

                LaunchedEffect(Unit, ShareImageLambda(null))
            }
        }
    }
}
