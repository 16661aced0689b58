/*
 * Room implementation of BankDao. Insert runs in its own transaction. Each single-row read binds
 * its query and hands it to query, which maps the first row to a Bank (or returns null) and
 * releases both the cursor and the statement itself, so callers must not release again. count
 * reads the first column of a COUNT(*) row.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.Bank;

public final class BankDaoImpl implements BankDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bank> __insertionAdapterOfBank;

  public BankDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBank = new EntityInsertionAdapter<Bank>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the key is not written as 0.
        return "INSERT OR ABORT INTO `Bank` (`id`,`name`,`logo`,`color`,`swiftCode`,`depositPattern`,`minPaya`,`maxPaya`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bank value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(3);
        } else {
          // The logo is a byte array and is stored as a BLOB; a null logo binds NULL.
          stmt.bindBlob(3, value.getLogo());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getSwiftCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSwiftCode());
        }
        if (value.getDepositPattern() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepositPattern());
        }
        stmt.bindLong(7, value.getMinPaya());
        stmt.bindLong(8, value.getMaxPaya());
      }
    };
  }

  @Override
  public void insert(final Bank bank) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __insertionAdapterOfBank.insert(bank);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Bank findById(final long id) {
    // There is no LIMIT here, but query reads only the first row, so any later rows are ignored.
    final String _sql = "SELECT * FROM Bank WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return query(_statement);
  }

  @Override
  public Bank findBySwiftCode(final String swiftCode) {
    // A null swiftCode binds NULL, which equals nothing in SQL, so findBySwiftCode(null) returns
    // null.
    final String _sql = "SELECT * FROM Bank WHERE swiftCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (swiftCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, swiftCode);
    }
    return query(_statement);
  }

  @Override
  public Bank findCurrent() {
    // Ordering by id picks the row with the lowest id; an empty table gives null.
    final String _sql = "SELECT * FROM Bank ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM Bank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to Room's query pool.
      _statement.release();
    }
  }

  // Reads the first row of the bound query as a Bank, or null when there is none.
  private Bank query(final RoomSQLiteQuery _statement) {
    // The check sits here so that every read that goes through query gets it, including findById
    // and findCurrent.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSwiftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "swiftCode");
      final int _cursorIndexOfDepositPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "depositPattern");
      final int _cursorIndexOfMinPaya = CursorUtil.getColumnIndexOrThrow(_cursor, "minPaya");
      final int _cursorIndexOfMaxPaya = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPaya");
      final Bank _result;
      if(_cursor.moveToFirst()) {
        // Bank is built from the seven non-id columns in this order, which must follow the Bank
        // constructor's parameters; the id is set separately afterwards.
        _result = new Bank(_cursor.getString(_cursorIndexOfName), _cursor.getBlob(_cursorIndexOfLogo), _cursor.getString(_cursorIndexOfColor), _cursor.getString(_cursorIndexOfSwiftCode), _cursor.getString(_cursorIndexOfDepositPattern), _cursor.getLong(_cursorIndexOfMinPaya), _cursor.getLong(_cursorIndexOfMaxPaya));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
