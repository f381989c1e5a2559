package jp.beltelor.android.img.common.events;

/**
 * detail open event.
 */
public class DetailOpenEvent implements IEvent {

}
