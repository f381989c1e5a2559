/*
 * Names each content URI the provider serves, pairing a numeric code with the path segment
 * appended to the provider's base URI.
 */
package jp.beltelor.android.img.models.provider;

public enum ImgUriEnum {
    Suggestion(100, "suggestion")
    , SearchResult(200, "search_result")
    , DownloadTask(300, "download_task")
    , DownloadInfo(400, "download_info")
    , AdsData(500, "ads_data");


    public int code;
    public String path;
    ImgUriEnum(int code, String path) {
        this.code = code;
        this.path = path;
    }
}
