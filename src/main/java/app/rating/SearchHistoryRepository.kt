/*
 * Reads every row of the search_history table into HistoryEntry objects, sorted by date_time in
 * descending order, and clears that table through a statement held by searchHistoryDao. Both
 * methods take the database from searchHistoryDao and call b() on it before anything else. In
 * clearHistory, nested try/finally blocks make j() and the statement's c() run even when a step
 * throws, and n() is reached only when t() returns normally.
 */
package app.rating

import android.database.Cursor
import app.images.HistoryDatabase
import app.images.HistoryEntry
import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.o
import n4.h0

class SearchHistoryRepository(
    val searchHistoryDao: HistoryDatabase
) : HistoryReader {
    override fun loadHistory() : ArrayList<HistoryEntry> {
        val query = h0.i("SELECT * FROM search_history ORDER BY date_time DESC", 0)
        val database = searchHistoryDao.database
        database.b()
        val cursor: Cursor = d0_2.M(database, query)
        val list: ArrayList<HistoryEntry>
        try {
            // Columns are looked up by name, so the order of columns returned by SELECT * does not
            // matter. Each of the three fields stays null when its column holds SQL NULL.
            val idIndex = o.C(cursor, "_id")
            val dateTimeIndex = o.C(cursor, "date_time")
            val queryIndex = o.C(cursor, "query")
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val entry = HistoryEntry()
                entry.id = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                entry.dateTime = if (cursor.isNull(dateTimeIndex)) null else cursor.getLong(dateTimeIndex)
                entry.query = if (cursor.isNull(queryIndex)) null else cursor.getString(queryIndex)
                list.add(entry)
            }
        } finally {
            cursor.close()
            query.j()
        }
        return list
    }

    override fun clearHistory() {
        val database = searchHistoryDao.database
        database.b()
        val statement = searchHistoryDao.clearStatement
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
}
