package jp.beltelor.android.img.models.loader;

import android.content.Context;

import jp.beltelor.android.img.lib.pref.GlobalSearchSettings;
import jp.beltelor.android.img.support.config.CompleteListener;
import jp.beltelor.android.img.support.config.RemoteConfigHelper;

/**
 * Loading util for Image Search.<br/>
 * This Util selects google/bing/yandex and load image.
 */
public class SearchLoaderUtil {

    /**
     * Shared loader for the current search. It stays null until an engine is chosen, and reset()
     * returns it to null.
     */
    public static ISearchLoader sInstance;

    /**
     * Listener waiting for remote config before the Google loader is created, or null if none.
     */
    private static CompleteListener sPendingListener;

    /**
     * ISearchLoader
     */
    public interface ISearchLoader {

        void load(Context pContext);

        void cancel();

        boolean isRunning();

        void setHasMore(boolean pHasMore);

        boolean hasMore();

        int count();

    }

    /**
     * Reset internal status.<br/>
     */
    public static void reset() {
        // The next load() then reads the engine setting again and creates a new loader.
        sInstance = null;
        sPendingListener = null;
    }

    /**
     * Load Images for Search.<br/>
     *
     * @param pContext Context
     */
    public static void load(final Context pContext) {
        // The engine is picked only when no loader exists. Later calls reuse it even if the
        // setting changed, until reset() is called.
        if (sInstance == null) {
            GlobalSearchSettings.SearchEngine searchEngine = GlobalSearchSettings.SearchEngine.get(pContext);
            switch (searchEngine) {
                case BING: {
                    sInstance = new BingImageSearchLoader();
                    sInstance.load(pContext);
                    break;
                }
                case YANDEX: {
                    sInstance = new YandexImageSearchLoader();
                    sInstance.load(pContext);
                    break;
                }
                case GOOGLE: {
                    // For Google, sInstance stays null until remote config completes. Until then
                    // the status methods return their defaults, and another load() call does not
                    // start a second request while one is pending.
                    if (sPendingListener != null) {
                        break;
                    }
                    sPendingListener = new CompleteListener() {
                        @Override
                        public void onComplete() {
                            if (sPendingListener != this) {
                                return;
                            }
                            sPendingListener = null;
                            if (RemoteConfigHelper.useEx()) {
                                sInstance = new GoogleImageSearchExLoader();
                            } else {
                                sInstance = new GoogleImageSearchLoader();
                            }
                            sInstance.load(pContext);
                        }
                    };
                    RemoteConfigHelper.initialize(sPendingListener);
                    break;
                }
                // Any other engine leaves sInstance null, so nothing loads.
                default:
                    break;
            }
        } else {
            sInstance.load(pContext);
        }
    }

    /**
     * Cancel loading.<br/>
     */
    public static void cancel() {
        sPendingListener = null;
        if (sInstance != null) {
            sInstance.cancel();
        }
    }

    /**
     * Returns running status.<br/>
     * @return true:running, false:not running
     */
    public static boolean isRunning() {
        // With no loader, the status methods report not running, no more images and a count of 0.
        if (sInstance != null) {
            return sInstance.isRunning();
        }
        return false;
    }

    /**
     * Sets current search has more images for page loading.<br/>
     * @param pHasMore has more
     */
    public static void setHasMore(final boolean pHasMore) {
        if (sInstance != null) {
            sInstance.setHasMore(pHasMore);
        }
    }

    /**
     * Returns if we should load more images or not.<br/>
     * @return true:more, false:end.
     */
    public static boolean hasMore() {
        if (sInstance != null) {
            return sInstance.hasMore();
        }
        return false;
    }

    /**
     * Returns count of images.<br/>
     * @return images count.
     */
    public static int count() {
        if (sInstance != null) {
            return sInstance.count();
        }
        return 0;
    }
}
