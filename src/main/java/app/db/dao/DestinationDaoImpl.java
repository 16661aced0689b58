/*
 * Maps Destination objects to and from the Destination table through Room. Writes go through three
 * entity adapters and three shared statements, all built around the one RoomDatabase passed in.
 * Reads build a RoomSQLiteQuery, copy the seven columns of each cursor row into a new Destination
 * through its setters, and close the cursor. Two reads return LiveData that re-runs its query when
 * the Destination table changes; the others return one result on the calling thread. Methods
 * select rows by different columns: number, id, type or flag.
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

import co.dalvevel.izmb.db.entity.Destination;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Destination table. Delete, update and findByEntity identify a row by its
 * `number` column. Every write runs in its own transaction, and every blocking call first asserts
 * it is not inside a suspending transaction.
 */
public final class DestinationDaoImpl implements DestinationDao {
    private final RoomDatabase database;

    /**
     * Used by save, insertAll and insertDestinationAndGetId, so all three share the same
     * replace-on-conflict behaviour.
     */
    private final EntityInsertionAdapter<Destination> destinationInsertionAdapter;

    /**
     * Used by deleteDestination; it binds only the entity's number.
     */
    private final EntityDeletionOrUpdateAdapter<Destination> destinationDeletionAdapter;

    /**
     * Used by update; it finds the target row by the entity's current number.
     */
    private final EntityDeletionOrUpdateAdapter<Destination> destinationUpdateAdapter;

