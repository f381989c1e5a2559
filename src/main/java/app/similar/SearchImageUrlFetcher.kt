package app.similar

import app.service.SimilarSearchServiceImpl
import app.http.h0
import cb.a_2
import java.net.URLDecoder
import java.util.Locale
import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel
import kotlin.jvm.internal.Ref
import org.jsoup.Jsoup

/**
 * Google 검색 URL([query])을 조회하여 `tbs=simg:` 토큰과 `q` 추천 검색어를 추출해
 * [resultRef] 의 String 배열에 저장.
 *
 *   resultRef.element = ["referenceToken", "searchWord"]
 *
 * 토큰이 없으면 `a.fKDtNb` 링크의 텍스트를 검색어로 사용한다.
 */
internal class SearchImageUrlFetcher(
    private val query: String,
    private val resultRef: Ref.ObjectRef<Array<String>>,
    private val viewModel: SimilarSearchViewModel
) {
    suspend fun fetch() {
        val lang = Locale.getDefault().language
        val searchUrl = "https://www.google.com/search?$query&hl=$lang"

        val request = h0()
            .f(searchUrl)
            .c()
            .a()

        val service = viewModel.similarSearchService as SimilarSearchServiceImpl
        val response = service.client.a(request).e()

        var body = StringBuilder()
        response.use { httpResponse ->
            httpResponse.J?.use { responseBody ->
                a_2(responseBody.b()).use { reader ->
                    var line = reader.i()
                    while (line != null) {
                        body.append(line)
                        line = reader.i()
                    }
                }
            }
        }

        val html = body.toString()
        var token = ""
        var searchWord = ""
        val index1 = html.indexOf("tbs=simg:")
        val index2 = html.indexOf("\"", index1)
        if (index1 < 0) {
            // Without a token, only the first matching link's text is used; with no link, both
            // values stay empty.
            val element = Jsoup.parse(html).selectFirst("a.fKDtNb")
            if (element == null) {
                token = ""
                searchWord = ""
            } else {
                token = ""
                searchWord = element.text()
            }
        } else {
            // Skipping 4 characters drops "tbs=", so the token starts at "simg:".
            var string = html.substring(index1 + 4, index2)
            // Inside the HTML attribute the query separator is entity-encoded, so "&amp;q" marks
            // the q parameter.
            val strIndex = string.indexOf("&amp;q")
            if (strIndex >= 0) {
                // Skipping 7 characters passes "&amp;q=", leaving the word up to the next '&'.
                searchWord = string.substring(strIndex + 7)
                searchWord = searchWord.substringBefore("&")
                try {
                    // '+' becomes %20 before decoding; if decoding fails, the still-encoded word
                    // is kept.
                    searchWord = URLDecoder.decode(searchWord.replace("+", "%20"), "UTF-8")
                } catch (_: Exception) {
                }
            }
            // The token ends at the first "&amp", which may be the q parameter itself.
            val index3 = string.indexOf("&amp")
            if (index3 >= 0) {
                string = string.substring(0, index3)
            }
            token = string
        }
        // Index 0 is always the token and index 1 the search word; either may be "".
        resultRef.element = arrayOf(token, searchWord)
    }
}
