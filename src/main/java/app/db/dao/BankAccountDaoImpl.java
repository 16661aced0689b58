/*
 * Stores and reads bank account rows in a Room database. The constructor builds prepared-statement
 * adapters and shared statements once, and the write methods reuse them, each inside its own
 * transaction. Blocking reads bind a pooled query, map each cursor row to a BankAccount by column
 * name, then close the cursor and release the query. The observe methods give their bound query to
 * the invalidation tracker, which reruns it after writes to BankAccount or AccountPriority and
 * releases it only when the callable is finalized. The row-mapping code is repeated for each query
 * and must stay in step with the insert and update column lists.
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
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.BankAccountListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every call goes through the single RoomDatabase passed to the constructor. The adapters and
 * shared statements keep their compiled SQL between calls, so one instance is meant to serve many
 * calls.
 */
public final class BankAccountDaoImpl implements BankAccountDao {
    /**
     * Provides the transactions, pooled queries and invalidation tracker used below. Each blocking
     * method checks against it that it is not running inside a suspending transaction.
     */
    private final RoomDatabase database;

    /**
     * Binds all fifteen columns in the order its INSERT lists them. Adding or reordering a
     * BankAccount field means changing the column list and every bind index together.
     */
    private final EntityInsertionAdapter<BankAccount> insertionAdapter;

    /**
     * Deletes the one row whose id equals the entity's id. The other fields of the entity play no
     * part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<BankAccount> deletionAdapter;

    /**
     * Rewrites all fifteen columns of the row whose id matches. The id is bound twice: once as a
     * value to set and once, at index 16, for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<BankAccount> updateAdapter;

    /**
     * A parameterless statement that empties the table. Because it is shared, repeated deleteAll
     * calls reuse one compiled statement, provided each acquire is paired with a release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Removes every account of one customer. A caller must bind the customer id at index 1 between
     * acquire and release.
     */
    private final SharedSQLiteStatement deleteByCustomerStatement;

