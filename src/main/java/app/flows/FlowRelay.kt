/*
 * Implements one FlowCollector whose behaviour is chosen by an integer kind, with the untyped
 * primary and secondary values cast differently in each branch. Kind 0 pushes colors into a
 * ColorState. Kind 1 turns interaction events into indicator animations. Kinds 2 to 4 report a
 * counter to a callback. Kinds 5 to 8 map a Preferences snapshot to a settings or state object and
 * forward it to a downstream collector. Kind 9 runs an action before forwarding. Any other kind
 * sends a one-time start command. A caller must pair each kind with matching primary and secondary
 * types, or the casts throw ClassCastException on the first emit.
 */
package app.flows

import androidx.datastore.preferences.core.Preferences
import app.color.ColorValue
import app.result.helpers.ResultUiHelpers
import app.rating.AppRateState
import app.rating.PreferenceKeys
import app.rating.RatingKeys
import app.rating.SearchKeys
import app.rating.UiState
import app.rating.UiStateKeys
import app.search2.AspectRatio
import app.search2.DateRestrict
import app.search2.ImageColor
import app.search2.ImageFileType
import app.search2.ImageSize
import app.search2.ImageType
import app.search2.SafeSearchLevel
import app.search2.SearchRegion
import app.search2.UsageRights
import app.size.SizeSource
import app.source.ItemSource
import app.state.AppSettingsState
import app.state.SearchSettingsState
import app.ui.interact.AnimationDefaults
import app.ui.interact.InteractionHandler
import app.ui.interact.Metrics
import app.ui.interact.animateIndicator
import app.ui.interact.animateIndicatorOut
import app.ui.interaction.Cancel
import app.ui.interaction.Drag
import app.ui.interaction.DragCancel
import app.ui.interaction.DragExit
import app.ui.interaction.Focus
import app.ui.interaction.FocusExit
import app.ui.interaction.Hover
import app.ui.interaction.HoverExit
import app.ui.interaction.Interaction
import app.ui.interaction.Press
import app.ui.interaction.Release
import app.ui5.ColorState
import app.ui5.Easings
import app.ui5.TweenSpec
import app.ui6.ColumnSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

/**
 * The meaning of primary and secondary depends on kind. Depending on kind, primary is a
 * ColorState, InteractionHandler, callback, downstream collector or BooleanRef, and secondary is a
 * scope, source, action or command collector.
 */
