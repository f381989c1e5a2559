/*
 * Event with no data; its type alone carries the meaning.
 */
package jp.beltelor.android.img.common.events;

public class ShowAdsEvent implements IEvent {

}
