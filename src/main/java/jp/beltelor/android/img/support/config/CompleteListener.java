/*
 * A no-argument callback that RemoteConfigHelper runs after a fetch and activate succeeds.
 */
package jp.beltelor.android.img.support.config;

public interface CompleteListener {
    void onComplete();
}
