/*
 * Fetches the Lens upload-by-URL page for the image in the device language through the view
 * model's service client, joins the body lines, and stores the unescaped `tbs=sbi:` token, or an
 * empty string, in the shared ref.
 */
package app.similar

import app.service.SimilarSearchServiceImpl
import app.http.h0
import cb.a_2
import java.util.Locale
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel
import kotlin.jvm.internal.Ref

/** Google Lens URL을 조회해 `tbs=sbi:` 토큰을 추출하고 결과를 [resultRef] 에 저장. 토큰이 없으면 빈 문자열. */
internal class LensTokenFetcher(
    private val imageUrl: String,
    private val resultRef: Ref.ObjectRef<String>,
    private val viewModel: SimilarSearchViewModel
) {
    suspend fun fetch() {
        val lang = Locale.getDefault().language
        val lensUrl = "https://lens.google.com/uploadbyurl?url=$imageUrl&hl=$lang"

        val lensRequest = h0()
            .f(lensUrl)
            .c()
            .a()

        // The cast throws ClassCastException unless the service is a SimilarSearchServiceImpl.
        val service = viewModel.similarSearchService as SimilarSearchServiceImpl
        val lensResponse = service.client.a(lensRequest).e()

        var lensBody = StringBuilder()
        lensResponse.use { response ->
            response.J?.use { responseBody ->
                a_2(responseBody.b()).use { reader ->
                    var line = reader.i()
                    // Lines are appended with no separator, so the body becomes one string.
                    while (line != null) {
                        lensBody.append(line)
                        line = reader.i()
                    }
                }
            }
        }

        val referenceToken = lensBody.toString()
        // The body holds the escaped form.
        val index1 = referenceToken.indexOf("tbs\\u003dsbi:")
        val index2 = referenceToken.indexOf("\"", index1)
        resultRef.element = if (index1 < 0) {
            ""
        } else {
            lensBody.substring(index1, index2).replace("\\u003d", "=")
        }
    }
}
