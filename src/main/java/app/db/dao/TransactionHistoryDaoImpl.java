/*
 * Stores TransactionHistory entities in a SQLite table through Room and reads them back, covering
 * inserts, full-row updates, deletions, trimming to the newest rows, counts and paged filtered
 * queries. The constructor builds each statement adapter once against the shared database, and the
 * public methods then reuse them. Each write runs inside its own transaction that commits only
 * when no exception escapes. Binding writes 38 columns in one fixed order shared by insert and
 * update: enums go through TransactionConverter, booleans become 0 or 1, and source and
 * destination are each flattened into four prefixed columns. getFilteredHistory reverses that
 * mapping row by row from a cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import app.db.converter.TransactionConverter;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionStatus;
import co.dalvevel.izmb.model.tx.TransactionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public method blocks until its SQL finishes. The write methods open their own transaction,
 * so a call made inside an outer transaction on the same connection nests in it and commits only
 * with the outer one.
 */
public final class TransactionHistoryDaoImpl implements TransactionHistoryDao {
    /**
     * One database shared by the adapters, the shared statements and the query methods; it
     * supplies both the transactions and the compiled statements.
     */
    private final RoomDatabase db;

    /**
     * Compiled once and reused by insert and insertAll. Its column list fixes parameter positions
     * 1 to 38, and the update adapter's bind relies on the same positions.
     */
    private final EntityInsertionAdapter<TransactionHistory> insertionAdapter;

    /**
     * Matches rows by the id column alone, so the entity passed in only has to carry the right id.
     */
    private final EntityDeletionOrUpdateAdapter<TransactionHistory> deletionAdapter;

    /**
     * Rewrites every column of the row whose id equals the entity's id; a single adapter serves
     * all calls to update.
     */
    private final EntityDeletionOrUpdateAdapter<TransactionHistory> updateAdapter;

    /**
     * Shared compiled statement that empties the table; see deleteAll for how it is acquired and
     * released.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared compiled statement with one limit parameter, bound by deleteBefore.
     */
    private final SharedSQLiteStatement deleteOlderStatement;

