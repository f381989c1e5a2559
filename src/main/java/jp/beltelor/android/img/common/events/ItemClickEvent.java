/*
 * Records a click on a search list item: its position, src and hash. Instances come only from
 * newEvent, which passes the three values straight to the private constructor.
 */
package jp.beltelor.android.img.common.events;

/**
 * item click event on image search list.
 */
public class ItemClickEvent implements IEvent {

    public int mSelectedPosition = 0;
    public String mSelectedSrc = null;
    public String mSelectedHash = null;

    private ItemClickEvent(int pos, String src, String hash) {
        mSelectedPosition = pos;
        mSelectedSrc = src;
        mSelectedHash = hash;
    }

    public static ItemClickEvent newEvent(int pos, String src, String hash) {
        return new ItemClickEvent(pos, src, hash);
    }
}
