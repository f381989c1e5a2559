/*
 * Records a long click on a search list item with its src and hash; newEvent is the only way to
 * create one, since the constructor is private.
 */
package jp.beltelor.android.img.common.events;

/**
 * item LongClick event on image search list.
 */
public class ItemLongClickEvent implements IEvent {

    public String mSelectedSrc = null;
    public String mSelectedHash = null;

    private ItemLongClickEvent(String src, String hash) {
        mSelectedSrc = src;
        mSelectedHash = hash;
    }

    public static ItemLongClickEvent newEvent(String src, String hash) {
        return new ItemLongClickEvent(src, hash);
    }
}
