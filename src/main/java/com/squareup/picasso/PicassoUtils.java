package com.squareup.picasso;

import android.app.Application;

import jp.beltelor.android.img.app.widget.DetailPagerAdapter;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;

/**
 * The app's Picasso. Images are downloaded through the OkHttp cache client, so they share its
 * disk cache in the CacheLib directory.
 */
public final class PicassoUtils {

    private PicassoUtils() {
    }

    /**
     * Called once from Application.onCreate, before anything loads an image. Picasso allows the
     * singleton to be set only once and throws on a second call.
     */
    public static void setSingletonInstance(Application application) {
        Picasso picasso = new Picasso.Builder(application)
                .downloader(new OkHttp3Downloader(OkhttpUtils.getCacheClient(application)))
                .build();
        Picasso.setSingletonInstance(picasso);
    }

    public static Picasso get() {
        return Picasso.get();
    }

    /**
     * Forwards Picasso's result to the detail page holder.
     */
    public static Callback getCallback(final DetailPagerAdapter.DetailViewHolder holder) {
        return new Callback() {
            @Override
            public void onSuccess() {
                holder.onSuccess();
            }

            @Override
            public void onError(Exception e) {
                holder.onError(e);
            }
        };
    }
}
