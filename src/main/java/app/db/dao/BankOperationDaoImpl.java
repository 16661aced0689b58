/*
 * Stores and reads BankOperation rows through Room. Each write runs in its own transaction around
 * a single statement. Each read acquires a pooled RoomSQLiteQuery, walks a cursor into a list, and
 * releases both in finally. An Operation is written as its enum name and read back with
 * Operation.valueOf, so the operation column holds constant names.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.BankOperation;
import co.dalvevel.izmb.model.Operation;

import java.util.ArrayList;
import java.util.List;

public final class BankOperationDaoImpl implements BankOperationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BankOperation> __insertionAdapterOfBankOperation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BankOperationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL so the table can assign the key. OR ABORT makes a
    // constraint conflict fail the insert instead of replacing a row.
    this.__insertionAdapterOfBankOperation = new EntityInsertionAdapter<BankOperation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BankOperation` (`id`,`swiftCode`,`operation`,`min`,`max`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankOperation value) {
        stmt.bindLong(1, value.getId());
        if (value.getSwiftCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSwiftCode());
        }
        if (value.getOperation() == null) {
          stmt.bindNull(3);
        } else {
          // name(), not ordinal, is stored. Reordering Operation constants keeps old rows
          // readable, but renaming one makes valueOf fail on read.
          stmt.bindString(3, value.getOperation().name());
        }
        stmt.bindLong(4, value.getMin());
        stmt.bindLong(5, value.getMax());
      }
    };
    // acquire hands out the cached DELETE when it is free and a newly compiled one otherwise, so
    // releasing in finally keeps the cached statement reusable.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankOperation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BankOperation bankOperation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankOperation.insert(bankOperation);
      // Without setTransactionSuccessful, endTransaction rolls the insert back, so an exception
      // from the adapter leaves the table unchanged.
      __db.setTransactionSuccessful();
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BankOperation> findByOperation(final Operation operation) {
    final String _sql = "SELECT * FROM BankOperation WHERE operation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null operation binds NULL, and operation = NULL never matches in SQL, so null returns an
    // empty list rather than the rows whose operation is null.
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation.name());
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSwiftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "swiftCode");
      final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
      // Sized to the cursor's row count. getColumnIndexOrThrow above throws if the result lacks
      // one of the five columns.
      final List<BankOperation> _result = new ArrayList<BankOperation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
        // A stored name that is not an Operation constant makes valueOf throw
        // IllegalArgumentException and aborts the whole read. A NULL column gives a null
        // operation.
        final BankOperation _item = new BankOperation(_cursor.getString(_cursorIndexOfSwiftCode), _tmpOperation == null ? null : Operation.valueOf(_tmpOperation), _cursor.getLong(_cursorIndexOfMin), _cursor.getLong(_cursorIndexOfMax));
        // The constructor takes no id, so it is set afterwards from the row.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findSwiftCodesByOperation(final Operation operation) {
    final String _sql = "SELECT swiftCode FROM BankOperation WHERE operation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (operation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operation.name());
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The query selects one column, so index 0 is swiftCode; a NULL code is added to the list
        // as null.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
