package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.db.entity.WidgetSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the Widget, WidgetSection and Section tables. A Widget is placed in a Section through a
 * WidgetSection row, which carries that placement's order and visible flag.
 */
public final class WidgetDaoImpl implements WidgetDao {
  private final androidx.room.h_2 database;

  /**
   * The plain insert adapters use OR ABORT. A row that clashes with an existing key fails the
   * statement instead of overwriting the old row.
   */
  private final L.b_2<Widget> widgetInsertionAdapter;

  private final L.b_2<WidgetSection> widgetSectionInsertionAdapter;

  private final L.b_2<Section> sectionInsertionAdapter;

  /**
   * These have the same column lists as the plain insert adapters but use OR REPLACE. A clashing
   * row is deleted and the new one is inserted in its place.
   */
  private final L.b_2<Widget> widgetReplaceInsertionAdapter;

  private final L.b_2<WidgetSection> widgetSectionReplaceInsertionAdapter;

  private final L.a_2<WidgetSection> widgetSectionDeletionAdapter;

  private final L.a_2<Widget> widgetDeletionAdapter;

  private final L.a_2<WidgetSection> widgetSectionUpdateAdapter;

  /**
   * The three L.e_2 fields hold fixed SQL whose ? placeholders are bound on each call.
   */
  private final L.e_2 updateWidgetSectionOrderQuery;

  private final L.e_2 deleteWidgetRangeQuery;

  private final L.e_2 deleteWidgetSectionRangeQuery;

