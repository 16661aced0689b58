/*
 * Declares the Calendar operations: varargs and list inserts, single update, varargs delete, and a
 * LiveData view of all calendars.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

public interface CalendarDao {
    void insertCalendars(Calendar... calendars);

    LiveData<List<Calendar>> getCalendars();

    void updateCalendar(Calendar calendars);

    void deleteCalendars(Calendar... calendars);

    void insertCalendarList(List<Calendar> calendarlist);

}
