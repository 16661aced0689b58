package app.repository;

import androidx.lifecycle.LiveData;

import app.db.dao.CalendarDao;

import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

/**
 * Pass-through over CalendarDao. Calendar here is the database entity, not java.util.Calendar.
 */
public class CalendarRepository {

    private final CalendarDao calendarStore;

    public CalendarRepository(CalendarDao calendarStore) {
        this.calendarStore = calendarStore;
    }

    public void addCalendars(Calendar... calendars) {
        calendarStore.insertCalendars(calendars);
    }

    public void removeCalendars(Calendar... calendars) {
        calendarStore.deleteCalendars(calendars);
    }

    public LiveData<List<Calendar>> getCalendars() {
        return calendarStore.getCalendars();
    }

    public void updateCalendar(Calendar calendars) {
        calendarStore.updateCalendar(calendars);
    }

}
