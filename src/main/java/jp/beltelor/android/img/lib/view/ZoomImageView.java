/*
 * An ImageViewTouch that announces every zoom change by posting a ZoomImageEvent with the new
 * scale on the shared event bus.
 */
package jp.beltelor.android.img.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jp.beltelor.android.img.common.events.ZoomImageEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;

/**
 * <p>
 * ピンチやドラッグをサポートしたイメージビューです
 * </p>
 */
public class ZoomImageView extends ImageViewTouch {

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onZoom(float scale) {
        super.onZoom(scale);
        // Posted only after the base view has applied the zoom.
        EventBusHolder.get().post(ZoomImageEvent.newEvent(scale));
    }
}
