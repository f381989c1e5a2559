/*
 * Runs one of several small operations chosen by the integer kind fixed at construction; invoke
 * casts the untyped argument to the type that kind expects and hands it to a helper or handles it
 * inline. The helpers branch on kind again, so one kind's value steers both the routing in invoke
 * and the branch taken inside the helper. An argument of the wrong type throws ClassCastException
 * at the cast, and any kind not listed falls to the exit-transition branch. The companion builds
 * one shared instance per named kind, so callers choose behaviour by choosing an instance.
 */
package app.navigation2

import android.content.Context
import androidx.savedstate.SavedStateRegistryOwner
import jp.beltelor.android.img.R
import kotlin.jvm.internal.Lambda

/**
 * ラムダ関数の共通化ヘルパー（kindパラメータ型）
 * 
 * kindごとのラムダ関数の分類：
 * - ナビゲーションオプション設定(0, 22, 23: フラグ設定, 27: 設定なし)
 * - トランジション定義(18, 20, 24, 28: Enter側, 19, 21, 25, 29: Exit側)
 * - データ取得・変換(1: フィールド取得, 8: view2parent, 9: view2ssrOwner, 10: キャスト)
 * - データベースオブジェクト操作(2, 3, 4, 5, 6, 7)
 * - 設定作成(11: フェッチ間隔3600秒)
 * - Preferences移行(12: 基本設定, 13: レート設定, 14: 検索設定, 15: UI状態)
 * - 16: 何もしない, 17: 常にtrue
 * - ナビゲーション引数(26: 型設定)
 * 
 * @param kind ラムダの種類を識別するID
 */
