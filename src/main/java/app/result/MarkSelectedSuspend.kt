/*
 * Suspend block that sets selected=1, in one UPDATE statement, for every record in items whose
 * selected and status are both other than 1, matching rows by hash. invoke builds a fresh instance
 * via a and runs j. j builds the SQL, binds the hashes in order and calls t on the statement
 * between calls on the repository's database.
 */
package app.result

import app.images.ImageRecord
import app.repository.SearchResultRepositoryImpl
import jp.beltelor.android.img.feature.result.ResultViewModel

class MarkSelectedSuspend(
    val model: ResultViewModel,
    val items: List<ImageRecord>,
    completion: zc.d_2
) : bd.h_2(
    2,
    completion
), hd.e_2 {
    override fun a(value: Any?, completion: zc.d_2): zc.d_2 {
        return MarkSelectedSuspend(model, items, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val job = a(scope, completion as zc.d_2) as MarkSelectedSuspend
        job.j(vc.l_2.a)
        return vc.l_2.a
    }

    override fun j(result: Any?): Any? {
        kotlin.jvm.internal.m_2.R0(result)
        ResultViewModel.filterCompleted(items).size
        // A null selected or status is not equal to 1, so such records are included.
        val hashes = items.filter {
            it.selected != 1 && it.status != 1
        }.map { it.hash }
        val database = (model.repository as SearchResultRepositoryImpl).dao.database
        database.b()
        // one bound placeholder per hash
        val builder = StringBuilder("UPDATE search_result_202106 SET selected=1 WHERE hash IN (")
        val count = hashes.size
        // With three hashes the loop appends "?,?,?", so the SQL ends in IN (?,?,?).
        for (index in 0 until count) {
            builder.append("?")
            if (index < count - 1) {
                builder.append(",")
            }
        }
        val sql = builder.append(")").toString()
        database.a()
        database.b()
        val statement = database.g().d0().u(sql)
        // Bind positions start at 1 and follow the order of hashes, one per placeholder. A null
        // hash goes through x, and any other hash through V.
        var argIndex = 1
        for (hash in hashes) {
            if (hash == null) {
                statement.x(argIndex)
            } else {
                statement.V(hash, argIndex)
            }
            argIndex++
        }
        database.c()
        try {
            statement.t()
            database.n()
        } finally {
            // j runs even when t or n throws.
            database.j()
        }
        return vc.l_2.a
    }
}