  public WidgetDaoImpl(androidx.room.h_2 database) {
    this.database = database;
    this.widgetInsertionAdapter = new L.b_2<Widget>(database) {
      @Override
      public String d() {
        // Parameter positions are 1-based and follow this column list: 1 id, 2 title, 3 cover, 4
        // link, then 5 to 8 the four flags. Reordering the columns means renumbering every binding
        // in g.
        return "INSERT OR ABORT INTO `Widget` (`id`,`title`,`cover`,`link`,`loginRequired`,`cardSupport`,`depositSupport`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final O.f_2 stmt, final Widget value) {
        // Only id, title, cover and link get a null check in this adapter.
        if (value.getId() == null) {
          stmt.o0(1);
        } else {
          stmt.R0(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.o0(2);
        } else {
          stmt.T(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.o0(3);
        } else {
          stmt.T(3, value.getCover());
        }
        if (value.getLink() == null) {
          stmt.o0(4);
        } else {
          stmt.T(4, value.getLink());
        }
        // The four flags are bound without a null check.
        stmt.R0(5, value.getLoginRequired());
        stmt.R0(6, value.getCardSupport());
        stmt.R0(7, value.getDepositSupport());
        stmt.R0(8, value.getActive());
      }
    };
    this.widgetSectionInsertionAdapter = new L.b_2<WidgetSection>(database) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `WidgetSection` (`id`,`sectionId`,`widgetId`,`order`,`visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final O.f_2 stmt, final WidgetSection value) {
        if (value.getId() == null) {
          stmt.o0(1);
        } else {
          stmt.R0(1, value.getId());
        }
        // Only the id may be null here. sectionId, widgetId, order and visible are bound without a
        // check.
        stmt.R0(2, value.getSectionId());
        stmt.R0(3, value.getWidgetId());
        stmt.R0(4, value.getOrder());
        stmt.R0(5, value.getVisible());
      }
    };
    this.sectionInsertionAdapter = new L.b_2<Section>(database) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `Section` (`id`,`serverName`,`title`,`customizable`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final O.f_2 stmt, final Section value) {
        // Unlike the Widget and WidgetSection ids, the Section id is bound without a null check.
        stmt.R0(1, value.getId());
        if (value.getServerName() == null) {
          stmt.o0(2);
        } else {
          stmt.T(2, value.getServerName());
        }
        if (value.getTitle() == null) {
          stmt.o0(3);
        } else {
          stmt.T(3, value.getTitle());
        }
        stmt.R0(4, value.getCustomizable());
      }
    };
    this.widgetReplaceInsertionAdapter = new L.b_2<Widget>(database) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `Widget` (`id`,`title`,`cover`,`link`,`loginRequired`,`cardSupport`,`depositSupport`,`active`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final O.f_2 stmt, final Widget value) {
        if (value.getId() == null) {
          stmt.o0(1);
        } else {
          stmt.R0(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.o0(2);
        } else {
          stmt.T(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.o0(3);
        } else {
          stmt.T(3, value.getCover());
        }
        if (value.getLink() == null) {
          stmt.o0(4);
        } else {
          stmt.T(4, value.getLink());
        }
        stmt.R0(5, value.getLoginRequired());
        stmt.R0(6, value.getCardSupport());
        stmt.R0(7, value.getDepositSupport());
        stmt.R0(8, value.getActive());
      }
    };
    this.widgetSectionReplaceInsertionAdapter = new L.b_2<WidgetSection>(database) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `WidgetSection` (`id`,`sectionId`,`widgetId`,`order`,`visible`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final O.f_2 stmt, final WidgetSection value) {
        if (value.getId() == null) {
          stmt.o0(1);
        } else {
          stmt.R0(1, value.getId());
        }
        stmt.R0(2, value.getSectionId());
        stmt.R0(3, value.getWidgetId());
        stmt.R0(4, value.getOrder());
        stmt.R0(5, value.getVisible());
      }
    };
    this.widgetSectionDeletionAdapter = new L.a_2<WidgetSection>(database) {
      @Override
      public String d() {
        return "DELETE FROM `WidgetSection` WHERE `id` = ?";
      }

      @Override
      public void g(final O.f_2 stmt, final WidgetSection value) {
        if (value.getId() == null) {
          stmt.o0(1);
        } else {
          stmt.R0(1, value.getId());
        }
      }
    };
    this.widgetDeletionAdapter = new L.a_2<Widget>(database) {
      @Override
      public String d() {
        return "DELETE FROM `Widget` WHERE `id` = ?";
      }

      @Override
      public void g(final O.f_2 stmt, final Widget value) {
        if (value.getId() == null) {
          stmt.o0(1);
        } else {
          stmt.R0(1, value.getId());
        }
      }
    };
    this.widgetSectionUpdateAdapter = new L.a_2<WidgetSection>(database) {
      @Override
      public String d() {
        // The id appears twice. Position 1 sets it and position 6 selects the row, so both must
        // carry the same value for the key to stay unchanged.
        return "UPDATE OR ABORT `WidgetSection` SET `id` = ?,`sectionId` = ?,`widgetId` = ?,`order` = ?,`visible` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final O.f_2 stmt, final WidgetSection value) {
        if (value.getId() == null) {
          stmt.o0(1);
        } else {
          stmt.R0(1, value.getId());
        }
        stmt.R0(2, value.getSectionId());
        stmt.R0(3, value.getWidgetId());
        stmt.R0(4, value.getOrder());
        stmt.R0(5, value.getVisible());
        // Position 6 repeats the position 1 binding because the WHERE clause depends on it.
        if (value.getId() == null) {
          stmt.o0(6);
        } else {
          stmt.R0(6, value.getId());
        }
      }
    };
    this.updateWidgetSectionOrderQuery = new L.e_2(database) {
      @Override
      public String d() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("UPDATE WidgetSection SET ");
        // Rows are matched by the (sectionId, widgetId) pair, not by id. Every matching row is
        // changed, and nothing changes if the pair is absent. `order` is backquoted because ORDER
        // is an SQL keyword.
        _sb.append("`order` = ?, visible = ? WHERE sectionId = ? AND widgetId = ?");
        return _sb.toString();
      }
    };
    this.deleteWidgetRangeQuery = new L.e_2(database) {
      @Override
      public String d() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM Widget ");
        // This is a half-open range. Bounds 100 and 200 delete ids 100 through 199, and equal
        // bounds delete nothing.
        _sb.append("WHERE id >= ? and id < ? ");
        return _sb.toString();
      }
    };
    this.deleteWidgetSectionRangeQuery = new L.e_2(database) {
      @Override
      public String d() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM WidgetSection ");
        // This is the same half-open range on widgetId. Passing the bounds used for Widget removes
        // the links of exactly those widgets.
        _sb.append("WHERE widgetId >= ? and widgetId < ? ");
        return _sb.toString();
      }
    };
  }

  /**
   * Emits the active, visible widgets of one section whose depositSupport equals the argument, in
   * WidgetSection order. A widget linked to the section by two WidgetSection rows appears twice.
   */
  @Override
  public LiveData<List<Widget>> observeWidgets(final long sectionId, final int depositSupport) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT Widget.* FROM Widget INNER JOIN WidgetSection");
    _sb.append(" ON WidgetSection.widgetId = Widget.id");
    _sb.append(" WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1");
    _sb.append(" AND Widget.depositSupport = ?");
    // Rows with equal order have no defined relative order.
    _sb.append(" ORDER BY WidgetSection.`order`");
    // The 2 equals the number of ? placeholders. Arguments bind by position, sectionId first.
    final L.d_2 _statement = L.d_2.c(_sb.toString(), 2);
    int _argIndex = 1;
    _statement.R0(_argIndex, sectionId);
    _argIndex = 2;
    _statement.R0(_argIndex, depositSupport);
    // The arguments are bound once, before this point. If the callable runs more than once, every
    // run uses these same values.
    return database.i().d(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        // The cursor is closed in finally, even when mapping a row throws.
        final Cursor _cursor = N.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
          final int _cursorIndexOfTitle = N.b_2.b(_cursor, "title");
          final int _cursorIndexOfCover = N.b_2.b(_cursor, "cover");
          final int _cursorIndexOfLink = N.b_2.b(_cursor, "link");
          final int _cursorIndexOfLoginRequired = N.b_2.b(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = N.b_2.b(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = N.b_2.b(_cursor, "depositSupport");
          final int _cursorIndexOfActive = N.b_2.b(_cursor, "active");
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Widget _item;
            final Long _tmpId;
            // The id is read through isNull because Widget takes a nullable Long. The other
            // columns are read directly.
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

      // finalize runs only when the callable is garbage-collected. So _statement reaches f only
      // then, not after each query.
      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }

  // Counts the rows of the WidgetSection table.
  @Override
  public int getWidgetCount() {
    final String _sql = "SELECT COUNT(*) FROM WidgetSection";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    database.b();
    final Cursor _cursor = N.c_2.b(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the 0 branch is only a fallback for an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  /**
   * Through the OR ABORT adapter, a widget whose id clashes with an existing row makes the insert
   * throw. v is then skipped, and the exception leaves after g runs in finally.
   */
  @Override
  public void insertWidgets(final List<Widget> widgets) {
    database.b();
    database.c();
    try {
      widgetInsertionAdapter.h(widgets);
      database.v();
    } finally {
      database.g();
    }
  }

  /**
   * Gives the row count of Section, using the same single-row COUNT(*) pattern as getWidgetCount.
   */
  @Override
  public int getSectionCount() {
    final String _sql = "SELECT COUNT(*) FROM Section";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    database.b();
    final Cursor _cursor = N.c_2.b(database, _statement, false, null);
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
      _statement.f();
    }
  }

  /**
   * This follows the same OR ABORT and finally pattern as insertWidgets, applied to WidgetSection
   * rows.
   */
  @Override
  public void insertWidgetSections(final List<WidgetSection> widgetSections) {
    database.b();
    database.c();
    try {
      widgetSectionInsertionAdapter.h(widgetSections);
      database.v();
    } finally {
      database.g();
    }
  }

  // Updates the existing WidgetSection row with the same id.
  @Override
  public void insertWidgetSection(final WidgetSection widgetSection) {
    database.b();
    database.c();
    try {
      // If the id matches no row, the UPDATE changes nothing and adds nothing.
      widgetSectionUpdateAdapter.h(widgetSection);
      database.v();
    } finally {
      database.g();
    }
  }

  // Counts the rows of the Widget table.
  @Override
  public int getWidgetSectionCount() {
    final String _sql = "SELECT COUNT(*) FROM Widget";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    database.b();
    final Cursor _cursor = N.c_2.b(database, _statement, false, null);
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
      _statement.f();
    }
  }

  /**
   * Returns the sections whose customizable column equals the argument, in no defined order. The
   * list is empty when none match.
   */
  @Override
  public List<Section> getSections(final int customizable) {
    final String _sql = "SELECT * FROM Section WHERE customizable = ?";
    final L.d_2 _statement = L.d_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.R0(_argIndex, customizable);
    database.b();
    final Cursor _cursor = N.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
      final int _cursorIndexOfServerName = N.b_2.b(_cursor, "serverName");
      final int _cursorIndexOfTitle = N.b_2.b(_cursor, "title");
      final int _cursorIndexOfCustomizable = N.b_2.b(_cursor, "customizable");
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Section _item;
        final long _tmpId;
        // The Section id is read with getLong and no isNull check, matching the primitive long in
        // Section.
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
      _statement.f();
    }
  }

  /**
   * This is observeWidgets without the depositSupport filter: every active, visible widget of the
   * section, in WidgetSection order.
   */
  @Override
  public LiveData<List<Widget>> observeWidgetsForUser(final long sectionId) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT Widget.* FROM Widget INNER JOIN WidgetSection");
    _sb.append(" ON WidgetSection.widgetId = Widget.id");
    _sb.append(" WHERE WidgetSection.sectionId = ? AND WidgetSection.visible = 1 AND Widget.active = 1");
    _sb.append(" ORDER BY WidgetSection.`order`");
    final L.d_2 _statement = L.d_2.c(_sb.toString(), 1);
    int _argIndex = 1;
    _statement.R0(_argIndex, sectionId);
    return database.i().d(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = N.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
          final int _cursorIndexOfTitle = N.b_2.b(_cursor, "title");
          final int _cursorIndexOfCover = N.b_2.b(_cursor, "cover");
          final int _cursorIndexOfLink = N.b_2.b(_cursor, "link");
          final int _cursorIndexOfLoginRequired = N.b_2.b(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = N.b_2.b(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = N.b_2.b(_cursor, "depositSupport");
          final int _cursorIndexOfActive = N.b_2.b(_cursor, "active");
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
        _statement.f();
      }
    });
  }

  @Override
  public void insertSections(final List<Section> sections) {
    database.b();
    database.c();
    try {
      sectionInsertionAdapter.h(sections);
      database.v();
    } finally {
      database.g();
    }
  }

  /**
   * This is observeWidgets filtered on cardSupport instead of depositSupport.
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
    final L.d_2 _statement = L.d_2.c(_sb.toString(), 2);
    int _argIndex = 1;
    _statement.R0(_argIndex, sectionId);
    _argIndex = 2;
    _statement.R0(_argIndex, cardSupport);
    return database.i().d(new String[] {"Widget","WidgetSection"}, false, new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = N.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
          final int _cursorIndexOfTitle = N.b_2.b(_cursor, "title");
          final int _cursorIndexOfCover = N.b_2.b(_cursor, "cover");
          final int _cursorIndexOfLink = N.b_2.b(_cursor, "link");
          final int _cursorIndexOfLoginRequired = N.b_2.b(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = N.b_2.b(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = N.b_2.b(_cursor, "depositSupport");
          final int _cursorIndexOfActive = N.b_2.b(_cursor, "active");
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
        _statement.f();
      }
    });
  }

  /**
   * Returns every link of the section, hidden ones included, sorted by widgetId rather than by
   * order.
   */
  @Override
  public List<WidgetSection> getWidgetSections(final long sectionId) {
    final String _sql = "SELECT * FROM WidgetSection WHERE sectionId = ? ORDER BY widgetId";
    final L.d_2 _statement = L.d_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.R0(_argIndex, sectionId);
    database.b();
    final Cursor _cursor = N.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
      final int _cursorIndexOfSectionId = N.b_2.b(_cursor, "sectionId");
      final int _cursorIndexOfWidgetId = N.b_2.b(_cursor, "widgetId");
      final int _cursorIndexOfOrder = N.b_2.b(_cursor, "order");
      final int _cursorIndexOfVisible = N.b_2.b(_cursor, "visible");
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
      _statement.f();
    }
  }

  /**
   * Unlike the other observers, this filters only on Widget.active. Hidden links are kept, and
   * each comes with its order and visible values.
   */
  @Override
  public LiveData<List<WidgetListItem>> observeWidgetListItems(final long sectionId) {
    final StringBuilder _sb = new StringBuilder();
    // Widget's column list has no order or visible column. So the "order" and "visible" lookups
    // below resolve to the two WidgetSection columns appended here.
    _sb.append("SELECT Widget.*, WidgetSection.`order`, WidgetSection.visible FROM Widget INNER JOIN WidgetSection");
    _sb.append(" ON WidgetSection.widgetId = Widget.id");
    _sb.append(" WHERE WidgetSection.sectionId = ? AND Widget.active = 1");
    _sb.append(" ORDER BY WidgetSection.`order`");
    final L.d_2 _statement = L.d_2.c(_sb.toString(), 1);
    int _argIndex = 1;
    _statement.R0(_argIndex, sectionId);
    return database.i().d(new String[] {"Widget","WidgetSection"}, false, new Callable<List<WidgetListItem>>() {
      @Override
      public List<WidgetListItem> call() throws Exception {
        final Cursor _cursor = N.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
          final int _cursorIndexOfTitle = N.b_2.b(_cursor, "title");
          final int _cursorIndexOfCover = N.b_2.b(_cursor, "cover");
          final int _cursorIndexOfLink = N.b_2.b(_cursor, "link");
          final int _cursorIndexOfLoginRequired = N.b_2.b(_cursor, "loginRequired");
          final int _cursorIndexOfCardSupport = N.b_2.b(_cursor, "cardSupport");
          final int _cursorIndexOfDepositSupport = N.b_2.b(_cursor, "depositSupport");
          final int _cursorIndexOfActive = N.b_2.b(_cursor, "active");
          final int _cursorIndexOfOrder = N.b_2.b(_cursor, "order");
          final int _cursorIndexOfVisible = N.b_2.b(_cursor, "visible");
          final List<WidgetListItem> _result = new ArrayList<WidgetListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WidgetListItem _item;
            final Widget _tmpWidget;
            // The widget is only built when at least one of its columns is not null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfLoginRequired) && _cursor.isNull(_cursorIndexOfCardSupport) && _cursor.isNull(_cursorIndexOfDepositSupport) && _cursor.isNull(_cursorIndexOfActive))) {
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
        _statement.f();
      }
    });
  }

  /**
   * Returns every Section row regardless of customizable. The list is empty when the table is
   * empty.
   */
  @Override
  public List<Section> getAllSections() {
    final String _sql = "SELECT * FROM Section";
    final L.d_2 _statement = L.d_2.c(_sql, 0);
    database.b();
    final Cursor _cursor = N.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = N.b_2.b(_cursor, "id");
      final int _cursorIndexOfServerName = N.b_2.b(_cursor, "serverName");
      final int _cursorIndexOfTitle = N.b_2.b(_cursor, "title");
      final int _cursorIndexOfCustomizable = N.b_2.b(_cursor, "customizable");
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
      _statement.f();
    }
  }

  /**
   * Sets order and visible on the link between sectionId and widgetId. The bindings follow the
   * placeholder order: 1 order, 2 visible, 3 sectionId, 4 widgetId.
   */
  @Override
  public void updateWidgetLayout(final long sectionId, final long widgetId, final int order,
      final int visible) {
    database.b();
    final O.f_2 _stmt = updateWidgetSectionOrderQuery.a();
    int _argIndex = 1;
    _stmt.R0(_argIndex, order);
    _argIndex = 2;
    _stmt.R0(_argIndex, visible);
    _argIndex = 3;
    _stmt.R0(_argIndex, sectionId);
    _argIndex = 4;
    _stmt.R0(_argIndex, widgetId);
    database.c();
    try {
      _stmt.d0();
      database.v();
    } finally {
      database.g();
      updateWidgetSectionOrderQuery.f(_stmt);
    }
  }
}
