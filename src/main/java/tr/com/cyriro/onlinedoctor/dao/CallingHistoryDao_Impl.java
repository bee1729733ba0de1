/*
 * Implements the calling-history DAO on SQLite through Room. The constructor prepares one insert,
 * one delete, one update and one wipe statement, all bound to the same database. The write methods
 * run those statements in a transaction that rolls back when a step throws. Reads map cursor
 * columns to CallingHistoryEntity fields by name. getAllHistory returns a Flowable that runs its
 * query again when calling_history changes, while getOneHistory runs once per subscription.
 */
package tr.com.cyriro.onlinedoctor.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallingHistoryDao_Impl implements CallingHistoryDao {
  // Every adapter and query below runs on this database, so all operations share its transactions
  // and its invalidation tracking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCallingHistoryEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCallingHistoryEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCallingHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public CallingHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallingHistoryEntity = new EntityInsertionAdapter<CallingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key. An
        // entity with id 0 becomes a new row, while one with id 5 replaces the existing row 5
        // because of OR REPLACE.
        return "INSERT OR REPLACE INTO `calling_history`(`id`,`customerName`,`roomName`,`date`,`timer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallingHistoryEntity value) {
        // Parameter positions 1 to 5 follow the column list in the query above; each nullable text
        // field binds SQL NULL when unset instead of a string.
        stmt.bindLong(1, value.id);
        if (value.getCustomerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerName());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomName());
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        if (value.getTimer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimer());
        }
      }
    };
    this.__deletionAdapterOfCallingHistoryEntity = new EntityDeletionOrUpdateAdapter<CallingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; if no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `calling_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallingHistoryEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfCallingHistoryEntity = new EntityDeletionOrUpdateAdapter<CallingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten for the row whose id matches; OR ABORT makes a
        // constraint violation fail the statement instead of replacing a row.
        return "UPDATE OR ABORT `calling_history` SET `id` = ?,`customerName` = ?,`roomName` = ?,`date` = ?,`timer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallingHistoryEntity value) {
        stmt.bindLong(1, value.id);
        if (value.getCustomerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerName());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomName());
        }
        if (value.date == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.date);
        }
        if (value.getTimer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimer());
        }
        // Position 6 is the WHERE key; binding the same id as position 1 leaves the key unchanged.
        stmt.bindLong(6, value.id);
      }
    };
    // One reusable compiled statement for the wipe, handed out by acquire and returned by release.
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calling_history";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(CallingHistoryEntity callingHistoryEntity) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back; delete and update use the same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallingHistoryEntity.insert(callingHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(CallingHistoryEntity callingHistoryEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCallingHistoryEntity.handle(callingHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHistory(CallingHistoryEntity callingHistoryEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCallingHistoryEntity.handle(callingHistoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public Flowable<List<CallingHistoryEntity>> getAllHistory() {
    // date is a text column, so DESC orders rows by string comparison of the stored values, not by
    // parsed time.
    final String _sql = "SELECT * FROM calling_history ORDER BY date DESC";
    // Zero bind arguments; every run of the callable below reuses this one statement object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the listed table and calls the callable again after each change to
    // calling_history, emitting a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"calling_history"}, new Callable<List<CallingHistoryEntity>>() {
      @Override
      public List<CallingHistoryEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name, so a missing column throws IllegalArgumentException
          // instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customerName");
          final int _cursorIndexOfRoomName = _cursor.getColumnIndexOrThrow("roomName");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
          // Sized from the row count; an empty table yields an empty list, not an error.
          final List<CallingHistoryEntity> _result = new ArrayList<CallingHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallingHistoryEntity _item;
            _item = new CallingHistoryEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpCustomerName;
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _item.setRoomName(_tmpRoomName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.date = _tmpDate;
            final String _tmpTimer;
            _tmpTimer = _cursor.getString(_cursorIndexOfTimer);
            _item.setTimer(_tmpTimer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when this callable is garbage-collected, because
      // every refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CallingHistoryEntity> getOneHistory() {
    final String _sql = "SELECT * FROM calling_history LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query once per subscription; unlike getAllHistory, it does not emit again when the
    // table changes.
    return Single.fromCallable(new Callable<CallingHistoryEntity>() {
      @Override
      public CallingHistoryEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customerName");
          final int _cursorIndexOfRoomName = _cursor.getColumnIndexOrThrow("roomName");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfTimer = _cursor.getColumnIndexOrThrow("timer");
          final CallingHistoryEntity _result;
          // Only the first row of the cursor is read.
          if(_cursor.moveToFirst()) {
            _result = new CallingHistoryEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.id = _tmpId;
            final String _tmpCustomerName;
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            _result.setCustomerName(_tmpCustomerName);
            final String _tmpRoomName;
            _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            _result.setRoomName(_tmpRoomName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _result.date = _tmpDate;
            final String _tmpTimer;
            _tmpTimer = _cursor.getString(_cursorIndexOfTimer);
            _result.setTimer(_tmpTimer);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException instead of emitting
          // null, which RxJava does not allow.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