class NavigationLambdas(
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    
    /**
     * kindに応じてラムダ関数を処理
     * 各kindが異なる機能を担当し、引数を対応する型へキャストする
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 22 and 23 set builder.b to true; kind 27 goes through the same path but leaves
        // the builder unchanged. All four return Unit.
        0 -> configureNavOptions(p1 as f4.f0_2) // フラグ設定
        22 -> configureNavOptions(p1 as f4.f0_2) // フラグ設定
        23 -> configureNavOptions(p1 as f4.f0_2) // フラグ設定
        27 -> configureNavOptions(p1 as f4.f0_2) // 設定なし
        
        // The argument is only cast and never read, so all four enter kinds return the same
        // p.k0_2.b.
        24 -> getEnterTransition(p1 as p.t_2)
        28 -> getEnterTransition(p1 as p.t_2)
        18 -> getEnterTransition(p1 as p.t_2)
        20 -> getEnterTransition(p1 as p.t_2)
        
        // As with the enter kinds, the argument is unused and each of these kinds returns
        // p.l0_2.b.
        19 -> getExitTransition(p1 as p.t_2)
        29 -> getExitTransition(p1 as p.t_2)
        21 -> getExitTransition(p1 as p.t_2)
        25 -> getExitTransition(p1 as p.t_2)
        
        1 -> (p1 as f4.k_2).I
        
        // The parent is a ViewParent, so the safe cast returns null when there is no parent or the
        // parent is not a View.
        8 -> (p1 as android.view.View).parent as? android.view.View // view2parent
        // Returns null when no tag is stored under this id or the stored tag is not a
        // SavedStateRegistryOwner.
        9 -> (p1 as android.view.View).getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner // view2ssrOwner
        // The nullable cast lets null through, but a non-null value of another type throws.
        10 -> p1 as o5.e_2? // キャストのみ
                
        2 -> (p1 as r4.b_2).l()
        3 -> (p1 as r4.b_2).N()
        4 -> (p1 as r4.b_2).F()
        // The cast only checks the type; the value is discarded and null is returned.
        5 -> { p1 as r4.b_2; null }
                        
        6 -> (p1 as r4.h_2).e0()
        7 -> (p1 as r4.h_2).t()
                
        // Writes 3600L into field a of the argument and returns Unit, so the result carries no
        // data.
        11 -> { (p1 as aa.h_2).a = 3600L; Unit } // フェッチ間隔を3600秒に設定
        
        // All four preference kinds reach the same method, which picks the file and key set from
        // kind again.
        12 -> getPreferenceKeys(p1 as Context)
        14 -> getPreferenceKeys(p1 as Context)
        15 -> getPreferenceKeys(p1 as Context)
        13 -> getPreferenceKeys(p1 as Context)
        
        // Throws if the argument is not a Boolean, including null; otherwise the value is dropped.
        16 -> { p1 as Boolean; Unit } // 値を受け取るだけ
        // Ignores the argument entirely, so null or any type gives true.
        17 -> true
        
        // Passes the constant f4.m0_2.j to a on the argument.
        26 -> { (p1 as f4.g_2).a(f4.m0_2.j); Unit } // ナビゲーション引数の型設定
        
        else -> getExitTransition(p1 as p.t_2) // デフォルトケース
    }
    
    /**
     * 各種プリファレンスファイルの移行設定を作成
     * kind: 12(基本設定), 13(レート設定), 14(検索設定), それ以外(UI状態)による分岐
     */
    fun getPreferenceKeys(context: Context): List<*> = when (kind) {
        // Kinds 12 and 14 name the same preferences file but pass different explicit key sets, so
        // each call covers only its own keys. Each branch wraps a single result in a one-element
        // list.
        12 -> listOf(s3.k_2.a(context, "jp.beltelor.android.img_preferences", setOf(
            "theme", "display_mode", "floating_button", "floating_button_direction", "show_downloaded_mark", "enable_hide_toolbar", "hide_toolbar", "auto_fullscreen", "scroll_direction", "slide_animation", "column_count", "column_count_wide", "image_size", "image_capacity", "create_sub_directory", "clear_cache_on_exit", "clear_history_on_exit", "slideshow_duration", "prevent_toast", "analytics_enabled", "download_directory_type", "download_directory_uri", "data_saver"
        ))) // 基本設定キーのみ移行
        // Passes s3.k_2.a as the third argument where kinds 12 and 14 pass an explicit key set.
        13 -> listOf(s3.k_2.a(context, "android_rate_pref_file", s3.k_2.a)) // レート設定の移行
        14 -> listOf(s3.k_2.a(context, "jp.beltelor.android.img_preferences", setOf(
             "size", "color", "type", "period", "aspect_ratio", "file_type", "usage_rights", "safe_search"
         ))) // 検索設定キーのみ移行
        // Kind 15 and the else branch produce identical lists.
        15 -> listOf(s3.k_2.a(context, "ui_state_preferences", s3.k_2.a)) // UI状態設定の移行
        else -> listOf(s3.k_2.a(context, "ui_state_preferences", s3.k_2.a)) // デフォルトケース（UI状態設定）
    }
    
    /**
     * Enter側トランジションの定義
     * kind: 18, 20, 24, それ以外のいずれも同一の値を返す
     */
    fun getEnterTransition(scope: p.t_2): p.k0_2 = when (kind) {
        // Every branch returns the same value, so kind has no effect on the result.
        18 -> p.k0_2.b
        20 -> p.k0_2.b
        24 -> p.k0_2.b
        else -> p.k0_2.b // デフォルトケース
    }
    
    /**
     * Exit側トランジションの定義
     * kind: 19, 21, 25, それ以外のいずれも同一の値を返す
     */
    fun getExitTransition(scope: p.t_2): p.l0_2 = when (kind) {
        // As in getEnterTransition, every branch returns the same value.
        19 -> p.l0_2.b
        21 -> p.l0_2.b
        25 -> p.l0_2.b
        else -> p.l0_2.b // デフォルトケース
    }
    
    /**
     * NavOptionsの設定
     * kind: 0, 22, 23ではフラグを設定し、それ以外では何もしない
     */
    fun configureNavOptions(builder: f4.f0_2) {
        // The when is a statement with no else, so any kind outside 0, 22, 23 and 27 leaves the
        // builder unchanged.
        when (kind) { // kindベースの分岐
            0 -> { // kind: 0 処理実行
                builder.b = true
            }
            22 -> { // kind: 22 処理実行
                builder.b = true
            }
            23 -> { // kind: 23 処理実行
                builder.b = true
            }
            27 -> { // kind: 27 設定変更なし
            }
        }
    }
    
    /**
     * Each instance holds only its kind, so these shared instances can be reused for every call.
     */
    companion object {
        // kind:0 処理設定データの共通インスタンス
        @JvmField
        val POP_UP_NAV_OPTIONS = NavigationLambdas(0)
        
        // kind:1 処理設定データの共通インスタンス
        @JvmField
        val ARG_PROPERTY_GETTER = NavigationLambdas(1)
        
        // kind:8 処理設定データの共通インスタンス
        @JvmField
        val VIEW_PARENT_GETTER = NavigationLambdas(8)
        
        // kind:9 処理設定データの共通インスタンス
        @JvmField
        val VIEW_SAVED_STATE_GETTER = NavigationLambdas(9)
        
        // kind:10 処理設定データの共通インスタンス
        @JvmField
        val OBJ_CAST = NavigationLambdas(10)
        
        // kind:11 処理設定データの共通インスタンス
        @JvmField
        val REMOTE_CONFIG_SETTINGS = NavigationLambdas(11)
        
        // kind:12 処理設定データの共通インスタンス
        @JvmField
        val BUNDLE_OBJ_GETTER = NavigationLambdas(12)
        
        // kind:13 処理設定データの共通インスタンス
        @JvmField
        val RATE_PREFERENCES = NavigationLambdas(13)
        
        // kind:14 処理設定データの共通インスタンス
        @JvmField
        val SEARCH_PREFERENCES = NavigationLambdas(14)
        
        // kind:15 処理設定データの共通インスタンス
        @JvmField
        val IMAGE_PREFERENCES = NavigationLambdas(15)
        
        // kind:17 処理設定データの共通インスタンス
        @JvmField
        val ALWAYS_TRUE = NavigationLambdas(17)
        
        // kind:18 処理設定データの共通インスタンス
        @JvmField
        val ENTER_TRANSITION_A = NavigationLambdas(18)
        
        // kind:19 処理設定データの共通インスタンス
        @JvmField
        val EXIT_TRANSITION_A = NavigationLambdas(19)
        
        // kind:20 処理設定データの共通インスタンス
        @JvmField
        val ENTER_TRANSITION_B = NavigationLambdas(20)
        
        // kind:21 処理設定データの共通インスタンス
        @JvmField
        val EXIT_TRANSITION_B = NavigationLambdas(21)
        
        // kind:22 処理設定データの共通インスタンス
        @JvmField
        val NAVIGATE_SINGLE_TOP = NavigationLambdas(22)
        
        // kind:23 処理設定データの共通インスタンス
        @JvmField
        val NAVIGATE_POP_INCLUSIVE = NavigationLambdas(23)
        
        // kind:24 処理設定データの共通インスタンス
        @JvmField
        val ENTER_TRANSITION_C = NavigationLambdas(24)
        
        // kind:25 処理設定データの共通インスタンス
        @JvmField
        val EXIT_TRANSITION_C = NavigationLambdas(25)
        
        // kind:26 処理設定データの共通インスタンス
        @JvmField
        val NAV_ARGUMENT_BUILDER = NavigationLambdas(26)
        
        // kind:27 処理設定データの共通インスタンス
        @JvmField
        val NAVIGATE_CLEAR_TASK = NavigationLambdas(27)
        
        // kind:28 処理設定データの共通インスタンス
        @JvmField
        val ENTER_TRANSITION_D = NavigationLambdas(28)
        
        // kind:29 処理設定データの共通インスタンス
        @JvmField
        val EXIT_TRANSITION_D = NavigationLambdas(29)
    }
}
