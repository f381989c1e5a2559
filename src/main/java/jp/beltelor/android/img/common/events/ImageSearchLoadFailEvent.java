/*
 * Reports a failed image search with an error resource id; instances come only from newEvent,
 * since the constructor is private.
 */
package jp.beltelor.android.img.common.events;

/**
 * load error ImageSearch event.
 */
public class ImageSearchLoadFailEvent implements IEvent {

    public int mErrorResId = 0;

    private ImageSearchLoadFailEvent(int resId) {
        mErrorResId = resId;
    }

    public static ImageSearchLoadFailEvent newEvent(int resId) {
        return new ImageSearchLoadFailEvent(resId);
    }
}
