/*
 * Carries a tbnid and docid pair; newEvent takes them in that order, tid then did, and assigns
 * them after private construction.
 */
package jp.beltelor.android.img.common.events;

/**
 * related image search event.
 */
public class SearchRelatedImageEvent implements IEvent {

    public String tbnid = null;
    public String docid = null;

    private SearchRelatedImageEvent() {
    }

    public static SearchRelatedImageEvent newEvent(String tid , String did) {
        SearchRelatedImageEvent event = new SearchRelatedImageEvent();
        event.tbnid = tid;
        event.docid = did;
        return event;
    }
}
