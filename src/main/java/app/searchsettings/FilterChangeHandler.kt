/*
 * Turns each filter control change into an update on a background coroutine: every callback
 * property launches on Dispatchers.IO in the given scope and returns at once. The filterIndex
 * fixed at construction picks the target for all eight callbacks, so one handler instance serves
 * one filter. Non-default filters pass the chosen enum's value and the filterIndex to a dao update
 * call on the repository.
 */
package app.searchsettings

import app.rating.LocalSearchSettingsRepository
import app.rating.SearchSettingsRepository
import app.search2.AspectRatio
import app.search2.DateRestrict
import app.search2.ImageColor
import app.search2.ImageFileType
import app.search2.ImageSize
import app.search2.ImageType
import app.search2.ImageUsageRights
import app.search2.SearchRegion
import jp.beltelor.android.img.model.SearchSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 各フィルタの変更を、既定フィルタ (index 0) なら ViewModel へ、それ以外はリポジトリへ反映する。
internal class FilterChangeHandler(
    private val scope: CoroutineScope,
    private val filterIndex: Int,
    private val viewModel: SearchSettingsViewModel,
    private val repository: SearchSettingsRepository
) {
    /**
     * Each setting is a lambda property rather than a method, so it can be handed to a control as
     * its listener. Calling it only schedules the update, so two quick changes launch two
     * coroutines, and this code does not fix their order on the IO pool.
     */
    val onSizeChange: (ImageSize) -> Unit = { size ->
        scope.launch(Dispatchers.IO) {
            // filterIndex is a constructor val, so every call on one handler takes the same
            // branch. Any index other than 0, negative ones included, takes the dao path. There
            // the cast throws ClassCastException inside the coroutine unless the repository is a
            // LocalSearchSettingsRepository.
            if (filterIndex == 0) {
                viewModel.setImageSize(size)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateSize(filterIndex, size.value)
            }
        }
    }

    val onColorChange: (ImageColor) -> Unit = { color ->
        scope.launch(Dispatchers.IO) {
            if (filterIndex == 0) {
                viewModel.setImageColor(color)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateColor(filterIndex, color.value)
            }
        }
    }

    val onTypeChange: (ImageType) -> Unit = { type ->
        scope.launch(Dispatchers.IO) {
            if (filterIndex == 0) {
                viewModel.setImageType(type)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateType(filterIndex, type.value)
            }
        }
    }

    val onLastUpdate: (DateRestrict) -> Unit = { lastUpdate ->
        scope.launch(Dispatchers.IO) {
            if (filterIndex == 0) {
                viewModel.setLastUpdate(lastUpdate)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateLastUpdate(filterIndex, lastUpdate.value)
            }
        }
    }

    val onAspectRatioChange: (AspectRatio) -> Unit = { aspectRatio ->
        scope.launch(Dispatchers.IO) {
            if (filterIndex == 0) {
                viewModel.setAspectRatio(aspectRatio)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateAspectRatio(filterIndex, aspectRatio.value)
            }
        }
    }

    val onFileTypeChange: (ImageFileType) -> Unit = { fileType ->
        scope.launch(Dispatchers.IO) {
            if (filterIndex == 0) {
                viewModel.setFileType(fileType)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateFileType(filterIndex, fileType.value)
            }
        }
    }

    val onUsageRightsChange: (ImageUsageRights) -> Unit = { usageRights ->
        scope.launch(Dispatchers.IO) {
            if (filterIndex == 0) {
                viewModel.setUsageRights(usageRights)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateUsageRights(filterIndex, usageRights.value)
            }
        }
    }

    /**
     * Region is the last of the eight callbacks, which all have the same shape; a new setting
     * needs another property with the same index split.
     */
    val onRegionChange: (SearchRegion) -> Unit = { region ->
        scope.launch(Dispatchers.IO) {
            if (filterIndex == 0) {
                viewModel.setRegion(region)
            } else {
                (repository as LocalSearchSettingsRepository).dao.updateRegion(filterIndex, region.value)
            }
        }
    }
}
