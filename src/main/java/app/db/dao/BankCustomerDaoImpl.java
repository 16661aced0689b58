/*
 * Room implementation of BankCustomerDao over one RoomDatabase. Writes run inside a transaction
 * that commits only once setTransactionSuccessful is reached, so a statement that throws is rolled
 * back. Insert and update share bindColumns for their nine column parameters. The two single-row
 * reads and the LiveData share read, which maps the first cursor row and leaves releasing the
 * query to its caller. The two bulk statements go through execute, which reuses one
 * SharedSQLiteStatement per query.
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

import app.db.converter.DateConverter;

import co.dalvevel.izmb.db.entity.BankCustomer;

import java.util.concurrent.Callable;

public final class BankCustomerDaoImpl implements BankCustomerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BankCustomer> __insertionAdapterOfBankCustomer;

  private final EntityDeletionOrUpdateAdapter<BankCustomer> __updateAdapterOfBankCustomer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeactivateAll;

  public BankCustomerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankCustomer = new EntityInsertionAdapter<BankCustomer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the key is not written as 0. OR ABORT makes
        // a constraint failure throw, and the finally block in insert then rolls the transaction
        // back.
        return "INSERT OR ABORT INTO `BankCustomer` (`id`,`bankId`,`customerName`,`token`,`encryptedToken`,`createDate`,`username`,`cif`,`active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCustomer value) {
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfBankCustomer = new EntityDeletionOrUpdateAdapter<BankCustomer>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BankCustomer` SET `id` = ?,`bankId` = ?,`customerName` = ?,`token` = ?,`encryptedToken` = ?,`createDate` = ?,`username` = ?,`cif` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCustomer value) {
        bindColumns(stmt, value);
        // Parameter 10 is the WHERE id, bound after the nine SET values. Since SET id takes the
        // same value, the row keeps its key, and an id that matches no row updates nothing without
        // raising an error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCustomer";
        return _query;
      }
    };
    this.__preparedStmtOfDeactivateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the active flag on every row. After this, findActive returns null until a row is
        // saved with active set to true.
        final String _query = "UPDATE BankCustomer SET active = 0";
        return _query;
      }
    };
  }

  /**
   * Binds the nine columns in table order, as parameters 1 to 9.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, BankCustomer value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getBankId());
    if (value.getCustomerName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCustomerName());
    }
    if (value.getToken() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getToken());
    }
    if (value.getEncryptedToken() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getEncryptedToken());
    }
    // createDate is stored through DateConverter as epoch milliseconds: for example, a Date of
    // 1000 ms binds 1000, and a null date binds NULL.
    final Long _tmp = DateConverter.toTimestamp(value.getCreateDate());
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, _tmp);
    }
    if (value.getUsername() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getUsername());
    }
    if (value.getCif() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getCif());
    }
    // The boolean is stored as 1 or 0, which matches the active = 1 filter in the reads and the
    // getInt != 0 test in read.
    stmt.bindLong(9, value.isActive() ? 1 : 0);
  }

  @Override
  public void insert(final BankCustomer customer) {
    // Fails fast if this blocking call is made from inside a suspending transaction. The check
    // runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankCustomer.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BankCustomer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBankCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void deactivateAll() {
    execute(__preparedStmtOfDeactivateAll);
  }

  /**
   * Acquires the shared statement and runs it in a transaction. It then releases the statement in
   * finally, after the transaction ends, so the statement can be handed out again even when
   * executeUpdateDelete throws.
   */
  private void execute(final SharedSQLiteStatement _preparedStmt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _preparedStmt.release(_stmt);
    }
  }

  @Override
  public BankCustomer findActive() {
    // There is no ORDER BY, so if several rows have active = 1, the one returned is whichever
    // SQLite reads first.
    final String _sql = "SELECT * FROM BankCustomer WHERE active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public BankCustomer findByUsername(final String username) {
    final String _sql = "SELECT * FROM BankCustomer WHERE username = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username is bound as NULL. In SQL, username = NULL is never true, so the lookup
    // returns null.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<BankCustomer> observeActive() {
    final String _sql = "SELECT * FROM BankCustomer WHERE active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever the BankCustomer table is invalidated while the LiveData is
    // active, and false means it is not wrapped in a transaction. The same statement serves every
    // rerun, so it is released only in finalize and not after each read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCustomer"}, false, new Callable<BankCustomer>() {
      @Override
      public BankCustomer call() throws Exception {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps the first row of the query to a BankCustomer, or null when there is none.
  private BankCustomer read(final RoomSQLiteQuery _statement) {
    // Column indexes are found by name, so the column order of SELECT * does not matter, but a
    // missing column throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfEncryptedToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedToken");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final BankCustomer _result;
      if(_cursor.moveToFirst()) {
        _result = new BankCustomer();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setBankId(_cursor.getLong(_cursorIndexOfBankId));
        _result.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setEncryptedToken(_cursor.getString(_cursorIndexOfEncryptedToken));
        final Long _tmp;
        // The null check comes first because getLong cannot return null. Without it, a NULL
        // createDate would not become a null Date.
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(DateConverter.fromTimestamp(_tmp));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _result.setCif(_cursor.getString(_cursorIndexOfCif));
        _result.setActive(_cursor.getInt(_cursorIndexOfActive) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
