/*
 * A relative layout whose constructor picks a translucent background from the app's theme setting.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import jp.beltelor.android.img.lib.pref.AppSettings;

public class ImageUploadView extends RelativeLayout {
    public static final String TAG = ImageUploadView.class.getSimpleName();

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (AppSettings.Theme.isDarkTheme(context)) {
            // Alpha 204 of 255 is 80% opacity: black for the dark theme, white otherwise.
            setBackgroundColor(Color.argb(204, 0, 0, 0));
        } else {
            setBackgroundColor(Color.argb(204, 255, 255, 255));
        }
    }
}
