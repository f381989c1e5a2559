/*
 * Carries a toolbar title and an optional subtitle; the one-argument constructor leaves subTitle
 * null.
 */
package jp.beltelor.android.img.common.events;

/**
 * change toolbar text event.
 */
public class ToolbarEvent implements IEvent {

    public String title = null;

    public String subTitle = null;

    public ToolbarEvent(String title) {
        this.title = title;
    }

    public ToolbarEvent(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
