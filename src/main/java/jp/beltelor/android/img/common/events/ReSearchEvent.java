package jp.beltelor.android.img.common.events;

/**
 * restart search event.
 */
public class ReSearchEvent implements IEvent {
}
