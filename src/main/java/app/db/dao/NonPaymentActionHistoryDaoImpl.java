/*
 * Stores and reads NonPaymentActionHistory records through Room. On the way in and out,
 * ActionConverter translates the action type and status, and DateConverter translates the save
 * date. An insert runs through the insertion adapter inside its own transaction and returns the
 * stored row id. The filtered read builds its SQL at run time because the length of the IN list
 * depends on the array passed in. It returns rows highest id first, one page at a time through
 * LIMIT and OFFSET.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.ActionConverter;
import app.db.converter.DateConverter;

import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NonPaymentActionHistoryDaoImpl implements NonPaymentActionHistoryDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<NonPaymentActionHistory> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<NonPaymentActionHistory> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<NonPaymentActionHistory> updateAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteOldStatement;

    public NonPaymentActionHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NonPaymentActionHistory>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into SQL NULL, so a record built with id 0 does
                // not store 0; any other id is inserted as given. OR IGNORE makes a conflicting
                // insert do nothing instead of throwing, and insertAndReturnId then reports -1.
                return "INSERT OR IGNORE INTO `NonPaymentActionHistory` (`id`,`actionType`,`saveDate`,`actionStatus`,`cif`,`source`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NonPaymentActionHistory value) {
                stmt.bindLong(1, value.getId());

                // The converters run first. A null from a converter is bound as NULL because
                // bindString rejects null.
                final String _tmp = ActionConverter.fromActionType(value.getActionType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // saveDate is stored as the Long that DateConverter.toTimestamp produces.
                // getFilteredHistory compares its date bounds against this stored value, so
                // callers must pass bounds in the same form.
                final Long _tmp_1 = DateConverter.toTimestamp(value.getSaveDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final String _tmp_2 = ActionConverter.fromActionStatus(value.getActionStatus());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                if (value.getCif() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCif());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSource());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NonPaymentActionHistory>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NonPaymentActionHistory` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NonPaymentActionHistory value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NonPaymentActionHistory>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NonPaymentActionHistory` SET `id` = ?,`actionType` = ?,`saveDate` = ?,`actionStatus` = ?,`cif` = ?,`source` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NonPaymentActionHistory value) {
                stmt.bindLong(1, value.getId());

                final String _tmp = ActionConverter.fromActionType(value.getActionType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final Long _tmp_1 = DateConverter.toTimestamp(value.getSaveDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1);
                }
                final String _tmp_2 = ActionConverter.fromActionStatus(value.getActionStatus());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                if (value.getCif() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCif());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSource());
                }
                stmt.bindLong(7, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM NonPaymentActionHistory";
            }
        };
        this.deleteOldStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keeps the rows with the highest ids. The inner SELECT takes the ? highest ids,
                // MIN picks the lowest of them, and every row below that id is deleted. For
                // example, ids 1 to 10 with a bound of 3 keeps 8, 9 and 10 and deletes 1 to 7.
                // With no more rows than the bound nothing is deleted, and on an empty table MIN
                // is NULL, which also deletes nothing.
                return "DELETE FROM NonPaymentActionHistory WHERE id < (SELECT MIN(id) FROM ( SELECT id from NonPaymentActionHistory ORDER BY id DESC LIMIT ?))";
            }
        };
    }

    /**
     * Clears the table in one transaction. On failure the delete rolls back, and the shared
     * statement is still released.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * When the record's id was 0, the returned value is the id SQLite chose. This method does not
     * write it back into history, so the caller must take it from the return value.
     */
    @Override
    public long insertAndGetId(NonPaymentActionHistory history) {
        long _result;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            _result = this.insertionAdapter.insertAndReturnId(history);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    /**
     * Every filter except the action types is switched off by passing null: a null date bound or
     * cif leaves that clause true for every row. The from bound is inclusive and the to bound
     * exclusive, so adjacent windows such as [a, b) and [b, c) cover each row exactly once.
     */
    @Override
    public List<NonPaymentActionHistory> getFilteredHistory(Long pageFromDate, Long pageToDate, String[] actionSource, String cif, int offset, int limit) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM NonPaymentActionHistory where ");
        _stringBuilder.append(" ( actionType in (");
        // A null array throws NullPointerException here. An empty array yields an IN list with no
        // values, which SQLite accepts and which matches no row, so the result is empty.
        int _inputSize = actionSource.length;
        // Appends one comma-separated placeholder per array element; three elements give ?,?,?.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(" ))");
        _stringBuilder.append(" ");
        _stringBuilder.append(" AND");
        _stringBuilder.append(" ");
        _stringBuilder.append("(");
        _stringBuilder.append(" ");
        _stringBuilder.append("?");
        // Each nullable filter uses its value twice: the first ? tests for null and the second
        // does the comparison. That is why the binding code binds the same value at two indexes.
        _stringBuilder.append(" is null or saveDate >= ");
        _stringBuilder.append("?");
        _stringBuilder.append(" )");
        _stringBuilder.append(" ");
        _stringBuilder.append("AND");
        _stringBuilder.append(" ");
        _stringBuilder.append("(");
        _stringBuilder.append(" ");
        _stringBuilder.append("?");
        _stringBuilder.append(" is null or saveDate < ");
        _stringBuilder.append("?");
        _stringBuilder.append(" )");
        _stringBuilder.append(" ");
        _stringBuilder.append("AND");
        _stringBuilder.append(" ");
        _stringBuilder.append("(");
        _stringBuilder.append(" ");
        _stringBuilder.append("?");
        // Rows whose cif is the literal 'none' pass any cif filter, so they appear whatever cif is
        // given.
        _stringBuilder.append(" is null or cif = 'none' or cif = ");
        _stringBuilder.append("?");
        // Ordering by id descending puts the highest ids first. LIMIT and OFFSET then page through
        // that order; for example, limit 10 with offset 20 returns the 21st to 30th rows.
        _stringBuilder.append(" ) ORDER BY id DESC ");
        _stringBuilder.append(" LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Arguments: the action types, then from date, to date and cif twice each, then limit and offset
        final int _argCount = 8 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : actionSource) {
            // A null element is bound as NULL. actionType IN (NULL) is never true, so that element
            // matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        // From here each index is set absolutely, offset by _inputSize, so it always matches its
        // placeholder's position in the SQL.
        _argIndex = 1 + _inputSize;
        if (pageFromDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageFromDate);
        }
        _argIndex = 2 + _inputSize;
        if (pageFromDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageFromDate);
        }
        _argIndex = 3 + _inputSize;
        if (pageToDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageToDate);
        }
        _argIndex = 4 + _inputSize;
        if (pageToDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pageToDate);
        }
        _argIndex = 5 + _inputSize;
        if (cif == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cif);
        }
        _argIndex = 6 + _inputSize;
        if (cif == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cif);
        }
        _argIndex = 7 + _inputSize;
        // limit is bound before offset to match the LIMIT ? OFFSET ? order in the SQL, which is
        // the reverse of the method's parameter order. In SQLite a negative limit means no upper
        // bound.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 8 + _inputSize;
        _statement.bindLong(_argIndex, offset);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
            int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "actionStatus");
            int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            List<NonPaymentActionHistory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NonPaymentActionHistory _item_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final ActionType _tmpActionType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfActionType);
                // The stored string is turned back into an enum by ActionConverter, so what a null
                // or unknown value becomes is decided there.
                _tmpActionType = ActionConverter.toActionType(_tmp);
                final Date _tmpSaveDate;
                final Long _tmp_1;
                // isNull is checked because getLong on a NULL column returns 0, which would
                // convert to a real date instead of null.
                if (_cursor.isNull(_cursorIndexOfSaveDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSaveDate);
                }
                _tmpSaveDate = DateConverter.fromTimestamp(_tmp_1);
                final ActionStatus _tmpActionStatus;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfActionStatus);
                _tmpActionStatus = ActionConverter.toActionStatus(_tmp_2);
                final String _tmpCif;
                _tmpCif = _cursor.getString(_cursorIndexOfCif);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                // The record is built through its constructor, so all six fields are set together
                // rather than through setters.
                _item_1 = new NonPaymentActionHistory(_tmpId, _tmpActionType, _tmpSaveDate, _tmpActionStatus, _tmpCif, _tmpSource);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query is released right after the cursor is closed, since it is not needed once
            // the list is built.
            _statement.release();
        }
    }
}
