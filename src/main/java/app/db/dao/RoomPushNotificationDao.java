/*
 * Keeps PushNotification rows through Room and treats the table as holding one current row. Both
 * reads take the first row through readFirst, which gives null for an empty table. insert replaces
 * on conflict, update rewrites every column of the row with the same id, and deleteAll empties the
 * table, each inside its own transaction. The insert and update adapters bind the same eight
 * values through bindRow, so both stay in column order.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.PushNotification;

import java.util.concurrent.Callable;

public final class RoomPushNotificationDao implements PushNotificationDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityInsertionAdapter<PushNotification> __insertionAdapterOfPushNotification;

  private final EntityDeletionOrUpdateAdapter<PushNotification> __updateAdapterOfPushNotification;

  public RoomPushNotificationDao(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE overwrites a row that conflicts on a key, and nullif(?, 0) gives an id of 0 a
    // table-assigned key.
    this.__insertionAdapterOfPushNotification = new EntityInsertionAdapter<PushNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PushNotification` (`id`,`userId`,`token`,`fullName`,`username`,`password`,`mobile`,`nextCall`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PushNotification value) {
        bindRow(statement, value);
      }
    };
    // OR ABORT fails the statement on a constraint conflict. An entity whose id matches no row
    // updates zero rows without error.
    this.__updateAdapterOfPushNotification = new EntityDeletionOrUpdateAdapter<PushNotification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PushNotification` SET `id` = ?,`userId` = ?,`token` = ?,`fullName` = ?,`username` = ?,`password` = ?,`mobile` = ?,`nextCall` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PushNotification value) {
        bindRow(statement, value);
        // The ninth placeholder is the WHERE id. It gets the same value as the first, so the row
        // keeps its id.
        statement.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushNotification";
        return _query;
      }
    };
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Binds the eight columns in table order; a null string is bound as NULL.
   */
  private static void bindRow(SupportSQLiteStatement statement, PushNotification value) {
    statement.bindLong(1, value.getId());
    // texts[i] goes to placeholder i + 2. userId lands at 2 and mobile, at i = 5, lands at 7,
    // between the id at 1 and nextCall at 8. Adding a string column therefore means changing this
    // array, both queries and the nextCall index together.
    String[] texts = {value.getUserId(), value.getToken(), value.getFullName(), value.getUsername(), value.getPassword(), value.getMobile()};
    for (int i = 0; i < texts.length; i++) {
      if (texts[i] == null) {
        statement.bindNull(i + 2);
      } else {
        statement.bindString(i + 2, texts[i]);
      }
    }
    statement.bindLong(8, value.getNextCall());
  }

  @Override
  public void insert(final PushNotification pushNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushNotification.insert(pushNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PushNotification pushNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE once; the count of changed rows it produces is
      // not passed back to the caller.
      __updateAdapterOfPushNotification.handle(pushNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PushNotification getPushNotification() {
    // LIMIT 1 keeps at most one row for readFirst, and the statement is released right after that
    // single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PushNotification LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return readFirst(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<PushNotification> observePushNotification() {
    // Unlike in getPushNotification, this statement outlives each read and is released only in the
    // Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PushNotification LIMIT 1", 0);
    // Room re-runs readFirst whenever the PushNotification table is invalidated, so observers get
    // null after deleteAll and the current row after insert or update.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PushNotification"}, false, new Callable<PushNotification>() {
      @Override
      public PushNotification call() throws Exception {
        return readFirst(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The first row of the query, or null when the table is empty.
   */
  private PushNotification readFirst(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst fails only on an empty result, so null means no row. A missing column makes
      // getColumnIndexOrThrow throw instead.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final PushNotification _result = new PushNotification();
      _result.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      _result.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
      _result.setToken(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "token")));
      _result.setFullName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fullName")));
      _result.setUsername(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "username")));
      _result.setPassword(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "password")));
      _result.setMobile(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mobile")));
      _result.setNextCall(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "nextCall")));
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
