/*
 * Caches one LiveData of joined search results per search id, loaded through SearchResultUtil the
 * first time that id is requested. The two select methods search the rows that LiveData currently
 * holds. They need getSearchResults to have been called for the same id and its value to be
 * loaded.
 */
package jp.beltelor.android.img.models.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.room.SearchResultUtil;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;

public class SearchResultViewModel extends ViewModel {
    private HashMap<Integer, LiveData<List<SearchResultJoin>>> searchResults = new HashMap<Integer, LiveData<List<SearchResultJoin>>>();

    public LiveData<List<SearchResultJoin>> getSearchResults(int searchId) {
        if (!searchResults.containsKey(searchId)) {
            searchResults.put(searchId, SearchResultUtil.getSearchResult(searchId));
        }
        return searchResults.get(searchId);
    }

    public List<SearchResultJoin> selectSelectedList(int searchId) {
        List<SearchResultJoin> selectedList = new ArrayList<SearchResultJoin>();

        // If getSearchResults was never called for this id, the map lookup gives null. If the data
        // is not loaded yet, getValue gives null.
        for (SearchResultJoin eachItem : this.searchResults.get(searchId).getValue()) {
            // Only rows whose flag equals exactly 1 are collected, and they keep the list's order.
            if (eachItem.selected == 1) {
                // それぞれの result を selectedList に保持する
                selectedList.add(eachItem);
            }
        }

        return selectedList;
    }

    /**
     * Returns the first row whose hash matches by StringUtil.equals, or null when no row matches.
     */
    public SearchResultJoin selectByHash(int searchId, String hash) {
        for (SearchResultJoin eachItem : this.searchResults.get(searchId).getValue()) {
            if (StringUtil.equals(eachItem.hash, hash)) {
                return eachItem;
            }
        }

        return null;
    }
}
