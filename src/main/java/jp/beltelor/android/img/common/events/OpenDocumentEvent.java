/*
 * Carries no data; instances are made only through the newEvent factory.
 */
package jp.beltelor.android.img.common.events;

public class OpenDocumentEvent implements IEvent {
    private OpenDocumentEvent() {
    }

    public static OpenDocumentEvent newEvent() {
        return new OpenDocumentEvent();
    }
}
