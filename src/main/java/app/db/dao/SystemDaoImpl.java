package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.System;
import co.dalvevel.izmb.model.version.VersionInfo;

import converter.DateConverter;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemDaoImpl implements SystemDao {
  private final androidx.room.h_2 __db;

  private final L.b_2<System> __insertionAdapterOfSystem;

  private final L.a_2<System> __updateAdapterOfSystem;

  // Both adapters bind the same nine columns in the order listed in their SQL. The update adapter
  // also binds id again as parameter 10 for its WHERE clause.
  public SystemDaoImpl(androidx.room.h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystem = new L.b_2<System>(__db) {
      @Override
      public String d() {
        // With OR REPLACE, inserting a row whose id already exists replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `System` (`id`,`branchesLastUpdateDate`,`widgetsLastUpdateDate`,`versionLastNotifyDate`,`versionName`,`versionCode`,`downloadUrl`,`moreInfoUrl`,`versionStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(O.f_2 stmt, System value) {
        // Parameter indexes are 1-based and follow the column list: 1 is id, 2 to 4 are the dates,
        // and 5 to 9 are the lastVersion fields.
        stmt.R0(1, value.getId());
        final Long _tmp = DateConverter.toTimestamp(value.getBranchesLastUpdateDate());
        // A null date is bound as SQL NULL rather than a timestamp. getSystem passes such a column
        // to fromTimestamp as null.
        if (_tmp == null) {
          stmt.o0(2);
        } else {
          stmt.R0(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getWidgetsLastUpdateDate());
        if (_tmp_1 == null) {
          stmt.o0(3);
        } else {
          stmt.R0(3, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getVersionLastNotifyDate());
        if (_tmp_2 == null) {
          stmt.o0(4);
        } else {
          stmt.R0(4, _tmp_2);
        }
        final VersionInfo _tmpLastVersion = value.getLastVersion();
        // A null lastVersion stores NULL in all five version columns, and getSystem reads that
        // back as a null lastVersion.
        if (_tmpLastVersion != null) {
          if (_tmpLastVersion.getVersionName() == null) {
            stmt.o0(5);
          } else {
            stmt.T(5, _tmpLastVersion.getVersionName());
          }
          if (_tmpLastVersion.getVersionCode() == null) {
            stmt.o0(6);
          } else {
            stmt.R0(6, _tmpLastVersion.getVersionCode());
          }
          if (_tmpLastVersion.getDownloadUrl() == null) {
            stmt.o0(7);
          } else {
            stmt.T(7, _tmpLastVersion.getDownloadUrl());
          }
          if (_tmpLastVersion.getMoreInfoUrl() == null) {
            stmt.o0(8);
          } else {
            stmt.T(8, _tmpLastVersion.getMoreInfoUrl());
          }
          if (_tmpLastVersion.getVersionStatus() == null) {
            stmt.o0(9);
          } else {
            stmt.T(9, _tmpLastVersion.getVersionStatus());
          }
        } else {
          stmt.o0(5);
          stmt.o0(6);
          stmt.o0(7);
          stmt.o0(8);
          stmt.o0(9);
        }
      }
    };
    this.__updateAdapterOfSystem = new L.a_2<System>(__db) {
      @Override
      public String d() {
        // With OR ABORT, a constraint violation fails the statement and changes nothing. The id is
        // set to itself and also matched in WHERE, so a System whose id has no row updates
        // nothing.
        return "UPDATE OR ABORT `System` SET `id` = ?,`branchesLastUpdateDate` = ?,`widgetsLastUpdateDate` = ?,`versionLastNotifyDate` = ?,`versionName` = ?,`versionCode` = ?,`downloadUrl` = ?,`moreInfoUrl` = ?,`versionStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void g(O.f_2 stmt, System value) {
        stmt.R0(1, value.getId());
        final Long _tmp = DateConverter.toTimestamp(value.getBranchesLastUpdateDate());
        if (_tmp == null) {
          stmt.o0(2);
        } else {
          stmt.R0(2, _tmp);
        }
        final Long _tmp_1 = DateConverter.toTimestamp(value.getWidgetsLastUpdateDate());
        if (_tmp_1 == null) {
          stmt.o0(3);
        } else {
          stmt.R0(3, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getVersionLastNotifyDate());
        if (_tmp_2 == null) {
          stmt.o0(4);
        } else {
          stmt.R0(4, _tmp_2);
        }
        final VersionInfo _tmpLastVersion = value.getLastVersion();
        if (_tmpLastVersion != null) {
          if (_tmpLastVersion.getVersionName() == null) {
            stmt.o0(5);
          } else {
            stmt.T(5, _tmpLastVersion.getVersionName());
          }
          if (_tmpLastVersion.getVersionCode() == null) {
            stmt.o0(6);
          } else {
            stmt.R0(6, _tmpLastVersion.getVersionCode());
          }
          if (_tmpLastVersion.getDownloadUrl() == null) {
            stmt.o0(7);
          } else {
            stmt.T(7, _tmpLastVersion.getDownloadUrl());
          }
          if (_tmpLastVersion.getMoreInfoUrl() == null) {
            stmt.o0(8);
          } else {
            stmt.T(8, _tmpLastVersion.getMoreInfoUrl());
          }
          if (_tmpLastVersion.getVersionStatus() == null) {
            stmt.o0(9);
          } else {
            stmt.T(9, _tmpLastVersion.getVersionStatus());
          }
        } else {
          stmt.o0(5);
          stmt.o0(6);
          stmt.o0(7);
          stmt.o0(8);
          stmt.o0(9);
        }
        // Parameter 10 is the WHERE id. It must stay last to match the final ? in the SQL.
        stmt.R0(10, value.getId());
      }
    };
  }

  @Override
  public void insert(final System system) {
    // The write runs between c() and g() inside try/finally, so g() runs even when the adapter
    // throws. v() is reached only after a write that did not throw.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfSystem.i(system);
      __db.v();
    } finally {
      __db.g();
    }
  }

  @Override
  public void update(final System system) {
    // Uses the same bracketing as insert, so g() always runs.
    __db.b();
    __db.c();
    try {
      __updateAdapterOfSystem.h(system);
      __db.v();
    } finally {
      __db.g();
    }
  }

  @Override
  public System getSystem() {
    // LIMIT 1 has no ORDER BY, so if several rows exist, SQL does not define which one is
    // returned.
    final String _sql = "SELECT * from System LIMIT 1 ";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    __db.b();
    // Stays null when the table is empty.
    System _result = null;
    final Cursor _cursor = N.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
      final int _cursorIndexOfBranchesLastUpdateDate = N.b_2.b(_cursor, "branchesLastUpdateDate");
      final int _cursorIndexOfWidgetsLastUpdateDate = N.b_2.b(_cursor, "widgetsLastUpdateDate");
      final int _cursorIndexOfVersionLastNotifyDate = N.b_2.b(_cursor, "versionLastNotifyDate");
      final int _cursorIndexOfVersionName = N.b_2.b(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = N.b_2.b(_cursor, "versionCode");
      final int _cursorIndexOfDownloadUrl = N.b_2.b(_cursor, "downloadUrl");
      final int _cursorIndexOfMoreInfoUrl = N.b_2.b(_cursor, "moreInfoUrl");
      final int _cursorIndexOfVersionStatus = N.b_2.b(_cursor, "versionStatus");
      if(_cursor.moveToFirst()) {
        final VersionInfo _tmpLastVersion;
        // If all five version columns are NULL, no VersionInfo is built. If any one is non-null, a
        // VersionInfo is built with the NULL columns as null fields. A VersionInfo whose fields
        // are all null therefore reads back as null.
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
          // The constructor order is name, code, status, downloadUrl, moreInfoUrl, which differs
          // from the column order. Keep this order when changing either one.
          _tmpLastVersion = new VersionInfo(_tmpVersionName,_tmpVersionCode,_tmpVersionStatus,_tmpDownloadUrl,_tmpMoreInfoUrl);
        }  else  {
          _tmpLastVersion = null;
        }
        _result = new System();
        // id is read with getLong and no null check.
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
      }
    } finally {
      // Both the cursor and the statement are released in finally, even when mapping throws.
      _cursor.close();
      _statement.f();
    }
    return _result;
  }

  @Override
  public LiveData<System> observeSystem() {
    final String _sql = "SELECT * from System LIMIT 1 ";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    // The tracked table list names only System, the one table the query reads.
    return __db.i().d(new String[]{"System"}, false, new Callable<System>() {
      @Override
      public System call() {
        final Cursor _cursor = N.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
          final int _cursorIndexOfBranchesLastUpdateDate = N.b_2.b(_cursor, "branchesLastUpdateDate");
          final int _cursorIndexOfWidgetsLastUpdateDate = N.b_2.b(_cursor, "widgetsLastUpdateDate");
          final int _cursorIndexOfVersionLastNotifyDate = N.b_2.b(_cursor, "versionLastNotifyDate");
          final int _cursorIndexOfVersionName = N.b_2.b(_cursor, "versionName");
          final int _cursorIndexOfVersionCode = N.b_2.b(_cursor, "versionCode");
          final int _cursorIndexOfDownloadUrl = N.b_2.b(_cursor, "downloadUrl");
          final int _cursorIndexOfMoreInfoUrl = N.b_2.b(_cursor, "moreInfoUrl");
          final int _cursorIndexOfVersionStatus = N.b_2.b(_cursor, "versionStatus");
          final System _result;
          if(_cursor.moveToFirst()) {
            final VersionInfo _tmpLastVersion;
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
            // An empty table yields null, the same as getSystem.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. _statement is kept so call() can run again, and it is
          // released in finalize().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }
}
