/*
 * Lays out the image search screen: a strip coloured like the status bar, a read-only search bar,
 * and a grid of results. While isUploading is true, an uploading overlay is stacked over the grid.
 * The same flag also decides whether the back handler is composed and whether the upload button
 * appears. Flipping that one state therefore swaps the uploading layout for the idle layout on the
 * next recomposition.
 */
package app.imagesearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.search.grid.resultItems
import app.search.tasks.ResultDialogs
import app.state.AppSettingsState
import app.theme.LocalAppColors
import jp.beltelor.android.img.R

/**
 * searchState supplies the column count, the display mode and the data saver value, and
 * searchResult supplies the query and the items. Both places that call onQueryChange pass back the
 * current query, not new text, because the bar is not editable.
 */
@Composable
fun SearchScreenContent(
    searchState: AppSettingsState,
    searchResult: SearchResult,
    onSearchClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onItemClick: (Int, String) -> Unit,
    isUploading: MutableState<Boolean>,
    onUploadClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Fills the area behind the status bar
        Box(
            modifier = Modifier
                .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .fillMaxWidth()
                .background(LocalAppColors.current.statusBar)
        )

        // Search bar
        ResultDialogs.SearchBar(
            query = searchResult.query.ifEmpty { stringResource(id = R.string.search_menu_search_by_image) },
            enabled = searchState.displayMode,
            editable = false,
            onSearch = onSearchClick,
            onChange = { onQueryChange(searchResult.query) },
            actions = {}
        )

        // The overlay is placed after the grid inside this Box, so it draws on top of the grid.
        Box(
            modifier = Modifier.minimumInteractiveComponentSize()
        ) {
            // Main content
            LazyVerticalGrid(
                columns = GridCells.Fixed(searchState.gridColumns),
                contentPadding = PaddingValues(2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Item content and click handling come from resultItems, which receives the same
                // onItemClick.
                resultItems(searchResult, onItemClick)
            }

            // Upload progress overlay
            if (isUploading.value) {
                // Fills the whole grid area, so the centred column lands in the middle of the
                // results region.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                    ) {
                        // The 64dp fixed height keeps the label's space the same regardless of the
                        // text style's line height.
                        Text(
                            text = stringResource(id = R.string.uploading),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(64.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Spacer(Modifier.height(8.dp))
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // This is the cancel control: a 64dp-tall surface clipped to corners
                            // of 32 percent that calls onUploadClick when tapped. The icon has no
                            // content description.
                            Surface(
                                modifier = Modifier
                                    .height(64.dp)
                                    .align(Alignment.Center)
                                    .clip(RoundedCornerShape(32))
                                    .clickable(onClick = onUploadClick),
                                color = MaterialTheme.colorScheme.onSurface
                            ) {
                                Icon(Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }

    // The back handler is part of the composition only while uploading, and it leaves as soon as
    // isUploading turns false. It is emitted after the Column, outside it.
    if (isUploading.value) {
        ResultDialogs.UploadingBackHandler()
    }

    // Upload button
    if (!isUploading.value && searchState.displayMode) {
        // Appears only when idle with display mode on. A dataSaver of 0 selects type 1 and any
        // other value selects type 2; for example, a dataSaver of 1 gives type 2.
        ResultDialogs.UploadButton(
            onClick = { onQueryChange(searchResult.query) },
            type = if (searchState.dataSaver == 0) 1 else 2,
            icon = ResultDialogs.defaultIcon(),
            label = ""
        )
    }
}
