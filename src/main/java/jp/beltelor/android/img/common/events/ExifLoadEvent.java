package jp.beltelor.android.img.common.events;

import android.os.Bundle;

/**
 * Exif Load event.
 */
public class ExifLoadEvent implements IEvent {

    // @formatter:off
    public static final String[] EXIF_TAGS = {
                "DateTime",
                "ImageWidth",
                "ImageLength",
                "Make",
                "Model",
                "Flash",
                "FocalLength",
                "ExposureTime",
                "FNumber",
                "ISOSpeedRatings",
                "WhiteBalance"
    };
    // @formatter:on

    public Bundle attrs = new Bundle();
}
