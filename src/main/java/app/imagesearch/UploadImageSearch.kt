/*
 * Posts an image file as a multipart form to a search endpoint, joins the response body into one
 * string and parses it as HTML with Jsoup. The result title and the list of result entries are
 * each handed to the view model in their own coroutine, launched in viewModelScope and not
 * awaited. The HTTP call uses OkHttp's synchronous execute, so it blocks the calling thread. Any
 * exception is reported to Crashlytics. A FileNotFoundException then leads to clearLoadingState,
 * and any other exception to showSearchFailure.
 */
package app.imagesearch

import androidx.lifecycle.viewModelScope
import cb.LineReader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.beltelor.android.img.feature.result.image.ImageSearchViewModel
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.jsoup.Jsoup
import app.imagesearch.ImageResultItem

/**
 * Uploads the image as a multipart form, reads the returned page and turns its
 * result entries into [ImageResultItem]s.
 */
internal suspend fun uploadImageSearch(
    viewModel: ImageSearchViewModel,
    fileName: String,
    filePath: String,
    mimeType: String,
    processedSize: String
) {
    // Lines are appended with no separator, so the parsed HTML loses its line breaks.
    val stringBuilder = StringBuilder()
    try {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)

        val file = File(filePath)
        // The file is not read here. OkHttp streams it when the request is written, so a missing
        // file only fails inside execute and is caught below.
        val requestBody = file.asRequestBody(mimeType.toMediaType())
        builder.addPart(
            MultipartBody.Part.createFormData(
                "encoded_image",
                fileName,
                requestBody
            )
        )
        builder.addFormDataPart("processed_image_dimensions", processedSize)

        val requestBuilder = Request.Builder()
        // The language code of the device's default locale is sent as hl. For example, an English
        // locale gives hl=en.
        requestBuilder.url("https://lens.google.com/v3/upload?vpw=1024&vph=768&hl=" + Locale.getDefault().language)
        requestBuilder.method("POST", builder.build())

        // The use blocks close the response, its body and the reader even if reading throws. A
        // null body appends nothing, so the parse yields no results.
        viewModel.searchService.newCall(requestBuilder.build()).execute().use { response ->
            response.body?.use { responseBody ->
                LineReader(responseBody.b()).use { lineReader ->
                    var line = lineReader.readLine()
                    while (line != null) {
                        stringBuilder.append(line)
                        line = lineReader.readLine()
                    }
                }
            }
        }

        val parsedDocument = Jsoup.parse(stringBuilder.toString())
        val titleElement = parsedDocument.selectFirst("h2.DeMn2d")
        if (titleElement != null) {
            viewModel.viewModelScope.launch {
                showResultTitle(viewModel, titleElement)
            }
        }

        val elementsByItemTitle = parsedDocument.select("div.ksQYvb")
        val resultList = mutableListOf<ImageResultItem>()
        // Jsoup returns "" for a missing attribute, so an entry is kept only when the thumbnail,
        // title and action attributes are all non-empty. The source stays unset when the footer
        // span is absent.
        for (element in elementsByItemTitle) {
            val imageUrl = element.attr("data-thumbnail-url")
            if (imageUrl.isNotEmpty()) {
                val itemTitle = element.attr("data-item-title")
                if (itemTitle.isNotEmpty()) {
                    val actionUrl = element.attr("data-action-url")
                    if (actionUrl.isNotEmpty()) {
                        val item = ImageResultItem()
                        item.thumbnailUrl = element.attr("data-thumbnail-url")
                        item.actionUrl = element.attr("data-action-url")
                        item.title = element.attr("data-item-title")
                        val footerElement = element.selectFirst("span.fjbPGe")
                        if (footerElement != null) {
                            item.source = footerElement.text()
                        }
                        resultList.add(item)
                    }
                }
            }
        }

        // The list is shown even when it is empty, so a page without entries counts as a result
        // rather than a failure.
        viewModel.viewModelScope.launch {
            showSearchResults(viewModel, resultList)
        }

    } catch (e: Exception) {
        // The Crashlytics call has its own catch, so a failure while reporting cannot skip the UI
        // update below.
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: Exception) {
        }

        // A FileNotFoundException only clears the loading state. Every other exception shows the
        // failure state.
        if (e is FileNotFoundException) {
            viewModel.viewModelScope.launch {
                clearLoadingState(viewModel)
            }
        } else {
            viewModel.viewModelScope.launch {
                showSearchFailure(viewModel)
            }
        }
    }
}
