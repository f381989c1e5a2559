package jp.beltelor.android.img.common.events;

/**
 * disk cache data loaded event.
 */
public class DiskCacheInfoLoadEvent implements IEvent {

    /**
     * Public and mutable; both stay 0 unless set after construction.
     */
    public int count = 0;

    public int size = 0;

}