class FlowRelay(
    val primary: Any,
    val kind: Int,
    val secondary: Any
) : FlowCollector<Any?> {

    /**
     * Only the deferred color path calls this, inside a launched coroutine. It does nothing beyond
     * a plain update.
     */
    private suspend fun applyColor(colorState: ColorState, target: ColorValue) {
        colorState.update(target)
    }

    /**
     * Every branch casts value to the type its kind expects. Kinds 2 to 4 ignore value entirely.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val target = value as ColorValue
                val colorState = primary as ColorState
                // The update is launched in the secondary scope only when both the current and
                // target colors are specified and their values differ.
                if (ResultUiHelpers.isSpecified(colorState.current() as ColorValue) && ResultUiHelpers.isSpecified(target) &&
                    (colorState.current() as ColorValue).value != target.value
                ) {
                    (secondary as CoroutineScope).launch { applyColor(colorState, target) }
                } else {
                    // If either color is unspecified, or the values are equal, the update runs
                    // inline before emit returns.
                    colorState.update(target)
                }
            }

            1 -> {
                val interaction = value as Interaction
                val primary = primary as InteractionHandler
                // The scope is used both for press handling and for launching indicator
                // animations, so it must outlive the collection.
                val secondary = secondary as CoroutineScope
                when (interaction) {
                    is Press -> primary.press(interaction, secondary)
                    is Release -> primary.release(interaction.value)
                    is Cancel -> primary.release(interaction.value)
                    else -> {
                        // The state's list holds the hover, focus and drag interactions that are
                        // still active. Each exit or cancel removes its matching start through
                        // interaction.value. Any other interaction type returns early and leaves
                        // the animation untouched.
                        val value = primary.state
                        val isHover = interaction is Hover
                        when {
                            isHover -> value.list.add(interaction)
                            interaction is HoverExit -> value.list.remove(interaction.value)
                            interaction is Focus -> value.list.add(interaction)
                            interaction is FocusExit -> value.list.remove(interaction.value)
                            interaction is Drag -> value.list.add(interaction)
                            interaction is DragExit -> value.list.remove(interaction.value)
                            interaction is DragCancel -> value.list.remove(interaction.value)
                            else -> return
                        }
                        // The newest remaining interaction decides the indicator. Nothing is
                        // animated unless it differs from value.last, so a repeated or no-op event
                        // launches no animation.
                        val last = value.list.lastOrNull()
                        if (value.last != last) {
                            if (last != null) {
                                val metricsState = value.metrics
                                // The target comes from the incoming interaction's type, read from
                                // the current Metrics. Exit events fall through to 0f.
                                val target = if (isHover) {
                                    (metricsState.value as Metrics).hovered
                                } else if (interaction is Focus) {
                                    (metricsState.value as Metrics).focused
                                } else if (interaction is Drag) {
                                    (metricsState.value as Metrics).dragged
                                } else {
                                    0f
                                }
                                val currentState = value
                                // Focus and Drag use a short 45 ms Standard tween. Other kinds,
                                // such as Hover, use the default spec.
                                val spec = if (last is Focus || last is Drag) {
                                    TweenSpec<Float>(
                                        durationMillis = 45,
                                        easing = Easings.Standard
                                    )
                                } else {
                                    AnimationDefaults.defaultSpec
                                }
                                secondary.launch { currentState.animateIndicator(target, spec) }
                            } else {
                                val currentState = value
                                // When the list empties, the out-animation spec depends on the
                                // interaction that was showing. Drag gets a 150 ms tween, and
                                // everything else gets the default spec.
                                val spec = when (currentState.last) {
                                    is Hover, is Focus -> AnimationDefaults.defaultSpec
                                    is Drag -> TweenSpec<Float>(
                                        durationMillis = 150,
                                        easing = Easings.Standard
                                    )

                                    else -> AnimationDefaults.defaultSpec
                                }
                                secondary.launch { currentState.animateIndicatorOut(spec) }
                            }
                            // Recording the shown interaction only after a change keeps the next
                            // comparison against what is actually displayed.
                            value.last = last
                        }
                    }
                }
            }

            // These kinds read a counter from secondary and pass it to primary. The emitted value
            // is only a trigger.
            2, 3, 4 -> {
                emitCount()
            }

            5 -> {
                val prefs = value as Preferences
                // Absent keys default to -1, so a fresh store yields AppRateState(-1, -1).
                val installDate = prefs[RatingKeys.installDateKey] ?: -1L
                val launchTimes = prefs[RatingKeys.launchTimesKey] ?: -1
                (primary as FlowCollector<Any?>).emit(AppRateState(installDate, launchTimes))
            }

            6 -> {
                val prefs = value as Preferences
                // Each key falls back to its own default, so an empty Preferences yields the
                // default settings, for example theme 1, column size 120, 3 columns and 5 wide
                // columns.
                val theme = prefs[PreferenceKeys.THEME] ?: 1
                val displayMode = prefs[PreferenceKeys.DISPLAY_MODE] ?: 0
                val dynamicColor = prefs[PreferenceKeys.DYNAMIC_COLOR] ?: true
                val floatingButton = prefs[PreferenceKeys.FLOATING_BUTTON] ?: true
                val floatingButtonDirection = prefs[PreferenceKeys.FLOATING_BUTTON_DIRECTION] ?: 0
                val showDownloadedMark = prefs[PreferenceKeys.SHOW_DOWNLOADED_MARK] ?: true
                val enableHideToolbar = prefs[PreferenceKeys.ENABLE_HIDE_TOOLBAR] ?: true
                val hideToolbar = prefs[PreferenceKeys.HIDE_TOOLBAR] ?: true
                val autoFullscreen = prefs[PreferenceKeys.AUTO_FULLSCREEN] ?: false
                val scrollDirection = prefs[PreferenceKeys.SCROLL_DIRECTION] ?: 0
                val slideAnimation = prefs[PreferenceKeys.SLIDE_ANIMATION] ?: 1
                val columnSize = prefs[PreferenceKeys.COLUMN_SIZE] ?: 120
                val columnCount = prefs[PreferenceKeys.COLUMN_COUNT] ?: 3
                val columnCountWide = prefs[PreferenceKeys.COLUMN_COUNT_WIDE] ?: 5
                val imageSize = prefs[PreferenceKeys.IMAGE_SIZE] ?: true
                val imageCapacity = prefs[PreferenceKeys.IMAGE_CAPACITY] ?: false
                val downloadDirectoryType = prefs[PreferenceKeys.DOWNLOAD_DIRECTORY_TYPE] ?: 1
                val downloadDirectoryUri = prefs[PreferenceKeys.DOWNLOAD_DIRECTORY_URI] ?: ""
                val createSubDirectory = prefs[PreferenceKeys.CREATE_SUB_DIRECTORY] ?: true
                val clearCacheOnExit = prefs[PreferenceKeys.CLEAR_CACHE_ON_EXIT] ?: true
                val clearHistoryOnExit = prefs[PreferenceKeys.CLEAR_HISTORY_ON_EXIT] ?: false
                val slideshowDuration = prefs[PreferenceKeys.SLIDESHOW_DURATION] ?: 5
                val preventToast = prefs[PreferenceKeys.PREVENT_TOAST] ?: false
                val dataSaver = prefs[PreferenceKeys.DATA_SAVER] ?: false
                val analyticsEnabled = prefs[PreferenceKeys.ANALYTICS_ENABLED] ?: true

                // Primary is the downstream collector, and it receives one AppSettingsState per
                // preferences snapshot.
                val collector = primary as FlowCollector<Any?>
                val appSettingsState = AppSettingsState(
                    theme = theme,
                    displayMode = displayMode,
                    dynamicColor = dynamicColor,
                    floatingButton = floatingButton,
                    floatingButtonDirection = floatingButtonDirection,
                    showDownloadedMark = showDownloadedMark,
                    enableHideToolbar = enableHideToolbar,
                    hideToolbar = hideToolbar,
                    autoFullscreen = autoFullscreen,
                    scrollDirection = scrollDirection,
                    slideAnimation = slideAnimation,
                    columnSize = columnSize,
                    columnCount = columnCount,
                    columnCountWide = columnCountWide,
                    imageSize = imageSize,
                    imageCapacity = imageCapacity,
                    downloadDirectoryType = downloadDirectoryType,
                    downloadDirectoryUri = downloadDirectoryUri,
                    createSubDirectory = createSubDirectory,
                    clearCacheOnExit = clearCacheOnExit,
                    clearHistoryOnExit = clearHistoryOnExit,
                    slideshowDuration = slideshowDuration,
                    preventToast = preventToast,
                    dataSaver = dataSaver,
                    analyticsEnabled = analyticsEnabled
                )
                collector.emit(appSettingsState)
            }

            7 -> {
                val prefs = value as Preferences
                // Stored integer codes are turned into enum values with fromCode. Missing keys use
                // each enum's ANY code.
                val size = ImageSize.fromCode(prefs[SearchKeys.sizeKey] ?: ImageSize.ANY.code)
                val colorType =
                    ImageColor.fromCode(prefs[SearchKeys.colorKey] ?: ImageColor.ANY.code)
                val type = ImageType.fromCode(prefs[SearchKeys.typeKey] ?: ImageType.ANY.code)
                val lastUpdate =
                    DateRestrict.fromCode(prefs[SearchKeys.periodKey] ?: DateRestrict.ANY.code)
                val aspectRatio = AspectRatio.fromCode(
                    prefs[SearchKeys.aspectRatioKey] ?: AspectRatio.ANY.code
                )
                val fileType =
                    ImageFileType.fromCode(prefs[SearchKeys.fileTypeKey] ?: ImageFileType.ANY.code)
                // Only codes 5 and 6 select a specific license filter. Any other stored code, or
                // an absent key, means NotFiltered.
                val rights = when (prefs[SearchKeys.usageRightsKey] ?: UsageRights.NotFiltered.code) {
                    5 -> UsageRights.CreativeCommon
                    6 -> UsageRights.OtherLicense
                    else -> UsageRights.NotFiltered
                }
                // An absent key or a code that matches no region falls back to SearchRegion.Any.
                val region = SearchRegion.values()
                    .find { it.code == prefs[SearchKeys.regionKey] ?: SearchRegion.Any.code }
                    ?: SearchRegion.Any
                // An absent key uses the STRICT code. A stored code that matches no level makes
                // the !! throw NullPointerException.
                val safeSearch = SafeSearchLevel.values()
                    .find { it.code == (prefs[SearchKeys.safeSearchKey] ?: SafeSearchLevel.STRICT.code) }!!

                (primary as FlowCollector<Any?>).emit(
                    SearchSettingsState(
                        size,
                        colorType,
                        type,
                        lastUpdate,
                        aspectRatio,
                        fileType,
                        rights,
                        region,
                        safeSearch
                    )
                )
            }

            8 -> {
                val prefs = value as Preferences
                // Missing UI keys fall back to the defaults shown, with an empty string for the
                // shared file URI.
                val detailMenuVisible = prefs[UiStateKeys.DETAIL_MENU_VISIBLE] ?: false
                val isNavGestureEnabled = prefs[UiStateKeys.NAV_GESTURE_ENABLED] ?: true
                val isAppBarVisible = prefs[UiStateKeys.APP_BAR_VISIBLE] ?: true
                val bottomBarHeight = prefs[UiStateKeys.BOTTOM_BAR_HEIGHT] ?: 0
                val isInActionMode = prefs[UiStateKeys.IN_ACTION_MODE] ?: false
                val isConsentFormAvailable = prefs[UiStateKeys.CONSENT_FORM_AVAILABLE] ?: false
                val sharedFileUri = prefs[UiStateKeys.SHARED_FILE_URI] ?: ""

                // UiState 인스턴스 생성 및 emit
                (primary as FlowCollector<Any?>).emit(
                    UiState(
                        detailMenuVisible,
                        isNavGestureEnabled,
                        isAppBarVisible,
                        bottomBarHeight,
                        isInActionMode,
                        isConsentFormAvailable,
                        sharedFileUri
                    )
                )
            }

            9 -> {
                val collector = primary as FlowCollector<Any?>
                // The action is awaited first, then the same value is forwarded unchanged. A
                // downstream collector therefore never sees a value before its action completes.
                val action = secondary as suspend (Any?) -> Any?
                action(value)
                collector.emit(value)
            }

            else -> collectIfStarted((value as Number).toInt())
        }
    }

    /**
     * Kind 2 reads an ItemSource and kind 3 a ColumnSource, and every other kind that reaches this
     * falls to SizeSource. In each case the counter's current value is passed to the primary
     * callback.
     */
    fun emitCount() {
        when (kind) {
            2 -> {
                val size = (secondary as ItemSource).counter().value
                (primary as (Int) -> Unit)(size)
            }

            3 -> {
                val columnCount = (secondary as ColumnSource).counter().value
                (primary as (Int) -> Unit)(columnCount)
            }

            else -> {
                // This branch is reached from emit only for kind 4.
                val imageSize = (secondary as SizeSource).counter().value
                (primary as (Int) -> Unit)(imageSize)
            }
        }
    }

    /**
     * Primary is a shared BooleanRef flag, and secondary collects SharingCommand values. START is
     * emitted only on the first positive total, while zero or negative totals do nothing. For
     * example, totals 0, 3 and 5 produce a single START, sent when 3 arrives.
     */
    suspend fun collectIfStarted(total: Int) {
        if (total > 0) {
            val started = primary as Ref.BooleanRef
            // Setting the flag before emitting means that a later positive total skips the emit
            // even if this emit suspends.
            if (!started.element) {
                started.element = true
                (secondary as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }
}
