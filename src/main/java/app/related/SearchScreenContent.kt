/*
 * This recomposition lambda calls one of two screen-drawing functions again with every argument it
 * captured. The private primary constructor stores a variant tag that each public constructor
 * fixes: the one taking a String payload sets 0, and the one taking a SearchType sets 1. Both keep
 * that value in the shared searchTypeOrPayload field. invoke chooses o4_2.h or d0_2.f by the tag,
 * so the cast there always matches the stored value.
 */
package app.related

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.o4_2
import app.state.AppSettingsState
import app.state.SearchSettingsState
import kotlin.jvm.internal.d0_2
import app.search3.SearchType

/**
 * 再コンポーズ時に、保持した引数で検索画面の描画関数を呼び直す。
 * variant 0 は3番目に文字列を、1 は検索種別を受け取る描画関数を呼ぶ。
 */
class SearchScreenContent private constructor(
    private val variant: Int,
    private val screenKind: Int,
    private val searchText: String,
    private val searchUrl: String,
    private val searchTypeOrPayload: Any,
    private val items: List<*>,
    private val isEnabled: Boolean,
    private val imageSource: AppSettingsState,
    private val session: SearchSettingsState,
    private val onAction1: () -> Unit,
    private val onAction2: (Any?) -> Unit,
    private val onAction3: () -> Unit,
    private val onAction4: (Any?, Any?) -> Unit,
    private val onAction5: (Any?, Any?) -> Unit,
    private val onAction6: (Any?) -> Unit,
    private val onAction7: (Any?) -> Unit,
    private val onAction8: (Any?) -> Unit,
    private val onAction9: (Any?) -> Unit,
    private val onAction10: (Any?) -> Unit,
    private val onAction11: (Any?) -> Unit,
    private val onAction12: (Any?) -> Unit,
    private val onAction13: (Any?, Any?) -> Unit,
    private val flags: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * This is the variant 0 constructor: payload is a String stored in searchTypeOrPayload, and
     * its callbacks come in the same order as in the primary constructor.
     */
    constructor(
        screenKind: Int,
        searchText: String,
        searchUrl: String,
        payload: String,
        items: List<*>,
        isEnabled: Boolean,
        imageSource: AppSettingsState,
        session: SearchSettingsState,
        onAction1: () -> Unit,
        onAction2: (Any?) -> Unit,
        onAction3: () -> Unit,
        onAction4: (Any?, Any?) -> Unit,
        onAction5: (Any?, Any?) -> Unit,
        onAction6: (Any?) -> Unit,
        onAction7: (Any?) -> Unit,
        onAction8: (Any?) -> Unit,
        onAction9: (Any?) -> Unit,
        onAction10: (Any?) -> Unit,
        onAction11: (Any?) -> Unit,
        onAction12: (Any?) -> Unit,
        onAction13: (Any?, Any?) -> Unit,
        flags: Int,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        0, screenKind, searchText, searchUrl, payload, items, isEnabled, imageSource, session,
        onAction1, onAction2, onAction3, onAction4, onAction5,
        onAction6, onAction7, onAction8, onAction9, onAction10, onAction11, onAction12, onAction13,
        flags, changedFlags, defaultFlags
    )

    /**
     * This is the variant 1 constructor, and its parameter order differs from variant 0:
     * searchType comes before searchUrl, and onAction13 sits right after onAction5 instead of
     * last. Forwarding moves onAction13 into the primary constructor's last callback slot, and
     * invoke restores the caller's order.
     */
    constructor(
        screenKind: Int,
        searchText: String,
        searchType: SearchType,
        searchUrl: String,
        items: List<*>,
        isEnabled: Boolean,
        imageSource: AppSettingsState,
        session: SearchSettingsState,
        onAction1: () -> Unit,
        onAction2: (Any?) -> Unit,
        onAction3: () -> Unit,
        onAction4: (Any?, Any?) -> Unit,
        onAction5: (Any?, Any?) -> Unit,
        onAction13: (Any?, Any?) -> Unit,
        onAction6: (Any?) -> Unit,
        onAction7: (Any?) -> Unit,
        onAction8: (Any?) -> Unit,
        onAction9: (Any?) -> Unit,
        onAction10: (Any?) -> Unit,
        onAction11: (Any?) -> Unit,
        onAction12: (Any?) -> Unit,
        flags: Int,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        1, screenKind, searchText, searchUrl, searchType, items, isEnabled, imageSource, session,
        onAction1, onAction2, onAction3, onAction4, onAction5,
        onAction6, onAction7, onAction8, onAction9, onAction10, onAction11, onAction12, onAction13,
        flags, changedFlags, defaultFlags
    )

    /**
     * Both branches ignore the changed argument. flags always gets bit 1 set before e7.a_2.b0, so
     * for example 4 becomes 5, while changedFlags and defaultFlags go through e7.a_2.b0 unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any variant other than 0 takes the d0_2.f path. That path receives searchType third and
        // searchUrl fourth, and puts onAction13 right after onAction5, matching the variant 1
        // constructor.
        when (variant) {
            // Variant 0 passes searchUrl third and the String payload fourth, with onAction13 as
            // the last callback before the composer.
            0 -> o4_2.h(
                screenKind,
                searchText,
                searchUrl,
                searchTypeOrPayload as String,
                items,
                isEnabled,
                imageSource,
                session,
                onAction1,
                onAction2,
                onAction3,
                onAction4,
                onAction5,
                onAction6,
                onAction7,
                onAction8,
                onAction9,
                onAction10,
                onAction11,
                onAction12,
                onAction13,
                composer,
                e7.a_2.b0(flags or 1),
                e7.a_2.b0(changedFlags),
                e7.a_2.b0(defaultFlags)
            )
            else -> d0_2.f(
                screenKind,
                searchText,
                searchTypeOrPayload as SearchType,
                searchUrl,
                items,
                isEnabled,
                imageSource,
                session,
                onAction1,
                onAction2,
                onAction3,
                onAction4,
                onAction5,
                onAction13,
                onAction6,
                onAction7,
                onAction8,
                onAction9,
                onAction10,
                onAction11,
                onAction12,
                composer,
                e7.a_2.b0(flags or 1),
                e7.a_2.b0(changedFlags),
                e7.a_2.b0(defaultFlags)
            )
        }
    }
}
