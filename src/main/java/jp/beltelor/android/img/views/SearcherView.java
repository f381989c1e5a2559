/*
 * A RelativeLayout that lists search suggestions in a RecyclerView. After inflation it sets up the
 * list and loads saved search history; later trend and suggestion events replace that content.
 * Every source is turned into Tables.SearchHistory rows before it reaches the adapter. Taps on a
 * row or its clear icon are posted as ViewClickEvent objects on the shared event bus rather than
 * handled here. Deleting a history entry reloads the whole history once the delete completes.
 */
package jp.beltelor.android.img.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.app.widget.SimpleDividerItemDecoration;
import jp.beltelor.android.img.common.events.SuggestionLoadEvent;
import jp.beltelor.android.img.common.events.TrendLoadEvent;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.provider.Tables;
import jp.beltelor.android.img.models.room.ExecuteCallback;
import jp.beltelor.android.img.models.room.QueryCallback;
import jp.beltelor.android.img.models.room.SearchHistoryUtil;
import jp.beltelor.android.img.models.room.lib.SearchHistory;

public class SearcherView extends RelativeLayout {

    private RecyclerView mRecyclerView = null;
    private AppCompatEditText mEditText = null;
    private SuggestionAdapter mAdapter = null;

    public SearcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The recycler must exist in the inflated layout; there is no null check, so a missing id
        // fails here.
        mRecyclerView = (RecyclerView)findViewById(R.id.recycler_suggestion);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources()));

        mAdapter = new SuggestionAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        // search history
        loadSearchHistory();
    }

    public void loadSearchHistory() {
        SearchHistoryUtil.selectAllSearchHistory(new QueryCallback<SearchHistory>() {
            @Override
            public void onResult(List<SearchHistory> searchHistories) {
                // Copies id, query and dateTime from each stored entry, so history rows keep their
                // delete target and show a clear icon when dateTime is non-zero.
                List<Tables.SearchHistory> suggestions = new ArrayList<>(searchHistories.size());
                for (SearchHistory e : searchHistories) {
                    Tables.SearchHistory s = new Tables.SearchHistory();
                    s.id = e.id;
                    s.query = e.query;
                    s.dateTime = e.dateTime;
                    suggestions.add(s);
                }
                // An empty history yields an empty list, which also clears any trends or
                // suggestions shown before.
                mAdapter.setDataList(suggestions);
            }
        });
    }

    public void trendLoadSuccess(TrendLoadEvent event) {
        List<Tables.SearchHistory> list = new ArrayList<>(event.trends.size());
        for (String f : event.trends) {
            // Only query is filled in; id and dateTime keep the row's initial values, and dateTime
            // decides the clear icon in onBindViewHolder.
            Tables.SearchHistory s = new Tables.SearchHistory();
            // fromHtml strips markup and decodes entities before the text is kept, so "<b>cat</b>
            // &amp; dog" becomes "cat & dog".
            s.query = Html.fromHtml(f).toString();
            list.add(s);
        }
        mAdapter.setDataList(list);
    }

    /**
     * Uses the same conversion as trendLoadSuccess, applied to suggestions, and the result
     * replaces whatever list is shown.
     */
    public void suggestionLoadSuccess(SuggestionLoadEvent event) {
        List<Tables.SearchHistory> list = new ArrayList<>(event.suggestions.size());
        for (String f : event.suggestions) {
            Tables.SearchHistory s = new Tables.SearchHistory();
            s.query = Html.fromHtml(f).toString();
            list.add(s);
        }
        mAdapter.setDataList(list);
    }

    public void deleteSearchHistory(long id) {
        SearchHistoryUtil.deleteSearchHistory(id, new ExecuteCallback() {
            @Override
            public void onComplete() {
                // Reloading only after onComplete keeps the deleted entry out of the list, since a
                // reload started earlier could still read it.
                loadSearchHistory();
            }
        });
    }

    /**
     * Keeps its own copy of the rows and builds each item from a theme-specific layout.
     */
    private static class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {

        private Context mContext = null;
        private LayoutInflater mInf = null;
        private List<Tables.SearchHistory> mList = new ArrayList<>();

        public SuggestionAdapter(Context context) {
            mContext = context;
            mInf = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            // The theme is read only when a holder is created, so holders already made keep their
            // old layout.
            if (AppSettings.Theme.isDarkTheme(parent.getContext())) {
                v = mInf.inflate(R.layout.suggestion_list_item_dark, parent, false);
            } else {
                v = mInf.inflate(R.layout.suggestion_list_item_light, parent, false);
            }
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            final Tables.SearchHistory item = mList.get(position);
            // Listeners are reset on every bind because recycled holders would otherwise keep
            // callbacks for an earlier item. item is final, so each closure captures this
            // position's row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickEvent event = new ViewClickEvent(R.id.suggestion_item_select);
                    event.query = item.query;
                    EventBusHolder.get().postDelayed(event);
                }
            });
            holder.clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickEvent event = new ViewClickEvent(R.id.suggestion_item_delete);
                    event.selectedId = item.id;
                    EventBusHolder.get().postDelayed(event);
                }
            });
            // A dateTime of 0 marks a row that cannot be cleared, so its clear icon is removed
            // from the layout entirely.
            if (item.dateTime == 0) {
                holder.clear.setVisibility(GONE);
            } else {
                holder.clear.setVisibility(VISIBLE);
            }
            holder.text.setText(item.query);
        }

        public void setDataList(List<Tables.SearchHistory> list) {
            // Copies the entries rather than keeping the caller's list, then redraws every row,
            // since no finer change notice is sent.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView text = null;
            ImageView clear = null;
            public ViewHolder(View view) {
                super(view);
                // Both theme layouts must contain the text and clear ids; a missing one leaves the
                // field null, and onBindViewHolder then fails.
                text = (TextView)view.findViewById(R.id.text);
                clear = (ImageView) view.findViewById(R.id.clear);
            }
        }
    }
}
