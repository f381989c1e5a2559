/*
 * Carries one rimg string; newEvent builds the instance with the private no-argument constructor
 * and then sets the field.
 */
package jp.beltelor.android.img.common.events;

/**
 * related image id found event.
 */
public class RelatedImageInfoFound implements IEvent {

    public String rimg = null;

    private RelatedImageInfoFound() {
    }

    public static RelatedImageInfoFound newEvent(String rimg) {
        RelatedImageInfoFound event = new RelatedImageInfoFound();
        event.rimg = rimg;
        return event;
    }
}
