/*
 * Hosts a banner whose network class is chosen by name at run time. loadAd creates that class by
 * reflection and asks it to fill this view, and the created event then receives the host's resume,
 * pause and destroy calls. The class name, parameter and listener must be set before loadAd. Both
 * strings survive instance state save and restore, but the listener and the event do not.
 */
package jp.beltelor.android.img.event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class BannerAdsView extends FrameLayout {

    private String mClassName = null;
    private String mParam = null;
    private BannerAdsEventListener mListener = null;
    private BannerAdsEvent mEvent = null;

    public BannerAdsView(Context context) {
        super(context);
    }

    public BannerAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onResume(){
        if (mEvent != null) {
            mEvent.onResume();
        }
    }

    public void onPause(){
        if (mEvent != null) {
            mEvent.onPause();
        }
    }

    public boolean hasNext() {
        // False until loadAd has created an event.
        return (mEvent != null) ? mEvent.hasNext() : false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parent = super.onSaveInstanceState();
        // Wraps the parent state in a Bundle so restore can read it back under the same key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("parent", parent);
        bundle.putString("mClassName", mClassName);
        bundle.putString("mParam", mParam);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast holds because onSaveInstanceState above always returns a Bundle.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("parent"));
        mClassName = bundle.getString("mClassName");
        mParam = bundle.getString("mParam");
    }

    public void setClassName(String mClassName) {
        this.mClassName = mClassName;
    }

    public void setParam(String param) {
        this.mParam = param;
    }

    public void setListener(BannerAdsEventListener listener) {
        this.mListener = listener;
    }

    public void loadAd(Activity activity) {

        try {
            // Needs an accessible no-argument constructor; a class that does not implement
            // BannerAdsEvent fails the cast.
            mEvent = (BannerAdsEvent) Class.forName(mClassName).newInstance();
            mEvent.requestBannerAd(activity, this, mParam, mListener);
        } catch (ClassNotFoundException e){
            FirebaseCrashlytics.getInstance().recordException(e);
            mListener.onFail();
        } catch (IllegalAccessException e){
            FirebaseCrashlytics.getInstance().recordException(e);
            mListener.onFail();
        } catch (InstantiationException e){
            FirebaseCrashlytics.getInstance().recordException(e);
            mListener.onFail();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            mListener.onFail();
        }
    }

    public void destroy() {
        if (mEvent != null) {
            mEvent.destroy();
        }
    }
}
