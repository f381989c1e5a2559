/*
 * Holds image-search UI state, starting from 0, an empty string and ImageSearchDefaults.EMPTY;
 * uiState wraps that same _uiState object, so both refer to one state.
 */
package jp.beltelor.android.img.feature.result.image

import androidx.lifecycle.ViewModel
import app.http.SearchApi
import java.io.File
import kotlin.jvm.internal.m_2
import app.imagesearch.ImageSearchUiState
import ud.StateHolder
import wc.ImageSearchDefaults

class ImageSearchViewModel(
  similarImage: File?,
  val searchService: SearchApi?,
) : ViewModel() {
  val _uiState = m_2.k(ImageSearchUiState(0, "", ImageSearchDefaults.EMPTY))
  val uiState = StateHolder(_uiState)
}
