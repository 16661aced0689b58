/*
 * Persists Calendar rows through Room with insert, update, per-row delete and a bulk delete by
 * event type. Each write runs inside its own transaction, so a batch from insertCalendars,
 * insertCalendarList or deleteCalendars commits as a whole or not at all. getCalendars returns
 * LiveData over every row that runs again whenever the Calendar table changes. eventType passes
 * through EventTypeConverter in both directions, so stored and loaded values agree only while
 * toDbValue and fromDbValue stay inverses.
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

import app.db.converter.EventTypeConverter;
import co.dalvevel.izmb.db.entity.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation", "unchecked", "deprecation"})
public final class CalendarDaoImpl implements CalendarDao {
  private final RoomDatabase database;

  // Uses INSERT OR ABORT, so an id that already exists makes the insert throw instead of replacing
  // the row.
  private final EntityInsertionAdapter<Calendar> calendarInsertAdapter;

  // Deletes by id alone; every other field of the passed Calendar is ignored.
  private final EntityDeletionOrUpdateAdapter<Calendar> calendarDeleteAdapter;

  // Overwrites all sixteen columns of the row whose id matches, keeping the id unchanged.
  private final EntityDeletionOrUpdateAdapter<Calendar> calendarUpdateAdapter;

  // Deletes every row whose stored eventType is 1, with no other condition; what 1 stands for is
  // whatever EventTypeConverter maps to it.
  private final SharedSQLiteStatement deleteEventTypeStatement;

  public CalendarDaoImpl(RoomDatabase database) {
    this.database = database;
    this.calendarInsertAdapter = new EntityInsertionAdapter<Calendar>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity created with id 0 lets the
        // database assign the key; any other id is inserted as given and can clash with an
        // existing row.
        return "INSERT OR ABORT INTO `Calendar` (`id`,`day`,`month`,`year`,`Hday`,`Hmonth`,`Hyear`,`Mday`,`Mmonth`,`Myear`,`time`,`event`,`Hevent`,`Mevent`,`isHoliday`,`eventType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDay());
        stmt.bindLong(3, value.getMonth());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getHday());
        if (value.getHmonth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHmonth());
        }
        stmt.bindLong(7, value.getHyear());
        stmt.bindLong(8, value.getMday());
        if (value.getMmonth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMmonth());
        }
        stmt.bindLong(10, value.getMyear());
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          // time is a nullable Integer and is bound as NULL when absent, matching the isNull check
          // on read.
          stmt.bindLong(11, value.getTime());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEvent());
        }
        if (value.getHevent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHevent());
        }
        if (value.getMevent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMevent());
        }
        stmt.bindLong(15, value.getIsHoliday());
        // Stores whatever integer toDbValue returns; the update binder makes the same call, so
        // both writes use the same encoding.
        stmt.bindLong(16, EventTypeConverter.toDbValue(value.getEventType()));
      }
    };
    this.calendarDeleteAdapter = new EntityDeletionOrUpdateAdapter<Calendar>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Calendar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.calendarUpdateAdapter = new EntityDeletionOrUpdateAdapter<Calendar>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Calendar` SET `id` = ?,`day` = ?,`month` = ?,`year` = ?,`Hday` = ?,`Hmonth` = ?,`Hyear` = ?,`Mday` = ?,`Mmonth` = ?,`Myear` = ?,`time` = ?,`event` = ?,`Hevent` = ?,`Mevent` = ?,`isHoliday` = ?,`eventType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDay());
        stmt.bindLong(3, value.getMonth());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getHday());
        if (value.getHmonth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHmonth());
        }
        stmt.bindLong(7, value.getHyear());
        stmt.bindLong(8, value.getMday());
        if (value.getMmonth() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMmonth());
        }
        stmt.bindLong(10, value.getMyear());
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTime());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEvent());
        }
        if (value.getHevent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHevent());
        }
        if (value.getMevent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMevent());
        }
        stmt.bindLong(15, value.getIsHoliday());
        stmt.bindLong(16, EventTypeConverter.toDbValue(value.getEventType()));
        // Parameter 17 repeats the id as the WHERE key; an id with no stored row updates nothing
        // and raises no error.
        stmt.bindLong(17, value.getId());
      }
    };
    this.deleteEventTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "delete from Calendar where eventType=1 ";
        return query;
      }
    };
  }

  @Override
  public void insertCalendars(Calendar... calendars) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserts the varargs in order inside one transaction. If the second of two calendars
      // clashes on id, the abort exception skips setTransactionSuccessful, and endTransaction also
      // rolls back the first.
      calendarInsertAdapter.insert(calendars);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertCalendarList(List<Calendar> calendarlist) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same all-or-nothing behaviour as insertCalendars, taking a List instead of an array.
      calendarInsertAdapter.insert(calendarlist);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
  @Override
  public void deleteCalendars(Calendar... calendars) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes each calendar by id; ids with no matching row are passed over without error, and a
      // failure rolls back the whole batch.
      calendarDeleteAdapter.handleMultiple(calendars);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateCalendar(Calendar calendars) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so an update that matched no row looks
      // the same as one that did.
      calendarUpdateAdapter.handle(calendars);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Calendar>> getCalendars() {
    // Has no ORDER BY, so callers get rows in whatever order SQLite returns and must sort them
    // themselves if order matters.
    final String _sql = "select * from Calendar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the Calendar table, so writes to other tables never trigger a reload of this
    // list.
    return database.getInvalidationTracker().createLiveData(new String[]{"Calendar"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfHday = CursorUtil.getColumnIndexOrThrow(_cursor, "Hday");
          final int _cursorIndexOfHmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Hmonth");
          final int _cursorIndexOfHyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Hyear");
          final int _cursorIndexOfMday = CursorUtil.getColumnIndexOrThrow(_cursor, "Mday");
          final int _cursorIndexOfMmonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Mmonth");
          final int _cursorIndexOfMyear = CursorUtil.getColumnIndexOrThrow(_cursor, "Myear");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfHevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Hevent");
          final int _cursorIndexOfMevent = CursorUtil.getColumnIndexOrThrow(_cursor, "Mevent");
          final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calendar _item;
            _item = new Calendar();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            _item.setMonth(_tmpMonth);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final int _tmpHday;
            _tmpHday = _cursor.getInt(_cursorIndexOfHday);
            _item.setHday(_tmpHday);
            final String _tmpHmonth;
            _tmpHmonth = _cursor.getString(_cursorIndexOfHmonth);
            _item.setHmonth(_tmpHmonth);
            final int _tmpHyear;
            _tmpHyear = _cursor.getInt(_cursorIndexOfHyear);
            _item.setHyear(_tmpHyear);
            final int _tmpMday;
            _tmpMday = _cursor.getInt(_cursorIndexOfMday);
            _item.setMday(_tmpMday);
            final String _tmpMmonth;
            _tmpMmonth = _cursor.getString(_cursorIndexOfMmonth);
            _item.setMmonth(_tmpMmonth);
            final int _tmpMyear;
            _tmpMyear = _cursor.getInt(_cursorIndexOfMyear);
            _item.setMyear(_tmpMyear);
            final Integer _tmpTime;
            // Only time is read with an isNull check, so a stored NULL comes back as null rather
            // than a number; the other integer columns are read directly with getInt.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpEvent;
            _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            _item.setEvent(_tmpEvent);
            final String _tmpHevent;
            _tmpHevent = _cursor.getString(_cursorIndexOfHevent);
            _item.setHevent(_tmpHevent);
            final String _tmpMevent;
            _tmpMevent = _cursor.getString(_cursorIndexOfMevent);
            _item.setMevent(_tmpMevent);
            final int _tmpIsHoliday;
            _tmpIsHoliday = _cursor.getInt(_cursorIndexOfIsHoliday);
            _item.setIsHoliday(_tmpIsHoliday);
            final int _tmpEventType;
            _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
            // Passes the raw integer through fromDbValue before setting it, the inverse of the
            // toDbValue call in both binders.
            _item.setEventType(EventTypeConverter.fromDbValue(_tmpEventType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once this callable is garbage collected, since the
        // LiveData may run it repeatedly.
        _statement.release();
      }
    });
  }

}
