/*
 * Passes calendar additions, removals and updates straight to CalendarDao and returns the DAO's
 * LiveData list unchanged, adding no caching or threading of its own.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.db.dao.CalendarDao;

import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

public class CalendarRepository {

    private final CalendarDao calendarDao;

    public CalendarRepository(CalendarDao calendarDao) {
        this.calendarDao = calendarDao;
    }

    /**
     * Takes varargs, so one call can store any number of calendars, including none.
     */
    public void addCalendars(Calendar... calendars) {
        calendarDao.insertCalendars(calendars);
    }

    public void removeCalendars(Calendar... calendars) {
        calendarDao.deleteCalendars(calendars);
    }

    public LiveData<List<Calendar>> getCalendars() {
        return calendarDao.getCalendars();
    }

    public void updateCalendar(Calendar calendars) {
        calendarDao.updateCalendar(calendars);
    }

}
