package jp.beltelor.android.img.common.events;

/**
 * app rate dialog display event.
 */
public class AppRateEvent implements IEvent {
}
