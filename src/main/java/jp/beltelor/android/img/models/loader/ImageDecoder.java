/*
 * Declares only a callback that delivers a decoded Drawable or reports failure.
 */
package jp.beltelor.android.img.models.loader;

import android.graphics.drawable.Drawable;

public class ImageDecoder {


    // インターフェース
    public interface Callback {
                void onSuccess(final Drawable d);
                void onFail();
    }
}
