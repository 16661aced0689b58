package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import co.dalvevel.izmb.db.entity.User;

import converter.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Maps User entities to and from the `User` table. Each write runs its adapter between the same
 * paired calls on __db, and the trailing call sits in finally so it runs even when the write
 * throws.
 */
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  private final L.b_2<User> __insertionAdapterOfUser;

  private final L.a_2<User> __deletionAdapterOfUser;

  private final L.a_2<User> __updateAdapterOfUser;

  private final L.e_2 __preparedStmtOfClear;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The parameter numbers in g() must follow the column order in this SQL. Adding or reordering
    // a column means renumbering every bind after it.
    this.__insertionAdapterOfUser = new L.b_2<User>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE overwrites a row that conflicts on a key instead of failing. nullif(?,
        // 0) sends NULL in place of an id of 0, so a User with id 0 is stored with no explicit id.
        return "INSERT OR REPLACE INTO `User` (`id`,`name`,`username`,`password`,`uuid`,`serverToken`,`serverUUID`,`contract`,`differTime`,`clubScore`,`clubCif`,`clubEScore`,`clubLevel`,`clubRemainScore`,`clubLastUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every nullable field has two branches, one for null and one for a value, and both use the
      // same index. A field skipped here would be left unbound for this row.
      @Override
      public void g(O.f_2 statement, User value) {
        // The id has no null branch. It is read back as a primitive long, so an id of 0 is the
        // only "unset" value.
        statement.R0(1, value.getId());
        if (value.getName() == null) {
          statement.o0(2);
        } else {
          statement.T(2, value.getName());
        }
        if (value.getUsername() == null) {
          statement.o0(3);
        } else {
          statement.T(3, value.getUsername());
        }
        if (value.getPassword() == null) {
          statement.o0(4);
        } else {
          statement.T(4, value.getPassword());
        }
        if (value.getUuid() == null) {
          statement.o0(5);
        } else {
          statement.T(5, value.getUuid());
        }
        if (value.getServerToken() == null) {
          statement.o0(6);
        } else {
          statement.T(6, value.getServerToken());
        }
        if (value.getServerUUID() == null) {
          statement.o0(7);
        } else {
          statement.T(7, value.getServerUUID());
        }
        if (value.getContract() == null) {
          statement.o0(8);
        } else {
          statement.T(8, value.getContract());
        }
        // From here the numeric fields are boxed and may be null. The read side restores that null
        // with isNull checks.
        if (value.getDifferTime() == null) {
          statement.o0(9);
        } else {
          statement.R0(9, value.getDifferTime());
        }
        if (value.getClubScore() == null) {
          statement.o0(10);
        } else {
          statement.R0(10, value.getClubScore());
        }
        if (value.getClubCif() == null) {
          statement.o0(11);
        } else {
          statement.T(11, value.getClubCif());
        }
        if (value.getClubEScore() == null) {
          statement.o0(12);
        } else {
          statement.R0(12, value.getClubEScore());
        }
        if (value.getClubLevel() == null) {
          statement.o0(13);
        } else {
          statement.R0(13, value.getClubLevel());
        }
        if (value.getClubRemainScore() == null) {
          statement.o0(14);
        } else {
          statement.R0(14, value.getClubRemainScore());
        }
        // The date is converted to its stored Long form first, and the null check is made on the
        // converted value because that is what is written.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getClubLastUpdate());
        if (_tmp == null) {
          statement.o0(15);
        } else {
          statement.R0(15, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUser = new L.a_2<User>(__db) {
      @Override
      public String d() {
        // Only the id is matched. Every other field of the passed User is ignored, and an id with
        // no row deletes nothing.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void g(O.f_2 statement, User value) {
        statement.R0(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new L.a_2<User>(__db) {
      @Override
      public String d() {
        // id is bound twice: at 1 as the new value and at 16 as the WHERE key. Both come from the
        // same getter, so the key itself is never changed. OR ABORT cancels the statement on a
        // constraint conflict, and a missing id updates no row.
        return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`username` = ?,`password` = ?,`uuid` = ?,`serverToken` = ?,`serverUUID` = ?,`contract` = ?,`differTime` = ?,`clubScore` = ?,`clubCif` = ?,`clubEScore` = ?,`clubLevel` = ?,`clubRemainScore` = ?,`clubLastUpdate` = ? WHERE `id` = ?";
      }

      @Override
      public void g(O.f_2 statement, User value) {
        statement.R0(1, value.getId());
        if (value.getName() == null) {
          statement.o0(2);
        } else {
          statement.T(2, value.getName());
        }
        if (value.getUsername() == null) {
          statement.o0(3);
        } else {
          statement.T(3, value.getUsername());
        }
        if (value.getPassword() == null) {
          statement.o0(4);
        } else {
          statement.T(4, value.getPassword());
        }
        if (value.getUuid() == null) {
          statement.o0(5);
        } else {
          statement.T(5, value.getUuid());
        }
        if (value.getServerToken() == null) {
          statement.o0(6);
        } else {
          statement.T(6, value.getServerToken());
        }
        if (value.getServerUUID() == null) {
          statement.o0(7);
        } else {
          statement.T(7, value.getServerUUID());
        }
        if (value.getContract() == null) {
          statement.o0(8);
        } else {
          statement.T(8, value.getContract());
        }
        if (value.getDifferTime() == null) {
          statement.o0(9);
        } else {
          statement.R0(9, value.getDifferTime());
        }
        if (value.getClubScore() == null) {
          statement.o0(10);
        } else {
          statement.R0(10, value.getClubScore());
        }
        if (value.getClubCif() == null) {
          statement.o0(11);
        } else {
          statement.T(11, value.getClubCif());
        }
        if (value.getClubEScore() == null) {
          statement.o0(12);
        } else {
          statement.R0(12, value.getClubEScore());
        }
        if (value.getClubLevel() == null) {
          statement.o0(13);
        } else {
          statement.R0(13, value.getClubLevel());
        }
        if (value.getClubRemainScore() == null) {
          statement.o0(14);
        } else {
          statement.R0(14, value.getClubRemainScore());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getClubLastUpdate());
        if (_tmp == null) {
          statement.o0(15);
        } else {
          statement.R0(15, _tmp);
        }
        // This parameter is the WHERE key. It must stay last to match the final `?` in the SQL.
        statement.R0(16, value.getId());
      }
    };
    this.__preparedStmtOfClear = new L.e_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so every row of User is removed.
        return "DELETE FROM User";
      }
    };
  }

  @Override
  public void clear() {
    __db.b();
    final O.f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.d0();
      __db.v();
    } finally {
      __db.g();
      // The prepared statement is handed back in finally so it is returned even if the delete
      // throws.
      __preparedStmtOfClear.f(_stmt);
    }
  }

  @Override
  public long insert(final User user) {
    __db.b();
    __db.c();
    try {
      long _result = 0;
      _result = __insertionAdapterOfUser.k(user);
      __db.v();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final User user) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfUser.h(user);
      __db.v();
    } finally {
      __db.g();
    }
  }

  @Override
  public void update(final User user) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfUser.h(user);
      __db.v();
    } finally {
      __db.g();
    }
  }

  /**
   * Has the same row mapping as getUser(). The statement is built once and reused by every call(),
   * so it is not released inside call().
   */
  @Override
  public LiveData<User> getUserLiveData() {
    // LIMIT 1 without ORDER BY: with more than one row, which user comes back is not fixed by this
    // query.
    final String _sql = "SELECT * FROM User LIMIT 1";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    return __db.i().d(new String[]{"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = N.c_2.b(__db, _statement, false, null);
        try {
          // Column indices come from the column names, so the mapping does not depend on the order
          // that SELECT * returns.
          final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
          final int _cursorIndexOfName = N.b_2.b(_cursor, "name");
          final int _cursorIndexOfUsername = N.b_2.b(_cursor, "username");
          final int _cursorIndexOfPassword = N.b_2.b(_cursor, "password");
          final int _cursorIndexOfUuid = N.b_2.b(_cursor, "uuid");
          final int _cursorIndexOfServerToken = N.b_2.b(_cursor, "serverToken");
          final int _cursorIndexOfServerUUID = N.b_2.b(_cursor, "serverUUID");
          final int _cursorIndexOfContract = N.b_2.b(_cursor, "contract");
          final int _cursorIndexOfDifferTime = N.b_2.b(_cursor, "differTime");
          final int _cursorIndexOfClubScore = N.b_2.b(_cursor, "clubScore");
          final int _cursorIndexOfClubCif = N.b_2.b(_cursor, "clubCif");
          final int _cursorIndexOfClubEScore = N.b_2.b(_cursor, "clubEScore");
          final int _cursorIndexOfClubLevel = N.b_2.b(_cursor, "clubLevel");
          final int _cursorIndexOfClubRemainScore = N.b_2.b(_cursor, "clubRemainScore");
          final int _cursorIndexOfClubLastUpdate = N.b_2.b(_cursor, "clubLastUpdate");
          final User _result;
          // An empty table gives null, not an exception. Callers must handle a null User.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // String columns need no isNull check. Cursor.getString yields null for SQL NULL,
            // while getLong and getInt would yield 0. That is why the boxed fields below test
            // isNull first.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final String _tmpServerToken;
            _tmpServerToken = _cursor.getString(_cursorIndexOfServerToken);
            final String _tmpServerUUID;
            _tmpServerUUID = _cursor.getString(_cursorIndexOfServerUUID);
            final String _tmpContract;
            _tmpContract = _cursor.getString(_cursorIndexOfContract);
            final Long _tmpDifferTime;
            if (_cursor.isNull(_cursorIndexOfDifferTime)) {
              _tmpDifferTime = null;
            } else {
              _tmpDifferTime = _cursor.getLong(_cursorIndexOfDifferTime);
            }
            final Long _tmpClubScore;
            if (_cursor.isNull(_cursorIndexOfClubScore)) {
              _tmpClubScore = null;
            } else {
              _tmpClubScore = _cursor.getLong(_cursorIndexOfClubScore);
            }
            final String _tmpClubCif;
            _tmpClubCif = _cursor.getString(_cursorIndexOfClubCif);
            final Long _tmpClubEScore;
            if (_cursor.isNull(_cursorIndexOfClubEScore)) {
              _tmpClubEScore = null;
            } else {
              _tmpClubEScore = _cursor.getLong(_cursorIndexOfClubEScore);
            }
            final Integer _tmpClubLevel;
            if (_cursor.isNull(_cursorIndexOfClubLevel)) {
              _tmpClubLevel = null;
            } else {
              _tmpClubLevel = _cursor.getInt(_cursorIndexOfClubLevel);
            }
            final Long _tmpClubRemainScore;
            if (_cursor.isNull(_cursorIndexOfClubRemainScore)) {
              _tmpClubRemainScore = null;
            } else {
              _tmpClubRemainScore = _cursor.getLong(_cursorIndexOfClubRemainScore);
            }
            final Date _tmpClubLastUpdate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfClubLastUpdate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfClubLastUpdate);
            }
            // The stored Long, or null, is turned back into a Date here, mirroring the write path.
            _tmpClubLastUpdate = DateConverter.toDate(_tmp);
            _result = new User(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUuid,_tmpServerToken,_tmpServerUUID,_tmpContract,_tmpDifferTime,_tmpClubScore,_tmpClubCif,_tmpClubEScore,_tmpClubLevel,_tmpClubRemainScore,_tmpClubLastUpdate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, because call() may run
      // again with it.
      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }

  /**
   * Gives a one-shot read with the same rules as getUserLiveData(): an arbitrary single row, or
   * null when the table is empty.
   */
  @Override
  public User getUser() {
    final String _sql = "SELECT * FROM User LIMIT 1";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = N.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
      final int _cursorIndexOfName = N.b_2.b(_cursor, "name");
      final int _cursorIndexOfUsername = N.b_2.b(_cursor, "username");
      final int _cursorIndexOfPassword = N.b_2.b(_cursor, "password");
      final int _cursorIndexOfUuid = N.b_2.b(_cursor, "uuid");
      final int _cursorIndexOfServerToken = N.b_2.b(_cursor, "serverToken");
      final int _cursorIndexOfServerUUID = N.b_2.b(_cursor, "serverUUID");
      final int _cursorIndexOfContract = N.b_2.b(_cursor, "contract");
      final int _cursorIndexOfDifferTime = N.b_2.b(_cursor, "differTime");
      final int _cursorIndexOfClubScore = N.b_2.b(_cursor, "clubScore");
      final int _cursorIndexOfClubCif = N.b_2.b(_cursor, "clubCif");
      final int _cursorIndexOfClubEScore = N.b_2.b(_cursor, "clubEScore");
      final int _cursorIndexOfClubLevel = N.b_2.b(_cursor, "clubLevel");
      final int _cursorIndexOfClubRemainScore = N.b_2.b(_cursor, "clubRemainScore");
      final int _cursorIndexOfClubLastUpdate = N.b_2.b(_cursor, "clubLastUpdate");
      final User _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpServerToken;
        _tmpServerToken = _cursor.getString(_cursorIndexOfServerToken);
        final String _tmpServerUUID;
        _tmpServerUUID = _cursor.getString(_cursorIndexOfServerUUID);
        final String _tmpContract;
        _tmpContract = _cursor.getString(_cursorIndexOfContract);
        final Long _tmpDifferTime;
        if (_cursor.isNull(_cursorIndexOfDifferTime)) {
          _tmpDifferTime = null;
        } else {
          _tmpDifferTime = _cursor.getLong(_cursorIndexOfDifferTime);
        }
        final Long _tmpClubScore;
        if (_cursor.isNull(_cursorIndexOfClubScore)) {
          _tmpClubScore = null;
        } else {
          _tmpClubScore = _cursor.getLong(_cursorIndexOfClubScore);
        }
        final String _tmpClubCif;
        _tmpClubCif = _cursor.getString(_cursorIndexOfClubCif);
        final Long _tmpClubEScore;
        if (_cursor.isNull(_cursorIndexOfClubEScore)) {
          _tmpClubEScore = null;
        } else {
          _tmpClubEScore = _cursor.getLong(_cursorIndexOfClubEScore);
        }
        final Integer _tmpClubLevel;
        if (_cursor.isNull(_cursorIndexOfClubLevel)) {
          _tmpClubLevel = null;
        } else {
          _tmpClubLevel = _cursor.getInt(_cursorIndexOfClubLevel);
        }
        final Long _tmpClubRemainScore;
        if (_cursor.isNull(_cursorIndexOfClubRemainScore)) {
          _tmpClubRemainScore = null;
        } else {
          _tmpClubRemainScore = _cursor.getLong(_cursorIndexOfClubRemainScore);
        }
        final Date _tmpClubLastUpdate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfClubLastUpdate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfClubLastUpdate);
        }
        _tmpClubLastUpdate = DateConverter.toDate(_tmp);
        _result = new User(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUuid,_tmpServerToken,_tmpServerUUID,_tmpContract,_tmpDifferTime,_tmpClubScore,_tmpClubCif,_tmpClubEScore,_tmpClubLevel,_tmpClubRemainScore,_tmpClubLastUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, the statement is used once here and released right after the
      // cursor closes.
      _statement.f();
    }
  }

  /**
   * Gives the number of rows in User. Zero means no user is stored.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM User";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = N.c_2.b(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row. The 0 branch only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}
