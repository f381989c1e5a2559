/*
 * A SearchResult row plus the download status that select joins in.
 */
package jp.beltelor.android.img.models.room.lib;

public class SearchResultJoin extends SearchResult {

    public Integer status;
}
