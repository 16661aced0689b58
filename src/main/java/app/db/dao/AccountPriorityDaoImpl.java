package app.db.dao;

import co.dalvevel.izmb.db.entity.AccountPriority;

import app.db.converter.SourceTypeConverter;

public final class AccountPriorityDaoImpl implements AccountPriorityDao {
  private final androidx.room.h_2 database;

  private final L.b_2<AccountPriority> insertionAdapter;

  private final L.e_2 deleteByTypeQuery;

  public AccountPriorityDaoImpl(androidx.room.h_2 database) {
    this.database = database;
    this.insertionAdapter = new L.b_2<AccountPriority>(database) {
      @Override
      public String d() {
        // With OR REPLACE, a priority that clashes with an existing key drops the old row.
        // Re-inserting therefore overwrites instead of failing.
        return "INSERT OR REPLACE INTO `AccountPriority` (`depositOrCard`,`priority`,`isDefault`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final O.f_2 stmt, final AccountPriority value) {
        if (value.getDepositOrCard() == null) {
          stmt.o0(1);
        } else {
          stmt.T(1, value.getDepositOrCard());
        }
        stmt.R0(2, value.getPriority());
        final int _tmp;
        // isDefault is stored as an integer: 1 for true and 0 for false.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.R0(3, _tmp);
        final String _tmp_1;
        // The type column holds the converter's string. deleteAccountPriorityByType uses the same
        // converter, so deleting by type matches what was written here.
        _tmp_1 = SourceTypeConverter.fromSourceType(value.getType());
        if (_tmp_1 == null) {
          stmt.o0(4);
        } else {
          stmt.T(4, _tmp_1);
        }
      }
    };
    this.deleteByTypeQuery = new L.e_2(database) {
      @Override
      public String d() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM AccountPriority WHERE type=?");
        return _sb.toString();
      }
    };
  }

  @Override
  public void insertAccountPriority(final AccountPriority accountPriority) {
    database.b();
    database.c();
    try {
      insertionAdapter.i(accountPriority);
      database.v();
    } finally {
      database.g();
    }
  }

  @Override
  public void deleteAccountPriorityByType(final AccountPriority.SourceType sourceType) {
    database.b();
    final O.f_2 _stmt = deleteByTypeQuery.a();
    int _argIndex = 1;
    final String _tmp;
    _tmp = SourceTypeConverter.fromSourceType(sourceType);
    if (_tmp == null) {
      _stmt.o0(_argIndex);
    } else {
      _stmt.T(_argIndex, _tmp);
    }
    database.c();
    try {
      _stmt.d0();
      database.v();
    } finally {
      database.g();
      deleteByTypeQuery.f(_stmt);
    }
  }
}
