// Stand-in for the Adfurikun ad SDK (jp.tjkapp.adfurikunsdk), which the Maven registry used by this
// build does not serve. Written from the app's own calls only. The layout stays empty and never
// finishes loading: isLoadFinished() is always false. (The app has no failure callback for this
// network; it polls isLoadFinished, so with this stand-in it keeps polling and never reports.)
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdfurikunLayout extends FrameLayout {

    private String mAppKey;
    private int mTransitionType;

    public AdfurikunLayout(Context context) {
        super(context);
    }

    public void setAdfurikunAppKey(String appKey) {
        mAppKey = appKey;
    }

    public void setTransitionType(int transitionType) {
        mTransitionType = transitionType;
    }

    public boolean isLoadFinished() {
        return false;
    }

    public void nextAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }
}
