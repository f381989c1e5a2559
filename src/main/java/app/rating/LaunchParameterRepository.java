/*
 * Runs launch-parameter writes against a DAO's database, each one first asserting that it is not
 * inside a suspending transaction. deleteById borrows a prepared statement from the DAO's pool,
 * binds the id and steps it inside a transaction. insert passes the entity to the DAO's insert
 * adapter inside a transaction and returns the id it reports.
 */
package app.rating;

import checks.ResultRenderers;
import database.ConnectionPool;
import database.DbTransaction;
import images.LaunchParameterDao;
import images.LaunchParameterEntity;
import sqlite.StatementHandle;

public final class LaunchParameterRepository implements LaunchParameterStore {
    public final LaunchParameterDao dao;

    public LaunchParameterRepository(LaunchParameterDao launchParameterDao) {
        ResultRenderers.checkNotNullParameter(launchParameterDao, "launchParameterDao");
        this.dao = launchParameterDao;
    }

    public final void deleteById(int i) {
        LaunchParameterDao launchParameterDao = this.dao;
        DbTransaction dbTransaction = launchParameterDao.database;
        dbTransaction.assertNotSuspendingTransaction();
        ConnectionPool connectionPool = launchParameterDao.statementPool;
        StatementHandle acquire = connectionPool.acquire();
        // The bound value comes first and the placeholder index second, so the id fills
        // placeholder 1.
        acquire.bindLong(i, 1);
        // The outer finally returns the statement to the pool even when the transaction code
        // throws.
        try {
            dbTransaction.beginTransaction();
            try {
                acquire.step();
                // Success is marked only after step returns; if step throws, endTransaction still
                // runs, but without that mark.
                dbTransaction.setTransactionSuccessful();
            } finally {
                dbTransaction.endTransaction();
            }
        } finally {
            connectionPool.release(acquire);
        }
    }

    public final long insert(LaunchParameterEntity launchParameterEntity) {
        LaunchParameterDao launchParameterDao = this.dao;
        DbTransaction dbTransaction = launchParameterDao.database;
        dbTransaction.assertNotSuspendingTransaction();
        dbTransaction.beginTransaction();
        try {
            long insertAndReturnId = launchParameterDao.insertAdapter.insertAndReturnId(launchParameterEntity);
            dbTransaction.setTransactionSuccessful();
            // The id is returned only after success has been marked, and the finally still closes
            // the transaction.
            return insertAndReturnId;
        } finally {
            dbTransaction.endTransaction();
        }
    }
}
