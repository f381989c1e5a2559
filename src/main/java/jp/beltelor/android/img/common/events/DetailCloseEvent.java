package jp.beltelor.android.img.common.events;

/**
 * detail close event.
 */
public class DetailCloseEvent implements IEvent {
}
