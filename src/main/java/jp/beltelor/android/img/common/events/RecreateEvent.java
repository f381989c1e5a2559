package jp.beltelor.android.img.common.events;

/**
 * Activity recreate event
 */
public class RecreateEvent implements IEvent {

}
