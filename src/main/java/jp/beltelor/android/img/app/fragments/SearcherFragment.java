/*
 * Drives the search entry screen. It takes the action bar's custom SearchView, restores the saved
 * query into it and attaches one shared SearchViewListener. Below the bar it shows a suggestion
 * list that SearcherView fills from events on the Otto bus. Typed text loads history when blank
 * and suggestions otherwise; the results come back as bus events forwarded to SearcherView.
 * Submits, closes and taps on list items also travel as ViewClickEvents on the bus. The fragment
 * is registered on the bus from onCreateView until onDestroyView, where both view references are
 * nulled. Voice input is started from the menu, and its first result is written into the
 * SearchView.
 */
package jp.beltelor.android.img.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.BaseFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.beltelor.android.img.R;
import jp.beltelor.android.img.common.events.DrawerIconEvent;
import jp.beltelor.android.img.common.events.SuggestionLoadEvent;
import jp.beltelor.android.img.common.events.ToolbarEvent;
import jp.beltelor.android.img.common.events.TrendLoadEvent;
import jp.beltelor.android.img.common.events.ViewClickEvent;
import jp.beltelor.android.img.lib.loader.SuggestionLoader;
import jp.beltelor.android.img.lib.loader.TrendLoader;
import jp.beltelor.android.img.lib.otto.EventBusHolder;
import jp.beltelor.android.img.lib.pref.AppSettings;
import jp.beltelor.android.img.lib.pref.google.GoogleSearchSettings;
import jp.beltelor.android.img.support.analytics.AnalyticsHelper;
import jp.beltelor.android.img.utils.ActivityUtil;
import jp.beltelor.android.img.views.SearcherView;

public class SearcherFragment extends BaseFragment {

    /**
     * Sent with the recognizer intent and checked in onActivityResult, so only the recognizer's
     * result is handled there.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 0x2712;

    public static final String TAG = SearcherFragment.class.getSimpleName();
    // 検索ビュー
    private SearcherView mSearcherView = null;
    /**
     * Created with the fragment and bound to the looper of the thread that constructs it. It is
     * used to defer SearchView setup and re-expansion.
     */
    final Handler mHandler = new Handler();
    // サーチビュー
    private SearchView mSearchView = null;
    // 検索用リスナー
    private SearchViewListener mSearchViewListener = new SearchViewListener();