    /**
     * Only stores the database and builds adapter objects; no SQL is executed during construction.
     */
    public BankAccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BankAccount>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set
                // lets the database choose the key. Any other id is inserted as given. With OR
                // ABORT, a constraint clash such as an id that already exists throws, and the
                // statement's changes are undone.
                return "INSERT OR ABORT INTO `BankAccount` (`id`,`bankId`,`bankCustomerId`,`number`,`title`,`balance`,`availableBalance`,`lastUpdateDate`,`iban`,`currency`,`canWithdrawAlone`,`chequeSupport`,`bookletInitEnabled`,`personality`,`authorizationRequirements`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankAccount value) {
                // The id is bound unchanged; the 0 case is handled by nullif in the SQL, not here.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBankId());
                stmt.bindLong(3, value.getBankCustomerId());
                // Each nullable field is tested before binding, because bindString needs a
                // non-null string. A null field is stored as SQL NULL, not as an empty string.
                if (value.getNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNumber());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                // balance and availableBalance are boxed Longs. Testing for null avoids an
                // unboxing NullPointerException and keeps an unknown balance distinct from a
                // balance of 0.
                if (value.getBalance() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getBalance());
                }
                if (value.getAvailableBalance() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getAvailableBalance());
                }
                // The date is stored as the number DateConverter returns. A null result, tested
                // just below, leaves the column NULL.
                final Long _tmp = DateConverter.toTimestamp(value.getLastUpdateDate());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                if (value.getIban() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIban());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCurrency());
                }
                // These three flags are bound with no null check, so every inserted row has a
                // value in each of them.
                stmt.bindLong(11, value.getCanWithdrawAlone());
                stmt.bindLong(12, value.getChequeSupport());
                stmt.bindLong(13, value.getBookletInitEnabled());
                if (value.getPersonality() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPersonality());
                }
                if (value.getAuthorizationRequirements() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAuthorizationRequirements());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BankAccount>(database) {
            @Override
            public String createQuery() {
                // Only the id identifies the row. Deleting an entity whose id matches no row
                // removes nothing and raises no error.
                return "DELETE FROM `BankAccount` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankAccount value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BankAccount>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw and leaves the row unchanged. Because
                // id is both set and matched on the same value, the SET clause writes the row's
                // own id back.
                return "UPDATE OR ABORT `BankAccount` SET `id` = ?,`bankId` = ?,`bankCustomerId` = ?,`number` = ?,`title` = ?,`balance` = ?,`availableBalance` = ?,`lastUpdateDate` = ?,`iban` = ?,`currency` = ?,`canWithdrawAlone` = ?,`chequeSupport` = ?,`bookletInitEnabled` = ?,`personality` = ?,`authorizationRequirements` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankAccount value) {
                // Indices 1 to 15 mirror the insertion binder exactly; a new column must be added
                // to both binders at the same position.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBankId());
                stmt.bindLong(3, value.getBankCustomerId());
                if (value.getNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNumber());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getBalance() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getBalance());
                }
                if (value.getAvailableBalance() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getAvailableBalance());
                }
                final Long _tmp = DateConverter.toTimestamp(value.getLastUpdateDate());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                if (value.getIban() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIban());
                }
                if (value.getCurrency() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCurrency());
                }
                stmt.bindLong(11, value.getCanWithdrawAlone());
                stmt.bindLong(12, value.getChequeSupport());
                stmt.bindLong(13, value.getBookletInitEnabled());
                if (value.getPersonality() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPersonality());
                }
                if (value.getAuthorizationRequirements() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getAuthorizationRequirements());
                }
                // Index 16 feeds the WHERE clause from the same getId as index 1, so an update can
                // never move a row to a different id.
                stmt.bindLong(16, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every account row is removed for every customer.
                return "DELETE FROM BankAccount";
            }
        };
        this.deleteByCustomerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM BankAccount WHERE bankCustomerId = ?";
            }
        };
    }

    /**
     * Empties the table inside a transaction. The statement is acquired before the transaction
     * starts, and the commit is marked only after executeUpdateDelete returns. The statement is
     * released after endTransaction so the next caller can reuse it. If the delete throws, the
     * success mark is skipped and the transaction rolls back.
     */
    @Override
    public void deleteAll() {
        // Rejects the call when it runs inside a coroutine-based transaction, where a blocking DAO
        // call is not allowed.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The number of deleted rows is returned here but discarded; deleting from an empty
            // table is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release runs in finally after endTransaction. Skipping it would leave the shared
            // statement checked out for later callers.
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Writes the whole entity over the row with the same id, inside its own transaction. handle
     * returns the number of changed rows, which is dropped, so updating an absent id changes
     * nothing and reports nothing. A conflict exception reaches the caller before
     * setTransactionSuccessful, so endTransaction rolls the write back.
     */
    @Override
    public void update(BankAccount account) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(account);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the account with the given id, or null when no row has it. The query is bound, read
     * and released within this call, so it blocks the calling thread.
     */
    @Override
    public BankAccount findById(long id) {
        final String _sql = "SELECT * FROM BankAccount WHERE id = ?";
        // Takes a query object from Room's pool, sized for one argument. The finally block gives
        // it back, so it must not be kept past this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        // false asks for the cursor not to be copied into memory, and null means no cancellation
        // signal. The cursor reads from the database until it is closed in finally.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so their order in SELECT * does not matter. A missing
            // column makes getColumnIndexOrThrow throw instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
            final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
            final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
            final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
            final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
            final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
            final int _cursorIndexOfAuthorizationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationRequirements");
            final BankAccount _result;
            // moveToFirst is false for an empty result, which is the only path to a null return.
            // Only the first row is ever read.
            if (_cursor.moveToFirst()) {
                final long _tmpBankId;
                // bankId and bankCustomerId are read as primitives without a null test, so a NULL
                // in either would come back as 0.
                _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
                final long _tmpBankCustomerId;
                _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final Long _tmpBalance;
                // isNull is checked before getLong because getLong reports NULL as 0, and a
                // missing balance must stay distinct from a zero balance.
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
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                final Date _tmpLastUpdateDate;
                // The raw timestamp, or null, goes back through DateConverter, the reverse of the
                // conversion used when binding.
                _tmpLastUpdateDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpIban;
                _tmpIban = _cursor.getString(_cursorIndexOfIban);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final int _tmpCanWithdrawAlone;
                // The three flags are read with getInt, matching the integers written by the
                // binders.
                _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
                final int _tmpChequeSupport;
                _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
                final int _tmpBookletInitEnabled;
                _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
                final String _tmpPersonality;
                _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
                final String _tmpAuthorizationRequirements;
                _tmpAuthorizationRequirements = _cursor.getString(_cursorIndexOfAuthorizationRequirements);
                // The constructor takes every column except id, so the key is applied afterwards
                // with setId. Leaving out that call would return an entity without its stored id.
                _result = new BankAccount(_tmpBankId, _tmpBankCustomerId, _tmpNumber, _tmpTitle, _tmpBalance, _tmpAvailableBalance, _tmpLastUpdateDate, _tmpIban, _tmpCurrency, _tmpCanWithdrawAlone, _tmpChequeSupport, _tmpBookletInitEnabled, _tmpPersonality, _tmpAuthorizationRequirements);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both run even when mapping throws.
            // The cursor is closed first because it reads through the query's statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every account in ascending id order. An empty table gives an empty list, never null.
     */
    @Override
    public List<BankAccount> getAll() {
        final String _sql = "SELECT * FROM BankAccount ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
            final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
            final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
            final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
            final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
            final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
            final int _cursorIndexOfAuthorizationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationRequirements");
            // The list is sized from getCount so it does not grow while filling; for an empty
            // cursor the size is 0.
            final List<BankAccount> _result = new ArrayList<BankAccount>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once. For
            // example, rows with ids 4, 1 and 9 give a three-item list ordered 1, 4, 9.
            while (_cursor.moveToNext()) {
                final BankAccount _item;
                final long _tmpBankId;
                _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
                final long _tmpBankCustomerId;
                _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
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
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                final Date _tmpLastUpdateDate;
                _tmpLastUpdateDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpIban;
                _tmpIban = _cursor.getString(_cursorIndexOfIban);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final int _tmpCanWithdrawAlone;
                _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
                final int _tmpChequeSupport;
                _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
                final int _tmpBookletInitEnabled;
                _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
                final String _tmpPersonality;
                _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
                final String _tmpAuthorizationRequirements;
                _tmpAuthorizationRequirements = _cursor.getString(_cursorIndexOfAuthorizationRequirements);
                _item = new BankAccount(_tmpBankId, _tmpBankCustomerId, _tmpNumber, _tmpTitle, _tmpBalance, _tmpAvailableBalance, _tmpLastUpdateDate, _tmpIban, _tmpCurrency, _tmpCanWithdrawAlone, _tmpChequeSupport, _tmpBookletInitEnabled, _tmpPersonality, _tmpAuthorizationRequirements);
                // Each item gets its key separately, since the constructor call above does not
                // receive id.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the account within a transaction and returns the row id reported for the new row,
     * which is the assigned key when the entity's id was 0. If OR ABORT rejects the row, the
     * exception propagates and endTransaction rolls back, because setTransactionSuccessful was
     * never reached.
     */
    @Override
    public long insert(BankAccount account) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result = this.insertionAdapter.insertAndReturnId(account);
            this.database.setTransactionSuccessful();
            // The return sits inside try, so the finally block's endTransaction commits before the
            // id reaches the caller.
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Gives a LiveData list of one customer's accounts, default ones first. The list is recomputed
     * after any write to BankAccount or AccountPriority while it is observed.
     */
    @Override
    public LiveData<List<BankAccount>> observeAccounts(long customerId) {
        // The LEFT JOIN keeps accounts that have no AccountPriority row; for them isDefault is
        // NULL, which SQLite sorts lowest. DESC therefore puts isDefault 1 first, then 0, then no
        // entry, with id breaking ties. For example, id 5 (default), id 2 (no entry) and id 3
        // (isDefault 0) come out as 5, 3, 2. An account whose number matches several priority rows
        // appears once per match. Only b.* is returned.
        final String _sql = "SELECT b.* FROM BankAccount b LEFT JOIN AccountPriority s ON b.number=s.depositOrCard WHERE bankCustomerId = ? ORDER BY isDefault DESC,id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, customerId);
        // Both tables are registered with the invalidation tracker, so a change to either one
        // reruns call(). false means each run is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BankAccount", "AccountPriority"}, false, new Callable<List<BankAccount>>() {
            @Override
            public List<BankAccount> call() {
                // call() runs again each time the data is invalidated while observed, reusing this
                // same bound statement. That is why the statement cannot be released at the end of
                // a run.
                final Cursor _cursor = DBUtil.query(BankAccountDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
                    final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
                    final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
                    final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
                    final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
                    final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
                    final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
                    final int _cursorIndexOfAuthorizationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationRequirements");
                    // Rows are mapped exactly as in getAll; the LEFT JOIN adds no columns here,
                    // because only b.* is selected.
                    final List<BankAccount> _result = new ArrayList<BankAccount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BankAccount _item;
                        final long _tmpBankId;
                        _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
                        final long _tmpBankCustomerId;
                        _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
                        final String _tmpNumber;
                        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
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
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                        }
                        final Date _tmpLastUpdateDate;
                        _tmpLastUpdateDate = DateConverter.fromTimestamp(_tmp);
                        final String _tmpIban;
                        _tmpIban = _cursor.getString(_cursorIndexOfIban);
                        final String _tmpCurrency;
                        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        final int _tmpCanWithdrawAlone;
                        _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
                        final int _tmpChequeSupport;
                        _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
                        final int _tmpBookletInitEnabled;
                        _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
                        final String _tmpPersonality;
                        _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
                        final String _tmpAuthorizationRequirements;
                        _tmpAuthorizationRequirements = _cursor.getString(_cursorIndexOfAuthorizationRequirements);
                        _item = new BankAccount(_tmpBankId, _tmpBankCustomerId, _tmpNumber, _tmpTitle, _tmpBalance, _tmpAvailableBalance, _tmpLastUpdateDate, _tmpIban, _tmpCurrency, _tmpCanWithdrawAlone, _tmpChequeSupport, _tmpBookletInitEnabled, _tmpPersonality, _tmpAuthorizationRequirements);
                        _item.setId(_cursor.getLong(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the bound statement must outlive every
                    // run.
                    _cursor.close();
                }
            }

            // Releasing the pooled query is tied to finalization of the callable, since the
            // LiveData may rerun the query at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    /**
     * Like observeAccounts, but pairs each account with its isDefault flag and orders only by id.
     * Default accounts therefore keep their id position instead of moving to the front.
     */
    @Override
    public LiveData<List<BankAccountListItem>> observeAccountListItems(long customerId) {
        // s.isDefault is selected next to b.*, so the cursor has sixteen columns; the flag comes
        // from the joined priority row, if there is one.
        final String _sql = "SELECT b.*, s.isDefault FROM BankAccount b LEFT JOIN AccountPriority s ON b.number=s.depositOrCard WHERE bankCustomerId = ? ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, customerId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BankAccount", "AccountPriority"}, false, new Callable<List<BankAccountListItem>>() {
            @Override
            public List<BankAccountListItem> call() {
                final Cursor _cursor = DBUtil.query(BankAccountDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
                    final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
                    final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
                    final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
                    final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
                    final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
                    final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
                    final int _cursorIndexOfAuthorizationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationRequirements");
                    // This column is NULL for an account with no matching AccountPriority row.
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final List<BankAccountListItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BankAccountListItem _item;
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        // getInt returns 0 for NULL, so a missing priority row and an explicit 0
                        // both give false. Any non-zero value, such as 1, gives true.
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final BankAccount _tmpAccount;
                        // The account is left null only when all fifteen BankAccount columns are
                        // NULL. One non-null column is enough to build it, with any NULL primitive
                        // read as 0.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfBankCustomerId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfAvailableBalance) && _cursor.isNull(_cursorIndexOfLastUpdateDate) && _cursor.isNull(_cursorIndexOfIban) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfCanWithdrawAlone) && _cursor.isNull(_cursorIndexOfChequeSupport) && _cursor.isNull(_cursorIndexOfBookletInitEnabled) && _cursor.isNull(_cursorIndexOfPersonality) && _cursor.isNull(_cursorIndexOfAuthorizationRequirements)) {
                            _tmpAccount = null;
                        } else {
                            final long _tmpBankId;
                            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
                            final long _tmpBankCustomerId;
                            _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
                            final String _tmpNumber;
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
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
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                            }
                            final Date _tmpLastUpdateDate;
                            _tmpLastUpdateDate = DateConverter.fromTimestamp(_tmp_1);
                            final String _tmpIban;
                            _tmpIban = _cursor.getString(_cursorIndexOfIban);
                            final String _tmpCurrency;
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            final int _tmpCanWithdrawAlone;
                            _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
                            final int _tmpChequeSupport;
                            _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
                            final int _tmpBookletInitEnabled;
                            _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
                            final String _tmpPersonality;
                            _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
                            final String _tmpAuthorizationRequirements;
                            _tmpAuthorizationRequirements = _cursor.getString(_cursorIndexOfAuthorizationRequirements);
                            _tmpAccount = new BankAccount(_tmpBankId, _tmpBankCustomerId, _tmpNumber, _tmpTitle, _tmpBalance, _tmpAvailableBalance, _tmpLastUpdateDate, _tmpIban, _tmpCurrency, _tmpCanWithdrawAlone, _tmpChequeSupport, _tmpBookletInitEnabled, _tmpPersonality, _tmpAuthorizationRequirements);
                            _tmpAccount.setId(_cursor.getLong(_cursorIndexOfId));
                        }
                        // The flag is attached even when the account is null, so callers must
                        // handle an item with a null account.
                        _item = new BankAccountListItem(_tmpAccount, _tmpIsDefault);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in observeAccounts, the statement is freed only when the callable is finalized,
            // because every invalidation reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }


    /**
     * Watches one account by id together with its default flag. The LiveData emits null when no
     * row has that id, and it recomputes after any change to either table, even one that does not
     * touch this id.
     */
    @Override
    public LiveData<BankAccountListItem> observeAccountListItem(long id) {
        // b.id is qualified because both joined tables are in scope. If several priority rows
        // match the number, moveToFirst below takes whichever row comes first.
        final String _sql = "SELECT b.*, s.isDefault FROM BankAccount b LEFT JOIN AccountPriority s ON b.number=s.depositOrCard WHERE b.id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BankAccount", "AccountPriority"}, false, new Callable<BankAccountListItem>() {
            @Override
            public BankAccountListItem call() {
                final Cursor _cursor = DBUtil.query(BankAccountDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
                    final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
                    final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
                    final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
                    final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
                    final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
                    final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
                    final int _cursorIndexOfAuthorizationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationRequirements");
                    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    final BankAccountListItem _result;
                    // An empty result gives a null item, not an item holding a null account.
                    if (_cursor.moveToFirst()) {
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final BankAccount _tmpAccount;
                        // This all-NULL test works the same way as in the list query, so a row
                        // that has an id always produces an account.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBankId) && _cursor.isNull(_cursorIndexOfBankCustomerId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfAvailableBalance) && _cursor.isNull(_cursorIndexOfLastUpdateDate) && _cursor.isNull(_cursorIndexOfIban) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfCanWithdrawAlone) && _cursor.isNull(_cursorIndexOfChequeSupport) && _cursor.isNull(_cursorIndexOfBookletInitEnabled) && _cursor.isNull(_cursorIndexOfPersonality) && _cursor.isNull(_cursorIndexOfAuthorizationRequirements)) {
                            _tmpAccount = null;
                        } else {
                            final long _tmpBankId;
                            _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
                            final long _tmpBankCustomerId;
                            _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
                            final String _tmpNumber;
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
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
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                            }
                            final Date _tmpLastUpdateDate;
                            _tmpLastUpdateDate = DateConverter.fromTimestamp(_tmp_1);
                            final String _tmpIban;
                            _tmpIban = _cursor.getString(_cursorIndexOfIban);
                            final String _tmpCurrency;
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            final int _tmpCanWithdrawAlone;
                            _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
                            final int _tmpChequeSupport;
                            _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
                            final int _tmpBookletInitEnabled;
                            _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
                            final String _tmpPersonality;
                            _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
                            final String _tmpAuthorizationRequirements;
                            _tmpAuthorizationRequirements = _cursor.getString(_cursorIndexOfAuthorizationRequirements);
                            _tmpAccount = new BankAccount(_tmpBankId, _tmpBankCustomerId, _tmpNumber, _tmpTitle, _tmpBalance, _tmpAvailableBalance, _tmpLastUpdateDate, _tmpIban, _tmpCurrency, _tmpCanWithdrawAlone, _tmpChequeSupport, _tmpBookletInitEnabled, _tmpPersonality, _tmpAuthorizationRequirements);
                            _tmpAccount.setId(_cursor.getLong(_cursorIndexOfId));
                        }
                        // The item carries the account and the flag read from the same row, so
                        // both reflect a single run of the query.
                        _result = new BankAccountListItem(_tmpAccount, _tmpIsDefault);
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
                _statement.release();
            }
        });
    }


    /**
     * Returns the first account whose number equals the argument, or null if none does. LIMIT 1
     * without ORDER BY means that when several rows share a number, SQLite chooses which one is
     * returned.
     */
    @Override
    public BankAccount findByAccountNumber(String number) {
        final String _sql = "SELECT * FROM BankAccount WHERE number = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null number is bound as SQL NULL. Because number = NULL is never true in SQL, a null
        // argument always gives a null result, even when stored accounts have a NULL number.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
            final int _cursorIndexOfBankCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCustomerId");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
            final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfCanWithdrawAlone = CursorUtil.getColumnIndexOrThrow(_cursor, "canWithdrawAlone");
            final int _cursorIndexOfChequeSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "chequeSupport");
            final int _cursorIndexOfBookletInitEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "bookletInitEnabled");
            final int _cursorIndexOfPersonality = CursorUtil.getColumnIndexOrThrow(_cursor, "personality");
            final int _cursorIndexOfAuthorizationRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationRequirements");
            final BankAccount _result;
            // At most one row exists because of LIMIT 1, so moveToFirst both checks for a match
            // and positions the cursor on it.
            if (_cursor.moveToFirst()) {
                final long _tmpBankId;
                _tmpBankId = _cursor.getLong(_cursorIndexOfBankId);
                final long _tmpBankCustomerId;
                _tmpBankCustomerId = _cursor.getLong(_cursorIndexOfBankCustomerId);
                final String _tmpNumber;
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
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
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLastUpdateDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                }
                final Date _tmpLastUpdateDate;
                _tmpLastUpdateDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpIban;
                _tmpIban = _cursor.getString(_cursorIndexOfIban);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                final int _tmpCanWithdrawAlone;
                _tmpCanWithdrawAlone = _cursor.getInt(_cursorIndexOfCanWithdrawAlone);
                final int _tmpChequeSupport;
                _tmpChequeSupport = _cursor.getInt(_cursorIndexOfChequeSupport);
                final int _tmpBookletInitEnabled;
                _tmpBookletInitEnabled = _cursor.getInt(_cursorIndexOfBookletInitEnabled);
                final String _tmpPersonality;
                _tmpPersonality = _cursor.getString(_cursorIndexOfPersonality);
                final String _tmpAuthorizationRequirements;
                _tmpAuthorizationRequirements = _cursor.getString(_cursorIndexOfAuthorizationRequirements);
                _result = new BankAccount(_tmpBankId, _tmpBankCustomerId, _tmpNumber, _tmpTitle, _tmpBalance, _tmpAvailableBalance, _tmpLastUpdateDate, _tmpIban, _tmpCurrency, _tmpCanWithdrawAlone, _tmpChequeSupport, _tmpBookletInitEnabled, _tmpPersonality, _tmpAuthorizationRequirements);
                // The key is set after construction, the same way as in findById.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to the pool only after the cursor is closed, on both the normal
            // and the exception path.
            _statement.release();
        }
    }

}
