/*
 * Carries one scale value, set by newEvent through the private constructor.
 */
package jp.beltelor.android.img.common.events;

/**
 * zoom image event.
 */
public class ZoomImageEvent implements IEvent {

    public float mScale = 0;

    private ZoomImageEvent(float s) {
        mScale = s;
    }

    public static ZoomImageEvent newEvent(float s) {
        return new ZoomImageEvent(s);
    }
}
