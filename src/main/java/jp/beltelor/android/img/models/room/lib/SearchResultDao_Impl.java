/*
 * Implements the SearchResultDao interface on a RoomDatabase for the search result table. It
 * offers a list insert, deletes, single-column updates, a row count and a live query joined to
 * download_status. The constructor prepares one insertion adapter and six reusable update or
 * delete statements on the shared database. The write methods run inside their own transaction;
 * all but the list form of updateSelected take their prepared statement with acquire and return it
 * with release. The select query returns LiveData that re-runs whenever either joined table is
 * invalidated, while count runs once and returns directly. Nullable fields are bound and read as
 * SQL NULL rather than unboxed.
 */
package jp.beltelor.android.img.models.room.lib;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchResultDao_Impl implements SearchResultDao {
  // Database that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Writes whole SearchResult rows; its SQL lists 26 columns in the same order as the positional
  // placeholders filled in bind.
  private final EntityInsertionAdapter<SearchResult> __insertionAdapterOfSearchResult;

  // Each SharedSQLiteStatement below compiles its SQL once and hands it out through acquire; every
  // acquire must be matched by release, as the finally blocks do, so the statement can be reused
  // by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSize;

  private final SharedSQLiteStatement __preparedStmtOfClearSelected;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelected;

  public SearchResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls bind once per entity inside insertAndReturnIdsArray, reusing one compiled
    // INSERT statement for the whole list.
    this.__insertionAdapterOfSearchResult = new EntityInsertionAdapter<SearchResult>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw instead of replacing the row; insert
        // then never marks its transaction successful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `search_result_202106` (`_id`,`imgurl`,`imgrefurl`,`usg`,`h`,`w`,`sz`,`hl`,`start`,`zoom`,`tbnid`,`tbnh`,`tbnw`,`ei`,`src`,`title`,`info`,`cite`,`selected`,`visible`,`simg`,`os`,`ity`,`hash`,`docid`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchResult value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imgUrl);
        }
        if (value.imgRefUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgRefUrl);
        }
        if (value.usg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.usg);
        }
        if (value.height == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.height);
        }
        if (value.width == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.width);
        }
        if (value.size == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.size);
        }
        if (value.hl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.hl);
        }
        if (value.start == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.start);
        }
        if (value.zoom == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.zoom);
        }
        if (value.tbnId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.tbnId);
        }
        if (value.tbnHeight == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.tbnHeight);
        }
        if (value.tbnWidth == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.tbnWidth);
        }
        if (value.ei == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.ei);
        }
        if (value.src == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.src);
        }
        if (value.title == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.title);
        }
        if (value.info == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.info);
        }
        if (value.cite == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.cite);
        }
        // selected is written elsewhere in this class: clearSelected sets 0, the list form of
        // updateSelected sets 1, and the hash form sets any given int.
        if (value.selected == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.selected);
        }
        if (value.visible == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.visible);
        }
        if (value.simg == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.simg);
        }
        if (value.os == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.os);
        }
        if (value.ity == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.ity);
        }
        if (value.hash == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.hash);
        }
        if (value.docId == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.docId);
        }
        if (value.level == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.level);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_result_202106";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given level, the same column select filters on.
        final String _query = "DELETE FROM search_result_202106 WHERE level=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_result_202106 SET title=? WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_result_202106 SET os=? WHERE _id=? AND ifnull(os,\"\")<>?";
        return _query;
      }
    };
    this.__preparedStmtOfClearSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_result_202106 SET selected=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_result_202106 SET selected=? WHERE hash=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final List<SearchResult> entities) {
    // Rejects a call made from within a suspending transaction, which these blocking methods
    // cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfSearchResult.insertAndReturnIdsArray(entities);
      // Marking success before endTransaction is what commits; an exception skips this line and
      // endTransaction rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the statement is returned to the pool even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int level) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, level);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int updateTitle(final long id, final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTitle.release(_stmt);
    }
  }

  @Override
  public int updateSize(final long id, final String size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSize.acquire();
    int _argIndex = 1;
    if (size == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, size);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    if (size == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, size);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSize.release(_stmt);
    }
  }

  @Override
  public void clearSelected() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSelected.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSelected.release(_stmt);
    }
  }

  @Override
  public void updateSelected(final String hash, final int selected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelected.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, selected);
    _argIndex = 2;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelected.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchResultJoin>> select(final int level) {
    final String _sql = "SELECT A.*,B.status FROM search_result_202106 A LEFT JOIN download_status B ON A.hash=B.hash WHERE level=? ORDER BY A._id";
    // The statement is bound once here and reused by every re-run of the callable below, so each
    // re-run queries the same level.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    // The table names tell the invalidation tracker which writes trigger a re-run; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_result_202106","download_status"}, false, new Callable<List<SearchResultJoin>>() {
      @Override
      public List<SearchResultJoin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws IllegalArgumentException rather
          // than reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgurl");
          final int _cursorIndexOfImgRefUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgrefurl");
          final int _cursorIndexOfUsg = CursorUtil.getColumnIndexOrThrow(_cursor, "usg");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "h");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "w");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sz");
          final int _cursorIndexOfHl = CursorUtil.getColumnIndexOrThrow(_cursor, "hl");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfTbnId = CursorUtil.getColumnIndexOrThrow(_cursor, "tbnid");
          final int _cursorIndexOfTbnHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tbnh");
          final int _cursorIndexOfTbnWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tbnw");
          final int _cursorIndexOfEi = CursorUtil.getColumnIndexOrThrow(_cursor, "ei");
          final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfCite = CursorUtil.getColumnIndexOrThrow(_cursor, "cite");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfSimg = CursorUtil.getColumnIndexOrThrow(_cursor, "simg");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfIty = CursorUtil.getColumnIndexOrThrow(_cursor, "ity");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docid");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // getCount sizes the list to the row count up front.
          final List<SearchResultJoin> _result = new ArrayList<SearchResultJoin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchResultJoin _item;
            _item = new SearchResultJoin();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              // _id is read with getLong, while the other numeric columns below use getInt.
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfImgUrl)) {
              _item.imgUrl = null;
            } else {
              _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImgRefUrl)) {
              _item.imgRefUrl = null;
            } else {
              _item.imgRefUrl = _cursor.getString(_cursorIndexOfImgRefUrl);
            }
            if (_cursor.isNull(_cursorIndexOfUsg)) {
              _item.usg = null;
            } else {
              _item.usg = _cursor.getString(_cursorIndexOfUsg);
            }
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _item.height = null;
            } else {
              _item.height = _cursor.getInt(_cursorIndexOfHeight);
            }
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _item.width = null;
            } else {
              _item.width = _cursor.getInt(_cursorIndexOfWidth);
            }
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.size = null;
            } else {
              _item.size = _cursor.getInt(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfHl)) {
              _item.hl = null;
            } else {
              _item.hl = _cursor.getString(_cursorIndexOfHl);
            }
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _item.start = null;
            } else {
              _item.start = _cursor.getInt(_cursorIndexOfStart);
            }
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _item.zoom = null;
            } else {
              _item.zoom = _cursor.getInt(_cursorIndexOfZoom);
            }
            if (_cursor.isNull(_cursorIndexOfTbnId)) {
              _item.tbnId = null;
            } else {
              _item.tbnId = _cursor.getString(_cursorIndexOfTbnId);
            }
            if (_cursor.isNull(_cursorIndexOfTbnHeight)) {
              _item.tbnHeight = null;
            } else {
              _item.tbnHeight = _cursor.getInt(_cursorIndexOfTbnHeight);
            }
            if (_cursor.isNull(_cursorIndexOfTbnWidth)) {
              _item.tbnWidth = null;
            } else {
              _item.tbnWidth = _cursor.getInt(_cursorIndexOfTbnWidth);
            }
            if (_cursor.isNull(_cursorIndexOfEi)) {
              _item.ei = null;
            } else {
              _item.ei = _cursor.getString(_cursorIndexOfEi);
            }
            if (_cursor.isNull(_cursorIndexOfSrc)) {
              _item.src = null;
            } else {
              _item.src = _cursor.getString(_cursorIndexOfSrc);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _item.info = null;
            } else {
              _item.info = _cursor.getString(_cursorIndexOfInfo);
            }
            if (_cursor.isNull(_cursorIndexOfCite)) {
              _item.cite = null;
            } else {
              _item.cite = _cursor.getString(_cursorIndexOfCite);
            }
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _item.selected = null;
            } else {
              _item.selected = _cursor.getInt(_cursorIndexOfSelected);
            }
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _item.visible = null;
            } else {
              _item.visible = _cursor.getInt(_cursorIndexOfVisible);
            }
            if (_cursor.isNull(_cursorIndexOfSimg)) {
              _item.simg = null;
            } else {
              _item.simg = _cursor.getString(_cursorIndexOfSimg);
            }
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _item.os = null;
            } else {
              _item.os = _cursor.getString(_cursorIndexOfOs);
            }
            if (_cursor.isNull(_cursorIndexOfIty)) {
              _item.ity = null;
            } else {
              _item.ity = _cursor.getString(_cursorIndexOfIty);
            }
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _item.hash = null;
            } else {
              _item.hash = _cursor.getString(_cursorIndexOfHash);
            }
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _item.docId = null;
            } else {
              _item.docId = _cursor.getString(_cursorIndexOfDocId);
            }
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _item.level = null;
            } else {
              _item.level = _cursor.getInt(_cursorIndexOfLevel);
            }
            // status comes from the left join and is null for rows with no matching
            // download_status hash.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int count(final String hash) {
    final String _sql = "SELECT COUNT(*) FROM search_result_202106 WHERE hash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 fallback covers a cursor with none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes so the statement returns to Room's shared pool for reuse.
      _statement.release();
    }
  }

  @Override
  public void updateSelected(final List<String> hashes) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE search_result_202106 SET selected=1 WHERE hash IN (");
    final int _inputSize = hashes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : hashes) {
      // A null element binds NULL, which an IN test never matches.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The empty list means these queries need no type converters.
    return Collections.emptyList();
  }
}
