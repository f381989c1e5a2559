package jp.beltelor.android.img.common.events;

/**
 * event for handling drawer icon event.
 */
public class DrawerIconEvent implements IEvent {

    public int position = 0;

    /**
     * Position is set at construction, but the field stays public and writable.
     */
    public DrawerIconEvent(int selectedPosition) {
        position = selectedPosition;
    }
}
