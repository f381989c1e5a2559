package jp.beltelor.android.img.common.events;

/**
 * event for check update.
 */
public class CheckUpdateEvent implements IEvent {

}
