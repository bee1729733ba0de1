/*
 * Provides the concrete database. It opens the SQLite file through the configured open-helper
 * factory and creates calling_history and Room's master table on first open. On migration it
 * checks the table against the expected columns. It registers calling_history for invalidation so
 * observable queries refresh. The DAO is built lazily and shared, and clearAllTables empties the
 * table and then compacts the file.
 */
package tr.com.cyriro.onlinedoctor.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallingHistoryDatabase_Impl extends CallingHistoryDatabase {
  // volatile, so the unlocked first check in callingHistoryDao sees a fully built DAO that another
  // thread published.
  private volatile CallingHistoryDao _callingHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 in the delegate matches the version declared on CallingHistoryDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The AUTOINCREMENT integer key is what lets the DAO's nullif(?, 0) insert get a fresh id;
        // the four text columns allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calling_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customerName` TEXT, `roomName` TEXT, `date` TEXT, `timer` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"605867352bfb5275c07d4ad9d3a1f1fc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `calling_history`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle and starts invalidation tracking before user callbacks run, so
        // observable queries work from the first open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCallingHistory = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, type, not-null flag and primary-key position: only id is
        // non-null, and it is the single key column at position 1.
        _columnsCallingHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCallingHistory.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0));
        _columnsCallingHistory.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0));
        _columnsCallingHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsCallingHistory.put("timer", new TableInfo.Column("timer", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallingHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallingHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallingHistory = new TableInfo("calling_history", _columnsCallingHistory, _foreignKeysCallingHistory, _indicesCallingHistory);
        final TableInfo _existingCallingHistory = TableInfo.read(_db, "calling_history");
        // Any difference from the table on disk in columns, foreign keys or indices fails the
        // open, and the message shows both descriptions.
        if (! _infoCallingHistory.equals(_existingCallingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle calling_history(tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity).\n"
                  + " Expected:\n" + _infoCallingHistory + "\n"
                  + " Found:\n" + _existingCallingHistory);
        }
      }
    }, "605867352bfb5275c07d4ad9d3a1f1fc", "bb1c227d4b9ce5b67aae5e76cc86edda");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "calling_history");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `calling_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint moves the change into the main file.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CallingHistoryDao callingHistoryDao() {
    // The fast path skips locking once the DAO exists; the second check, inside synchronized,
    // stops two threads from each building one.
    if (_callingHistoryDao != null) {
      return _callingHistoryDao;
    } else {
      synchronized(this) {
        if(_callingHistoryDao == null) {
          _callingHistoryDao = new CallingHistoryDao_Impl(this);
        }
        return _callingHistoryDao;
      }
    }
  }
}
