/*
 * Stores and reads bank cards in SQLite through Room, using the RoomDatabase passed to the
 * constructor. The constructor builds reusable insert, update and delete helpers plus shared
 * delete statements, all bound to that one database. Each write opens a transaction, runs its
 * statement, marks success and ends the transaction in a finally block, so a failure rolls the
 * whole call back. One-shot reads bind their arguments to a pooled RoomSQLiteQuery, map cursor
 * rows into BankCard objects by column name, then close the cursor and release the query. The
 * observe methods return LiveData that reruns the same bound query each time Room reports a change
 * to the listed tables.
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

import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.db.entity.BankCardListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BankCardDao over a single RoomDatabase; every method below reaches SQLite only
 * through the __db field and the helpers built on it in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BankCardDaoImpl implements BankCardDao {
  // The database that owns all transactions, queries and the invalidation tracker used here; each
  // adapter and shared statement is constructed against this same instance.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by insert and insertAll; the same adapter object is reused
  // for every call, so its column order must stay in step with its bind method.
  private final EntityInsertionAdapter<BankCard> __insertionAdapterOfBankCard;

  // Deletes a card by matching its id alone; the other fields of the passed BankCard play no part
  // in which row goes.
  private final EntityDeletionOrUpdateAdapter<BankCard> __deletionAdapterOfBankCard;

  // Rewrites every column of the row whose id matches the passed card; used by update.
  private final EntityDeletionOrUpdateAdapter<BankCard> __updateAdapterOfBankCard;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBankAccountId;

  // Shared statement behind deleteAllRows; it is acquired and released around each call rather
  // than compiled afresh.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithCifNotNull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithCifNull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCif;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPan;

  // Shared statement behind deleteAll; it carries no parameters, so nothing is bound before
  // running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and creates helper objects; no SQL is executed while constructing
  // this class, and the queries run only when a method below is called.
  public BankCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankCard = new EntityInsertionAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, which leaves the id for the database to assign,
        // while any other id is stored as given. OR ABORT makes a constraint clash fail the
        // statement, and the surrounding transaction is then rolled back.
        return "INSERT OR ABORT INTO `BankCard` (`id`,`bankId`,`bankAccountId`,`pan`,`cvv2`,`expirationDate`,`title`,`balance`,`availableBalance`,`cif`,`allowedCifs`,`serverId`,`version`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCard value) {
        // Positions 1 to 14 must match the column list of the INSERT exactly; bankId and
        // syncStatus come from primitive getters and are bound directly, while the other columns
        // can be null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBankId());
        // The null check is needed because bindLong takes a primitive long, so unboxing a null
        // Long would throw; a null is stored as SQL NULL instead.
        if (value.getBankAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBankAccountId());
        }
        // Text columns follow the same rule: a null getter result becomes SQL NULL, otherwise the
        // string is bound as is.
        if (value.getPan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPan());
        }
        if (value.getCvv2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCvv2());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpirationDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // Balance is a nullable Long, so a missing balance is stored as NULL rather than as 0;
        // readers below restore it as null through an isNull check.
        if (value.getBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBalance());
        }
        // Same treatment as balance: NULL stands for no value, and 0 remains a real amount.
        if (value.getAvailableBalance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAvailableBalance());
        }
        if (value.getCif() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCif());
        }
        // Stored as a single string column; any structure inside it is not parsed here.
        if (value.getAllowedCifs() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAllowedCifs());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion());
        }
        // syncStatus is an int, widened to long for binding; it can never be NULL in the stored
        // row.
        stmt.bindLong(14, value.getSyncStatus());
      }
    };
    this.__deletionAdapterOfBankCard = new EntityDeletionOrUpdateAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the id; a card whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `BankCard` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCard value) {
        // Only the id is read from the card, so a card built with the right id and every other
        // field empty still deletes the stored row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBankCard = new EntityDeletionOrUpdateAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        // Sets all fourteen columns including id itself, then uses a fifteenth placeholder for the
        // WHERE clause; because both take the same id value, the row keeps its id.
        return "UPDATE OR ABORT `BankCard` SET `id` = ?,`bankId` = ?,`bankAccountId` = ?,`pan` = ?,`cvv2` = ?,`expirationDate` = ?,`title` = ?,`balance` = ?,`availableBalance` = ?,`cif` = ?,`allowedCifs` = ?,`serverId` = ?,`version` = ?,`syncStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCard value) {
        // Parameters 1 to 14 are bound in the same order and with the same null rules as the
        // insertion adapter above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBankId());
        if (value.getBankAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBankAccountId());
        }
        if (value.getPan() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPan());
        }
        if (value.getCvv2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCvv2());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpirationDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBalance());
        }
        if (value.getAvailableBalance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAvailableBalance());
        }
        if (value.getCif() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCif());
        }
        if (value.getAllowedCifs() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAllowedCifs());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerId());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion());
        }
        stmt.bindLong(14, value.getSyncStatus());
        // The WHERE id value; for example a card with id 7 binds 7 at position 1 and again here,
        // so only the row with id 7 is rewritten.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByBankAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE bankAccountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithCifNotNull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row whose cif column holds a value; rows with a NULL cif are kept.
        final String _query = "DELETE FROM BankCard WHERE cif IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithCifNull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE cif IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCif = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE cif = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard WHERE pan = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every BankCard row is removed whatever its cif.
        final String _query = "DELETE FROM BankCard";
        return _query;
      }
    };
  }

  // Writes one card in its own transaction and returns the row id that insertAndReturnId reports,
  // which for an id of 0 is the id the database assigned.
  @Override
  public long insert(final BankCard card) {
    // Room check that rejects this blocking call when it would run inside a suspending
    // transaction; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The transaction brackets the insert so that setTransactionSuccessful is reached only after
    // the row is written; if the insert throws, endTransaction in the finally block rolls it back
    // and the exception reaches the caller.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBankCard.insertAndReturnId(card);
      __db.setTransactionSuccessful();
      // Returning inside try is fine here because the finally block still ends the transaction
      // after the return value is computed.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the stored row with the same id as the passed card, inside its own transaction; the
  // count of deleted rows is discarded, so a missing row is silent.
  @Override
  public void delete(final BankCard card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the card's id into the shared DELETE and executes it.
      __deletionAdapterOfBankCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row matched by the card's id with all of the card's current fields; when
  // no row has that id nothing changes and no error is raised.
  @Override
  public void update(final BankCard card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT in the UPDATE means a constraint clash throws here, skipping
      // setTransactionSuccessful so the change is rolled back.
      __updateAdapterOfBankCard.handle(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes only the cards that belong to a customer (cif is set)
  @Override
  public void deleteAllRows() {
    // Example: with rows whose cif values are "A", "B" and NULL, only the NULL row remains
    // afterwards. The statement is acquired before the transaction opens and released in the
    // finally block so the shared compiled statement goes back for the next call even on failure.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithCifNotNull.acquire();
    __db.beginTransaction();
    try {
      // The number of removed rows returned by executeUpdateDelete is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends; without this release later calls could not reuse the
      // shared statement.
      __preparedStmtOfDeleteWithCifNotNull.release(_stmt);
    }
  }

  // Inserts the whole list in one transaction, so if any card makes the INSERT abort, none of the
  // earlier cards in the list stay either; an empty list simply commits nothing.
  @Override
  public void insertAll(final List<BankCard> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids assigned to cards with id 0 are not returned or written back by this call.
      __insertionAdapterOfBankCard.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every card, both rows with a cif and rows without one, in contrast to deleteAllRows
  // which keeps the rows whose cif is NULL.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire and release follow the same pattern as in deleteAllRows so the shared statement is
    // reused.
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

  // Returns the card with the given id, or null when no row has it; the read is not wrapped in a
  // transaction.
  @Override
  public BankCard getById(final long id) {
    final String _sql = "SELECT * FROM BankCard WHERE id = ? LIMIT 1";
    // Takes a query object from Room's pool sized for one argument; it must be released in the
    // finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; getColumnIndexOrThrow throws
      // if the result lacks any of these columns, so a renamed column fails here rather than
      // returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
      final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final BankCard _result;
      // moveToFirst is false for an empty result, which leads to the null return; LIMIT 1 keeps at
      // most one row anyway.
      if(_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        // Nullable numeric columns are checked with isNull first so that a stored NULL comes back
        // as null instead of as a number.
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        // String columns are read directly with getString, with no isNull check.
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final Long _tmpAvailableBalance;
        if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
          _tmpAvailableBalance = null;
        } else {
          _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        // The constructor takes ten of the fields; id, serverId, version and syncStatus are not
        // constructor arguments and are applied through setters right after.
        _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSyncStatus(_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in the finally block, so both are freed
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData for one card by id; the id is bound now and stays fixed, and the value is
  // null while no row has that id.
  @Override
  public LiveData<BankCard> observeById(final long id) {
    final String _sql = "SELECT * FROM BankCard WHERE id = ? LIMIT 1";
    // Unlike the one-shot reads, this query object is not released after each run, because every
    // rerun of the callable below reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Observes only the BankCard table; the false flag means the query is not run inside a
    // transaction, and each reported change to BankCard reruns call() and posts a fresh result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard"}, false, new Callable<BankCard>() {
      @Override
      public BankCard call() throws Exception {
        // No assertNotSuspendingTransaction here, unlike the blocking getters; Room decides where
        // this callable runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
          final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final BankCard _result;
          // The same empty-result rule as getById applies: no row yields a null value in the
          // LiveData.
          if(_cursor.moveToFirst()) {
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final Long _tmpBankAccountId;
            if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
              _tmpBankAccountId = null;
            } else {
              _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
            }
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpCvv2;
            _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
            final String _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final Long _tmpAvailableBalance;
            if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
              _tmpAvailableBalance = null;
            } else {
              _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
            }
            final String _tmpCif;
            _tmpCif = _cursor.getString(_cursorIndexOfCif);
            final String _tmpAllowedCifs;
            _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
            _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _result.setServerId(_tmpServerId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _result.setSyncStatus(_tmpSyncStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query stays bound for the next rerun.
          _cursor.close();
        }
      }

      // Releases the shared query once the callable is garbage collected, which ties the query's
      // lifetime to the LiveData that holds this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every card, ordered so cards whose matching priority row has isDefault set come first,
  // then by id.
  @Override
  public LiveData<List<BankCard>> observeAll() {
    // LEFT JOIN keeps cards with no priority row, giving them a NULL isDefault; in SQLite NULL
    // sorts lowest, so DESC gives isDefault 1, then 0, then no row. Example: card id 5 with
    // isDefault 1, card id 2 with isDefault 0 and card id 1 with no priority row come out as 5, 2,
    // 1. A card matched by two priority rows appears once per match.
    final String _sql = "SELECT * FROM BankCard LEFT JOIN AccountPriority ON pan = depositOrCard ORDER BY isDefault DESC ,id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both joined tables are watched, so changing a priority row reruns the query even when no
    // card changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard","AccountPriority"}, false, new Callable<List<BankCard>>() {
      @Override
      public List<BankCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only BankCard columns are mapped by name; columns from AccountPriority are present in
          // the cursor but not read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
          final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // Capacity is set to the row count; an empty table yields an empty list, never null.
          final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once, in query
          // order.
          while(_cursor.moveToNext()) {
            final BankCard _item;
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final Long _tmpBankAccountId;
            if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
              _tmpBankAccountId = null;
            } else {
              _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
            }
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpCvv2;
            _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
            final String _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final Long _tmpAvailableBalance;
            if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
              _tmpAvailableBalance = null;
            } else {
              _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
            }
            final String _tmpCif;
            _tmpCif = _cursor.getString(_cursorIndexOfCif);
            final String _tmpAllowedCifs;
            _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
            _item = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _item.setServerId(_tmpServerId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item.setSyncStatus(_tmpSyncStatus);
            // Each mapped card is added as a new object; nothing is shared between list entries.
            _result.add(_item);
          }
          // The list is built fresh on every rerun of the query.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the cards with no cif plus those whose cif equals the argument, ordered by id.
  // Example: rows with cif NULL (id 1), "A" (id 2) and "B" (id 3) give ids 1 and 2 for "A".
  @Override
  public List<BankCard> getAllByCustomer(final String cif) {
    // When cif is null, cif = NULL is never true in SQL, so only the rows whose cif IS NULL come
    // back.
    final String _sql = "SELECT * FROM BankCard WHERE cif IS NULL OR cif = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL instead of being passed to bindString.
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
      final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      // Same mapping as observeAll, but run once on the calling thread and returned directly.
      final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankCard _item;
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final Long _tmpAvailableBalance;
        if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
          _tmpAvailableBalance = null;
        } else {
          _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _item = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released here because this read runs just once.
      _statement.release();
    }
  }

  // Prefers the card of the given customer over a card without a customer
  @Override
  public BankCard getByBankAndNumber(final String pan, final String cif) {
    // The UNION tags rows that match both pan and cif with tt 1 and rows that match pan with a
    // NULL cif with tt 2; ordering by tt and taking one row picks the exact match when present.
    // Example: for pan P stored with cif "A" and with NULL cif, asking (P, "A") returns the "A"
    // row, and asking (P, "B") returns the NULL-cif row.
    final String _sql = "SELECT * FROM (SELECT 1 tt, c.* FROM BankCard c WHERE pan = ? AND cif = ? UNION SELECT 2 tt, c.* FROM BankCard c WHERE pan = ? AND cif IS NULL  ) t order by t.tt LIMIT 1";
    // Three placeholders: pan appears in both branches, so it is bound at positions 1 and 3, with
    // cif at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null pan binds NULL, and pan = NULL never matches, so the result is then null.
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    _argIndex = 2;
    // A null cif leaves only the second branch able to match, so only a card with no cif can be
    // returned.
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    _argIndex = 3;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The extra tt column in the result is never looked up, so it does not reach the BankCard.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
      final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final BankCard _result;
      // The first row after ORDER BY t.tt is the preferred one; an empty result gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final Long _tmpAvailableBalance;
        if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
          _tmpAvailableBalance = null;
        } else {
          _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSyncStatus(_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observes the same preferred-card lookup as getByBankAndNumber; pan and cif are bound once, so
  // observing a different card needs a new call.
  @Override
  public LiveData<BankCard> observeByBankAndNumber(final String pan, final String cif) {
    final String _sql = "SELECT * FROM (SELECT 1 tt, c.* FROM BankCard c WHERE pan = ? AND cif = ? UNION SELECT 2 tt, c.* FROM BankCard c WHERE pan = ? AND cif IS NULL  ) t order by t.tt LIMIT 1";
    // Bound in the same three-position order as getByBankAndNumber: pan, cif, then pan again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    _argIndex = 2;
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    _argIndex = 3;
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    // Only BankCard is watched because the query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard"}, false, new Callable<BankCard>() {
      @Override
      public BankCard call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
          final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final BankCard _result;
          // The value is null while neither branch matches, and switches to the card once a
          // matching row appears after an invalidation.
          if(_cursor.moveToFirst()) {
            final long _tmpBankId;
            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
            final Long _tmpBankAccountId;
            if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
              _tmpBankAccountId = null;
            } else {
              _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
            }
            final String _tmpPan;
            _tmpPan = _cursor.getString(_cursorIndexOfPan);
            final String _tmpCvv2;
            _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
            final String _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Long _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
            }
            final Long _tmpAvailableBalance;
            if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
              _tmpAvailableBalance = null;
            } else {
              _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
            }
            final String _tmpCif;
            _tmpCif = _cursor.getString(_cursorIndexOfCif);
            final String _tmpAllowedCifs;
            _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
            _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpServerId;
            _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            _result.setServerId(_tmpServerId);
            final String _tmpVersion;
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            _result.setSyncStatus(_tmpSyncStatus);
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
        // Released with the callable, not after each run, because reruns reuse the bound
        // arguments.
        _statement.release();
      }
    });
  }

  // Returns the first card with this pan whose cif is NULL; a card stored with any cif is never
  // returned here, even when its pan matches.
  @Override
  public BankCard getByNumber(final String pan) {
    // With no ORDER BY, which row LIMIT 1 picks among several NULL-cif matches is left to SQLite.
    final String _sql = "SELECT * FROM BankCard WHERE pan = ? AND cif IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pan binds NULL, which matches nothing, so the result is null.
    if (pan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pan);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
      final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
      final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final BankCard _result;
      if(_cursor.moveToFirst()) {
        final long _tmpBankId;
        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
        final Long _tmpBankAccountId;
        if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
          _tmpBankAccountId = null;
        } else {
          _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
        }
        final String _tmpPan;
        _tmpPan = _cursor.getString(_cursorIndexOfPan);
        final String _tmpCvv2;
        _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
        final String _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final Long _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
        }
        final Long _tmpAvailableBalance;
        if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
          _tmpAvailableBalance = null;
        } else {
          _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
        }
        final String _tmpCif;
        _tmpCif = _cursor.getString(_cursorIndexOfCif);
        final String _tmpAllowedCifs;
        _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
        _result = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSyncStatus(_tmpSyncStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits list entries that pair each visible card with its bank's logo and color and its priority
  // flag, filtered by cif the same way as getAllByCustomer and ordered by id.
  @Override
  public LiveData<List<BankCardListItem>> observeListItems(final String cif) {
    // INNER JOIN Bank drops any card whose bankId has no Bank row, while the LEFT join keeps cards
    // with no priority row. Only logo, color and isDefault are taken from the joined tables, so
    // the names id and bankId in the cursor refer to BankCard columns.
    final String _sql = "SELECT BankCard.*, Bank.logo, Bank.color, AccountPriority.isDefault FROM BankCard INNER JOIN Bank ON Bank.id = BankCard.bankId LEFT join AccountPriority on pan = depositOrCard  WHERE cif IS NULL OR cif = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getAllByCustomer, a null cif matches only rows whose cif is NULL.
    if (cif == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cif);
    }
    // All three tables are watched, so a change to a bank's logo or color or to a priority row
    // reruns the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard","Bank","AccountPriority"}, false, new Callable<List<BankCardListItem>>() {
      @Override
      public List<BankCardListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
          final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          // The three joined columns are looked up by name like the card columns; a missing one
          // throws before any row is read.
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final List<BankCardListItem> _result = new ArrayList<BankCardListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BankCard _tmp;
            // The card is left null only when every BankCard column in the row is NULL; any
            // non-null card column causes a full BankCard to be built.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfBankAccountId) && _cursor.isNull(_cursorIndexOfPan) && _cursor.isNull(_cursorIndexOfCvv2) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfAvailableBalance) && _cursor.isNull(_cursorIndexOfCif) && _cursor.isNull(_cursorIndexOfAllowedCifs) && _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfSyncStatus))) {
              final long _tmpBankId;
              _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
              final Long _tmpBankAccountId;
              if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
                _tmpBankAccountId = null;
              } else {
                _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
              }
              final String _tmpPan;
              _tmpPan = _cursor.getString(_cursorIndexOfPan);
              final String _tmpCvv2;
              _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
              final String _tmpExpirationDate;
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final Long _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
              }
              final Long _tmpAvailableBalance;
              if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
                _tmpAvailableBalance = null;
              } else {
                _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
              }
              final String _tmpCif;
              _tmpCif = _cursor.getString(_cursorIndexOfCif);
              final String _tmpAllowedCifs;
              _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
              _tmp = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
              _tmp.setId(_cursor.getLong(_cursorIndexOfId));
              final String _tmpServerId;
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
              _tmp.setServerId(_tmpServerId);
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              _tmp.setVersion(_tmpVersion);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _tmp.setSyncStatus(_tmpSyncStatus);
            } else {
              _tmp = null;
            }
            // A fresh list item is created for every row, even when its card is null.
            final BankCardListItem _item;
            _item = new BankCardListItem();
            // The logo is read as raw bytes and the color as text; neither is checked or converted
            // here.
            _item.logo = _cursor.getBlob(_cursorIndexOfLogo);
            _item.color = _cursor.getString(_cursorIndexOfColor);
            final int _tmp_1;
            // isDefault comes from the LEFT join and is read with getInt; the comparison with 0
            // turns it into the boolean, so 1 gives true and 0 gives false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _item.isDefault = _tmp_1 != 0;
            // The card is attached last, after the bank and priority fields are filled.
            _item.card = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one list item for the card with this id, with no cif filter; the value is null when the
  // id is missing or the card's bankId has no Bank row.
  @Override
  public LiveData<BankCardListItem> observeListItemById(final long id) {
    // No LIMIT, but only the first row is read below, so with several matching priority rows only
    // the first is used.
    final String _sql = "SELECT BankCard.*, Bank.logo, Bank.color, AccountPriority.isDefault FROM BankCard INNER JOIN Bank ON Bank.id = BankCard.bankId LEFT join AccountPriority on pan = depositOrCard  WHERE BankCard.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches the same three tables as observeListItems, so bank and priority changes also refresh
    // this single item.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BankCard","Bank","AccountPriority"}, false, new Callable<BankCardListItem>() {
      @Override
      public BankCardListItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
          final int _cursorIndexOfBankAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccountId");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfCvv2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cvv2");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
          final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
          final int _cursorIndexOfAllowedCifs = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedCifs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final BankCardListItem _result;
          // An empty result gives a null value; otherwise only the first row is mapped.
          if(_cursor.moveToFirst()) {
            final BankCard _tmp;
            // Same all-columns-NULL rule as in observeListItems decides whether the card is built
            // or left null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfBankAccountId) && _cursor.isNull(_cursorIndexOfPan) && _cursor.isNull(_cursorIndexOfCvv2) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfAvailableBalance) && _cursor.isNull(_cursorIndexOfCif) && _cursor.isNull(_cursorIndexOfAllowedCifs) && _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfSyncStatus))) {
              final long _tmpBankId;
              _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
              final Long _tmpBankAccountId;
              if (_cursor.isNull(_cursorIndexOfBankAccountId)) {
                _tmpBankAccountId = null;
              } else {
                _tmpBankAccountId = _cursor.getLong(_cursorIndexOfBankAccountId);
              }
              final String _tmpPan;
              _tmpPan = _cursor.getString(_cursorIndexOfPan);
              final String _tmpCvv2;
              _tmpCvv2 = _cursor.getString(_cursorIndexOfCvv2);
              final String _tmpExpirationDate;
              _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final Long _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
              }
              final Long _tmpAvailableBalance;
              if (_cursor.isNull(_cursorIndexOfAvailableBalance)) {
                _tmpAvailableBalance = null;
              } else {
                _tmpAvailableBalance = _cursor.getLong(_cursorIndexOfAvailableBalance);
              }
              final String _tmpCif;
              _tmpCif = _cursor.getString(_cursorIndexOfCif);
              final String _tmpAllowedCifs;
              _tmpAllowedCifs = _cursor.getString(_cursorIndexOfAllowedCifs);
              _tmp = new BankCard(_tmpBankId,_tmpBankAccountId,_tmpPan,_tmpCvv2,_tmpExpirationDate,_tmpTitle,_tmpBalance,_tmpAvailableBalance,_tmpCif,_tmpAllowedCifs);
              _tmp.setId(_cursor.getLong(_cursorIndexOfId));
              final String _tmpServerId;
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
              _tmp.setServerId(_tmpServerId);
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              _tmp.setVersion(_tmpVersion);
              final int _tmpSyncStatus;
              _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
              _tmp.setSyncStatus(_tmpSyncStatus);
            } else {
              _tmp = null;
            }
            _result = new BankCardListItem();
            _result.logo = _cursor.getBlob(_cursorIndexOfLogo);
            _result.color = _cursor.getString(_cursorIndexOfColor);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            // Stored as 1 or 0 and exposed as true or false.
            _result.isDefault = _tmp_1 != 0;
            _result.card = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the bound query when the callable is collected, as with the other observed queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
