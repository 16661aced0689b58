/*
 * Saves and reads Passenger rows through Room. insert writes one row with replace-on-conflict and
 * returns its row id. getByNumber binds a national code and takes at most the first match.
 * getAllLiveData wraps the full-table query in LiveData that Room re-runs when the Passenger table
 * changes. Both reads map rows through read(), which leaves releasing the statement to its caller.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalvevel.izmb.db.entity.Passenger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of PassengerDao.
 */
public final class PassengerDaoImpl implements PassengerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Passenger> __insertionAdapterOfPassenger;

  public PassengerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE deletes any row that conflicts on a unique key before inserting. nullif(?, 0)
    // lets an id of 0 take a table-assigned key.
    this.__insertionAdapterOfPassenger = new EntityInsertionAdapter<Passenger>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Passenger` (`id`,`name`,`lastName`,`nameEn`,`lastNameEn`,`birthDate`,`nationalCode`,`passportNumber`,`passportExpireDate`,`nationality`,`residency`,`passengerType`,`gender`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Passenger value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEn());
        }
        if (value.getLastNameEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastNameEn());
        }
        // birthDate, like passportExpireDate and the id, is bound with bindLong without a null
        // check, unlike the string columns.
        stmt.bindLong(6, value.getBirthDate());
        if (value.getNationalCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNationalCode());
        }
        if (value.getPassportNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassportNumber());
        }
        stmt.bindLong(9, value.getPassportExpireDate());
        if (value.getNationality() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNationality());
        }
        if (value.getResidency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResidency());
        }
        if (value.getPassengerType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPassengerType());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle());
        }
      }
    };
  }

  @Override
  public long insert(final Passenger passenger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the inserted row's id, which is the newly assigned one when the
      // id was 0. The transaction commits only if no exception is thrown before
      // setTransactionSuccessful.
      long _result = __insertionAdapterOfPassenger.insertAndReturnId(passenger);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Passenger getByNumber(final String number) {
    final String _sql = "SELECT * FROM Passenger WHERE nationalCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL never equals anything in SQL, so a null number matches no row and the method returns
    // null.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    try {
      final List<Passenger> _result = read(_statement);
      // LIMIT 1 caps the list at one row; an empty result maps to null instead of an exception.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      // read closes the cursor itself, so only the pooled statement is released here.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Passenger>> getAllLiveData() {
    final String _sql = "SELECT * FROM Passenger";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is created once and reused for every re-query, so it is not released after
    // call(). The table name array tells the InvalidationTracker which changes trigger a refresh,
    // and false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Passenger"}, false, new Callable<List<Passenger>>() {
      @Override
      public List<Passenger> call() throws Exception {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the Callable is finalized, which ties the
        // statement's life to the LiveData's.
        _statement.release();
      }
    });
  }

  /**
   * Takes an already bound statement and never releases it. The caller decides when, which lets
   * getAllLiveData run the same statement repeatedly.
   */
  private List<Passenger> read(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfLastNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNameEn");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfNationalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalCode");
      final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passportNumber");
      final int _cursorIndexOfPassportExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "passportExpireDate");
      final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
      final int _cursorIndexOfResidency = CursorUtil.getColumnIndexOrThrow(_cursor, "residency");
      final int _cursorIndexOfPassengerType = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerType");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<Passenger> _result = new ArrayList<Passenger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The constructor takes nine values in its own order, not column order, so passengerType,
        // gender and title follow nationalCode here. The id and the passport number, expiry,
        // nationality and residency columns are set through the setters below.
        final Passenger _item = new Passenger(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfLastName), _cursor.getString(_cursorIndexOfNameEn), _cursor.getString(_cursorIndexOfLastNameEn), _cursor.getLong(_cursorIndexOfBirthDate), _cursor.getString(_cursorIndexOfNationalCode), _cursor.getString(_cursorIndexOfPassengerType), _cursor.getString(_cursorIndexOfGender), _cursor.getString(_cursorIndexOfTitle));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPassportNumber(_cursor.getString(_cursorIndexOfPassportNumber));
        _item.setPassportExpireDate(_cursor.getLong(_cursorIndexOfPassportExpireDate));
        _item.setNationality(_cursor.getString(_cursorIndexOfNationality));
        _item.setResidency(_cursor.getString(_cursorIndexOfResidency));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the statement passed in stays acquired for the caller.
      _cursor.close();
    }
  }
}
