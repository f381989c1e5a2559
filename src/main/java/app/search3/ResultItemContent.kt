/*
 * Composable that renders one search-result item by handing its modifier, title, position, record,
 * selection flag, click, long-click, retry, download and image callbacks, and the settings,
 * UI-state and download view models unchanged to o4_2.g.
 */
package app.search3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.o4_2
import jp.beltelor.android.img.feature.result.component.PageItemViewModel
import jp.beltelor.android.img.model.AppSettingsViewModel
import jp.beltelor.android.img.model.UiStateViewModel

@Composable
internal fun ResultItemContent(modifier: Modifier, title: String, index: Int, item: ImageRecord, isSelected: Boolean, onClick: (Int, ImageRecord) -> Unit, onLongClick: (Int, ImageRecord) -> Unit, onRetry: () -> Unit, onDownloadClick: (Int) -> Unit, onImageClick: (String, ImageInfo) -> Unit, settings: AppSettingsViewModel, uiState: UiStateViewModel, downloadViewModel: PageItemViewModel) {
    // Arguments are passed in the same order they are declared.
    o4_2.g(
        modifier,
        title,
        index,
        item,
        isSelected,
        onClick,
        onLongClick,
        onRetry,
        onDownloadClick,
        onImageClick,
        settings,
        uiState,
        downloadViewModel
    )
}
