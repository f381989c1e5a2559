package jp.beltelor.android.img.common.events;

/**
 * detail tap event.
 */
public class DetailTapEvent implements IEvent {
}
