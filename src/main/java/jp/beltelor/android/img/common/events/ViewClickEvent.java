/*
 * The constructor sets only the view id; query, selectedId and src keep their defaults until
 * assigned.
 */
package jp.beltelor.android.img.common.events;

/**
 * view click event.
 */
public class ViewClickEvent implements IEvent {

    public int id = 0;

    public String query = null;

    public long selectedId = 0;

    public String src = null;

    public ViewClickEvent(int id) {
        this.id = id;
    }
}
