/*
 * Suspend block that flips, between 0 and 1, the selected flag of the record whose hash equals
 * hashKey. It writes the new value through the DAO's update statement and then sets ref.D to 1. If
 * no record matches, nothing is written and ref is left untouched.
 */
package app.result

import app.images.ImageRecord
import app.repository.SearchResultRepositoryImpl
import jp.beltelor.android.img.feature.result.ResultViewModel
import kotlin.jvm.internal.y_2

class SelectResultSuspend(
    val items: List<ImageRecord>,
    val hashKey: String,
    val model: ResultViewModel,
    val ref: y_2,
    completion: zc.d_2
) : bd.h_2(
    2,
    completion
), hd.e_2 {
    override fun a(value: Any?, completion: zc.d_2): zc.d_2 {
        return SelectResultSuspend(items, hashKey, model, ref, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val job = a(scope, completion as zc.d_2) as SelectResultSuspend
        job.j(vc.l_2.a)
        return vc.l_2.a
    }

    override fun j(result: Any?): Any? {
        kotlin.jvm.internal.m_2.R0(result)
        val filterCompleted = arrayListOf<ImageRecord>()
        var selected: ImageRecord? = null
        // When several records share hashKey, the last one in list order is the one used.
        items.forEach { item ->
            if (item.selected?.let { it == 1 } ?: false) {
                filterCompleted.add(item)
            }
            if (item.hash == hashKey) {
                selected = item
            }
        }
        selected?.let { item ->
            val selectFlag = item.selected ?: 0
            // A null flag counts as 0, so null or 0 becomes 1 and 1 becomes 0.
            val nextSelectFlag = (selectFlag + 1).rem(2)
            // stores the toggled selected flag for the row with this hash
            val dao = (model.repository as SearchResultRepositoryImpl).dao
            val database = dao.database
            database.b()
            val updateStatement = dao.updateSelectedStatement
            val statement = updateStatement.a()
            // Parameter 1 takes the new flag as a Long, and parameter 2 takes the hash.
            statement.D(nextSelectFlag.toLong(), 1)
            statement.V(hashKey, 2)
            try {
                database.c()
                try {
                    statement.t()
                    database.n()
                } finally {
                    database.j()
                }
            } finally {
                // The outer finally hands the statement back to updateStatement.c even when any of
                // the database calls throws.
                updateStatement.c(statement)
            }
            ref.D = 1
        }
        return vc.l_2.a
    }
}
