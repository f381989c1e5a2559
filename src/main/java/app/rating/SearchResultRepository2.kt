/*
 * Deletes, counts and inserts rows of search_result_202106 through objects held by
 * searchResultDao, calling b() on the database first in every method. The three writes share one
 * shape: n() runs only if the work before it returned normally, and j() runs in a finally block
 * either way. The two delete methods also return their statement through c() in an outer finally.
 */
package app.rating

import android.database.Cursor
import app.images.SearchResultDao
import kotlin.jvm.internal.d0_2
import n4.h0

class SearchResultRepository2(
    val searchResultDao: SearchResultDao
) : SearchResultRepository{
    override fun deleteAll() {
        val database = searchResultDao.database
        database.b()
        val statement = searchResultDao.deleteAllStatement
        val supportStatement = statement.a()
        try {
            database.c()
            try {
                supportStatement.t()
                database.n()
            } finally {
                database.j()
            }
        } finally {
            statement.c(supportStatement)
        }
    }

    override fun deleteByLevel(level: Int) {
        val database = searchResultDao.database
        database.b()
        val statement = searchResultDao.deleteByLevelStatement
        val supportStatement = statement.a()
        // level is widened to Long and passed to D with position 1 before the try block, so it is
        // set before c() or t() run.
        supportStatement.D(level.toLong(), 1)
        try {
            database.c()
            try {
                supportStatement.t()
                database.n()
            } finally {
                database.j()
            }
        } finally {
            statement.c(supportStatement)
        }
    }

    override fun countResults(hash: String, level: Int): Int {
        val query = h0.i("SELECT COUNT(*) FROM search_result_202106 WHERE hash=? AND level=?", 2)
        query.V(hash, 1)
        query.D(level.toLong(), 2)
        val database = searchResultDao.database
        database.b()
        val cursor: Cursor = d0_2.M(database, query)
        try {
            // An empty cursor yields 0. Otherwise the first column of the first row holds the
            // COUNT(*) result, for example 3 when three rows match both hash and level. The
            // finally block still closes the cursor after this value is computed.
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.j()
        }
    }

    override fun insertResults(results: ArrayList<Any>): LongArray {
        val database = searchResultDao.database
        database.b()
        database.c()
        val ids: LongArray
        try {
            ids = searchResultDao.insertionAdapter.g(results)
            database.n()
        } finally {
            database.j()
        }
        return ids
    }
}
