/*
 * Hosts the image result list. After inflation it binds the RecyclerView and builds a layout
 * manager, a divider, an adapter and a scroll listener from the app settings, and setRecyclerView
 * rebuilds all of them each time it is called again. Callers load rows with updateDataList and
 * then call notifyDataSetChanged. The adapter reads positions through MainView's in-feed helpers,
 * which, when mUseInFeedAds is set, insert one ad slot after each block of mInFeedAdsFrequency
 * images and map adapter positions back to data positions. Reaching the last item while scrolling
 * posts a CheckUpdateEvent on the shared bus, and taps post events that carry the data index,
 * source and hash.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.CheckUpdateEvent;
import jp.beltelor.android.img.common.events.ItemClickEvent;
import jp.beltelor.android.img.common.events.ItemLongClickEvent;
import jp.beltelor.android.img.lib.app.MessageLib;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.lib.util.StringUtil;
import jp.beltelor.android.img.lib.view.SquareLayout;
import jp.beltelor.android.img.models.data.ImageData;
import jp.beltelor.android.img.models.room.SearchResultUtil;
import jp.beltelor.android.img.models.room.lib.SearchResultJoin;

public class MainView extends RelativeLayout{

    private static final String TAG = MainView.class.getSimpleName();

    /**
     * ButterKnife.bind in onFinishInflate fills this through MainView_ViewBinding. It is null
     * before that and after unbinding.
     */
    @BindView(R.id.main_recycler)
    RecyclerView mRecyclerView = null;
    /**
     * Each setRecyclerView call replaces this manager. The scroll listener reads the field, not a
     * captured copy, so it always checks the current manager.
     */
    private RecyclerView.LayoutManager mLayoutManager = null;
    /**
     * Each setRecyclerView call creates a new adapter with an empty list, so after a layout change
     * the data must be loaded again with updateDataList.
     */
    private ImageAdapter mAdapter = null;
    /**
     * This is kept only so the next setRecyclerView can remove it. It is non-null only after a
     * linear-mode setup.
     */
    private RecyclerView.ItemDecoration mDivider = null;
    /**
     * This is kept so the next setRecyclerView can detach it before adding a new listener.
     */
    private RecyclerView.OnScrollListener mScrollListener = null;

    /**
     * Holds one of the ImageAdapter display-mode constants (TYPE_GRID to TYPE_LINEAR), not one of
     * the view-type constants.
     */
    private int mDisplayMode = ImageAdapter.TYPE_GRID;

    private Unbinder unbind = null;

    /**
     * When this is true, every adapter index where index % 46 == 45 (45, 91, …) is an ad slot. It
     * is read live by the span lookup and by all the in-feed helpers.
     */
    private boolean mUseInFeedAds = false;
    /**
     * This is the number of images between two ad slots. The period of the adapter positions is
     * this value plus one.
     */
    private int mInFeedAdsFrequency = 45;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //レイアウト読み込み完了後に実行

        unbind = ButterKnife.bind(this);

        // The adapter is created here. Calling updateDataList, getCount or notifyDataSetChanged
        // before inflation finishes would dereference a null mAdapter.
        setRecyclerView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    //---------------------------------------------------------------------------------------------
    //Function
    //---------------------------------------------------------------------------------------------
    public void updateDataList(List<SearchResultJoin> list){
        // Replaces the contents in place, and a null list just empties it. Nothing is notified, so
        // callers must call notifyDataSetChanged afterwards for the view to redraw.
        mAdapter.mList.clear();
        if(list != null) mAdapter.mList.addAll(list);
    }

    public void notifyDataSetChanged(){
        // The adapter's count includes ad slots, so the RecyclerView sees data rows plus ads after
        // this call.
        mAdapter.notifyDataSetChanged();
    }

    public int getCount(){
        // Counts data rows only. The adapter's getItemCount adds the ad slots on top of this
        // number.
        return mAdapter.mList.size();
    }

    /**
     * 画像データをＤＢに追加する
     * @param list 画像データ一覧
     */
    public void addImageData(List<ImageData> list){
        // The list must be non-null. An empty list only shows the no-result message for the given
        // duration, and skips both the settings write and the insert.
        if(list.size() == 0) {
            MessageLib.message(getContext(), R.string.message_no_result, 2);
            return;
        }

        //Google検索設定を保存
        GoogleSearchSettings.setEi(getContext(), list.get(0).ei);

        // Only stores the rows. What is shown changes only when a caller pushes data back through
        // updateDataList.
        SearchResultUtil.insert(list);
    }

    /**
     * 設定ダイアログの設定にそってグリッドの表示を変える
     */
    public void setRecyclerView(){
        // The count is read once up front because both grid branches use it. The linear branch
        // ignores it.
        int mColumnCount = getColumnCount();
        // Removing the old divider and listener first keeps repeated calls from stacking
        // decorations or firing duplicate end-of-list events.
        if(mDivider != null) mRecyclerView.removeItemDecoration(mDivider);
        mDivider = null;
        if(mScrollListener != null) mRecyclerView.removeOnScrollListener(mScrollListener);
        // A stored value that matches no case falls to the default branch, which is the linear
        // list.
        mDisplayMode = AppSettings.DisplayMode.get(getContext());
        switch(mDisplayMode){
        case ImageAdapter.TYPE_LINEAR:
        default:
            mLayoutManager = new LinearLayoutManager(getContext());
            // The divider follows the LinearLayoutManager's orientation, which is vertical for
            // this constructor.
            DividerItemDecoration mItemDecoration = new DividerItemDecoration(getContext(), ((LinearLayoutManager) mLayoutManager).getOrientation());
            mItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_divider));
            mRecyclerView.addItemDecoration(mItemDecoration);
            mDivider = mItemDecoration;
            break;
        case ImageAdapter.TYPE_MASONRY:
            // A ScrollDirection of 0 means vertical and any other value means horizontal.
            // getColumnCount and onCreateViewHolder use the same test.
            if(AppSettings.ScrollDirection.get(getContext()) == 0) {
                //縦スクロール
                mLayoutManager = new StaggeredGridLayoutManager(mColumnCount, StaggeredGridLayoutManager.VERTICAL);
            }else{
                //横スクロール
                mLayoutManager = new StaggeredGridLayoutManager(mColumnCount, StaggeredGridLayoutManager.HORIZONTAL);
            }
            break;
        case ImageAdapter.TYPE_GRID:
        case ImageAdapter.TYPE_MANGA:
            if(AppSettings.ScrollDirection.get(getContext()) == 0) {
                //縦スクロール
                mLayoutManager = new GridLayoutManager(getContext(), mColumnCount, GridLayoutManager.VERTICAL, false);
                ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    // Only the vertical grid installs this lookup. With ads on, an ad slot takes 3
                    // spans and each image takes 1. With ads off, every item takes a single span.
                    @Override
                    public int getSpanSize(int position) {
                        if(mUseInFeedAds){
                            return isInFeedAds(position) ? 3 : 1;
                        }else {
                            return 1;
                        }
                    }
                });

             }else{
                //横スクロール
                mLayoutManager = new GridLayoutManager(getContext(), mColumnCount, GridLayoutManager.HORIZONTAL, false);
            }
            break;
        }
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Passing this gives the adapter access to the in-feed helpers, so a later change to
        // mUseInFeedAds is seen without recreating the adapter.
        mAdapter = new ImageAdapter(this, getContext(), mDisplayMode);
        mRecyclerView.setAdapter(mAdapter);

        //最終行の一覧に到達したかどうか
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // GridLayoutManager extends LinearLayoutManager, so it must be tested before the
                // linear branch. The staggered manager needs its own branch because it reports one
                // last position per span.
                if(mLayoutManager instanceof GridLayoutManager){
                    // For example, with 20 items the last visible index is 19, and 19 + 1 == 20,
                    // so the event is posted. The event fires on every scroll callback while the
                    // last item is visible, so it can arrive several times.
                    if((((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition() + 1) == mAdapter.getItemCount()){
                        EventBusHolder.get().post(new CheckUpdateEvent());
                    }
                }else if(mLayoutManager instanceof StaggeredGridLayoutManager){
                    int mCount = 0;
                    // Takes the largest last-visible index across all spans. Spans ending at 17
                    // and 19 give 19, which becomes 20 after the increment.
                    for(int pos : ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null))
                        mCount = Math.max(mCount, pos);
                    mCount++;
                    if(mCount == mAdapter.getItemCount()){
                        EventBusHolder.get().post(new CheckUpdateEvent());
                    }
                }else if(mLayoutManager instanceof LinearLayoutManager){
                    if((((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition() + 1) == mAdapter.getItemCount()){
                        EventBusHolder.get().post(new CheckUpdateEvent());
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * 設定と表示の向きから適切な列数と取得する
     * @return 列数
     */
    private int getColumnCount(){
        int orientation = getResources().getConfiguration().orientation;

        // The wide count is used when the span axis runs along the longer screen side. That
        // happens in portrait with horizontal scroll, where columns stack down the height, and in
        // landscape with vertical scroll, where columns run across the width.
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            if(AppSettings.ScrollDirection.get(getContext()) == 0){
                //縦スクロール
                return AppSettings.ColumnCount.get(getContext());
            }else{
                //横スクロール
                return AppSettings.ColumnCountWide.get(getContext());
            }
        }else{
            if(AppSettings.ScrollDirection.get(getContext()) == 0) {
                //縦スクロール
                return AppSettings.ColumnCountWide.get(getContext());
            }else{
                //横スクロール
                return AppSettings.ColumnCount.get(getContext());
            }
        }
    }

    public void scrollToPosition(int position){
        // Only guards against an unbound RecyclerView. The position is an adapter index, so with
        // ads on it must already include the ad slots.
        if(mRecyclerView != null){
            mRecyclerView.scrollToPosition(position);
        }
    }

    //---------------------------------------------------------------------------------------------
    //In-feed ads
    private boolean isInFeedAds(int position){
        // With a frequency of 45: 45 % 46 == 45, so 45 is an ad, while 44 and 46 are images. The
        // result is always false when ads are off.
        return mUseInFeedAds && (position % (mInFeedAdsFrequency + 1) == mInFeedAdsFrequency);
    }

    /**
     * Adds one slot per full block of images: 90 becomes 92 and 44 stays 44. With exactly 45
     * images the count is 46, and the last index, 45, is an ad.
     */
    private int getModifiedItemCount(int original){
        //In-feedを使う場合はMainViewで定義しているmInFeedAdsFrequencyを使って、表示用のリストに広告分の要素を反映させる
        return mUseInFeedAds ? (original + (original / mInFeedAdsFrequency)) : original;
    }

    /**
     * Subtracts the ad slots that come before the index. For example, 46 - 46/46 = 45, so adapter
     * index 46 is data row 45. The result is only meaningful for image positions.
     */
    private int getOriginalPosition(int modified){
        //In-feed広告の分をずらしてもとの位置を調べる
        return mUseInFeedAds ? (modified - (modified / (mInFeedAdsFrequency + 1))) : modified;
    }

    private SearchResultJoin getModifiedItem(List<SearchResultJoin> list, int position){
        // Returns null for an ad slot. onBindViewHolder relies on that null to tell ads apart from
        // images.
        if(isInFeedAds(position)) {
            //広告の位置には画像データがない
            return null;
        }else{
            //In-feedの列を反映させたposition
            return list.get(getOriginalPosition(position));
        }
    }

    /**
     * The adapter's getItemViewType delegates here, so view types follow the same ad pattern as
     * the item count.
     */
    private int getModifiedItemViewType(int position){
        if(isInFeedAds(position)){
            return ImageAdapter.TYPE_IN_FEED_AD;
        }
        return ImageAdapter.TYPE_IMAGE;
    }

    //---------------------------------------------------------------------------------------------
    //Static Function
    //---------------------------------------------------------------------------------------------
    private static String mask(String text){
        return text;
    }

    //---------------------------------------------------------------------------------------------
    //Adapter
    //---------------------------------------------------------------------------------------------
    private static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>{

        /**
         * TYPE_IMAGE and TYPE_IN_FEED_AD are view types, while TYPE_GRID through TYPE_LINEAR are
         * display modes. The two sets share the values 0 and 1, but they are never compared
         * against each other.
         */
        public static final int TYPE_IMAGE = 0;
        public static final int TYPE_IN_FEED_AD = 1;
        public static final int TYPE_GRID = 0;
        public static final int TYPE_MANGA = 1;
        public static final int TYPE_MASONRY = 2;
        public static final int TYPE_LINEAR = 3;

        private MainView mMain = null;

        private Context mContext = null;
        private LayoutInflater mInf = null;

        /**
         * The adapter owns this list, but MainView.updateDataList writes to it directly. It holds
         * data rows only, with no ad placeholders.
         */
        private List<SearchResultJoin> mList = new ArrayList<>();

        private int mDisplayMode = TYPE_GRID;

        public ImageAdapter(MainView holder, Context context, int mode){
            super();
            mMain = holder;
            mContext = context;
            mDisplayMode = mode;
            mInf = LayoutInflater.from(mContext);
        }

        @Override
        public int getItemCount() {
            // Reports data rows plus ad slots, so every position the RecyclerView asks about is an
            // adapter index, not a data index.
            return mMain.getModifiedItemCount(mList.size());
        }

        @Override
        public int getItemViewType(int position) {
            return mMain.getModifiedItemViewType(position);
        }

        public SearchResultJoin getItem(int position){
            return mMain.getModifiedItem(mList, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An ad row gets its own layout whatever the display mode, and its ViewHolder leaves
            // every field null.
            if(viewType == TYPE_IN_FEED_AD){
                return new ViewHolder(mInf.inflate(R.layout.in_feed_ads_item, parent, false), viewType);
            }

            switch(mDisplayMode){
            case TYPE_GRID:
            case TYPE_MANGA:
                return new ViewHolder(mInf.inflate(R.layout.grid_item, parent, false), viewType);
            case TYPE_MASONRY:
                // Horizontal masonry reuses grid_item, and onBindViewHolder casts that item's root
                // to SquareLayout. So grid_item's root must be a SquareLayout.
                if(AppSettings.ScrollDirection.get(parent.getContext()) == 0){
                    //縦スクロール
                    return new ViewHolder(mInf.inflate(R.layout.masonry_item, parent, false), viewType);
                }else{
                    //横スクロール
                    return new ViewHolder(mInf.inflate(R.layout.grid_item, parent, false), viewType);
                }
            case TYPE_LINEAR:
            // Linear mode and any unrecognised display mode get the row layout with text fields.
            default:
                return new ViewHolder(mInf.inflate(R.layout.linear_item, parent, false), viewType);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A null item marks an ad slot. Image rows take the first branch and ads take the else
            // branch.
            SearchResultJoin item = getItem(position);
            if(item != null){
                //1はダウンロード済み、-1は状態なし
                int status = item.status == null ? -1 : item.status;

                // Only manga mode uses FIT_CENTER, which shows the whole image. The other modes
                // crop to fill the cell.
                if(mDisplayMode == TYPE_GRID || mDisplayMode == TYPE_MASONRY || mDisplayMode == TYPE_LINEAR){
                    holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }else{
                    holder.thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                // The frame is reset to GONE on every bind and shown only if at least one label is
                // enabled. A recycled holder therefore never keeps the frame visible after both
                // settings are turned off.
                holder.frame.setVisibility(View.GONE);
                if(AppSettings.DisplayImageSize.get(mContext)) {
                    holder.frame.setVisibility(View.VISIBLE);
                    holder.size.setVisibility(View.VISIBLE);
                    holder.size.setText(item.usg);
                }else{
                    holder.size.setVisibility(View.INVISIBLE);
                }
                if(AppSettings.DisplayImageCapacity.get(mContext)) {
                    holder.frame.setVisibility(View.VISIBLE);
                    holder.capacity.setVisibility(View.VISIBLE);
                    holder.capacity.setText(item.os);
                }else{
                    holder.capacity.setVisibility(View.INVISIBLE);
                }

                // Clearing the image first stops a recycled holder from showing the previous
                // thumbnail while Picasso loads the new one.
                holder.thumb.setImageDrawable(null);

                if(AppSettings.Theme.isDarkTheme(mContext)) {
                    holder.thumb.setBackgroundColor(Color.rgb(48, 48, 48));
                }else{
                    holder.thumb.setBackgroundColor(Color.rgb(250, 250, 250));
                }

                // The ratio is height over width: an image 400 high and 600 wide gives about
                // 0.667. It is set on the SquareLayout, which is a child frame in vertical masonry
                // and the item root in horizontal masonry.
                if(mDisplayMode == TYPE_MASONRY){
                    if(AppSettings.ScrollDirection.get(holder.itemView.getContext()) == 0) {
                        //縦スクロール
                        ((SquareLayout) holder.itemView.findViewById(R.id.square_frame)).rate = item.height / (float) item.width;
                    }else{
                        //横スクロール
                        ((SquareLayout) holder.itemView).rate = item.height / (float) item.width;
                    }
                }

                // The selection colour takes priority over the downloaded tint, and the check box
                // shows only for selected rows. Every branch sets both the background and the
                // check box, so recycled rows get fully reset.
                if(item.selected == 1){
                    if(AppSettings.Theme.isDarkTheme(mContext)) {
                        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.darkColorAccentLight)); //選択
                    }else{
                        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.lightColorAccentLight)); //選択
                    }
                    holder.check.setVisibility(View.VISIBLE);
                }else if(status == 1){
                    if(AppSettings.ShowDownloadedMark.get(mContext)) {
                        // A half-transparent red: alpha 127 of 255.
                        holder.itemView.setBackgroundColor(Color.argb(127, 255, 0, 0)); //ダウンロード済み
                    }else{
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT); //空白
                    }
                    holder.check.setVisibility(View.INVISIBLE);
                }else{
                    holder.itemView.setBackgroundColor(Color.TRANSPARENT); //空白
                    holder.check.setVisibility(View.INVISIBLE);
                }

                // The corner mark's visibility is only written while ShowDownloadedMark is
                // enabled.
                if(AppSettings.ShowDownloadedMark.get(mContext)) {
                    if (status == 1) {
                        holder.downloaded.setVisibility(View.VISIBLE);
                    } else {
                        holder.downloaded.setVisibility(View.INVISIBLE);
                    }
                }

                // Site title, URL and description are written only in linear mode. The URL is
                // shown wrapped in angle brackets.
                if(mDisplayMode == TYPE_LINEAR){
                    holder.title.setText(mask(item.info));
                    holder.url.setText("<" + mask(item.cite) + ">");
                    holder.desc.setText(mask(item.title));
                }

                // The listener captures the position and item from this bind. getOriginalPosition
                // converts the position so that the reported index counts data rows, not ad slots.
                holder.touch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusHolder.get().postDelayed(ItemClickEvent.newEvent(mMain.getOriginalPosition(position), item.src, item.hash));
                    }
                });
                holder.touch.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EventBusHolder.get().post(ItemLongClickEvent.newEvent(item.src, item.hash));
                        // Returning true consumes the long press, so no click event follows it.
                        return true;
                    }
                });

                // The stored source is decoded by StringUtil before Picasso loads it into the
                // cleared thumbnail.
                PicassoUtils.get().load(StringUtil.decode(item.src)).into(holder.thumb);
            }else{
                // In staggered layouts the span width comes from the item's layout params, so
                // setFullSpan makes the ad cover every column. Grid ads are widened by the span
                // lookup instead.
                if(mDisplayMode == TYPE_MASONRY){
                    //Draw the in-feed ad full width.
                    StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    lp.setFullSpan(true);
                }
            }
        }

        /**
         * The views are looked up once per item view. Ad holders keep every field null, which is
         * fine because binding an ad slot never reads them.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            ImageView thumb = null;
            FrameLayout frame = null;
            AppCompatTextView size = null;
            AppCompatTextView capacity = null;
            AppCompatCheckBox check = null;
            View downloaded = null;
            View touch = null;
            AppCompatTextView title = null;
            AppCompatTextView url = null;
            AppCompatTextView desc = null;

            public ViewHolder(View itemView, int viewType) {
                super(itemView);

                if(viewType != TYPE_IN_FEED_AD){
                    thumb = (ImageView) itemView.findViewById(R.id.image_thumb);
                    frame = (FrameLayout) itemView.findViewById(R.id.background_size);
                    size = (AppCompatTextView) itemView.findViewById(R.id.text_size);
                    capacity = (AppCompatTextView) itemView.findViewById(R.id.text_capacity);
                    check = (AppCompatCheckBox) itemView.findViewById(R.id.check_selected);
                    downloaded = itemView.findViewById(R.id.corner_mark_downloaded);
                    touch = itemView.findViewById(R.id.frame_grid_item);
                    title = (AppCompatTextView) itemView.findViewById(R.id.text_site_title);
                    url = (AppCompatTextView) itemView.findViewById(R.id.text_site_url);
                    desc = (AppCompatTextView) itemView.findViewById(R.id.text_description);
                }
            }
        }
    }
}
