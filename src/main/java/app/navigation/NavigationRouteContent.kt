/*
 * Content lambda for a navigation destination. It takes a scope, a back stack entry, a composer
 * and an int, and picks what to draw from `variant`. The search branches wrap the state and
 * navigator callbacks in remembered values, rebuilding each one only when its source callback
 * changes or nothing has been remembered yet. The level branch reads an int argument from the
 * entry and passes the callbacks through unwrapped. The first constructor always fixes `variant`
 * at 2; the second sets it from its argument.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.compose.o
import app.callbacks.RememberedCallbacks
import app.crashreport.AppHelpers
import app.defaults.ComposerDefaults
import app.navigation2.NavBackStackEntry
import app.result.ResultUiHelpers
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.ui.ContentScope
import app.ui.ForwardingCallback
import kotlin.jvm.internal.Lambda

class NavigationRouteContent :
    Lambda<Unit>,
    (ContentScope, NavBackStackEntry, UiComposer, Int) -> Unit {

    // 0 and 1 show the search page (1 with the "query" argument), anything else the level screen.
    @JvmField val variant: Int
    @JvmField val state: () -> Unit
    @JvmField val navigator: (NavBackStackEntry) -> Unit
    /**
     * Kept untyped because its required function type depends on the variant. renderScreen casts
     * it to a four-argument callback for the search page and to a no-argument callback for the
     * level screen, so it must match what the chosen variant expects.
     */
    @JvmField val settings: Function<*>
    @JvmField val viewModel: (Any?, Any?, Any?) -> Unit

    /**
     * super(4) declares the lambda's arity of four. This constructor always yields the level
     * screen branch.
     */
    constructor(
        state: o,
        navigator: ForwardingCallback,
        settings: o,
        viewModel: (Any?, Any?, Any?) -> Unit
    ) : super(4) {
        variant = 2
        this.state = state
        this.navigator = navigator
        this.settings = settings
        this.viewModel = viewModel
    }

    constructor(
        state: o,
        navigator: ForwardingCallback,
        viewModel: (Any?, Any?, Any?) -> Unit,
        settings: (Any?, Any?, Any?, Any?) -> Unit,
        variant: Int
    ) : super(4) {
        this.variant = variant
        this.state = state
        this.navigator = navigator
        this.viewModel = viewModel
        this.settings = settings
    }

    override fun invoke(
        p1: ContentScope,
        p2: NavBackStackEntry,
        p3: UiComposer,
        p4: Int
    ) {
        // The trailing int argument is ignored.
        renderScreen(p1, p2, p3)
    }

    @Suppress("UNCHECKED_CAST")
    fun renderScreen(
        scope: ContentScope,
        entry: NavBackStackEntry,
        composer: UiComposer
    ) {
        // Sentinel that rememberedValue returns for a slot holding nothing yet; comparing against
        // it by identity detects the first composition.
        val empty = ComposerDefaults.EMPTY
        when (variant) {
            0 -> {
                val composerImpl = composer as UiComposerImpl
                // Each startGroup is paired with end(false) before the next group opens. This
                // keeps the remembered slots of the two callbacks separate and in a fixed order
                // across recompositions.
                composerImpl.startGroup(1157296644)
                val stateChanged = composerImpl.changed(state)
                val rememberedState = composerImpl.rememberedValue()
                // The remembered callback is reused only while `state` is unchanged and the slot
                // is filled; otherwise RememberedCallbacks.create builds a new one.
                val onBack = (if (stateChanged || rememberedState === empty) {
                    RememberedCallbacks.create(24, state, composerImpl)
                } else {
                    rememberedState
                }) as () -> Unit
                composerImpl.end(false)
                composerImpl.startGroup(1157296644)
                val navigatorChanged = composerImpl.changed(navigator)
                var rememberedNavigator = composerImpl.rememberedValue()
                if (navigatorChanged || rememberedNavigator === empty) {
                    // A new wrapper is stored explicitly, so later recompositions reuse it until
                    // `navigator` changes.
                    rememberedNavigator = ForwardingCallback(8, navigator)
                    composerImpl.updateRememberedValue(rememberedNavigator)
                }
                composerImpl.end(false)
                // Unlike variant 1, this passes no query and 97 as the last argument.
                AppHelpers.SearchPageScreen(
                    null,
                    onBack,
                    rememberedNavigator as (NavBackStackEntry) -> Unit,
                    viewModel,
                    settings as (Any?, Any?, Any?, Any?) -> Unit,
                    null,
                    null,
                    composerImpl,
                    0,
                    97
                )
            }

            1 -> {
                // A missing arguments object or missing "query" becomes "" before decoding. For
                // example, "a%20b" decodes to "a b".
                val query = entry.arguments?.getString("query")
                val decodedQuery = Uri.decode(query ?: "")
                val composerImpl = composer as UiComposerImpl
                composerImpl.startGroup(1157296644)
                val stateChanged = composerImpl.changed(state)
                val rememberedState = composerImpl.rememberedValue()
                val onBack = (if (stateChanged || rememberedState === empty) {
                    RememberedCallbacks.create(25, state, composerImpl)
                } else {
                    rememberedState
                }) as () -> Unit
                composerImpl.end(false)
                composerImpl.startGroup(1157296644)
                val navigatorChanged = composerImpl.changed(navigator)
                var rememberedNavigator = composerImpl.rememberedValue()
                if (navigatorChanged || rememberedNavigator === empty) {
                    rememberedNavigator = ForwardingCallback(9, navigator)
                    composerImpl.updateRememberedValue(rememberedNavigator)
                }
                composerImpl.end(false)
                AppHelpers.SearchPageScreen(
                    decodedQuery,
                    onBack,
                    rememberedNavigator as (NavBackStackEntry) -> Unit,
                    viewModel,
                    settings as (Any?, Any?, Any?, Any?) -> Unit,
                    null,
                    null,
                    composerImpl,
                    0,
                    96
                )
            }

            else -> {
                // With no arguments on the entry, the level defaults to 0.
                val level = entry.arguments?.getInt("level") ?: 0
                // Here `state` and `navigator` are passed directly, without remembering, and the
                // composer is not cast.
                ResultUiHelpers.renderLevel(
                    level,
                    state,
                    navigator,
                    settings as () -> Unit,
                    viewModel,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    224
                )
            }
        }
    }
}
