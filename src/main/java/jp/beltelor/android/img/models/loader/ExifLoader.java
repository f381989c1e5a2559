package jp.beltelor.android.img.models.loader;

import android.media.ExifInterface;

import java.io.IOException;

import jp.beltelor.android.img.common.events.ExifLoadEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;

public class ExifLoader {

    public ExifLoader() {
    }

    /**
     * Reads on a new thread per call and posts from it. Tags absent from the file are stored as
     * null. An unreadable file posts no event.
     */
    public void execute(final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run(){
                try {
                    ExifInterface exifInterface = new ExifInterface(fileName);
                    ExifLoadEvent exifLoadEvent = new ExifLoadEvent();
                    for (String exifTag : ExifLoadEvent.EXIF_TAGS) {
                        String attributes = exifInterface.getAttribute(exifTag);
                        exifLoadEvent.attrs.putString(exifTag, attributes);
                    }
                    EventBusHolder.get().post(exifLoadEvent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
