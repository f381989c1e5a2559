/*
 * Pairs a prefix with an simg id; newEvent passes them in that order to the private constructor,
 * which stores them in mPrefix and mSimg.
 */
package jp.beltelor.android.img.common.events;

/**
 * similar image event.
 */
public class SimilarImageIdFoundEvent implements IEvent {

    public String mPrefix = null;
    public String mSimg = null;

    private SimilarImageIdFoundEvent(String prefix, String id) {
        mPrefix = prefix;
        mSimg = id;
    }

    public static SimilarImageIdFoundEvent newEvent(String prefix, String simg) {
        return new SimilarImageIdFoundEvent(prefix, simg);
    }
}
