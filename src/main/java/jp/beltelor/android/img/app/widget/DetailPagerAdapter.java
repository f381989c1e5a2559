/*
 * Runs a RecyclerView-backed detail pager that shows one SearchResultJoin per page. Each page
 * first shows a thumbnail through Picasso, then downloads the full image with OkHttp into a
 * temporary cache file. Per-position display state (cached, animated GIF, playing, error) lives in
 * DetailViewModel.DetailStatus objects. Each holder resets that state when bound, observes it
 * while attached and stops observing when detached. Download and decode work runs on OkHttp's
 * callback thread and posts its view changes to a main-looper Handler, while holders post click,
 * success and failure events on the Otto bus and subscribe to pager item and page change events
 * while attached.
 */
package jp.beltelor.android.img.app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.PicassoUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.fragments.DetailFragment;
import jp.beltelor.android.img.common.events.IEvent;
import jp.beltelor.android.img.lib.cache.CacheLib;
import jp.beltelor.android.img.lib.okhttp.OkhttpUtils;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.models.loader.ImageDecoder;
import jp.beltelor.android.img.models.room.SearchResultUtil;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;
import jp.beltelor.android.img.models.viewmodel.DetailViewModel;
import jp.beltelor.android.img.models.viewmodel.SelectedItemViewModel;
import jp.beltelor.android.img.utils.ActivityUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.StreamResetException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

/**
 * Items come from mList, which setNewDataList replaces. The three collaborators passed to the
 * constructor are handed unchanged to every holder this adapter creates.
 */
public class DetailPagerAdapter extends RecyclerView.Adapter<DetailPagerAdapter.DetailViewHolder> {
    private static final String TAG = DetailPagerAdapter.class.getSimpleName();

