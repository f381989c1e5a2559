/*
 * Pairs each content path with an integer code. ImgUriMatcher registers both, so the codes must
 * all differ, and the provider builds its URIs from the paths.
 */
package jp.beltelor.android.img.lib.provider;

public enum ImgUriEnum {
    
    Suggestion(100, "suggestion"),
    SearchResult(200, "search_result"),
    DownloadTask(300, "download_task"),
    DownloadInfo(400, "download_info"),
    AdsData(500, "ads_data"),
    DownloadStatus(600, "download_status");

    // field
    public int code = 0;
    public String path = null;
    
    // constructure
    private ImgUriEnum(int code, String path) {
        this.code = code;
        this.path = path;
    }
}