    /**
     * Shared statements are acquired for each call and released in finally, so the next call can
     * reuse the compiled statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteZeroFlagStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * The constructor only supplies SQL text; each adapter and shared statement compiles its query
     * when it is first used.
     */
    public DestinationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.destinationInsertionAdapter = new EntityInsertionAdapter<Destination>(database) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict, OR REPLACE makes SQLite delete the existing row and
                // insert this one, so saving an existing Destination overwrites it instead of
                // throwing. The column order fixes the bind indexes below: number is 1 and flag is
                // 7.
                return "INSERT OR REPLACE INTO `Destination` (`number`,`id`,`title`,`oldNumber`,`version`,`type`,`flag`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Destination value) {
                // Each nullable String is bound as SQL NULL because bindString does not accept
                // null.
                if (value.getNumber() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNumber());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getOldNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOldNumber());
                }
                if (value.getVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVersion());
                }
                stmt.bindLong(6, value.getType());
                stmt.bindLong(7, value.getFlag());
            }
        };
        this.destinationDeletionAdapter = new EntityDeletionOrUpdateAdapter<Destination>(database) {
            @Override
            public String createQuery() {
                // With a null number the WHERE clause becomes number = NULL, which matches no row,
                // so nothing is deleted.
                return "DELETE FROM `Destination` WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Destination value) {
                if (value.getNumber() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNumber());
                }
            }
        };
        this.destinationUpdateAdapter = new EntityDeletionOrUpdateAdapter<Destination>(database) {
            @Override
            public String createQuery() {
                // number appears in both SET and WHERE, and both are bound from getNumber, so
                // update cannot change a row's number. It rewrites the other six columns of the
                // row whose number matches. OR REPLACE also lets the write remove another row it
                // would clash with on a uniqueness constraint.
                return "UPDATE OR REPLACE `Destination` SET `number` = ?,`id` = ?,`title` = ?,`oldNumber` = ?,`version` = ?,`type` = ?,`flag` = ? WHERE `number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Destination value) {
                if (value.getNumber() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNumber());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getOldNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOldNumber());
                }
                if (value.getVersion() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVersion());
                }
                stmt.bindLong(6, value.getType());
                stmt.bindLong(7, value.getFlag());
                // Index 8 is the WHERE key. A null number matches no row, and the update changes
                // nothing.
                if (value.getNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNumber());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Destination";
            }
        };
        this.deleteZeroFlagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Destination WHERE flag = 0";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Destination WHERE id = ?";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back. release runs either way, so the statement goes back for reuse.
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Removes only rows whose flag is 0. Rows with flag 1 or any other value stay.
     */
    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteZeroFlagStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteZeroFlagStatement.release(_stmt);
        }
    }

    /**
     * A single-entity upsert. On failure the transaction rolls back and the exception reaches the
     * caller.
     */
    @Override
    public void save(Destination destination) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.destinationInsertionAdapter.insert(destination);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * handle runs the DELETE once for this entity. A Destination whose number matches no row
     * leaves the table unchanged and raises no error.
     */
    @Override
    public void deleteDestination(Destination destination) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.destinationDeletionAdapter.handle(destination);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The returned LiveData runs the Callable on Room's query executor each time it becomes
     * active, and again whenever the Destination table is invalidated while it is observed.
     */
    @Override
    public LiveData<List<Destination>> getDestinations() {
        // The query is acquired once and kept for the LiveData's lifetime because call() may run
        // many times. It is released only in finalize, when the Callable is garbage collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Destination", 0);
        // The false argument means each refresh runs the query without wrapping it in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Destination"}, false, new Callable<List<Destination>>() {
            @Override
            public List<Destination> call() {
                Cursor _cursor = DBUtil.query(DestinationDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up once per run, not per row.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                    // from the result.
                    int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    // getCount presizes the list. An empty table gives an empty list, never null.
                    List<Destination> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Destination _item = new Destination();
                        // getString yields null for a NULL column, while getInt yields 0, so a
                        // NULL type or flag reads back as 0.
                        _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setOldNumber(_cursor.getString(_cursorIndexOfOldNumber));
                        _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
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
     * The whole list goes in one transaction: if any element fails, setTransactionSuccessful is
     * never reached and no element of the list is kept. An empty list inserts nothing and commits.
     */
    @Override
    public void insertAll(List<Destination> destinations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.destinationInsertionAdapter.insert(destinations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Filters on type, while getDestinationsByKind and getDestinationsInRange filter on flag. type
     * is bound once here, so the LiveData keeps reflecting the value passed when it was created.
     */
    @Override
    public LiveData<List<Destination>> observeDestinations(int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Destination WHERE type = ?", 1);
        _statement.bindLong(1, type);
        // Invalidation covers the whole Destination table, so a change to a row of any type
        // triggers a re-query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Destination"}, false, new Callable<List<Destination>>() {
            @Override
            public List<Destination> call() {
                Cursor _cursor = DBUtil.query(DestinationDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    List<Destination> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Destination _item = new Destination();
                        _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setOldNumber(_cursor.getString(_cursorIndexOfOldNumber));
                        _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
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

    /**
     * Matches the `id` column, not `number` as findByEntity does, so more than one row may
     * be deleted. A null key deletes nothing, because `id = NULL` is never true.
     */
    @Override
    public void deleteById(String key) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * handle's count of changed rows is not used. A Destination whose number matches no row writes
     * nothing and raises no error.
     */
    @Override
    public void update(Destination destination) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.destinationUpdateAdapter.handle(destination);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * A null key binds NULL, which matches no row, so the method returns null.
     */
    @Override
    public Destination findByEntity(String key) {
        String _sql = "SELECT * FROM Destination WHERE number = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            Destination _result = null;
            // Only the first row is mapped. If several rows shared a number, which one comes back
            // depends on the order SQLite returns them in.
            if (_cursor.moveToFirst()) {
                _result = new Destination();
                _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setOldNumber(_cursor.getString(_cursorIndexOfOldNumber));
                _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
            }
            return _result;
        } finally {
            _cursor.close();
            // This one-shot query is released right after use, unlike getDestinations, which keeps
            // its query alive for the LiveData.
            _statement.release();
        }
    }

    /**
     * Matches the flag column. For example, 0 returns exactly the rows that clearAll would delete.
     */
    @Override
    public List<Destination> getDestinationsByKind(int destinationKind) {
        String _sql = "SELECT * FROM Destination where flag = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, destinationKind);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            List<Destination> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Destination _item = new Destination();
                _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setOldNumber(_cursor.getString(_cursorIndexOfOldNumber));
                _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Destination> getDestinationsInRange(int kind, int otherKind) {
        // These are two equality tests, not a range: with 1 and 3 it returns rows flagged 1 or 3
        // but not 2. Passing the same value twice behaves like getDestinationsByKind.
        String _sql = "SELECT * FROM Destination where flag = ? OR flag = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, kind);
        _statement.bindLong(2, otherKind);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            List<Destination> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Destination _item = new Destination();
                _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setOldNumber(_cursor.getString(_cursorIndexOfOldNumber));
                _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same SQL and mapping as getDestinations, but runs on the calling thread and returns
     * a single snapshot.
     */
    @Override
    public List<Destination> getAllDestinations() {
        String _sql = "SELECT * FROM Destination";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfOldNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNumber");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            List<Destination> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Destination _item = new Destination();
                _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setOldNumber(_cursor.getString(_cursorIndexOfOldNumber));
                _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertDestinationAndGetId(Destination destination) {
        // _result is assigned inside try and returned only after finally, so a failed insert
        // throws instead of returning a value.
        long _result;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid SQLite reports for the row just written. With OR REPLACE, this is
            // the rowid of the replacement row.
            _result = this.destinationInsertionAdapter.insertAndReturnId(destination);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }
}
