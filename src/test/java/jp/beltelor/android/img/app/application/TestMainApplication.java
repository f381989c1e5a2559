package jp.beltelor.android.img.app.application;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import jp.beltelor.android.img.lib.otto.AndroidBus;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.models.loader.SearchLoaderUtil;
import jp.beltelor.android.img.models.room.RoomUtil;
import jp.beltelor.android.img.models.room.lib.ISDataBase;

/**
 * Robolectric's application for every test (found by its name). A process starts MainApplication
 * once, while the tests start it once per test in one JVM: the singletons of the last start (Picasso,
 * the Room database on the last test's files, the bus its screens stay registered on, the chosen search loader) are let go first.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            Field dataBase = RoomUtil.class.getDeclaredField("sDataBase");
            dataBase.setAccessible(true);
            if (dataBase.get(null) != null) {
                ((ISDataBase) dataBase.get(null)).close();
            }
            dataBase.set(null, null);
            Field bus = EventBusHolder.class.getDeclaredField("sBus");
            bus.setAccessible(true);
            bus.set(null, new AndroidBus());
            SearchLoaderUtil.reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
