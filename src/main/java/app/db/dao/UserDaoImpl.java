/*
 * Stores and reads User rows through a RoomDatabase. The constructor prepares one statement holder
 * per kind of write, and each write method opens its own transaction, so a failure rolls the
 * change back. Reads build a SELECT on each call and map the cursor columns into a User, turning
 * the stored clubLastUpdate number back into a Date through DateConverter, which the insert and
 * update binders also use in the other direction. getUser and getUserLiveData use the same column
 * mapping, and both yield null when the table is empty; the LiveData version re-runs its query
 * whenever the User table is invalidated. The statement holders are final fields and are reused
 * across calls.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import co.dalvevel.izmb.db.entity.User;

import app.db.converter.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Implements UserDao; every method reaches the database through __db and the statement holders
 * built once in the constructor.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * Database that every statement runs against; its transactions and invalidation tracker are
   * shared by all methods here.
   */
  private final RoomDatabase __db;

  /**
   * Builds INSERT OR REPLACE statements, so a constraint conflict replaces the existing row
   * instead of failing the insert.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Deletes by id only; every other field of the passed User is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites all fifteen columns of the row whose id matches the User's id.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Handed out through acquire and release, so clear() must pair the two calls on every path for
   * the statement to be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The parameter numbers in bind() must follow the column order in this SQL. Adding or reordering
    // a column means renumbering every bind after it.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a User with id 0 is written without an
        // explicit key value; any other id is written as given and can replace the row that
        // already has it.
        return "INSERT OR REPLACE INTO `User` (`id`,`name`,`username`,`password`,`uuid`,`serverToken`,`serverUUID`,`contract`,`differTime`,`clubScore`,`clubCif`,`clubEScore`,`clubLevel`,`clubRemainScore`,`clubLastUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        statement.bindLong(1, value.getId());
        // Each nullable field binds NULL when absent, so a null value still fills its own
        // parameter slot and the later indexes stay fixed.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUsername());
        }
        if (value.getPassword() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPassword());
        }
        if (value.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUuid());
        }
        if (value.getServerToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getServerToken());
        }
        if (value.getServerUUID() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getServerUUID());
        }
        if (value.getContract() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getContract());
        }
        // Wrapper numbers are unboxed by bindLong only after the null check, which keeps an absent
        // value from throwing a NullPointerException.
        if (value.getDifferTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getDifferTime());
        }
        if (value.getClubScore() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getClubScore());
        }
        if (value.getClubCif() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getClubCif());
        }
        if (value.getClubEScore() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getClubEScore());
        }
        if (value.getClubLevel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getClubLevel());
        }
        if (value.getClubRemainScore() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getClubRemainScore());
        }
        final Long _tmp;
        // The Date is bound as the Long returned by DateConverter; a null result from the
        // converter is stored as NULL.
        _tmp = DateConverter.toTimestamp(value.getClubLastUpdate());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        // Only the key is bound because the DELETE has a single parameter, in its WHERE clause.
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict. The id appears both in SET
        // and as the sixteenth parameter in WHERE.
        return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`username` = ?,`password` = ?,`uuid` = ?,`serverToken` = ?,`serverUUID` = ?,`contract` = ?,`differTime` = ?,`clubScore` = ?,`clubCif` = ?,`clubEScore` = ?,`clubLevel` = ?,`clubRemainScore` = ?,`clubLastUpdate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUsername());
        }
        if (value.getPassword() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPassword());
        }
        if (value.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUuid());
        }
        if (value.getServerToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getServerToken());
        }
        if (value.getServerUUID() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getServerUUID());
        }
        if (value.getContract() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getContract());
        }
        if (value.getDifferTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getDifferTime());
        }
        if (value.getClubScore() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getClubScore());
        }
        if (value.getClubCif() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getClubCif());
        }
        if (value.getClubEScore() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getClubEScore());
        }
        if (value.getClubLevel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getClubLevel());
        }
        if (value.getClubRemainScore() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getClubRemainScore());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getClubLastUpdate());
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        // Parameter 16 fills the WHERE clause with the same id as parameter 1, so the matched row
        // keeps its key. For example, a User with id 7 produces SET id = 7 ... WHERE id = 7.
        statement.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every User row is removed.
        return "DELETE FROM User";
      }
    };
  }

  @Override
  public void clear() {
    // Checks that no suspending transaction is active before this blocking call starts its own.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it returns to the holder even if the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public long insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The 0 is never returned: it is either replaced by the new row id or an exception leaves
      // the method before the return.
      long _result = 0;
      // insertAndReturnId returns the SQLite row id of the row just written, including when OR
      // REPLACE removed an older row first.
      _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the User and runs the DELETE; its affected-row count is discarded, so
      // deleting a User that is not stored has no effect and raises nothing.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A User whose id matches no row updates nothing, and that outcome is not reported to the
      // caller.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<User> getUserLiveData() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first, so the result is fixed
    // only while the table holds at most one row.
    final String _sql = "SELECT * FROM User LIMIT 1";
    // Takes no bind arguments; the same statement object serves every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is re-run whenever the User table is invalidated; the false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the statement stays held
        // for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name before moveToFirst, so a missing column throws here even
          // when the table is empty.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfServerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "serverToken");
          final int _cursorIndexOfServerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUUID");
          final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
          final int _cursorIndexOfDifferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "differTime");
          final int _cursorIndexOfClubScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubScore");
          final int _cursorIndexOfClubCif = CursorUtil.getColumnIndexOrThrow(_cursor, "clubCif");
          final int _cursorIndexOfClubEScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubEScore");
          final int _cursorIndexOfClubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLevel");
          final int _cursorIndexOfClubRemainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRemainScore");
          final int _cursorIndexOfClubLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLastUpdate");
          final User _result;
          // An empty table yields null, and the LiveData then holds null as its value.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // getString returns null for NULL text, so the string columns need no isNull check.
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
            // getLong cannot report NULL, so isNull is checked first to keep a missing value apart
            // from 0.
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
              // clubLevel is the one numeric column read with getInt, giving the Integer that the
              // User constructor takes in this position.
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
            // The raw Long, possibly null, goes back through DateConverter, mirroring the
            // toTimestamp call on the write side.
            _tmpClubLastUpdate = DateConverter.fromTimestamp(_tmp);
            // Arguments follow User's constructor order, which is the same column order used by
            // the INSERT.
            _result = new User(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUuid,_tmpServerToken,_tmpServerUUID,_tmpContract,_tmpDifferTime,_tmpClubScore,_tmpClubCif,_tmpClubEScore,_tmpClubLevel,_tmpClubRemainScore,_tmpClubLastUpdate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, because every re-run of
        // call() still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public User getUser() {
    // Same query and mapping as getUserLiveData, but run once on the calling thread.
    final String _sql = "SELECT * FROM User LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the cursor is opened, and the finally block below releases
    // both.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "serverToken");
      final int _cursorIndexOfServerUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUUID");
      final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
      final int _cursorIndexOfDifferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "differTime");
      final int _cursorIndexOfClubScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubScore");
      final int _cursorIndexOfClubCif = CursorUtil.getColumnIndexOrThrow(_cursor, "clubCif");
      final int _cursorIndexOfClubEScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubEScore");
      final int _cursorIndexOfClubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLevel");
      final int _cursorIndexOfClubRemainScore = CursorUtil.getColumnIndexOrThrow(_cursor, "clubRemainScore");
      final int _cursorIndexOfClubLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "clubLastUpdate");
      final User _result;
      // When the table is empty this returns null rather than throwing.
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
        _tmpClubLastUpdate = DateConverter.fromTimestamp(_tmp);
        _result = new User(_tmpId,_tmpName,_tmpUsername,_tmpPassword,_tmpUuid,_tmpServerToken,_tmpServerUUID,_tmpContract,_tmpDifferTime,_tmpClubScore,_tmpClubCif,_tmpClubEScore,_tmpClubLevel,_tmpClubRemainScore,_tmpClubLastUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so the else branch below only covers a cursor with
    // no row.
    final String _sql = "SELECT COUNT(*) FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the count; a single unnamed result needs no lookup by name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
