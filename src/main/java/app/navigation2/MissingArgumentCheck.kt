package app.navigation2

import android.os.Bundle
import kotlin.jvm.internal.Lambda

/**
 * 動的ナビゲーション引数判定クラス
 * 
 * isArgumentMissingメソッドを複数種類で分類：
 * - Bundle.containsKey(key)による存在確認: containsKey(key)
 *
 * @param kind Bundle確認種別（0: 存在確認の変種A、それ以外: 存在確認の変種B）
 * @param arguments 判定対象のBundle参照
 */
class MissingArgumentCheck(
    val kind: Int,
    val arguments: Bundle
) : Lambda<Boolean>(1), (String) -> Boolean {
    
    // 引数キーが未提供かどうかをチェック
    override fun invoke(key: String): Boolean = when (kind) {
        // Both branches give the same result, so kind only tells instances apart.
        0 -> isArgumentMissing(key)  // Bundle.containsKey(key)による存在確認変種A
        else -> isArgumentMissing(key)  // Bundle.containsKey(key)による存在確認変種B（別インスタンス）
    }
    
    /**
     * 指定キーの引数が未提供かどうかを判定
     * kind: 0, それ以外による分岐
     */
    fun isArgumentMissing(key: String): Boolean = when (kind) {
        // A key stored with a null value still counts as present, so this returns false for it.
        0 -> !arguments.containsKey(key)  // containsKey(key)による存在確認の否定
        else -> !arguments.containsKey(key)  // containsKey(key)による存在確認の否定（別インスタンス）
    }

}