    /**
     * Byte ceiling for a decoded ARGB_8888 bitmap at 4 bytes per pixel, 104,857,600 bytes. Raster
     * images above it are sampled down, and SVG renders are sized to stay under it.
     */
    private static final int MAX_BITMAP_SIZE = 100 * 1024 * 1024;
    /**
     * Shared by all holders. OkHttp callbacks run off the main thread, so progress and image
     * updates from a download are posted through this handler.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    private SelectedItemViewModel mSelectedItemViewModel = null;
    private DetailViewModel mDetailViewModel = null;
    private FragmentActivity mActivity = null;

    public DetailPagerAdapter(SelectedItemViewModel selectedItemViewModel, DetailViewModel detailViewModel, FragmentActivity activity) {
        mSelectedItemViewModel = selectedItemViewModel;
        mDetailViewModel = detailViewModel;
        mActivity = activity;
    }

    /**
     * Uses the fullscreen item layout when EnableHideToolbar is on. It then pins the download and
     * error frames to a bottom corner chosen by FloatingButtonDirection: 0 gives bottom-right and
     * any other value gives bottom-left. The gravity is written into the existing FrameLayout
     * params and set back so the change takes effect.
     */
    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (AppSettings.EnableHideToolbar.get(parent.getContext())) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pager_item_fullscreen, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pager_item, parent, false);
        }
        int direction = AppSettings.FloatingButtonDirection.get(parent.getContext());

        FrameLayout frameDownload = itemView.findViewById(R.id.frame_download);
        FrameLayout frameError = itemView.findViewById(R.id.frame_error_parent);
        FrameLayout.LayoutParams paramsDownload = (FrameLayout.LayoutParams) frameDownload.getLayoutParams();
        FrameLayout.LayoutParams paramsError = (FrameLayout.LayoutParams) frameError.getLayoutParams();

        if (direction == 0) {
            paramsDownload.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            paramsError.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else {
            paramsDownload.gravity = Gravity.LEFT | Gravity.BOTTOM;
            paramsError.gravity = Gravity.LEFT | Gravity.BOTTOM;
        }

        frameDownload.setLayoutParams(paramsDownload);
        frameError.setLayoutParams(paramsError);
        return new DetailViewHolder(itemView, mSelectedItemViewModel, mDetailViewModel, mActivity);
    }

    /**
     * clearState runs first, with the new position, so view flags, progress and that position's
     * LiveData values are reset before the holder points at the new item. The full-size download
     * is not started here; it starts when the view is attached.
     */
    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        holder.clearState(position);

        holder.position = position;
        holder.result = mList.get(holder.position);
        holder.image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        // Shows the item's src thumbnail at once without a fade. The raster download path later
        // reuses whatever drawable is showing as its placeholder.
        PicassoUtils.get().load(holder.result.src)
                .noFade().into(holder.image);
    }

    /**
     * Attaching registers the holder on the bus, hooks up its observers and may start the full
     * download.
     */
    @Override public void onViewAttachedToWindow(DetailViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    /**
     * Detaching undoes the attach work, cancels a running download and deletes its temp file.
     */
    @Override public void onViewDetachedFromWindow(DetailViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachedFromWindow();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds one pager page and owns its download: the OkHttp call, the temp file it writes, and
     * the flag that marks the load as ended. onBindViewHolder sets position and result, and every
     * callback reads them, so both must be set before the view is attached.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        private SelectedItemViewModel mSelectedItemViewModel = null;
        private DetailViewModel mDetailViewModel = null;
        private FragmentActivity mActivity = null;
        public ImageViewTouch image = null;
        public ProgressBar progress = null;
        public FloatingActionButton play = null;
        public View frameDownload = null;
        public View framePlay = null;
        public View frameError = null;

        /**
         * Stays -1 until the first bind. After that it is the key into DetailViewModel and the
         * position carried in every posted event.
         */
        public int position = -1;
        public SearchResultJoin result = null;

        /**
         * mCall and mFile belong to the current load. clearState drops both references, while
         * onDetachedFromWindow cancels the call and deletes the file.
         */
        private Call mCall = null;
        private File mFile = null;

        /**
         * Set once a Success or Fail PagerItemEvent arrives for this position. While it is true,
         * page changes under data saver neither reload nor cancel.
         */
        private boolean mLoadingFinished = false;

        /**
         * Shows the download frame when the original image is cached, but only if
         * UseFloatingButton is enabled. A false value, or the setting turned off, hides it with
         * INVISIBLE, which keeps its layout space.
         */
        private Observer<Boolean> mCachedObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (AppSettings.UseFloatingButton.get(itemView.getContext())) {
                        frameDownload.setVisibility(View.VISIBLE);
                    } else {
                        frameDownload.setVisibility(View.INVISIBLE);
                    }
                } else {
                    frameDownload.setVisibility(View.INVISIBLE);
                }
            }
        };
        /**
         * Applies the same rule as the cached observer to the play toggle frame when the item is
         * an animated GIF.
         */
        private Observer<Boolean> mAnimationGifObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (AppSettings.UseFloatingButton.get(itemView.getContext())) {
                        framePlay.setVisibility(View.VISIBLE);
                    } else {
                        framePlay.setVisibility(View.INVISIBLE);
                    }
                } else {
                    framePlay.setVisibility(View.INVISIBLE);
                }
            }
        };
        /**
         * Starts or stops the GIF currently in the image view and swaps the button icon: pause
         * while playing, play while stopped. If the drawable is not a GifDrawable, such as a
         * bitmap or an SVG render, the value is ignored.
         */
        private Observer<Boolean> mPlayingObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(image != null) {
                    Drawable d = image.getDrawable();
                    if(d instanceof GifDrawable) {
                        if (aBoolean) {
                            ((GifDrawable)d).start();

                            play.setImageDrawable(ResourcesCompat.getDrawable(play.getContext().getResources(), R.drawable.ic_pause_white_24dp, null));
                        } else {
                            ((GifDrawable)d).stop();

                            play.setImageDrawable(ResourcesCompat.getDrawable(play.getContext().getResources(), R.drawable.ic_play_arrow_white_24dp, null));
                        }
                    }
                }
            }
        };
        /**
         * A non-null error message shows the error frame when UseFloatingButton is on. A null
         * message, which clearState posts, hides it.
         */
        private Observer<String> mErrorObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    if (AppSettings.UseFloatingButton.get(itemView.getContext())) {
                        frameError.setVisibility(View.VISIBLE);
                    } else {
                        frameError.setVisibility(View.INVISIBLE);
                    }
                } else {
                    frameError.setVisibility(View.INVISIBLE);
                }
            }
        };

        /**
         * Looks up the child views once and wires the three button frames. Each click posts the
         * clicked frame's view id with the holder's current position, so a listener tells the
         * buttons apart by id.
         */
        public DetailViewHolder(View itemView, SelectedItemViewModel selectedItemViewModel, DetailViewModel detailViewModel, FragmentActivity activity) {
            super(itemView);

            mSelectedItemViewModel = selectedItemViewModel;
            mDetailViewModel = detailViewModel;
            mActivity = activity;

            image = itemView.findViewById(R.id.image_main);
            progress = itemView.findViewById(R.id.progress_pager_item);

            play = itemView.findViewById(R.id.float_play);

            frameDownload = itemView.findViewById(R.id.frame_download);
            framePlay = itemView.findViewById(R.id.frame_play_toggle);
            frameError = itemView.findViewById(R.id.frame_error_parent);

            frameDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.delay();

                    OnViewClickEvent.postEvent(view.getId(), position);
                }
            });
            framePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.delay();

                    OnViewClickEvent.postEvent(view.getId(), position);
                }
            });
            frameError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtil.delay();

                    OnViewClickEvent.postEvent(view.getId(), position);
                }
            });
        }

        /**
         * Resets the holder for reuse. It drops the previous call and file references, hides and
         * zeroes the progress bar, hides all frames, and posts default values for the given
         * position. postValue delivers on the main thread later, so observers see the reset after
         * the current bind returns.
         */
        public void clearState(int position) {
            mCall = null;
            mFile = null;
            mLoadingFinished = false;
            progress.setVisibility(View.INVISIBLE);
            progress.setProgress(0);
            frameDownload.setVisibility(View.INVISIBLE);
            framePlay.setVisibility(View.INVISIBLE);
            frameError.setVisibility(View.INVISIBLE);

            DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(position);
            status.getOriginalImageCached().postValue(false);
            status.getAnimationGif().postValue(false);
            status.getPlaying().postValue(false);
            status.getError().postValue(null);
        }

        /**
         * The observers use the activity as lifecycle owner, so they receive values only while it
         * is at least started. onDetachedFromWindow removes them explicitly so a recycled holder
         * stops listening to its old position.
         */
        public void onViewAttachedToWindow() {
            EventBusHolder.get().register(this);

            DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(position);
            status.getOriginalImageCached().observe(mActivity, mCachedObserver);
            status.getAnimationGif().observe(mActivity, mAnimationGifObserver);
            status.getPlaying().observe(mActivity, mPlayingObserver);
            status.getError().observe(mActivity, mErrorObserver);

            // With data saver on, only the selected page loads now; other pages wait for a
            // PageChangeEvent naming them. For example, with data saver on and position 3
            // selected, the holder at 3 loads while the holders at 2 and 4 wait.
            if (!AppSettings.DataSaver.get(itemView.getContext())
                    || position == mSelectedItemViewModel.getSelectedPosition()) {
                loadImage();
            }
        }

        public void onDetachedFromWindow() {
            EventBusHolder.get().unregister(this);

            DetailViewModel.DetailStatus status = mDetailViewModel.getDetailStatus(position);
            status.getOriginalImageCached().removeObserver(mCachedObserver);
            status.getAnimationGif().removeObserver(mAnimationGifObserver);
            status.getPlaying().removeObserver(mPlayingObserver);
            status.getError().removeObserver(mErrorObserver);

            // Cancelling makes onFailure and the read loop see isCanceled, so they leave without
            // reporting an error.
            if(mCall != null && !mCall.isCanceled()) {
                mCall.cancel();
            }

            // Removes the temp file written by onResponse. Any exception from the delete is
            // swallowed.
            if(mFile != null) {
                try {
                    mFile.delete();
                } catch(Exception e) {
                    // NO LOG
                }
            }
        }

        /**
         * Events for other positions are ignored. A Fail event shows the error frame directly,
         * without the UseFloatingButton check that the error observer applies.
         */
        @Subscribe
        public void onPagerItemEvent(DetailFragment.PagerItemEvent e) {
            if (position == e.position) {
                if (e.type == DetailFragment.PagerItemEvent.Type.Success
                        || e.type == DetailFragment.PagerItemEvent.Type.Fail) {
                    mLoadingFinished = true;
                }

                if (e.type == DetailFragment.PagerItemEvent.Type.Fail) {
                    frameError.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Acts only under data saver and only while this page's load has not ended. The page that
         * becomes current starts loading, and loadImage returns early if its call is already
         * running. Every other unfinished page hides its progress and cancels its call. For
         * example, moving from page 2 to page 3 cancels page 2's unfinished download and starts
         * page 3's.
         */
        @Subscribe
        public void onPageChangeEvent(DetailFragment.PageChangeEvent event) {
            if (AppSettings.DataSaver.get(itemView.getContext())) {
                if (!mLoadingFinished) {
                    if (position == event.page) {
                        loadImage();
                    } else {
                        if (progress != null) {
                            progress.setVisibility(View.INVISIBLE);
                        }
                        if (mCall != null) {
                            mCall.cancel();
                        }
                    }
                }
            }
        }

        /**
         * Builds a GET request for the decoded imgUrl through the app's cache-backed client and
         * enqueues it. Results come back on OkHttp's thread in onFailure or onResponse.
         */
        private void loadImage() {
            OkHttpClient client = OkhttpUtils.getCacheClient(itemView.getContext());

            Request.Builder builder = new Request.Builder()
                    .url(StringUtil.decode(result.imgUrl))
                    .get();

            // OkHttp throws IllegalArgumentException for a Referer value it rejects as a header.
            // The request then goes out without that header.
            if (!StringUtil.isEmpty(result.imgRefUrl)) {
                try {
                    builder.addHeader("Referer", result.imgRefUrl);
                } catch (IllegalArgumentException e) {
                    // NO LOG
                }
            }

            Request request = builder.build();

            // A call that was executed and not cancelled is still running or already done, so a
            // second attach or PageChangeEvent does not start a duplicate download. A cancelled or
            // never-run call is replaced.
            if (mCall != null && mCall.isExecuted()) {
                if (!mCall.isCanceled()) {
                    // すでに実行済みなので何もしない
                    return;
                }
            }

            mCall = client.newCall(request);
            mCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Cancellation from detach or a page change lands here and stays silent.
                    // Otherwise the exception type picks the message (timeout, SSL handshake or
                    // generic network), the message goes into the position's error state, and a
                    // Fail event is posted.
                    if (call != null && call.isCanceled()) {
                        // NO LOG
                    } else {
                        if (e instanceof SocketTimeoutException) {
                            mDetailViewModel.getDetailStatus(position).setError(itemView.getContext().getString(R.string.error_message_timeout));
                        } else if (e instanceof SSLHandshakeException) {
                            mDetailViewModel.getDetailStatus(position).setError(itemView.getContext().getString(R.string.error_message_ssl_handshake));
                        } else {
                            mDetailViewModel.getDetailStatus(position).setError(itemView.getContext().getString(R.string.message_network_error));
                        }

                        EventBusHolder.get().post(new DetailFragment.PagerItemEvent(position, DetailFragment.PagerItemEvent.Type.Fail));
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        // Each response gets a new, uniquely named file in the app cache dir.
                        // mFile is overwritten so that detach can delete it.
                        File tmpDir = new File(CacheLib.getCacheDir(itemView.getContext()));
                        mFile = File.createTempFile("tmp.", ".img", tmpDir);
                        bufferedOutputStream = new BufferedOutputStream(
                                new FileOutputStream(mFile)
                        );

                        // Non-2xx responses go to the else branch further down.
                        if (response.isSuccessful()) {
                            String type = response.header("content-type");

                            // GIF needs an exact content-type match. SVG also matches a type with
                            // parameters, such as "image/svg+xml; charset=utf-8".
                            boolean isGIF = StringUtil.equals("image/gif", type);
                            boolean isSVG = StringUtil.equals("image/svg+xml", type);
                            if(type != null && type.contains("image/svg+xml")) {
                                isSVG = true;
                            }

                            ResponseBody body = response.body();

                            // データの長さを取得
                            final int max = (int) body.contentLength();

                            // contentLength is -1 when the server sends no length. In that case
                            // the size is stored after the read loop from the byte total instead
                            // of now.
                            if (max >= 0) {
                                // データの長さが取得できるならデータの長さを登録+表示
                                SearchResultUtil.setFileSize(result.id, StringUtil.sizeToString(max));
                            }

                            // A known length gives a determinate bar whose max is that length; an
                            // unknown length gives an indeterminate spinner.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (progress == null) {
                                        return;
                                    }

                                    progress.setVisibility(View.VISIBLE);
                                    if (max >= 0) {
                                        progress.setIndeterminate(false);
                                        progress.setMax(max);
                                        progress.setProgress(0);
                                    } else {
                                        progress.setIndeterminate(true);
                                    }
                                }
                            });

                            // 決められたバイト数分だけデータを読み込んでファイル出力
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(body.byteStream());
                            // Copies the body in 4096-byte chunks, checking isCanceled before each
                            // read, and posts the running total to the progress bar after each
                            // chunk. For example, if each read fills the buffer, a 10,000-byte
                            // body arrives as 4096, 4096 and 1808 bytes and posts totals 4096,
                            // 8192 and 10000.
                            byte[] buffer = new byte[4096];
                            int total = 0;
                            int p = 0;
                            while (!call.isCanceled()) {
                                p = bufferedInputStream.read(buffer, 0, buffer.length);
                                if (p == -1) {
                                    break;
                                } else {
                                    bufferedOutputStream.write(buffer, 0, p);
                                    total += p;
                                    final int finalTotal = total;
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progress == null) {
                                                return;
                                            }

                                            if (max >= 0) {
                                                progress.setProgress(finalTotal);
                                            }
                                        }
                                    });
                                }
                            }

                            // The finally block below still closes the output stream. The partial
                            // file is left for onDetachedFromWindow to delete.
                            if (p != -1) {
                                // キャンセルされた
                                return;
                            }

                            // 終了
                            bufferedOutputStream.close();

                            // content-lengthがなかった場合合計を登録+表示
                            if (max < 0) {
                                SearchResultUtil.setFileSize(result.id, StringUtil.sizeToString(total));
                            }

                            // A local copy of mFile, checked for null before decoding.
                            File file = mFile;
                            if (file == null) {
                                return;
                            }

                            // Decodes only the header, which reads the pixel size without
                            // allocating pixels. size is then the ARGB_8888 byte count at 4 bytes
                            // per pixel.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getPath(), options);
                            int width = options.outWidth;
                            int height = options.outHeight;
                            int size = width * height * 4;

                            // A raster image whose decoded size differs from the width and height
                            // stored for the result is reported as "404 Not Found" through the
                            // image callback. That callback hides progress and posts Fail. For
                            // example, a result stored as 800x600 that decodes as 1x1 is rejected.
                            if (!isSVG && ((result.height != height || result.width != width))) {
                                // サーバーからのサイズが違うなら飛ばす
                                // かつ、SVGの場合は無視
                                mDetailViewModel.getDetailStatus(position).setError("404 Not Found");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mImageCallback.onFail();
                                    }
                                });
                                return;
                            }

                            // Doubles the sample size and halves the estimated bytes until the
                            // estimate is under the ceiling. For example, 8000x5000 gives
                            // 160,000,000 bytes, above 104,857,600, so one pass gives scale 2 and
                            // 80,000,000. Images at or under the ceiling keep scale 1.
                            int scale = 1;
                            if (size > MAX_BITMAP_SIZE) {
                                while (size > MAX_BITMAP_SIZE) {
                                    scale = scale * 2;
                                    size = size / 2;
                                }
                            }

                            // The GIF is decoded here on the callback thread with the sample size,
                            // and more than one frame marks it as animated, which shows the play
                            // toggle. It is stopped before being handed to the callback, so it
                            // stays still until the playing LiveData turns true.
                            if (isGIF) {
                                if (file.exists()) {
                                    GifDrawable gif = new GifDrawableBuilder()
                                            .from(file)
                                            .sampleSize(scale)
                                            .build();
                                    if (gif.getNumberOfFrames() > 1) {
                                        mDetailViewModel.getDetailStatus(position).setAnimationGif(true);
                                    }
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            gif.stop();

                                            mImageCallback.onSuccess(gif);
                                        }
                                    });
                                }
                            } else if (isSVG) {
                                try {
                                    if (file.exists()) {
                                        // Parsing runs on the callback thread, while rendering
                                        // runs on the main thread because it sets the image view.
                                        // A parse failure is recorded to Crashlytics and reported
                                        // as a decode error.
                                        SVG svg = SVG.getFromInputStream(new FileInputStream(file));
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (image != null) {
                                                    // A document without a positive width and height
                                                    // cannot be sized, so it is reported through
                                                    // onError.
                                                    if(svg.getDocumentWidth() > 0 && svg.getDocumentHeight() > 0) {
                                                        int w = (int) Math.ceil(svg.getDocumentWidth());
                                                        int h = (int) Math.ceil(svg.getDocumentHeight());
                                                        float s = 1;

                                                        // Doubles the canvas and the scale until the byte
                                                        // count reaches the ceiling. The long cast keeps the
                                                        // product from overflowing int. For example, a
                                                        // 300x200 document starts at 240,000 bytes and stops
                                                        // at 9600x6400 with s = 32, which the division below
                                                        // turns into 1200x800 at scale 4.
                                                        while((long) w * h * 4 < MAX_BITMAP_SIZE) {
                                                            w *= 2;
                                                            h *= 2;
                                                            s *= 2;
                                                        }

                                                        // Dividing by 8 brings the bitmap back under the
                                                        // limit while keeping w, h and s in step. In the
                                                        // 100x100 case this gives an 800x800 bitmap drawn at
                                                        // scale 8. Integer division truncates w and h.
                                                        w /= 8;
                                                        h /= 8;
                                                        s /= 8;

                                                        // Checks the result of the division: a zero side or
                                                        // a byte count above the ceiling is reported through
                                                        // onError instead of creating the bitmap.
                                                        if (w < 1 || h < 1 || (long) w * h * 4 > MAX_BITMAP_SIZE) {
                                                            onError(null);
                                                            return;
                                                        }

                                                        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                                                        // Fills the bitmap with white so transparent SVG
                                                        // areas show as white, then draws the document at
                                                        // scale s inside save and restore.
                                                        Canvas canvas = new Canvas(bmp);
                                                        canvas.drawRGB(255, 255, 255);
                                                        canvas.save();
                                                        canvas.scale(s, s);
                                                        svg.renderToCanvas(canvas);
                                                        canvas.restore();

                                                        image.setImageBitmap(bmp);
                                                        // onSuccess marks the original as cached, hides
                                                        // progress and posts Success, the same steps the
                                                        // other paths take through mImageCallback.
                                                        onSuccess();
                                                    } else {
                                                        onError(null);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } catch(SVGParseException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onError(e);
                                        }
                                    });
                                }
                            } else {
                                // Raster images are loaded from the temp file by Picasso on the
                                // main thread. When sampled, the target is the decoded size
                                // divided by the sample size, so 8000x5000 at scale 2 is resized
                                // to 4000x2500. The current drawable, the thumbnail if nothing
                                // else has replaced it, stays as the placeholder until the full
                                // image is ready.
                                final int sampleSize = scale;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (image == null) {
                                            return;
                                        }
                                        // clearState can set mFile to null if the holder is
                                        // rebound before this runnable runs.
                                        if (mFile == null) {
                                            return;
                                        }

                                        if (mFile.exists()) {
                                            if (sampleSize > 1) {
                                                PicassoUtils.get().load(mFile).noFade().resize(width / sampleSize, height / sampleSize)
                                                        .placeholder(image.getDrawable()).into(image, PicassoUtils.getCallback(DetailViewHolder.this));
                                            } else {
                                                PicassoUtils.get().load(mFile).noFade().placeholder(
                                                        image.getDrawable()).into(image, PicassoUtils.getCallback(DetailViewHolder.this));
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // Reads the body to consume it, then stores "code message" as the
                            // error, for example "403 Forbidden", and posts Fail. Exceptions while
                            // reading are swallowed.
                            try {
                                response.body().string();
                                mDetailViewModel.getDetailStatus(position).setError(response.code() + " " + response.message());
                                EventBusHolder.get().post(new DetailFragment.PagerItemEvent(position, DetailFragment.PagerItemEvent.Type.Fail));
                            } catch (Exception e) {
                                // NO LOG
                            }
                        }
                    } catch(StreamResetException e) {
                        // This handler comes before the IOException one because
                        // StreamResetException extends IOException. A reset on a cancelled call
                        // stays silent; otherwise a network error is reported through the image
                        // callback.
                        if (call != null && call.isCanceled()) {
                            // NO LOG
                        } else {
                            mDetailViewModel.getDetailStatus(position).setError(itemView.getContext().getString(R.string.message_network_error));
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mImageCallback.onFail();
                                }
                            });
                        }
                    } catch (IOException e) {
                        // 例外発生時
                        if (call != null && call.isCanceled()) {
                            // NO LOG
                        } else {
                            // Other I/O failures on a live call are recorded to Crashlytics and
                            // mapped to the same three messages that onFailure uses.
                            FirebaseCrashlytics.getInstance().recordException(e);

                            if (e instanceof SocketTimeoutException) {
                                mDetailViewModel.getDetailStatus(position).setError(itemView.getContext().getString(R.string.error_message_timeout));
                            } else if (e instanceof SSLHandshakeException) {
                                mDetailViewModel.getDetailStatus(position).setError(itemView.getContext().getString(R.string.error_message_ssl_handshake));
                            } else {
                                mDetailViewModel.getDetailStatus(position).setError(itemView.getContext().getString(R.string.message_network_error));
                            }
                            EventBusHolder.get().post(new DetailFragment.PagerItemEvent(position, DetailFragment.PagerItemEvent.Type.Fail));
                        }
                    } finally {
                        // Closes the output stream on every exit path, including the cancel return
                        // and the decode errors. It may already have been closed after a full
                        // read.
                        if (bufferedOutputStream != null) {
                            try {
                                bufferedOutputStream.close();
                            } catch (IOException e) {
                                // NO LOG
                            }
                        }
                    }
                }
            });
        }

        /**
         * The SVG path calls this after setting the bitmap. It is also public, and
         * PicassoUtils.getCallback receives this holder.
         */
        public void onSuccess() {
            mDetailViewModel.getDetailStatus(position).setOriginalImageCached(true);

            if(progress != null) {
                progress.setVisibility(View.INVISIBLE);
            }

            EventBusHolder.get().post(new DetailFragment.PagerItemEvent(position, DetailFragment.PagerItemEvent.Type.Success));
        }

        /**
         * Used by the size-mismatch, stream-reset and GIF paths. onSuccess sets the drawable in
         * the image view. onFail only hides progress and posts Fail, leaving the error message to
         * whatever set it before.
         */
        private ImageDecoder.Callback mImageCallback = new ImageDecoder.Callback() {
            @Override
            public void onSuccess(Drawable drawable) {
                mDetailViewModel.getDetailStatus(position).setOriginalImageCached(true);

                if(progress != null) {
                    progress.setVisibility(View.INVISIBLE);
                }

                // 画像セット
                if(image != null) {
                    image.setImageDrawable(drawable);
                }

                EventBusHolder.get().post(new DetailFragment.PagerItemEvent(position, DetailFragment.PagerItemEvent.Type.Success));
            }
            @Override
            public void onFail() {
                if(progress != null) {
                    progress.setVisibility(View.INVISIBLE);
                }

                EventBusHolder.get().post(new DetailFragment.PagerItemEvent(position, DetailFragment.PagerItemEvent.Type.Fail));
            }
        };


        /**
         * Reports any decode failure with the fixed message "Decode Error". The exception argument
         * is not read here.
         */
        public void onError(Exception e) {
            if(progress != null) {
                progress.setVisibility(View.INVISIBLE);
            }

            mDetailViewModel.getDetailStatus(position).setError("Decode Error");

            EventBusHolder.get().post(new DetailFragment.PagerItemEvent(position, DetailFragment.PagerItemEvent.Type.Fail));
        }

        /**
         * Bus event for button taps. id is the tapped frame's view id, and position is the
         * holder's position at tap time.
         */
        public static class OnViewClickEvent implements IEvent {
            public int id = 0;
            public int position = 0;

            public static void postEvent(int id, int position) {
                OnViewClickEvent e = new OnViewClickEvent();
                e.id = id;
                e.position = position;
                EventBusHolder.get().post(e);
            }
        }
    }

    /**
     * Backing list for the adapter. getList returns this live instance.
     */
    private List<SearchResultJoin> mList = new ArrayList<>();
    public List<SearchResultJoin> getList() {
        return mList;
    }
    /**
     * Snapshots the old items first because mList is cleared before dispatch. The diff is computed
     * while both lists are intact; mList then takes the new items, and dispatchUpdatesTo sends
     * insert, remove and move notifications.
     */
    public void setNewDataList(List<SearchResultJoin> value) {
        List<SearchResultJoin> oldList = new ArrayList<>();
        oldList.addAll(mList);

        DiffUtil.Callback callback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return value.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Items match by id alone.
                return oldList.get(oldItemPosition).id == value.get(newItemPosition).id;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Contents are also compared by id alone, so two rows with the same id count as
                // unchanged and produce no change notification even if their other fields differ.
                return oldList.get(oldItemPosition).id == value.get(newItemPosition).id;
            }
        };

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        mList.clear();
        mList.addAll(value);
        result.dispatchUpdatesTo(this);
    }
}
