/*
 * Deletes one history row by id through a precompiled statement inside a database transaction,
 * then asks the view model to reload its hints.
 */
package app.search

import app.rating.SearchHistoryRepository
import jp.beltelor.android.img.feature.search.SearchPageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that deletes one search history entry and then reloads the hints.
 */
internal class DeleteHistoryLambda(
  private val viewModel: SearchPageViewModel,
  private val id: Long,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val dao = (viewModel.repository as SearchHistoryRepository).dao
    val db = dao.db
    // Guards against running this blocking write inside a suspending transaction.
    db.assertNotSuspendingTransaction()
    val deleteStatement = dao.deleteByIdStatement
    val statement = deleteStatement.acquire()
    statement.bindLong(1, id)
    try {
      db.beginTransaction()
      try {
        statement.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    } finally {
      // Release in finally so the shared statement is returned even when the delete throws.
      deleteStatement.release(statement)
    }
    viewModel.refreshHints()
  }
}
