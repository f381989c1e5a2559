package jp.beltelor.android.img.lib.otto;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Otto Bus whose events are always delivered on the main thread. The default ThreadEnforcer.MAIN
 * still applies to register and unregister, so those must be called from the main thread.
 */
public class AndroidBus extends Bus {

	/**
	 * Delay used by postDelayed, the same 250 ms the click handlers wait before they open a screen,
	 * so the touch feedback can finish first.
	 */
	private static final long DELAY_MILLIS = 250L;

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * On the main thread the event is delivered at once. From any other thread it is handed to the
	 * main looper and delivered there.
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

	/**
	 * Always delivered later on the main looper, even when called from the main thread, so the
	 * caller's click or touch handling returns before any subscriber runs.
	 */
	public void postDelayed(final Object event) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AndroidBus.super.post(event);
			}
		}, DELAY_MILLIS);
	}
}
