/*
 * Carries a loaded flag and three strings, all set by the single public constructor.
 */
package jp.beltelor.android.img.common.events;

/**
 * Event for open/close similar image list.
 */
public class SearchSimilarImageEvent implements IEvent {

    public boolean loaded = false;
    public String imgUrl = null;
    public String src = null;
    public String prefix = null;

    public SearchSimilarImageEvent(boolean isLoaded, String tbnid, String src, String prefix) {
        // The tbnid argument is stored in imgUrl.
        imgUrl = tbnid;
        this.src = src;
        loaded = isLoaded;
        this.prefix = prefix;
    }
}
