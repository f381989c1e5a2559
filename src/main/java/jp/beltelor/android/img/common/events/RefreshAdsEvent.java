package jp.beltelor.android.img.common.events;

/**
 * refresh ads event.
 */
public class RefreshAdsEvent implements IEvent {

}
