/*
 * Stores local search settings through a DAO's database. It deletes a row by id, inserts an entity
 * and returns its id, or sets a row's safe-search level. Every method asserts that it is not
 * inside a suspending transaction and wraps its write in begin and end transaction calls.
 * deleteById and update borrow prepared statements from two separate pools and always hand them
 * back, while insert uses the DAO's insert adapter.
 */
package app.rating;

import checks.ResultRenderers;
import database.ConnectionPool;
import database.DbTransaction;
import app.images.SearchSettingsDao;
import images.SearchSettingsEntity;
import app.search2.SafeSearchLevel;
import sqlite.StatementHandle;

public final class LocalSearchSettingsRepository implements SearchSettingsStore {
    public final SearchSettingsDao dao;

    public LocalSearchSettingsRepository(SearchSettingsDao searchSettingsDao) {
        ResultRenderers.checkNotNullParameter(searchSettingsDao, "localSearchSettingsDao");
        this.dao = searchSettingsDao;
    }

    public final void deleteById(int i) {
        SearchSettingsDao searchSettingsDao = this.dao;
        DbTransaction dbTransaction = searchSettingsDao.database;
        dbTransaction.assertNotSuspendingTransaction();
        ConnectionPool connectionPool = searchSettingsDao.statementPool;
        StatementHandle acquire = connectionPool.acquire();
        // The value comes first and the placeholder index second, so the id fills placeholder 1.
        acquire.bindLong(i, 1);
        try {
            dbTransaction.beginTransaction();
            try {
                acquire.step();
                dbTransaction.setTransactionSuccessful();
            } finally {
                dbTransaction.endTransaction();
            }
        } finally {
            // Releasing in the outer finally keeps the pool's statement from leaking when the
            // transaction throws.
            connectionPool.release(acquire);
        }
    }

    public final long insert(SearchSettingsEntity searchSettingsEntity) {
        SearchSettingsDao searchSettingsDao = this.dao;
        DbTransaction dbTransaction = searchSettingsDao.database;
        dbTransaction.assertNotSuspendingTransaction();
        dbTransaction.beginTransaction();
        try {
            long insertAndReturnId = searchSettingsDao.insertAdapter.insertAndReturnId(searchSettingsEntity);
            dbTransaction.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            dbTransaction.endTransaction();
        }
    }

    public final void update(int i, SafeSearchLevel safeSearchLevel) {
        SearchSettingsDao searchSettingsDao = this.dao;
        DbTransaction dbTransaction = searchSettingsDao.database;
        dbTransaction.assertNotSuspendingTransaction();
        // The update uses its own statement pool, not the one deleteById takes from.
        ConnectionPool connectionPool = searchSettingsDao.updateStatementPool;
        StatementHandle acquire = connectionPool.acquire();
        // Placeholder 1 gets the level's numeric code and placeholder 2 the row id, so the
        // statement's placeholders must be in that order; e.g. update(7, level with code 2) binds
        // 2 then 7.
        acquire.bindLong(safeSearchLevel.code, 1);
        acquire.bindLong(i, 2);
        try {
            dbTransaction.beginTransaction();
            try {
                acquire.step();
                // Marked successful only after step returns; a thrown step leaves the transaction
                // unmarked when it ends.
                dbTransaction.setTransactionSuccessful();
            } finally {
                dbTransaction.endTransaction();
            }
        } finally {
            connectionPool.release(acquire);
        }
    }
}
