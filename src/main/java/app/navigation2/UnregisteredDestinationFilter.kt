package app.navigation2

import kotlin.jvm.internal.Lambda

/**
 * ナビゲーション先の判定クラス
 * 
 * isUnregisteredDestinationメソッドで判定：
 * - 存在性チェック：!navController.n.containsKey(destination.J)
 *
 * @param navController 状態確認用コントローラー
 * @param kind 判定種別（いずれの値でも同一の判定）
 */
class UnregisteredDestinationFilter(
    val navController: f4.p_2,
    val kind: Int
) : Lambda<Boolean>(1), (f4.w_2) -> Boolean {
    
    // destinationが未登録かどうかをチェック
    override fun invoke(destination: f4.w_2): Boolean = when (kind) {
        // Both branches give the same result, so kind only tells instances apart.
        0 -> isUnregisteredDestination(destination) // destinationの登録状態をチェック
        else -> isUnregisteredDestination(destination) // 同一ロジック（別インスタンス）
    }
    
    /**
     * destinationが未登録かどうかを判定
     * kind: 0, それ以外による分岐
     */
    fun isUnregisteredDestination(destination: f4.w_2): Boolean = when (kind) {
        // True when destination.J is not a key of navController.n.
        0 -> !navController.n.containsKey(destination.J) // マップ n のキー存在確認
        else -> !navController.n.containsKey(destination.J) // 別インスタンスでの同一ロジック
    }

}
