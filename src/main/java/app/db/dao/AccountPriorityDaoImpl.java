/*
 * Writes AccountPriority rows through a RoomDatabase. The constructor prepares an insert adapter
 * and a reusable delete statement, and each public method wraps its single write in a transaction.
 * The source type enum passes through SourceTypeConverter to a string on both the insert path and
 * the delete path. Both paths must therefore convert the same way, or a delete will not find the
 * rows that were inserted.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.AccountPriority;

import app.db.converter.SourceTypeConverter;

public final class AccountPriorityDaoImpl implements AccountPriorityDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AccountPriority> insertionAdapter;

  private final SharedSQLiteStatement deleteByTypeQuery;

  public AccountPriorityDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AccountPriority>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is deleted and the new one
        // written in its place, so a duplicate does not make the insert throw.
        return "INSERT OR REPLACE INTO `AccountPriority` (`depositOrCard`,`priority`,`isDefault`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AccountPriority value) {
        if (value.getDepositOrCard() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDepositOrCard());
        }
        stmt.bindLong(2, value.getPriority());
        final int _tmp;
        // The boolean is stored as an integer: true as 1, false as 0.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        _tmp_1 = SourceTypeConverter.fromSourceType(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.deleteByTypeQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM AccountPriority WHERE type=?");
        return _sb.toString();
      }
    };
  }

  @Override
  public void insertAccountPriority(final AccountPriority accountPriority) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(accountPriority);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAccountPriorityByType(final AccountPriority.SourceType sourceType) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByTypeQuery.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = SourceTypeConverter.fromSourceType(sourceType);
    // A null from the converter binds NULL, and type = NULL matches no row in SQL, so nothing is
    // deleted.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction in the same finally, so the shared statement is freed for
      // the next call even when the delete throws.
      deleteByTypeQuery.release(_stmt);
    }
  }
}
