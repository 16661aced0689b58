/*
 * Stores and reads Airport rows in a Room database: a row count, a batch insert inside one
 * transaction, and a LiveData list filtered by the domestic flag that re-runs its query whenever
 * the Airport table changes. The constructor builds statement adapters and shared statements
 * against the same database the query methods use. Each adapter binds Airport getters to
 * positional parameters in the order of its column list. Query methods acquire a RoomSQLiteQuery,
 * read it through a cursor, and close and release both in finally blocks. The domestic boolean is
 * written as 1 or 0 and read back as true for any nonzero value.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import co.dalvevel.izmb.db.entity.Airport;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AirportDaoImpl implements AirportDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter whose statement uses INSERT OR REPLACE, so a constraint conflict replaces the
     * existing row instead of failing the insert.
     */
    private final EntityInsertionAdapter<Airport> __insertionAdapterOfAirport;

    /**
     * Delete adapter that matches a row by its iataCode alone.
     */
    private final EntityDeletionOrUpdateAdapter<Airport> __deletionAdapterOfAirport;

    /**
     * Update adapter that rewrites all ten columns of the row found by iataCode.
     */
    private final EntityDeletionOrUpdateAdapter<Airport> __updateAdapterOfAirport;

    /**
     * Shared statements are compiled once and reused across calls instead of being rebuilt each
     * time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

    public AirportDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAirport = new EntityInsertionAdapter<Airport>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Airport` (`iataCode`,`fullName`,`name`,`nameEn`,`cityName`,`cityNameEn`,`cityIataCode`,`countryName`,`countryNameEn`,`domestic`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Airport value) {
                // Parameters 1 to 9 follow the column list of the INSERT, so the bind order must
                // change whenever that list does; a null getter binds SQL NULL instead of a
                // string.
                if (value.getIataCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIataCode());
                }
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getNameEn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNameEn());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCityName());
                }
                if (value.getCityNameEn() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCityNameEn());
                }
                if (value.getCityIataCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCityIataCode());
                }
                if (value.getCountryName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountryName());
                }
                if (value.getCountryNameEn() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCountryNameEn());
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0, which is
                // the form observeAirports filters on.
                stmt.bindLong(10, value.isDomestic() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfAirport = new EntityDeletionOrUpdateAdapter<Airport>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Airport` WHERE `iataCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Airport value) {
                // Only the key is bound, matching the single placeholder in the DELETE.
                if (value.getIataCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIataCode());
                }
            }
        };
        this.__updateAdapterOfAirport = new EntityDeletionOrUpdateAdapter<Airport>(database) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict stops this statement with an error instead
                // of replacing rows as the insert does.
                return "UPDATE OR ABORT `Airport` SET `iataCode` = ?,`fullName` = ?,`name` = ?,`nameEn` = ?,`cityName` = ?,`cityNameEn` = ?,`cityIataCode` = ?,`countryName` = ?,`countryNameEn` = ?,`domestic` = ? WHERE `iataCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Airport value) {
                if (value.getIataCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIataCode());
                }
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getNameEn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNameEn());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCityName());
                }
                if (value.getCityNameEn() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCityNameEn());
                }
                if (value.getCityIataCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCityIataCode());
                }
                if (value.getCountryName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCountryName());
                }
                if (value.getCountryNameEn() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCountryNameEn());
                }
                stmt.bindLong(10, value.isDomestic() ? 1 : 0);
                // Parameter 11 fills the WHERE clause from the same getter as parameter 1, so the
                // SET writes back the key it matched on and an update cannot move a row to a new
                // code.
                if (value.getIataCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIataCode());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no placeholders, so every row in the table is removed.
                final String query = "DELETE FROM Airport";
                return query;
            }
        };
        this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Its single placeholder takes the iataCode of the row to delete.
                final String query = "DELETE FROM Airport WHERE iataCode = ?";
                return query;
            }
        };
    }

    @Override
    public int countAirports() {
        final String _sql = "SELECT COUNT(*) FROM Airport";
        // Zero bind arguments; the statement is released in the finally block so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row even on an empty table, giving 0; the else branch covers a
            // cursor that has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement that produced it is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The whole list is written between beginTransaction() and endTransaction().
     * setTransactionSuccessful() is reached only if insert returns
     * without throwing, and endTransaction() runs in finally on both paths.
     */
    @Override
    public void insertAirports(final List<Airport> airports) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element goes through the INSERT OR REPLACE statement; if two entries in the
            // list collide on a unique column, the later one replaces the earlier. An empty list
            // writes nothing but still commits.
            __insertionAdapterOfAirport.insert(airports);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Airport>> observeAirports(final boolean domestic) {
        final String _sql = "SELECT * FROM Airport WHERE domestic = ?";
        // One bind argument: index 1 receives 1 for domestic airports and 0 for the rest.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, domestic ? 1 : 0);
        // The LiveData watches the Airport table and calls the callable again after each change
        // while it is observed. The false flag means the query does not run inside a transaction.
        // Because the same bound statement is reused on every call, it is released only in
        // finalize and not after each query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Airport"}, false, new Callable<List<Airport>>() {
            // The query is released once the live data's callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Airport> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query; a missing column
                    // throws here instead of returning -1.
                    final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfCityNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNameEn");
                    final int _cursorIndexOfCityIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityIataCode");
                    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    final int _cursorIndexOfCountryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "countryNameEn");
                    final int _cursorIndexOfDomestic = CursorUtil.getColumnIndexOrThrow(_cursor, "domestic");
                    // The cursor's row count presizes the list so adding each Airport does not
                    // need to grow it.
                    final List<Airport> _result = new ArrayList<Airport>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row and
                    // the loop is skipped when there are none.
                    while (_cursor.moveToNext()) {
                        final Airport _item;
                        _item = new Airport();
                        final String _tmpIataCode;
                        _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
                        _item.setIataCode(_tmpIataCode);
                        final String _tmpFullName;
                        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        _item.setFullName(_tmpFullName);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpNameEn;
                        _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                        _item.setNameEn(_tmpNameEn);
                        final String _tmpCityName;
                        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        _item.setCityName(_tmpCityName);
                        final String _tmpCityNameEn;
                        _tmpCityNameEn = _cursor.getString(_cursorIndexOfCityNameEn);
                        _item.setCityNameEn(_tmpCityNameEn);
                        final String _tmpCityIataCode;
                        _tmpCityIataCode = _cursor.getString(_cursorIndexOfCityIataCode);
                        _item.setCityIataCode(_tmpCityIataCode);
                        final String _tmpCountryName;
                        _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        _item.setCountryName(_tmpCountryName);
                        final String _tmpCountryNameEn;
                        _tmpCountryNameEn = _cursor.getString(_cursorIndexOfCountryNameEn);
                        _item.setCountryNameEn(_tmpCountryNameEn);
                        final boolean _tmpDomestic;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDomestic);
                        // Any nonzero stored value reads as true, for example 1 becomes true and 0
                        // becomes false.
                        _tmpDomestic = _tmp != 0;
                        _item.setDomestic(_tmpDomestic);
                        _result.add(_item);
                    }
                    // A query with no matching rows returns an empty list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
