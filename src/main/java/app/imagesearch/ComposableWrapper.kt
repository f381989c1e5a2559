/*
 * Packs the arguments of one of two screen composables into a single object so that the call can
 * be replayed later through render. The two public constructors fill the same private slots in
 * different orders and tag each object with a kind. render reads that kind and casts every slot
 * back to the type its screen expects. A slot therefore holds different things for each kind, so
 * the constructors and render have to be changed together.
 */
package app.imagesearch

import androidx.compose.runtime.Composable
import app.crashreport.AppHelpers
import app.search.SearchScreenState
import jp.beltelor.android.img.feature.result.image.ImageSearchViewModel
import jp.beltelor.android.img.model.AppSettingsViewModel
import jp.beltelor.android.img.model.UiStateViewModel

/**
 * Re-runs one of two screens: [kind] 0 is the image search screen, 1 the result screen.
 * The untyped slots hold the image search screen's arguments for kind 0 and the result
 * screen's callbacks and state for kind 1.
 */
@Suppress("UNCHECKED_CAST")
class ComposableWrapper private constructor(
    val kind: Int,
    val title: String,
    val onAction: () -> Unit,
    val onChange: (Any?) -> Unit,
    val onSecondaryAction: () -> Unit,
    val fileName: Any?,
    val onContent: (Any?, Any?) -> Unit,
    val mimeType: Any?,
    val onFooter: (Any?, Any?) -> Unit,
    val uri: Any?,
    val onCancel: Function<*>,
    val settingsModel: Any?,
    val uiStateModel: Any?,
    val searchModel: Any?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) {
    /**
     * Puts the result screen's callbacks into slots named after the image search screen: onSelect
     * goes into fileName, onDismiss into mimeType, onOpen into uri, onShare into onCancel,
     * onSettingChange into settingsModel, onMenuAction into uiStateModel and screenState into
     * searchModel.
     */
    constructor(
        title: String,
        onAction: () -> Unit,
        onChange: (Any?) -> Unit,
        onSecondaryAction: () -> Unit,
        onSelect: (Any?) -> Unit,
        onContent: (Any?, Any?) -> Unit,
        onDismiss: (Any?) -> Unit,
        onFooter: (Any?, Any?) -> Unit,
        onOpen: (Any?, Any?) -> Unit,
        onShare: (Any?, Any?) -> Unit,
        onSettingChange: (Any?) -> Unit,
        onMenuAction: Function<*>,
        screenState: SearchScreenState,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) : this(
        1, title, onAction, onChange, onSecondaryAction, onSelect, onContent, onDismiss, onFooter,
        onOpen, onShare, onSettingChange, onMenuAction, screenState, changed, changed1, defaults
    )

    /**
     * Stores each argument in the slot with the same name and tags the object as kind 0, so render
     * can cast the slots back directly.
     */
    constructor(
        title: String,
        fileName: String,
        mimeType: String,
        uri: String,
        onAction: () -> Unit,
        onChange: (Any?) -> Unit,
        onContent: (Any?, Any?) -> Unit,
        onSecondaryAction: () -> Unit,
        onCancel: () -> Unit,
        onFooter: (Any?, Any?) -> Unit,
        settingsModel: AppSettingsViewModel,
        uiStateModel: UiStateViewModel,
        searchModel: ImageSearchViewModel,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) : this(
        0, title, onAction, onChange, onSecondaryAction, fileName, onContent, mimeType, onFooter,
        uri, onCancel, settingsModel, uiStateModel, searchModel, changed, changed1, defaults
    )

    /**
     * Emits whichever screen kind selects, so it must be called from a composable context.
     */
    @Composable
    fun render() {
        // Only the two secondary constructors can set kind, so it is either 0 or 1, and the else
        // branch handles 1.
        when (kind) {
            // These casts undo the slot order of the kind 0 constructor. If one side is reordered
            // without the other, render throws a ClassCastException.
            0 -> AppHelpers.ImageSearchScreen(
                title,
                fileName as String,
                mimeType as String,
                uri as String,
                onAction,
                onChange,
                onContent,
                onSecondaryAction,
                onCancel as () -> Unit,
                onFooter,
                settingsModel as AppSettingsViewModel,
                uiStateModel as UiStateViewModel,
                searchModel as ImageSearchViewModel
            )
            else -> AppHelpers.ResultScreen(
                title,
                onAction,
                onChange,
                onSecondaryAction,
                fileName as (Any?) -> Unit,
                onContent,
                mimeType as (Any?) -> Unit,
                onFooter,
                uri as (Any?, Any?) -> Unit,
                onCancel as (Any?, Any?) -> Unit,
                settingsModel as (Any?) -> Unit,
                uiStateModel as Function<*>,
                searchModel as SearchScreenState
            )
        }
    }
}
