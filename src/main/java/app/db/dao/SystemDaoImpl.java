/*
 * Maps a System entity to and from the nine-column System table through Room. Two adapters bind a
 * System into an INSERT or an UPDATE statement, and two readers rebuild a System from a cursor
 * using the same column mapping. The embedded VersionInfo is spread over columns 5–9 when written,
 * and it is rebuilt on reading only when at least one of those columns holds a value. Dates pass
 * through DateConverter as Long timestamps in both directions. insert and update run their adapter
 * inside a transaction; getSystem queries once on the calling thread, while observeSystem re-runs
 * the same query whenever Room reports a change to the System table.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.System;
import co.dalvevel.izmb.model.version.VersionInfo;

import app.db.converter.DateConverter;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemDaoImpl implements SystemDao {
  // Database that every statement, transaction and invalidation-tracker lookup in this class goes
  // through.
  private final RoomDatabase __db;

  // Because the SQL uses REPLACE, inserting a System whose id already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<System> __insertionAdapterOfSystem;

  // Runs the id-keyed UPDATE for one entity per handle() call.
  private final EntityDeletionOrUpdateAdapter<System> __updateAdapterOfSystem;

  // Both adapters are created once per DAO instance. Their SQL is fixed, and each bind() fills one
  // statement from one System.
  public SystemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystem = new EntityInsertionAdapter<System>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order sets the bind indexes used below: 1 is id, 2–4 are the three
        // dates, and 5–9 are the VersionInfo fields. Reordering columns means renumbering every
        // bind call in both adapters.
        return "INSERT OR REPLACE INTO `System` (`id`,`branchesLastUpdateDate`,`widgetsLastUpdateDate`,`versionLastNotifyDate`,`versionName`,`versionCode`,`downloadUrl`,`moreInfoUrl`,`versionStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, System value) {
        // id gets no null branch, unlike every other column.
        stmt.bindLong(1, value.getId());
        // Each Date becomes a Long through DateConverter. A null result binds SQL NULL, so the
        // column reads back as null rather than 0.
        final Long _tmp = DateConverter.toTimestamp(value.getBranchesLastUpdateDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getWidgetsLastUpdateDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getVersionLastNotifyDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        // VersionInfo has no table of its own. Its five fields are stored in this row, and each
        // field may be null independently of the others.
        final VersionInfo _tmpLastVersion = value.getLastVersion();
        if (_tmpLastVersion != null) {
          if (_tmpLastVersion.getVersionName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpLastVersion.getVersionName());
          }
          if (_tmpLastVersion.getVersionCode() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmpLastVersion.getVersionCode());
          }
          if (_tmpLastVersion.getDownloadUrl() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpLastVersion.getDownloadUrl());
          }
          if (_tmpLastVersion.getMoreInfoUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLastVersion.getMoreInfoUrl());
          }
          if (_tmpLastVersion.getVersionStatus() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpLastVersion.getVersionStatus());
          }
        } else {
          // With no VersionInfo, all five columns are NULL. The readers turn exactly that all-NULL
          // case back into a null lastVersion.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__updateAdapterOfSystem = new EntityDeletionOrUpdateAdapter<System>(__db) {
      @Override
      public String createQuery() {
        // The id is both rewritten (parameter 1) and matched (parameter 10), so only the row
        // holding the entity's id changes, and no row changes if that id is absent. OR ABORT stops
        // the statement on a constraint conflict.
        return "UPDATE OR ABORT `System` SET `id` = ?,`branchesLastUpdateDate` = ?,`widgetsLastUpdateDate` = ?,`versionLastNotifyDate` = ?,`versionName` = ?,`versionCode` = ?,`downloadUrl` = ?,`moreInfoUrl` = ?,`versionStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, System value) {
        // Indexes 1–9 repeat the insert binding exactly; only index 10 is added.
        stmt.bindLong(1, value.getId());
        final Long _tmp = DateConverter.toTimestamp(value.getBranchesLastUpdateDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getWidgetsLastUpdateDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getVersionLastNotifyDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final VersionInfo _tmpLastVersion = value.getLastVersion();
        if (_tmpLastVersion != null) {
          if (_tmpLastVersion.getVersionName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpLastVersion.getVersionName());
          }
          if (_tmpLastVersion.getVersionCode() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmpLastVersion.getVersionCode());
          }
          if (_tmpLastVersion.getDownloadUrl() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpLastVersion.getDownloadUrl());
          }
          if (_tmpLastVersion.getMoreInfoUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLastVersion.getMoreInfoUrl());
          }
          if (_tmpLastVersion.getVersionStatus() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpLastVersion.getVersionStatus());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Parameter 10 feeds the WHERE clause. It receives the same id as parameter 1, so the
        // row's key stays unchanged.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insert(final System system) {
    // The write runs between beginTransaction() and endTransaction() inside try/finally, so
    // endTransaction() runs even when the adapter
    // throws. setTransactionSuccessful() is reached only after a write that did not throw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystem.insert(system);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final System system) {
    // Uses the same bracketing as insert, so endTransaction() always runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows changed, but that count is dropped here. Updating a
      // System whose id is not stored therefore changes nothing and raises no error.
      __updateAdapterOfSystem.handle(system);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public System getSystem() {
    // Reads at most one row. The query has no ORDER BY, so if the table holds several rows, SQLite
    // decides which one comes back.
    final String _sql = "SELECT * from System LIMIT 1 ";
    // Pooled statement with zero bind arguments. It has to be released, which the finally block
    // does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    System _result = null;
    // Runs on the calling thread, outside a transaction (third argument false) and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up before moveToFirst(), so a table missing any of these nine
      // columns throws even when it holds no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBranchesLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "branchesLastUpdateDate");
      final int _cursorIndexOfWidgetsLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetsLastUpdateDate");
      final int _cursorIndexOfVersionLastNotifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLastNotifyDate");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfMoreInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUrl");
      final int _cursorIndexOfVersionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "versionStatus");
      // An empty table leaves _result null, so callers must handle a null System.
      if(_cursor.moveToFirst()) {
        final VersionInfo _tmpLastVersion;
        // VersionInfo is rebuilt only if at least one of its five columns is non-NULL. For
        // example, a System written with lastVersion set but all five of its fields null reads
        // back with lastVersion null, not as an empty VersionInfo.
        if (!(_cursor.isNull(_cursorIndexOfVersionName) && _cursor.isNull(_cursorIndexOfVersionCode) && _cursor.isNull(_cursorIndexOfDownloadUrl) && _cursor.isNull(_cursorIndexOfMoreInfoUrl) && _cursor.isNull(_cursorIndexOfVersionStatus))) {
          final String _tmpVersionName;
          if (_cursor.isNull(_cursorIndexOfVersionName)) {
            _tmpVersionName = null;
          } else {
            _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
          }
          // isNull is checked first because getInt would yield 0 for NULL, and 0 could not be told
          // apart from a stored zero.
          final Integer _tmpVersionCode;
          if (_cursor.isNull(_cursorIndexOfVersionCode)) {
            _tmpVersionCode = null;
          } else {
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
          }
          final String _tmpDownloadUrl;
          if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
            _tmpDownloadUrl = null;
          } else {
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
          }
          final String _tmpMoreInfoUrl;
          if (_cursor.isNull(_cursorIndexOfMoreInfoUrl)) {
            _tmpMoreInfoUrl = null;
          } else {
            _tmpMoreInfoUrl = _cursor.getString(_cursorIndexOfMoreInfoUrl);
          }
          final String _tmpVersionStatus;
          if (_cursor.isNull(_cursorIndexOfVersionStatus)) {
            _tmpVersionStatus = null;
          } else {
            _tmpVersionStatus = _cursor.getString(_cursorIndexOfVersionStatus);
          }
          // Arguments follow the VersionInfo constructor's order, with versionStatus third and the
          // two URLs after it. This differs from the column order 5–9.
          _tmpLastVersion = new VersionInfo(_tmpVersionName,_tmpVersionCode,_tmpVersionStatus,_tmpDownloadUrl,_tmpMoreInfoUrl);
        }  else  {
          _tmpLastVersion = null;
        }
        _result = new System();
        // id is read without a null check, matching the unconditional bind on writes.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        // Each date column is checked for NULL first, so a missing timestamp reaches
        // DateConverter.fromTimestamp as null instead of 0.
        final Long _tmpBranchesLastUpdateDate;
        if (_cursor.isNull(_cursorIndexOfBranchesLastUpdateDate)) {
          _tmpBranchesLastUpdateDate = null;
        } else {
          _tmpBranchesLastUpdateDate = _cursor.getLong(_cursorIndexOfBranchesLastUpdateDate);
        }
        _result.setBranchesLastUpdateDate(DateConverter.fromTimestamp(_tmpBranchesLastUpdateDate));
        final Long _tmpWidgetsLastUpdateDate;
        if (_cursor.isNull(_cursorIndexOfWidgetsLastUpdateDate)) {
          _tmpWidgetsLastUpdateDate = null;
        } else {
          _tmpWidgetsLastUpdateDate = _cursor.getLong(_cursorIndexOfWidgetsLastUpdateDate);
        }
        _result.setWidgetsLastUpdateDate(DateConverter.fromTimestamp(_tmpWidgetsLastUpdateDate));
        final Long _tmpVersionLastNotifyDate;
        if (_cursor.isNull(_cursorIndexOfVersionLastNotifyDate)) {
          _tmpVersionLastNotifyDate = null;
        } else {
          _tmpVersionLastNotifyDate = _cursor.getLong(_cursorIndexOfVersionLastNotifyDate);
        }
        _result.setVersionLastNotifyDate(DateConverter.fromTimestamp(_tmpVersionLastNotifyDate));
        _result.setLastVersion(_tmpLastVersion);
      }
    } finally {
      // The cursor is closed before the pooled statement is released. Both steps run even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
    // Returns null when the table is empty.
    return _result;
  }

  @Override
  public LiveData<System> observeSystem() {
    // Runs the same query as getSystem, but the statement is acquired once here and reused by
    // every re-run of the callable below.
    final String _sql = "SELECT * from System LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call() on its query executor while the LiveData has active observers, and again
    // each time the System table is invalidated, for example after insert() or update() commits.
    // The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"System"}, false, new Callable<System>() {
      @Override
      public System call() {
        // Unlike getSystem, this body has no assertNotSuspendingTransaction call. It opens a new
        // cursor on every run and closes it in finally, while the statement stays alive between
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBranchesLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "branchesLastUpdateDate");
          final int _cursorIndexOfWidgetsLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetsLastUpdateDate");
          final int _cursorIndexOfVersionLastNotifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLastNotifyDate");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfMoreInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "moreInfoUrl");
          final int _cursorIndexOfVersionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "versionStatus");
          final System _result;
          // The row mapping repeats getSystem step for step. A change to the column set must be
          // made in both readers and both binders.
          if(_cursor.moveToFirst()) {
            final VersionInfo _tmpLastVersion;
            // The same all-five-NULL rule as in getSystem decides whether lastVersion is null.
            if (!(_cursor.isNull(_cursorIndexOfVersionName) && _cursor.isNull(_cursorIndexOfVersionCode) && _cursor.isNull(_cursorIndexOfDownloadUrl) && _cursor.isNull(_cursorIndexOfMoreInfoUrl) && _cursor.isNull(_cursorIndexOfVersionStatus))) {
              final String _tmpVersionName;
              if (_cursor.isNull(_cursorIndexOfVersionName)) {
                _tmpVersionName = null;
              } else {
                _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
              }
              final Integer _tmpVersionCode;
              if (_cursor.isNull(_cursorIndexOfVersionCode)) {
                _tmpVersionCode = null;
              } else {
                _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
              }
              final String _tmpMoreInfoUrl;
              if (_cursor.isNull(_cursorIndexOfMoreInfoUrl)) {
                _tmpMoreInfoUrl = null;
              } else {
                _tmpMoreInfoUrl = _cursor.getString(_cursorIndexOfMoreInfoUrl);
              }
              final String _tmpVersionStatus;
              if (_cursor.isNull(_cursorIndexOfVersionStatus)) {
                _tmpVersionStatus = null;
              } else {
                _tmpVersionStatus = _cursor.getString(_cursorIndexOfVersionStatus);
              }
              _tmpLastVersion = new VersionInfo(_tmpVersionName,_tmpVersionCode,_tmpVersionStatus,_tmpDownloadUrl,_tmpMoreInfoUrl);
            }  else  {
              _tmpLastVersion = null;
            }
            _result = new System();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final Long _tmpBranchesLastUpdateDate;
            if (_cursor.isNull(_cursorIndexOfBranchesLastUpdateDate)) {
              _tmpBranchesLastUpdateDate = null;
            } else {
              _tmpBranchesLastUpdateDate = _cursor.getLong(_cursorIndexOfBranchesLastUpdateDate);
            }
            _result.setBranchesLastUpdateDate(DateConverter.fromTimestamp(_tmpBranchesLastUpdateDate));
            final Long _tmpWidgetsLastUpdateDate;
            if (_cursor.isNull(_cursorIndexOfWidgetsLastUpdateDate)) {
              _tmpWidgetsLastUpdateDate = null;
            } else {
              _tmpWidgetsLastUpdateDate = _cursor.getLong(_cursorIndexOfWidgetsLastUpdateDate);
            }
            _result.setWidgetsLastUpdateDate(DateConverter.fromTimestamp(_tmpWidgetsLastUpdateDate));
            final Long _tmpVersionLastNotifyDate;
            if (_cursor.isNull(_cursorIndexOfVersionLastNotifyDate)) {
              _tmpVersionLastNotifyDate = null;
            } else {
              _tmpVersionLastNotifyDate = _cursor.getLong(_cursorIndexOfVersionLastNotifyDate);
            }
            _result.setVersionLastNotifyDate(DateConverter.fromTimestamp(_tmpVersionLastNotifyDate));
            _result.setLastVersion(_tmpLastVersion);
          } else {
            // An empty table makes the LiveData emit null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. Releasing the statement here would break the
          // next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when the callable is garbage-collected,
        // which happens after the LiveData holding it becomes unreachable.
        _statement.release();
      }
    });
  }
}
