/*
 * Holds a coroutine scope, a navigation host and three search stores as untyped values and
 * forwards them to ResultRenderers to start either a text search or an image search. The kind
 * fixed at construction chooses which search invoke starts. On the Composable path the same five
 * values are instead treated as callbacks for MenuScreen. Each field is cast back at every use, so
 * a value of the wrong type fails with ClassCastException only when that method runs.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.rating.SearchResultStore
import app.rating.SearchSettingsStore
import app.rating.SettingsStateHolder
import app.search.SearchType
import app.search3.ResultRenderers
import app.state.SearchSettingsState
import app.ui.MenuScreen
import kotlinx.coroutines.CoroutineScope

class SearchSettingsHandler(
    private val scope: Any,
    private val host: Any,
    private val settingsState: Any,
    private val resultState: Any,
    private val queryState: Any,
    private val kind: Int
) {
    /**
     * The typed parameters take queryState before resultState, and they are passed on in the
     * primary constructor's order, so each store still lands in the field of the same name.
     */
    constructor(
        scope: CoroutineScope,
        host: NavHostController,
        settingsState: SettingsStateHolder,
        queryState: SearchSettingsStore,
        resultState: SearchResultStore,
        kind: Int
    ) : this(scope, host, settingsState, resultState, queryState, kind)

    /**
     * [searchSettings] 検索設定
     * [query] クエリ文字
     */
    fun onSearch(
        searchSettings: SearchSettingsState,
        query: String,
        tnbid: String,
        docid: String
    ) {
        // startSearch receives queryState before resultState, which is the reverse of the order
        // startImageSearch uses below.
        ResultRenderers.startSearch(
            scope as CoroutineScope,
            host as NavHostController,
            settingsState as SettingsStateHolder,
            queryState as SearchSettingsStore,
            resultState as SearchResultStore,
            searchSettings,
            query,
            tnbid,
            docid
        )
    }

    /**
     * [searchSettings] 検索設定
     * [query] クエリ文字
     */
    fun onImageSearch(
        searchSettings: SearchSettingsState,
        query: String,
        searchType: SearchType,
        imageUrl: String
    ) {
        ResultRenderers.startImageSearch(
            scope as CoroutineScope,
            host as NavHostController,
            settingsState as SettingsStateHolder,
            resultState as SearchResultStore,
            queryState as SearchSettingsStore,
            searchSettings,
            query,
            searchType,
            imageUrl
        )
    }

    // 画面表示用に作られた場合、五つの引数はすべてコールバック
    @Composable
    fun Content(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // This works only when all five values are callbacks; an instance built with the typed
        // constructor fails on the first cast.
        MenuScreen(
            scope as () -> Unit,
            host as () -> Unit,
            settingsState as () -> Unit,
            resultState as () -> Unit,
            queryState as () -> Unit
        )
    }

    operator fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ) = when (kind) {
        
        // Kinds 0, 2 and 4 start an image search with the arguments in the order settings, query,
        // search type and image URL.
        0,
        2,
        4 -> {
            onImageSearch(
                searchSettings = arg0 as SearchSettingsState,
                query = arg1 as String,
                searchType = arg2 as SearchType,
                imageUrl = arg3 as String
            )
        }
        
        // Kinds 1, 3 and 5 start a text search; for example, kind 3 passes arg2 as tnbid and arg3
        // as docid. Any other kind does nothing and returns Unit.
        1,
        3,
        5 -> {
            onSearch(
                searchSettings = arg0 as SearchSettingsState,
                query = arg1 as String,
                tnbid = arg2 as String,
                docid = arg3 as String
            )
        }
        else -> Unit
    }
    
}
