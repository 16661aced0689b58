/*
 * Stores and reads Branch rows through Room. The constructor builds the insert, update, delete and
 * delete-all statements once against the shared RoomDatabase. Each write method wraps its
 * statement in a transaction that commits only if setTransactionSuccessful runs before
 * endTransaction, so a thrown exception rolls the write back. Reads go through observeAll, which
 * returns LiveData whose query runs again whenever the invalidation tracker reports a change to
 * the Branch table.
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

import co.dalvevel.izmb.db.entity.Branch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation", "unchecked", "deprecation"})
public final class BranchDaoImpl implements BranchDao {
  private final RoomDatabase database;

  // Inserts with INSERT OR REPLACE, so a Branch whose branchId already exists overwrites the
  // stored row instead of failing.
  private final EntityInsertionAdapter<Branch> branchInsertAdapter;

  // Deletes one row matched by branchId alone; no other field of the passed Branch affects which
  // row goes.
  private final EntityDeletionOrUpdateAdapter<Branch> branchDeleteAdapter;

  // Rewrites every column of the row whose branchId matches the entity's branchId.
  private final EntityDeletionOrUpdateAdapter<Branch> branchUpdateAdapter;

  // Holds a reusable compiled statement that empties the Branch table; each use must pair acquire
  // with release.
  private final SharedSQLiteStatement deleteAllBranchesStatement;

  public BranchDaoImpl(RoomDatabase database) {
    this.database = database;
    this.branchInsertAdapter = new EntityInsertionAdapter<Branch>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Branch` (`branchId`,`address`,`bank`,`branchType`,`code`,`fax`,`latitude`,`longitude`,`name`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        // Parameter positions follow the column order in createQuery, so adding a column shifts
        // every later index here and in the update binder.
        stmt.bindLong(1, value.getBranchId());
        // Nullable text fields are bound as SQL NULL rather than passing null to bindString.
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getBank() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank());
        }
        if (value.getBranchType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBranchType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getFax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFax());
        }
        // Latitude and longitude are primitives and are always bound as numbers, never NULL, which
        // the nonzero filter in observeAll relies on.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
      }
    };
    this.branchDeleteAdapter = new EntityDeletionOrUpdateAdapter<Branch>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Branch` WHERE `branchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        stmt.bindLong(1, value.getBranchId());
      }
    };
    this.branchUpdateAdapter = new EntityDeletionOrUpdateAdapter<Branch>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Branch` SET `branchId` = ?,`address` = ?,`bank` = ?,`branchType` = ?,`code` = ?,`fax` = ?,`latitude` = ?,`longitude` = ?,`name` = ?,`phone` = ? WHERE `branchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Branch value) {
        stmt.bindLong(1, value.getBranchId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getBank() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank());
        }
        if (value.getBranchType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBranchType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getFax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFax());
        }
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        // Parameter 11 is the WHERE key and equals parameter 1, so the id itself never changes.
        // For example, updating a Branch with branchId 7 sets branchId = 7 where branchId = 7; if
        // no row has id 7, nothing changes and no error is raised.
        stmt.bindLong(11, value.getBranchId());
      }
    };
    this.deleteAllBranchesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM Branch";
        return query;
      }
    };
  }

  @Override
  public long insert(Branch branch) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; on a branchId conflict, REPLACE deletes the
      // old row and the new one takes its place.
      long id = branchInsertAdapter.insertAndReturnId(branch);
      database.setTransactionSuccessful();
      return id;
    } finally {
      // If the adapter threw, setTransactionSuccessful was skipped, and endTransaction rolls back
      // and leaves the table unchanged.
      database.endTransaction();
    }
  }

  @Override
  public void update(Branch branch) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here, so a caller cannot tell an
      // update that matched nothing from one that did.
      branchUpdateAdapter.handle(branch);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllBranchesStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllBranchesStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Branch>> observeAll() {
    // Rows whose latitude and longitude are both 0 are left out. For example, a branch at (0, 0)
    // is skipped, while one at (0, 27.1) is kept because one side is nonzero.
    final String _sql = "SELECT * FROM Branch WHERE latitude != 0 or longitude != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction; while the LiveData is active, Room
    // calls call again each time the Branch table is invalidated.
    return database.getInvalidationTracker().createLiveData(new String[]{"Branch"}, false, new Callable<List<Branch>>() {
      @Override
      public List<Branch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up once per run, and a missing column makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
          final int _cursorIndexOfBranchType = CursorUtil.getColumnIndexOrThrow(_cursor, "branchType");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          // Sized from the cursor's row count so the list does not grow while filling; an empty
          // table yields an empty list, not null.
          final List<Branch> _result = new ArrayList<Branch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Branch _item;
            _item = new Branch();
            final long _tmpBranchId;
            _tmpBranchId = _cursor.getLong(_cursorIndexOfBranchId);
            _item.setBranchId(_tmpBranchId);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpBank;
            _tmpBank = _cursor.getString(_cursorIndexOfBank);
            _item.setBank(_tmpBank);
            final String _tmpBranchType;
            _tmpBranchType = _cursor.getString(_cursorIndexOfBranchType);
            _item.setBranchType(_tmpBranchType);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpFax;
            _tmpFax = _cursor.getString(_cursorIndexOfFax);
            _item.setFax(_tmpFax);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a getter or setter throws partway
          // through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage collected, because the
        // LiveData may run the same statement many times.
        _statement.release();
      }
    });
  }
}