    public TransactionHistoryDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<TransactionHistory>(db) {
            @Override
            public String createQuery() {
                // Under OR IGNORE, a row that breaks a table constraint is skipped without an
                // exception. Neither insert nor insertAll reports such a skip to its caller.
                return "INSERT OR IGNORE INTO `TransactionHistory` (`id`,`transactionType`,`transactionStatus`,`cif`,`amount`,`saveDate`,`lastUpdateDate`,`serial`,`followupCode`,`externalRef`,`description`,`title`,`deviceUniqueIdentity`,`ip`,`destinationParticipantAlias`,`billCode`,`payCode`,`mobile`,`operator`,`point`,`pin`,`packageCode`,`loanNumber`,`orderStatus`,`chargeSerial`,`chargePin`,`serviceId`,`payId`,`used`,`ach`,`source_value`,`source_sourceType`,`source_bankName`,`source_ownerFullName`,`dest_value`,`dest_sourceType`,`dest_bankName`,`dest_ownerFullName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransactionHistory value) {
                // Positions must follow the column list in createQuery exactly. Adding or moving a
                // field means editing this query, this bind, the update query and its bind, and
                // the cursor reads in getFilteredHistory, all together.
                stmt.bindLong(1, value.getId());
                String _tmp;
                // TransactionConverter maps the enum to a string; if it returns null, the column
                // is stored as SQL NULL instead of binding a null string.
                _tmp = TransactionConverter.transactionTypeToString(value.getTransactionType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = TransactionConverter.transactionStatusToString(value.getTransactionStatus());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getCif() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCif());
                }
                // amount and the two dates come from primitive longs and are bound directly, so
                // these three columns are never NULL after an insert.
                stmt.bindLong(5, value.getAmount());
                stmt.bindLong(6, value.getSaveDate());
                stmt.bindLong(7, value.getLastUpdateDate());
                if (value.getSerial() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSerial());
                }
                if (value.getFollowupCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFollowupCode());
                }
                if (value.getExternalRef() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getExternalRef());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTitle());
                }
                if (value.getDeviceUniqueIdentity() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDeviceUniqueIdentity());
                }
                if (value.getIp() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIp());
                }
                if (value.getDestinationParticipantAlias() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDestinationParticipantAlias());
                }
                if (value.getBillCode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBillCode());
                }
                if (value.getPayCode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPayCode());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMobile());
                }
                if (value.getOperator() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getOperator());
                }
                // point is a nullable Integer. The null check binds NULL for a missing point, so
                // bindLong never unboxes a null.
                if (value.getPoint() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getPoint());
                }
                if (value.getPin() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPin());
                }
                if (value.getPackageCode() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPackageCode());
                }
                if (value.getLoanNumber() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLoanNumber());
                }
                if (value.getOrderStatus() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getOrderStatus());
                }
                if (value.getChargeSerial() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getChargeSerial());
                }
                if (value.getChargePin() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getChargePin());
                }
                if (value.getServiceId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getServiceId());
                }
                if (value.getPayId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getPayId());
                }
                final int _tmp_2;
                // used is a primitive flag stored as 1 for true and 0 for false.
                _tmp_2 = value.isUsed() ? 1 : 0;
                stmt.bindLong(29, _tmp_2);
                // ach is kept three-valued: null is stored as NULL, true as 1 and false as 0. The
                // reader in getFilteredHistory decodes these back the same way.
                final Integer _tmp_3;
                if (value.getAch() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getAch() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_3);
                }
                // The source is flattened into positions 31 to 34. When the whole source object is
                // null, all four columns are bound NULL, and getFilteredHistory then rebuilds a
                // null source.
                final TransactionSource _tmp_4;
                _tmp_4 = value.getSource();
                if (_tmp_4 != null) {
                    if (_tmp_4.getValue() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmp_4.getValue());
                    }
                    final String _tmp_5;
                    _tmp_5 = TransactionConverter.sourceTypeToString(_tmp_4.getSourceType());
                    if (_tmp_5 == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmp_5);
                    }
                    if (_tmp_4.getBankName() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmp_4.getBankName());
                    }
                    if (_tmp_4.getOwnerFullName() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmp_4.getOwnerFullName());
                    }
                } else {
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                }
                // Same flattening for the destination into positions 35 to 38, with its own null
                // case binding all four as NULL.
                final TransactionSource _tmp_6;
                _tmp_6 = value.getDestination();
                if (_tmp_6 != null) {
                    if (_tmp_6.getValue() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmp_6.getValue());
                    }
                    final String _tmp_7;
                    _tmp_7 = TransactionConverter.sourceTypeToString(_tmp_6.getSourceType());
                    if (_tmp_7 == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmp_7);
                    }
                    if (_tmp_6.getBankName() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmp_6.getBankName());
                    }
                    if (_tmp_6.getOwnerFullName() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmp_6.getOwnerFullName());
                    }
                } else {
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TransactionHistory>(db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so this removes at most the rows carrying that id and
                // ignores every other field of the entity.
                return "DELETE FROM `TransactionHistory` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransactionHistory value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TransactionHistory>(db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 38 are the new values, in the same order as the insert, and
                // parameter 39 is the WHERE id. OR ABORT makes a constraint failure throw and undo
                // this statement. An id that matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `TransactionHistory` SET `id` = ?,`transactionType` = ?,`transactionStatus` = ?,`cif` = ?,`amount` = ?,`saveDate` = ?,`lastUpdateDate` = ?,`serial` = ?,`followupCode` = ?,`externalRef` = ?,`description` = ?,`title` = ?,`deviceUniqueIdentity` = ?,`ip` = ?,`destinationParticipantAlias` = ?,`billCode` = ?,`payCode` = ?,`mobile` = ?,`operator` = ?,`point` = ?,`pin` = ?,`packageCode` = ?,`loanNumber` = ?,`orderStatus` = ?,`chargeSerial` = ?,`chargePin` = ?,`serviceId` = ?,`payId` = ?,`used` = ?,`ach` = ?,`source_value` = ?,`source_sourceType` = ?,`source_bankName` = ?,`source_ownerFullName` = ?,`dest_value` = ?,`dest_sourceType` = ?,`dest_bankName` = ?,`dest_ownerFullName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransactionHistory value) {
                // The SET part starts with id itself; because the same id is also bound at
                // position 39, the row keeps its id.
                stmt.bindLong(1, value.getId());
                String _tmp;
                _tmp = TransactionConverter.transactionTypeToString(value.getTransactionType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = TransactionConverter.transactionStatusToString(value.getTransactionStatus());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                if (value.getCif() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCif());
                }
                stmt.bindLong(5, value.getAmount());
                stmt.bindLong(6, value.getSaveDate());
                stmt.bindLong(7, value.getLastUpdateDate());
                if (value.getSerial() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSerial());
                }
                if (value.getFollowupCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFollowupCode());
                }
                if (value.getExternalRef() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getExternalRef());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTitle());
                }
                if (value.getDeviceUniqueIdentity() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDeviceUniqueIdentity());
                }
                if (value.getIp() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIp());
                }
                if (value.getDestinationParticipantAlias() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDestinationParticipantAlias());
                }
                if (value.getBillCode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getBillCode());
                }
                if (value.getPayCode() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPayCode());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMobile());
                }
                if (value.getOperator() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getOperator());
                }
                if (value.getPoint() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getPoint());
                }
                if (value.getPin() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPin());
                }
                if (value.getPackageCode() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPackageCode());
                }
                if (value.getLoanNumber() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLoanNumber());
                }
                if (value.getOrderStatus() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getOrderStatus());
                }
                if (value.getChargeSerial() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getChargeSerial());
                }
                if (value.getChargePin() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getChargePin());
                }
                if (value.getServiceId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getServiceId());
                }
                if (value.getPayId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getPayId());
                }
                final int _tmp_2;
                _tmp_2 = value.isUsed() ? 1 : 0;
                stmt.bindLong(29, _tmp_2);
                final Integer _tmp_3;
                if (value.getAch() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getAch() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_3);
                }
                final TransactionSource _tmp_4;
                _tmp_4 = value.getSource();
                if (_tmp_4 != null) {
                    if (_tmp_4.getValue() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmp_4.getValue());
                    }
                    final String _tmp_5;
                    _tmp_5 = TransactionConverter.sourceTypeToString(_tmp_4.getSourceType());
                    if (_tmp_5 == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmp_5);
                    }
                    if (_tmp_4.getBankName() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmp_4.getBankName());
                    }
                    if (_tmp_4.getOwnerFullName() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmp_4.getOwnerFullName());
                    }
                } else {
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                }
                final TransactionSource _tmp_6;
                _tmp_6 = value.getDestination();
                if (_tmp_6 != null) {
                    if (_tmp_6.getValue() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmp_6.getValue());
                    }
                    final String _tmp_7;
                    _tmp_7 = TransactionConverter.sourceTypeToString(_tmp_6.getSourceType());
                    if (_tmp_7 == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmp_7);
                    }
                    if (_tmp_6.getBankName() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmp_6.getBankName());
                    }
                    if (_tmp_6.getOwnerFullName() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmp_6.getOwnerFullName());
                    }
                } else {
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                }
                // This is the id used in the WHERE clause. It matches the value at position 1, so
                // the update finds and rewrites the row in place.
                stmt.bindLong(39, value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row, with no condition and no parameters; one compiled statement
                // is reused through acquire and release.
                final String query = "DELETE FROM TransactionHistory";
                return query;
            }
        };
        // Keeps only the newest rows; the bound limit is how many of them survive.
        this.deleteOlderStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Worked example with ids 1 to 10 and a limit of 3: the inner select yields 10, 9
                // and 8, MIN gives 8, and ids 1 to 7 are deleted. With a limit of 0 the inner
                // select is empty, MIN is NULL, the comparison is never true, and nothing is
                // deleted. A limit at or above the row count keeps every row. So does a negative
                // limit, which SQLite treats as no limit.
                final String query = "DELETE FROM TransactionHistory WHERE id < (SELECT MIN(id) FROM ( SELECT id from TransactionHistory ORDER BY id DESC LIMIT ?))";
                return query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room checks here that this blocking call is not made while a suspending transaction is
        // in progress; it fails before the statement is acquired.
        db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It is released in finally, so the next
        // caller can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marking the transaction successful before endTransaction is what commits it. If the
            // delete throws, this line is skipped and endTransaction rolls the work back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void update(TransactionHistory h) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle binds all 39 parameters and runs the UPDATE. It returns how many rows
            // changed, but that count is dropped here, so callers cannot tell whether the id
            // existed.
            updateAdapter.handle(h);
            db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the update is rolled
            // back and the exception propagates.
            db.endTransaction();
        }
    }

    @Override
    public long countAll() {
        // Returns the largest saveDate in the table rather than a number of rows; the row count
        // comes from countRows.
        final String _sql = "SELECT MAX(saveDate) FROM TransactionHistory";
        // Zero arguments, because this SQL has no placeholders. The query object comes from Room's
        // pool and goes back to it in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // The null argument means the query cannot be cancelled while it runs.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final long _result;
            // An aggregate over an empty table still returns one row holding NULL. So the else
            // branch covers only a cursor with no row, and the empty-table case is whatever
            // getLong yields for NULL.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // release returns the query object to Room's shared pool, so it must not be touched
            // after this point.
            _statement.release();
        }
    }

    /**
     * Builds the SQL at run time because the IN list needs one placeholder per type. It binds
     * every parameter by computed position, runs the query, and maps each row to a new
     * TransactionHistory. The result holds at most limit entities, newest id first.
     */
    @Override
    public List<TransactionHistory> getFilteredHistory(Long fromDate, Long toDate, String[] transactionTypes,
            String cif, int offset, int limit) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        // An empty transactionTypes array gives an empty IN list, which SQLite evaluates as false,
        // so no rows come back. A null array throws when its length is read.
        _stringBuilder.append(" FROM TransactionHistory where  ( transactionType in (");
        final int _inputSize = transactionTypes.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(" ))  AND ( ");
        _stringBuilder.append("?");
        // fromDate is inclusive and toDate is exclusive. With fromDate 100 and toDate 200, a
        // saveDate of 100 matches, 199 matches, and 200 does not.
        _stringBuilder.append(" is null or saveDate >= ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ) AND ( ");
        _stringBuilder.append("?");
        _stringBuilder.append(" is null or saveDate < ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ) AND ( ");
        _stringBuilder.append("?");
        // A row whose cif is the literal text none passes this test whatever cif is asked for.
        // Passing a null cif turns the cif test off altogether.
        _stringBuilder.append(" is null or cif = 'none' or cif = ");
        _stringBuilder.append("?");
        // Highest ids come first. LIMIT and OFFSET page through them, so a limit of 20 with an
        // offset of 40 returns rows 41 to 60 of that order.
        _stringBuilder.append(" ) ORDER BY id DESC  LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One placeholder per type, six for the three optional filters, then limit and offset.
        // With two types the total is 2 + 6 + 2 = 10, which matches 1 + 2 + 7.
        final int _argCount = 1 + _inputSize + 7;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Type names fill positions 1 to n in array order. A null entry binds NULL, and NULL never
        // equals a transactionType inside IN, so it matches nothing.
        for (String _item : transactionTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Each optional filter is bound twice: once for the null check, once for the comparison.
        _argIndex = 1 + _inputSize;
        // With two types, fromDate takes positions 3 and 4, toDate 5 and 6, cif 7 and 8, limit 9
        // and offset 10. The SQL text places its question marks in the same order.
        if (fromDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, fromDate);
        }
        _argIndex = 1 + _inputSize + 1;
        if (fromDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, fromDate);
        }
        _argIndex = 1 + _inputSize + 2;
        if (toDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, toDate);
        }
        _argIndex = 1 + _inputSize + 3;
        if (toDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, toDate);
        }
        _argIndex = 1 + _inputSize + 4;
        if (cif == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cif);
        }
        _argIndex = 1 + _inputSize + 5;
        if (cif == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cif);
        }
        _argIndex = 1 + _inputSize + 6;
        // limit and offset are primitive ints and are always bound. A negative limit means no
        // upper bound in SQLite.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 1 + _inputSize + 7;
        _statement.bindLong(_argIndex, offset);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A column missing from
            // the result throws here instead of letting a wrong value be read later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
            final int _cursorIndexOfTransactionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionStatus");
            final int _cursorIndexOfCif = CursorUtil.getColumnIndexOrThrow(_cursor, "cif");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfSaveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saveDate");
            final int _cursorIndexOfLastUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDate");
            final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            final int _cursorIndexOfFollowupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "followupCode");
            final int _cursorIndexOfExternalRef = CursorUtil.getColumnIndexOrThrow(_cursor, "externalRef");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDeviceUniqueIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUniqueIdentity");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfDestinationParticipantAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationParticipantAlias");
            final int _cursorIndexOfBillCode = CursorUtil.getColumnIndexOrThrow(_cursor, "billCode");
            final int _cursorIndexOfPayCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payCode");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
            final int _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point");
            final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
            final int _cursorIndexOfPackageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "packageCode");
            final int _cursorIndexOfLoanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loanNumber");
            final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
            final int _cursorIndexOfChargeSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeSerial");
            final int _cursorIndexOfChargePin = CursorUtil.getColumnIndexOrThrow(_cursor, "chargePin");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final int _cursorIndexOfAch = CursorUtil.getColumnIndexOrThrow(_cursor, "ach");
            final int _cursorIndexOfSourceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "source_value");
            final int _cursorIndexOfSourceSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_sourceType");
            final int _cursorIndexOfSourceBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_bankName");
            final int _cursorIndexOfSourceOwnerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "source_ownerFullName");
            final int _cursorIndexOfDestinationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_value");
            final int _cursorIndexOfDestinationSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_sourceType");
            final int _cursorIndexOfDestinationBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_bankName");
            final int _cursorIndexOfDestinationOwnerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_ownerFullName");
            // The list is sized to the cursor's row count, so it does not grow while it fills.
            final List<TransactionHistory> _result = new ArrayList<TransactionHistory>(_cursor.getCount());
            // Each pass reads one row into fresh locals and then builds one entity from them. The
            // cursor starts before the first row, so moveToNext visits every row.
            while (_cursor.moveToNext()) {
                final TransactionHistory _item_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final TransactionType _tmpTransactionType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTransactionType);
                // TransactionConverter turns the stored string back into an enum, reversing the
                // conversion used when binding.
                _tmpTransactionType = TransactionConverter.stringToTransactionType(_tmp);
                final TransactionStatus _tmpTransactionStatus;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfTransactionStatus);
                _tmpTransactionStatus = TransactionConverter.stringToTransactionStatus(_tmp_1);
                final String _tmpCif;
                _tmpCif = _cursor.getString(_cursorIndexOfCif);
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                final long _tmpSaveDate;
                _tmpSaveDate = _cursor.getLong(_cursorIndexOfSaveDate);
                final long _tmpLastUpdateDate;
                _tmpLastUpdateDate = _cursor.getLong(_cursorIndexOfLastUpdateDate);
                final String _tmpSerial;
                _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
                final String _tmpFollowupCode;
                _tmpFollowupCode = _cursor.getString(_cursorIndexOfFollowupCode);
                final String _tmpExternalRef;
                _tmpExternalRef = _cursor.getString(_cursorIndexOfExternalRef);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDeviceUniqueIdentity;
                _tmpDeviceUniqueIdentity = _cursor.getString(_cursorIndexOfDeviceUniqueIdentity);
                final String _tmpIp;
                _tmpIp = _cursor.getString(_cursorIndexOfIp);
                final String _tmpDestinationParticipantAlias;
                _tmpDestinationParticipantAlias = _cursor.getString(_cursorIndexOfDestinationParticipantAlias);
                final String _tmpBillCode;
                _tmpBillCode = _cursor.getString(_cursorIndexOfBillCode);
                final String _tmpPayCode;
                _tmpPayCode = _cursor.getString(_cursorIndexOfPayCode);
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final String _tmpOperator;
                _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
                final Integer _tmpPoint;
                // isNull is checked first, so a missing point comes back as null instead of
                // whatever getInt returns for NULL.
                if (_cursor.isNull(_cursorIndexOfPoint)) {
                    _tmpPoint = null;
                } else {
                    _tmpPoint = _cursor.getInt(_cursorIndexOfPoint);
                }
                final String _tmpPin;
                _tmpPin = _cursor.getString(_cursorIndexOfPin);
                final String _tmpPackageCode;
                _tmpPackageCode = _cursor.getString(_cursorIndexOfPackageCode);
                final String _tmpLoanNumber;
                _tmpLoanNumber = _cursor.getString(_cursorIndexOfLoanNumber);
                final String _tmpOrderStatus;
                _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
                final String _tmpChargeSerial;
                _tmpChargeSerial = _cursor.getString(_cursorIndexOfChargeSerial);
                final String _tmpChargePin;
                _tmpChargePin = _cursor.getString(_cursorIndexOfChargePin);
                final String _tmpServiceId;
                _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
                final String _tmpPayId;
                _tmpPayId = _cursor.getString(_cursorIndexOfPayId);
                final Boolean _tmpAch;
                final Integer _tmp_2;
                // ach is decoded three ways: NULL gives null, 0 gives false and any other integer
                // gives true, matching the 0 and 1 written by the adapters.
                if (_cursor.isNull(_cursorIndexOfAch)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAch);
                }
                if (_tmp_2 == null) {
                    _tmpAch = null;
                } else {
                    _tmpAch = _tmp_2 != 0;
                }
                final TransactionSource _tmpSource;
                // A source is built when at least one of its four columns is not NULL. A row with
                // all four NULL gets a null source, so a source written with four NULL columns
                // reads back as null rather than as an empty object.
                if (!(_cursor.isNull(_cursorIndexOfSourceValue) && _cursor.isNull(_cursorIndexOfSourceSourceType) && _cursor.isNull(_cursorIndexOfSourceBankName) && _cursor.isNull(_cursorIndexOfSourceOwnerFullName))) {
                    final String _tmpValue;
                    _tmpValue = _cursor.getString(_cursorIndexOfSourceValue);
                    final TransactionSource.TransactionSourceType _tmpSourceType;
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfSourceSourceType);
                    _tmpSourceType = TransactionConverter.stringToSourceType(_tmp_3);
                    final String _tmpBankName;
                    _tmpBankName = _cursor.getString(_cursorIndexOfSourceBankName);
                    final String _tmpOwnerFullName;
                    _tmpOwnerFullName = _cursor.getString(_cursorIndexOfSourceOwnerFullName);
                    _tmpSource = new TransactionSource(_tmpValue,_tmpSourceType,_tmpBankName,_tmpOwnerFullName);
                } else {
                    _tmpSource = null;
                }
                final TransactionSource _tmpDestination;
                // Same rule for the destination's four dest_ columns: it is null only when all of
                // them are NULL.
                if (!(_cursor.isNull(_cursorIndexOfDestinationValue) && _cursor.isNull(_cursorIndexOfDestinationSourceType) && _cursor.isNull(_cursorIndexOfDestinationBankName) && _cursor.isNull(_cursorIndexOfDestinationOwnerFullName))) {
                    final String _tmpValue_1;
                    _tmpValue_1 = _cursor.getString(_cursorIndexOfDestinationValue);
                    final TransactionSource.TransactionSourceType _tmpSourceType_1;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfDestinationSourceType);
                    _tmpSourceType_1 = TransactionConverter.stringToSourceType(_tmp_4);
                    final String _tmpBankName_1;
                    _tmpBankName_1 = _cursor.getString(_cursorIndexOfDestinationBankName);
                    final String _tmpOwnerFullName_1;
                    _tmpOwnerFullName_1 = _cursor.getString(_cursorIndexOfDestinationOwnerFullName);
                    _tmpDestination = new TransactionSource(_tmpValue_1,_tmpSourceType_1,_tmpBankName_1,_tmpOwnerFullName_1);
                } else {
                    _tmpDestination = null;
                }
                // Arguments follow the TransactionHistory constructor, not the column order. For
                // example, source comes straight after lastUpdateDate, and destination comes
                // between ip and destinationParticipantAlias.
                _item_1 = new TransactionHistory(_tmpId,_tmpTransactionType,_tmpTransactionStatus,_tmpCif,_tmpAmount,_tmpSaveDate,_tmpLastUpdateDate,_tmpSource,_tmpSerial,_tmpFollowupCode,_tmpExternalRef,_tmpDescription,_tmpTitle,_tmpDeviceUniqueIdentity,_tmpIp,_tmpDestination,_tmpDestinationParticipantAlias,_tmpBillCode,_tmpPayCode,_tmpMobile,_tmpOperator,_tmpPoint,_tmpPin,_tmpPackageCode,_tmpLoanNumber,_tmpOrderStatus,_tmpChargeSerial,_tmpChargePin,_tmpServiceId,_tmpPayId,_tmpAch);
                final boolean _tmpUsed;
                final int _tmp_5;
                // used is not a constructor argument, so it is set after construction. Any
                // non-zero stored value reads as true.
                _tmp_5 = _cursor.getInt(_cursorIndexOfUsed);
                _tmpUsed = _tmp_5 != 0;
                _item_1.setUsed(_tmpUsed);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool on every exit, including a
            // conversion failure partway through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(TransactionHistory h) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // One row in its own transaction. A row skipped by OR IGNORE still lets the
            // transaction commit normally.
            insertionAdapter.insert(h);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<TransactionHistory> h) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list runs in one transaction. An exception on any element rolls back the
            // elements already inserted, while an ignored conflict skips only its own row. An
            // empty list commits with no change.
            insertionAdapter.insert(h);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteBefore(int size) {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired and its single limit bound before the transaction
        // begins. finally releases it after the transaction ends, so it is not left acquired if
        // the delete fails.
        final SupportSQLiteStatement _stmt = deleteOlderStatement.acquire();
        int _argIndex = 1;
        // size goes straight into the inner LIMIT and is not checked here; zero or a negative
        // value leaves the table as it is.
        _stmt.bindLong(_argIndex, size);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // The commit covers only this trim; a failure rolls it back and the statement is still
            // released.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteOlderStatement.release(_stmt);
        }
    }

    @Override
    public int countRows() {
        // COUNT yields exactly one row, even for an empty table, where it holds 0; the else branch
        // covers only a cursor without rows.
        final String _sql = "SELECT COUNT(*) FROM TransactionHistory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Like the other queries, this returns its pooled query object only after the cursor
            // is closed.
            _statement.release();
        }
    }
}
