/*
 * Stores and reads widgets, sections and the WidgetSection rows that link them, all through one
 * RoomDatabase. The constructor builds every adapter and shared statement once. Write methods bind
 * values into these and run inside a begin, setTransactionSuccessful, end sequence, so a write
 * that throws is rolled back. Read methods either run a query once and map the cursor straight to
 * entities, or return LiveData whose callable re-runs the same bound query whenever Widget or
 * WidgetSection changes. Which widgets are shown is decided by joining Widget with WidgetSection
 * on widgetId and filtering by section, visibility and active flag.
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

import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.db.entity.WidgetSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WidgetDaoImpl implements WidgetDao {
  /**
   * Passed to every adapter and statement built in the constructor; all reads and writes go
   * through it.
   */
  private final RoomDatabase database;

  /**
   * Insert that aborts on a clash; insertWidgets uses it.
   */
  private final EntityInsertionAdapter<Widget> widgetInsertionAdapter;

  /**
   * Aborting insert for link rows; insertWidgetSections uses it.
   */
  private final EntityInsertionAdapter<WidgetSection> widgetSectionInsertionAdapter;

  /**
   * Aborting insert for sections; insertSections uses it.
   */
  private final EntityInsertionAdapter<Section> sectionInsertionAdapter;

  /**
   * Same columns as widgetInsertionAdapter, but a clashing row is replaced instead of making the
   * insert throw.
   */
  private final EntityInsertionAdapter<Widget> widgetReplaceInsertionAdapter;

  /**
   * Replacing counterpart of widgetSectionInsertionAdapter, used by insertWidgetSection.
   */
  private final EntityInsertionAdapter<WidgetSection> widgetSectionReplaceInsertionAdapter;

  /**
   * Deletes one link row matched by id alone; the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<WidgetSection> widgetSectionDeletionAdapter;

  /**
   * Deletes one widget matched by id alone; title, flags and the rest are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Widget> widgetDeletionAdapter;

  /**
   * Overwrites every column of the link row whose id equals the passed object's id.
   */
  private final EntityDeletionOrUpdateAdapter<WidgetSection> widgetSectionUpdateAdapter;

  /**
   * The three SharedSQLiteStatement fields hold fixed SQL whose ? placeholders are bound on each call.
   */
  private final SharedSQLiteStatement updateWidgetSectionOrderQuery;

  /**
   * Deletes widgets in a half-open id range: binding 100 and 200 removes ids 100 through 199, and
   * equal bounds remove nothing.
   */
  private final SharedSQLiteStatement deleteWidgetRangeQuery;

  /**
   * Applies the same half-open range to the widgetId column of link rows, so given the same bounds
   * it clears the links of the widgets that deleteWidgetRangeQuery removes.
   */
  private final SharedSQLiteStatement deleteWidgetSectionRangeQuery;

  public WidgetDaoImpl(RoomDatabase database) {
    this.database = database;
    // Each adapter pairs an SQL text with a bind method that fills its placeholders, numbered from
    // 1 in column-list order; the two must stay in step.
    this.widgetInsertionAdapter = new EntityInsertionAdapter<Widget>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Widget` (`id`,`title`,`cover`,`link`,`loginRequired`,`cardSupport`,`depositSupport`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Widget value) {
        // Nullable fields are bound as SQL NULL instead of being passed to bindLong or bindString;
        // the four flag fields further down are bound with bindLong and no null check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        stmt.bindLong(5, value.getLoginRequired());
        stmt.bindLong(6, value.getCardSupport());
        stmt.bindLong(7, value.getDepositSupport());
        stmt.bindLong(8, value.getActive());
      }
    };
    this.widgetSectionInsertionAdapter = new EntityInsertionAdapter<WidgetSection>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WidgetSection` (`id`,`sectionId`,`widgetId`,`order`,`visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WidgetSection value) {
        // The link row's id may be null and is bound as NULL; sectionId, widgetId, order and
        // visible are bound without a check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getWidgetId());
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getVisible());
      }
    };
    this.sectionInsertionAdapter = new EntityInsertionAdapter<Section>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Section` (`id`,`serverName`,`title`,`customizable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Section value) {
        // Section's id is bound with no null check, unlike the Widget and WidgetSection ids.
        stmt.bindLong(1, value.getId());
        if (value.getServerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getCustomizable());
      }
    };
    this.widgetReplaceInsertionAdapter = new EntityInsertionAdapter<Widget>(database) {
      @Override
      public String createQuery() {
        // Only the conflict policy differs from widgetInsertionAdapter; the bind method below must
        // keep the same column order.
        return "INSERT OR REPLACE INTO `Widget` (`id`,`title`,`cover`,`link`,`loginRequired`,`cardSupport`,`depositSupport`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Widget value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        stmt.bindLong(5, value.getLoginRequired());
        stmt.bindLong(6, value.getCardSupport());
        stmt.bindLong(7, value.getDepositSupport());
        stmt.bindLong(8, value.getActive());
      }
    };
    this.widgetSectionReplaceInsertionAdapter = new EntityInsertionAdapter<WidgetSection>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WidgetSection` (`id`,`sectionId`,`widgetId`,`order`,`visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WidgetSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getWidgetId());
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getVisible());
      }
    };
    this.widgetSectionDeletionAdapter = new EntityDeletionOrUpdateAdapter<WidgetSection>(database) {
      @Override
      public String createQuery() {
        // A null id binds NULL, which equals no row, so the delete removes nothing.
        return "DELETE FROM `WidgetSection` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WidgetSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.widgetDeletionAdapter = new EntityDeletionOrUpdateAdapter<Widget>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Widget` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Widget value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.widgetSectionUpdateAdapter = new EntityDeletionOrUpdateAdapter<WidgetSection>(database) {
      @Override
      public String createQuery() {
        // id appears twice, in SET and in WHERE, and both are bound from the same getId(), so the
        // row keeps its id while the other four columns are overwritten.
        return "UPDATE OR ABORT `WidgetSection` SET `id` = ?,`sectionId` = ?,`widgetId` = ?,`order` = ?,`visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WidgetSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getWidgetId());
        stmt.bindLong(4, value.getOrder());
        stmt.bindLong(5, value.getVisible());
        // Placeholder 6 is the WHERE id; if the id is null it matches no row and the update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.updateWidgetSectionOrderQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sb = new StringBuilder();
        // The column name order is quoted because ORDER is an SQL keyword. The placeholders run
        // order, visible, sectionId, widgetId, and updateWidgetLayout binds them in exactly that
        // sequence.
        _sb.append("UPDATE WidgetSection SET ");
        _sb.append("`order` = ?, visible = ? WHERE sectionId = ? AND widgetId = ?");
        return _sb.toString();
      }
    };
    this.deleteWidgetRangeQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM Widget ");
        _sb.append("WHERE id >= ? and id < ? ");
        return _sb.toString();
      }
    };
    this.deleteWidgetSectionRangeQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM WidgetSection ");
        _sb.append("WHERE widgetId >= ? and widgetId < ? ");
        return _sb.toString();
      }
    };
  }

  /**
   * Returns a LiveData of active, visible widgets linked to a section whose depositSupport equals
   * the argument, sorted by the link row's order. Example: sectionId 3 and depositSupport 1 keep
   * only widgets linked to section 3 with visible = 1, active = 1 and depositSupport = 1.
   */
  @Override
  public LiveData<List<Widget>> observeWidgets(final long sectionId, final int depositSupport) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT Widget.* FROM Widget INNER JOIN WidgetSection");
    _sb.append(" ON WidgetSection.widgetId = Widget.id");
    _sb.append(" WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1");
    _sb.append(" AND Widget.depositSupport = ?");
    _sb.append(" ORDER BY WidgetSection.`order`");
    // The query is taken from Room's pool with 2 argument slots and bound once here; every later
    // re-run of the callable reuses these bound values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, depositSupport);
    // The table list tells the invalidation tracker which writes re-run the callable: a change to
    // either joined table refreshes the list. The false argument means the callable is not run
    // inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        // Runs on each refresh, not once, so a cursor is opened and closed per run while the
        // statement stays alive.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run; a missing column throws instead of
          // letting the code read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // Sized to the row count up front, so the list does not grow while it fills.
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Widget _item;
            final Long _tmpId;
            // id is read as a nullable Long, so a NULL id comes back as null and is not passed to
            // getLong.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final int _tmpLoginRequired;
            _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
            final int _tmpCardSupport;
            _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
            final int _tmpDepositSupport;
            _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping a row does not leave the cursor open.
          _cursor.close();
        }
      }

      // The bound query outlives each run, so it goes back to Room's pool only when the callable
      // itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows of the WidgetSection table.
  @Override
  public int getWidgetSectionCount() {
    final String _sql = "SELECT COUNT(*) FROM WidgetSection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard that this blocking call is not made inside a coroutine-based transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, so the 0 branch is reached only if the
      // cursor comes back without a row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor is closed, because the cursor was read from
      // it.
      _statement.release();
    }
  }

  /**
   * Through the OR ABORT adapter, a widget whose id clashes with an existing row makes the insert
   * throw. setTransactionSuccessful is then skipped, and the exception leaves after endTransaction
   * runs in finally.
   */
  @Override
  public void insertWidgets(final List<Widget> widgets) {
    database.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. For example, if the third widget clashes, the
    // first two are rolled back as well.
    database.beginTransaction();
    try {
      widgetInsertionAdapter.insert(widgets);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * One-shot count of Section rows; unlike the LiveData queries it reflects the table only at the
   * moment of the call.
   */
  @Override
  public int getSectionCount() {
    final String _sql = "SELECT COUNT(*) FROM Section";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Aborting insert of the whole list in one transaction, so a single clashing link row rolls back
   * every row of the call.
   */
  @Override
  public void insertWidgetSections(final List<WidgetSection> widgetSections) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      widgetSectionInsertionAdapter.insert(widgetSections);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Inserts the WidgetSection row, replacing an existing row with the same id.
  @Override
  public void insertWidgetSection(final WidgetSection widgetSection) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the id matches no row, a new row is added.
      widgetSectionReplaceInsertionAdapter.insert(widgetSection);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Counts the rows of the Widget table.
  @Override
  public int getWidgetCount() {
    final String _sql = "SELECT COUNT(*) FROM Widget";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // Same single-row COUNT(*) reading as the other counts; an empty Widget table yields 0 from
      // the row itself.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the sections whose customizable column equals the argument; the SQL has no ORDER BY,
   * so no order is set. Example: passing 1 lists only rows stored with customizable = 1.
   */
  @Override
  public List<Section> getSections(final int customizable) {
    final String _sql = "SELECT * FROM Section WHERE customizable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customizable);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "customizable");
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Section _item;
        final long _tmpId;
        // id is read as a primitive long, which matches the Section bind, where id is never bound
        // as NULL.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpCustomizable;
        _tmpCustomizable = _cursor.getInt(_cursorIndexOfCustomizable);
        _item = new Section(_tmpId,_tmpServerName,_tmpTitle,_tmpCustomizable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same join and filters as observeWidgets but without a support-flag condition, so it
   * lists every active, visible widget linked to the section; only one placeholder is bound.
   */
  @Override
  public LiveData<List<Widget>> observeWidgetsForUser(final long sectionId) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT Widget.* FROM Widget INNER JOIN WidgetSection");
    _sb.append(" ON WidgetSection.widgetId = Widget.id");
    _sb.append(" WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1");
    _sb.append(" ORDER BY WidgetSection.`order`");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), 1);
    int _argIndex = 1;
    // The sole placeholder is the section id; the refresh and release steps work as they do in
    // observeWidgets.
    _statement.bindLong(_argIndex, sectionId);
    return database.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Widget _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final int _tmpLoginRequired;
            _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
            final int _tmpCardSupport;
            _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
            final int _tmpDepositSupport;
            _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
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
   * Aborting insert of all sections in one transaction; a clashing row makes the call throw and
   * rolls back the sections written before it.
   */
  @Override
  public void insertSections(final List<Section> sections) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      sectionInsertionAdapter.insert(sections);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Works like observeWidgets but filters on Widget.cardSupport instead of depositSupport. For
   * example, cardSupport 0 keeps only widgets stored with cardSupport = 0, so the argument must
   * use the same encoding as the stored flag.
   */
  @Override
  public LiveData<List<Widget>> observeWidgetsForSection(final long sectionId,
      final int cardSupport) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT Widget.* FROM Widget INNER JOIN WidgetSection");
    _sb.append(" ON WidgetSection.widgetId = Widget.id");
    _sb.append(" WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1");
    _sb.append(" AND Widget.cardSupport = ?");
    _sb.append(" ORDER BY WidgetSection.`order`");
    // Two slots, filled with sectionId first and cardSupport second, matching the order of the ?
    // marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cardSupport);
    return database.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Widget _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final int _tmpLoginRequired;
            _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
            final int _tmpCardSupport;
            _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
            final int _tmpDepositSupport;
            _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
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
   * One-shot list of a section's link rows, hidden ones included, sorted by widgetId rather than
   * by display order.
   */
  @Override
  public List<WidgetSection> getWidgetSections(final long sectionId) {
    final String _sql = "SELECT * FROM WidgetSection WHERE sectionId = ? ORDER BY widgetId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      // The column is looked up by its plain name order; quoting is needed only inside SQL text.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final List<WidgetSection> _result = new ArrayList<WidgetSection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetSection _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpSectionId;
        _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId);
        final long _tmpWidgetId;
        _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpVisible;
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        _item = new WidgetSection(_tmpId,_tmpSectionId,_tmpWidgetId,_tmpOrder,_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike the other observers, this keeps hidden links and drops only inactive widgets. Each row
   * returns the widget together with its link's order and visible values.
   */
  @Override
  public LiveData<List<WidgetListItem>> observeWidgetListItems(final long sectionId) {
    final StringBuilder _sb = new StringBuilder();
    // Widget.* is followed by order and visible from WidgetSection. Widget's column list has
    // neither name, so the lookups by name below find the link-row values.
    _sb.append("SELECT Widget.*, WidgetSection.`order`, WidgetSection.visible FROM Widget INNER JOIN WidgetSection");
    _sb.append(" ON WidgetSection.widgetId = Widget.id");
    _sb.append(" WHERE WidgetSection.sectionId = ? AND Widget.active = 1");
    _sb.append(" ORDER BY WidgetSection.`order`");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    return database.getInvalidationTracker().createLiveData(new String[] {"Widget","WidgetSection"}, false, new Callable<List<WidgetListItem>>() {
      @Override
      public List<WidgetListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLoginRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "depositSupport");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final List<WidgetListItem> _result = new ArrayList<WidgetListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WidgetListItem _item;
            final Widget _tmpWidget;
            // The widget is only built when at least one of its columns is not null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfLoginRequired) && _cursor.isNull(_cursorIndexOfCardSupport) && _cursor.isNull(_cursorIndexOfDepositSupport) && _cursor.isNull(_cursorIndexOfActive))) {
              // The WHERE clause requires Widget.active = 1, so active is never NULL in a returned
              // row; the test above therefore passes and a Widget is built for every row.
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpCover;
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
              final String _tmpLink;
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
              final int _tmpLoginRequired;
              _tmpLoginRequired = _cursor.getInt(_cursorIndexOfLoginRequired);
              final int _tmpCardSupport;
              _tmpCardSupport = _cursor.getInt(_cursorIndexOfCardSupport);
              final int _tmpDepositSupport;
              _tmpDepositSupport = _cursor.getInt(_cursorIndexOfDepositSupport);
              final int _tmpActive;
              _tmpActive = _cursor.getInt(_cursorIndexOfActive);
              _tmpWidget = new Widget(_tmpId,_tmpTitle,_tmpCover,_tmpLink,_tmpLoginRequired,_tmpCardSupport,_tmpDepositSupport,_tmpActive);
            } else {
              _tmpWidget = null;
            }
            final int _tmpOrder;
            // order and visible are read outside the widget branch, so they are filled even when
            // the widget is null.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final int _tmpVisible;
            _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
            _item = new WidgetListItem(_tmpWidget,_tmpOrder,_tmpVisible);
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
   * Returns every Section row whatever its customizable value; there is no ORDER BY.
   */
  @Override
  public List<Section> getAllSections() {
    final String _sql = "SELECT * FROM Section";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "customizable");
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Section _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpServerName;
        _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpCustomizable;
        _tmpCustomizable = _cursor.getInt(_cursorIndexOfCustomizable);
        _item = new Section(_tmpId,_tmpServerName,_tmpTitle,_tmpCustomizable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets order and visible on every link row for one section and widget pair; if no row matches,
   * nothing changes and no error is raised. Example: sectionId 2, widgetId 7, order 0 and visible
   * 1 shows widget 7 in section 2, sorted ahead of rows with a larger order.
   */
  @Override
  public void updateWidgetLayout(final long sectionId, final long widgetId, final int order,
      final int visible) {
    database.assertNotSuspendingTransaction();
    // acquire returns the shared statement, or a fresh one if another caller holds it; all four
    // arguments are bound before the transaction opens.
    final SupportSQLiteStatement _stmt = updateWidgetSectionOrderQuery.acquire();
    int _argIndex = 1;
    // Bind positions follow the SQL text, not the parameter list: order and visible come first,
    // then sectionId and widgetId.
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, visible);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, widgetId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release follows endTransaction in the same finally, so the statement goes back to its
      // shared slot whether the update succeeds or throws.
      updateWidgetSectionOrderQuery.release(_stmt);
    }
  }
}
