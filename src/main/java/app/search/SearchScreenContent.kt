/*
 * Lays out the search screen. From top to bottom it shows a status-bar backdrop, the search field,
 * a scrolling result list and a 48dp bar of four equal icon buttons. Typing writes the caller's
 * text state, reports the text through onQueryChange and launches loadSuggestions. Clearing calls
 * onClearSearchResult and then launches loadSearchHistory. All coroutines run in the supplied
 * scope. The trends button raises isLoading around loadTrends, and one extra call is made after
 * the layout while that flag is true. The bottom padding follows the keyboard, so the list and the
 * bar stay above it.
 */
package app.search

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.ContentPaste
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.TrendingUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.components.SearchField
import app.theme.LocalAppColors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * textFieldValue and isLoading are holders owned by the caller. Writes to them here recompose
 * every reader of them. Each launched block lives as long as scope does, not as long as this
 * composable.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchScreenContent(
    onBackClick: () -> Unit,
    textFieldValue: MutableState<TextFieldValue>,
    scope: CoroutineScope,
    onClearSearchResult: () -> Unit,
    loadSearchHistory: suspend () -> Unit,
    loadSuggestions: suspend (String) -> Unit,
    onQueryChange: (String) -> Unit,
    uiState: SearchUiState,
    deleteSearchHistory: (Long) -> Unit,
    selectedIndex: Int,
    imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    onImageSelected: (Uri, Context) -> Unit,
    context: Context,
    loadTrends: suspend () -> Unit,
    isLoading: MutableState<Boolean>,
    keyboardController: SoftwareKeyboardController?,
    cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    clipboardManager: ClipboardManager,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Read once per composition and used in two places: the status-bar spacer height, and the
        // bottom padding when the keyboard is hidden.
        val systemBarsPadding = WindowInsets.systemBars.asPaddingValues()

        // Background behind the status bar
        Box(
            modifier =
                Modifier
                    .height(systemBarsPadding.calculateTopPadding())
                    .fillMaxWidth()
                    .background(LocalAppColors.current.statusBar),
        )

        // Keyed on onBackClick, so SearchField gets the same lambda instance until a different
        // onBackClick arrives.
        val onBack = remember(onBackClick) { { onBackClick() } }

        // 検索バー
        SearchField(
            textFieldValue = textFieldValue.value,
            onBackBtnClk = onBack,
            onClearBtnClk = {
                onClearSearchResult()
                scope.launch { loadSearchHistory() }
            },
            setTextFieldValue = { newValue ->
                textFieldValue.value = newValue
                onQueryChange(newValue.text)
                scope.launch { loadSuggestions(newValue.text) }
            },
        )

        val imePadding = WindowInsets.ime.asPaddingValues()
        // This picks the branch below; imePadding is used only while the keyboard is visible.
        val isImeVisible = WindowInsets.isImeVisible
        // While the keyboard is shown, lift the content above it but keep at least 64dp
        val bottomPadding =
            if (isImeVisible) {
                val minPadding = 64.dp
                // Example: a keyboard inset of 300dp gives 300 − 64 = 236dp, which is at least
                // 64dp and is used. An inset of 100dp gives 36dp, which is below 64dp, so 64dp is
                // used.
                if (imePadding.calculateBottomPadding() - minPadding < minPadding) {
                    minPadding
                } else {
                    imePadding.calculateBottomPadding() - minPadding
                }
            } else {
                // With no keyboard, only the bottom inset of the system bars is reserved.
                systemBarsPadding.calculateBottomPadding()
            }

        // The padding shrinks the whole box, so the list, the divider and the icon row all move up
        // together.
        Box(modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding)) {
            // The 48dp bottom padding equals the icon row's height, so the last list items are not
            // drawn under the row.
            LazyColumn(
                modifier =
                    Modifier
                        .padding(bottom = 48.dp)
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
            ) {
                // Rows are emitted into this list's scope. What they show comes from uiState and
                // selectedIndex.
                searchResultItems(uiState, deleteSearchHistory, selectedIndex, scope, loadSuggestions, textFieldValue)
            }
            // Placed 48dp above the box's bottom edge, which puts it on the top edge of the icon
            // row.
            HorizontalDivider(
                modifier =
                    Modifier
                        .padding(bottom = 48.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
            )
            // Each of the four buttons has weight 1f, so they split the row's width equally.
            Row(
                modifier =
                    Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
            ) {
                // Asks the picker for any image MIME type. The chosen Uri goes to the callback
                // registered with the launcher.
                IconButton(
                    onClick = { imagePickerLauncher.launch("image/*") },
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(Icons.Outlined.Image, contentDescription = null)
                }
                IconButton(
                    onClick = {
                        scope.launch {
                            // Set before loadTrends and cleared after it within one coroutine, so
                            // the flag marks the span of that call.
                            isLoading.value = true
                            loadTrends()
                            isLoading.value = false
                        }
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(Icons.Outlined.TrendingUp, contentDescription = null)
                }
                // Hides the soft keyboard first, then starts the camera with no input. Any
                // captured Bitmap goes to the launcher's registered callback.
                IconButton(
                    onClick = {
                        keyboardController?.hide()
                        cameraLauncher.launch(null)
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(Icons.Outlined.CameraAlt, contentDescription = null)
                }
                // Only non-null, non-empty clipboard text is used. It is parsed as a Uri and
                // passed to onImageSelected together with the given context.
                IconButton(
                    onClick = {
                        val text = clipboardManager.getText()?.text
                        if (!text.isNullOrEmpty()) {
                            onImageSelected(Uri.parse(text), context)
                        }
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(Icons.Outlined.ContentPaste, contentDescription = null)
                }
            }
        }
    }
    // Evaluated after the Column, so this call comes last in the composition. It runs only while
    // isLoading is true.
    if (isLoading.value) {
        kotlin.jvm.internal.m_2.n(currentComposer, 0)
    }
}
