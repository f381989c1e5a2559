/*
 * Click callback that hides the toolbar and then reports the clicked image record to onSelect. The
 * kind set at construction picks the arguments.
 */
package app.search3

import jp.beltelor.android.img.model.UiStateViewModel

internal class ItemClickAction(
    private val uiState: UiStateViewModel,
    private val onSelect: (Any, Any) -> Unit,
    private val result: ImageRecord,
    private val kind: Int,
) : () -> Unit {
    internal fun performAction() {
        // With kind 0, onSelect gets tbnId and docId. With any other kind, it gets
        // SearchMode.ByImage and imgUrl.
        when (kind) {
            0 -> {
                uiState.setToolbarVisible(false)
                val imageId = result.tbnId
                val size = result.docId
                onSelect(imageId, size)
            }
            else -> {
                uiState.setToolbarVisible(false)
                val group = SearchMode.ByImage
                val imageId = result.imgUrl
                onSelect(group, imageId)
            }
        }
    }

    override fun invoke() {
        performAction()
    }
}