    public static SearcherFragment newInstance() {
        return new SearcherFragment();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // レイアウトを inflate する
        mSearcherView = (SearcherView) inflater.inflate(R.layout.fragment_search, container, false);

        // Otto登録
        EventBusHolder.get().register(this);

        return mSearcherView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // オプションを有効にする
        setHasOptionsMenu(true);

        final Context context = getContext();

        // 検索文字入力時検索候補表示
        final RecyclerView suggestionView = mSearcherView.findViewById(R.id.recycler_suggestion);
        suggestionView.setVisibility(View.VISIBLE);

        // アニメーションXML
        if (savedInstanceState == null) {
            suggestionView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_up));
        }

        // サーチビュー
        mSearchView = (SearchView) ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView();

        // サーチビューの設定とリスナーの登録
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mSearchView) {
                    mSearchView.setIconified(false);
                    mSearchView.setQueryHint(mSearcherView.getContext().getString(R.string.menu_search));
                    mSearchView.setMaxWidth(Integer.MAX_VALUE);

                    mSearchView.setQuery(GoogleSearchSettings.getQuery(getContext()), false);
                    mSearchView.setOnCloseListener(mSearchViewListener);
                    mSearchView.setOnQueryTextFocusChangeListener(mSearchViewListener);
                    mSearchView.setOnQueryTextListener(mSearchViewListener);
                }
            }
        }, 250); // 0.25秒後に実行

        // Toolbar(SearchView)アイコンの変更
        EventBusHolder.get().post(new DrawerIconEvent(1));
    }

    @Override
    public void onDestroyView() {
        // Otto登録解除
        EventBusHolder.get().unregister(this);

        super.onDestroyView();

        final Context context = getContext();

        // サーチビュー無効
        mSearchView.clearFocus();
        mSearchView = null;

        // アニメーションXML
        mSearcherView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.blank));

        // 検索候補の非表示アニメーション
        final RecyclerView suggestionView = mSearcherView.findViewById(R.id.recycler_suggestion);
        suggestionView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_down));

        // ビューの解放
        mSearcherView = null;

        // Toolbar(SearchView)アイコンの変更
        EventBusHolder.get().post(new DrawerIconEvent(0));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 結果が音声の場合音声認識処理実行
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE) {
            voiceRecognitionResult(resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // テーマ設定でアイコンを変える
        final int color = AppSettings.Theme.get(getContext());
        // A theme value of 0 selects the dark icon menu; any other value selects the light one.
        if (color == 0) {
            inflater.inflate(R.menu.menu_searcher_dark, menu);
        } else {
            inflater.inflate(R.menu.menu_searcher_light, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // 検索ボタンを隠す
        final MenuItem searchItem = menu.findItem(R.id.action_search_main);
        // Hidden because this screen's own SearchView is already in the toolbar.
        searchItem.setVisible(false);

        // Recognizerアプリが入ってなかったらマイク非表示
        final Context context = getContext();
        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // With no activity that handles the speech intent, the voice item is hidden so
        // startVoiceRecognitionActivity is never reached without a recognizer.
        if (activities.size() == 0) {
            final MenuItem voice = menu.findItem(R.id.action_voice);
            voice.setVisible(false);
        }

        // 画像ピッカーがない場合はイメージを非表示にする
        if (!ActivityUtil.hasImagePicker(context)) {
            final MenuItem picture = menu.findItem(R.id.action_image);
            picture.setVisible(false);
        }

        // ToolbarEvent(再表示)
        EventBusHolder.get().post(new ToolbarEvent(null, null));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Stays false for items other than voice and trend, leaving them to other handlers of the
        // menu.
        boolean result = false;

        // 選択値判断
        switch (item.getItemId()) {
            case R.id.action_voice:
                // 音声ボタン選択時音声認識実行
                AnalyticsHelper.sendEvent("voice", null);

                startVoiceRecognitionActivity();
                result = true;
                break;
            case R.id.action_trend:
                // トレンドボタン選択時トレンド実行
                AnalyticsHelper.sendEvent("trends", null);

                // Trend results return asynchronously as a TrendLoadEvent handled by
                // onTrendLoadEvent.
                TrendLoader.load(getContext());
                result = true;
                break;
        }

        return result;
    }

    @Subscribe
    public void onViewClickEvent(final ViewClickEvent event) {
        // A delete tap removes the history entry with event.selectedId, and a select tap copies
        // event.query into the search box. Other ids are ignored.
        switch (event.id) {
            case R.id.suggestion_item_delete:
                // リストアイテムの削除
                mSearcherView.deleteSearchHistory(event.selectedId);
                break;
            case R.id.suggestion_item_select:
                // リストアイテムの選択
                setQuery(event.query, mSearchViewListener);
                break;
        }
    }

    @Subscribe
    public void onTrendLoadEvent(final TrendLoadEvent event) {
        // Loader results can arrive while no view is held, in which case they are dropped.
        if (mSearcherView != null) {
            mSearcherView.trendLoadSuccess(event);
        }
    }

    @Subscribe
    public void onSuggestionLoadEvent(final SuggestionLoadEvent event) {
        if (mSearcherView != null) {
            mSearcherView.suggestionLoadSuccess(event);
        }
    }

    // 検索文字入力テキストを変更
    public void setQuery(final String query, final SearchView.OnQueryTextListener listener) {
        if (mSearchView != null) {
            // 現在の入力文字列
            final String currentQuery = mSearchView.getQuery().toString();

            // 置換用クエリ文字列の決定
            String replaceQuery = query.trim();
            replaceQuery += " ";

            // 現在検索入力ボックスのキーワードと一緒か判断
            if (TextUtils.equals(replaceQuery, currentQuery)) {
                // 同じ場合は変更通知を直接呼ぶ
                listener.onQueryTextChange(replaceQuery);
            } else {
                mSearchView.setQuery(replaceQuery, false);
            }
        }
    }

    // 音声認識の開始
    private void startVoiceRecognitionActivity() {
        // 音声認識を行うためのActivityを呼び出す
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // 音声認識の言語モデル。自由形式に設定
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // 許容最大結果(候補)数
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);

        // 呼び出し元パッケージ
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getContext().getPackageName());

        // 音声認識時に表示するプロンプト(メッセージ)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getText(R.string.app_name));

        // 音声認識の言語
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().getLanguage());

        // Activity呼び出し
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    // 音声認識の終了、認識結果処理
    public void voiceRecognitionResult(final int resultCode, final Intent data) {
        switch (resultCode) {
            // Only RESULT_OK writes text. The first candidate is used with a trailing space, the
            // same format setQuery produces, and an empty list leaves the box unchanged.
            case AppCompatActivity.RESULT_OK: {
                // 認識された結果は、文字列の配列として EXTRA_RESULTS に格納されている
                final ArrayList<String> strList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // 結果文字列をセット
                if (strList.size() > 0) {
                    if (mSearchView != null) {
                        mSearchView.setQuery(strList.get(0) + " ", false);
                    }
                }
                break;
            }
            default:
                break;
        }

        // Runs after any result, including cancellation, to expand the SearchView again once the
        // current message has been handled.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mSearchView) {
                    mSearchView.setIconified(false);
                }
            }
        });
    }

    /*
     * サーチビュー用リスナー
     */
    class SearchViewListener implements SearchView.OnFocusChangeListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener {
        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
            if (!hasFocus) {
                if (mSearchView != null) {
                    mSearchView.setIconified(true);
                }
            }
        }

        @Override
        public boolean onClose() {
            if (mSearchView != null) {
                mSearchView.clearFocus();
            }

            final ViewClickEvent event = new ViewClickEvent(R.id.search_close_btn);
            EventBusHolder.get().post(event);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(final String query) {
            if (mSearchView != null) {
                // フォーカスを破棄
                mSearchView.clearFocus();
            }
            // クエリ実行用ボタンを設定
            final ViewClickEvent event = new ViewClickEvent(R.id.search_go_btn);

            // 文字列を送信
            event.query = query.replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
            EventBusHolder.get().post(event);
            return true;
        }

        @Override
        public boolean onQueryTextChange(final String newText) {
            if (mSearcherView != null) {
                if (newText == null) {
                    return true;
                }

                // 文字列を整える(空白削除)
                final String query = newText.replaceAll("^[\\s　]*", "").replaceAll("[\\s　]*$", "");
                if (query.trim().length() == 0) {
                    // 文字列なし履歴を表示する
                    SuggestionLoader.cancel();
                    TrendLoader.cancel();

                    mSearcherView.loadSearchHistory();
                } else {
                    // 文字列ありサジェストを表示する
                    SuggestionLoader.load(getContext(), query);
                }
            }
            return true;
        }
    }
}
