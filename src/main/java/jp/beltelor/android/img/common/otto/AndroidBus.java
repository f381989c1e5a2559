package jp.beltelor.android.img.common.otto;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Otto Bus for the loaders, which post from OkHttp's worker threads. Every event is delivered on
 * the main thread, where the default ThreadEnforcer.MAIN requires it.
 */
public class AndroidBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * On the main thread the event is delivered at once; from any other thread it is handed to the
     * main looper.
     */
    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AndroidBus.super.post(event);
                }
            });
        }
    }
}
