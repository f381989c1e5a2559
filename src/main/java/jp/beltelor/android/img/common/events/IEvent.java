/*
 * Marker type with no methods, implemented by every event class here.
 */
package jp.beltelor.android.img.common.events;

public interface IEvent {
}
