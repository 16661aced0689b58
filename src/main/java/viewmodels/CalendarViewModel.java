/*
 * Holds the stored calendar events from the repository and the selected day, and derives that
 * day's events in eventsOfDay. Both feed eventsOfDay, so it is recomputed when the events change
 * or another day is selected. Inserts, updates and deletes are passed straight to the repository.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.Calendar;

import app.repository.CalendarRepository;

import calendar.CalendarDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Calendar state: every stored event, the selected day and that day's events.
 */
public class CalendarViewModel extends ViewModel {

    private final CalendarRepository repository;
    public final LiveData<List<Calendar>> events;
    public final MutableLiveData<CalendarDate> selectedDay = new MutableLiveData<>();
    public final MediatorLiveData<List<Calendar>> eventsOfDay = new MediatorLiveData<>();

    public CalendarViewModel(CalendarRepository repository) {
        this.repository = repository;
        events = repository.getCalendars();
        // Both sources trigger the same recompute, so the result always reflects the latest events
        // and day.
        eventsOfDay.addSource(events, e -> updateEventsOfDay());
        eventsOfDay.addSource(selectedDay, d -> updateEventsOfDay());
    }

    private void updateEventsOfDay() {
        CalendarDate day = selectedDay.getValue();
        List<Calendar> all = events.getValue();
        // Until both a day and the event list exist, nothing is emitted and eventsOfDay keeps its
        // last value.
        if (day == null || all == null)
            return;
        List<Calendar> ofDay = new ArrayList<>();
        // Matches on year, month and day together, so an event on the same date in another year is
        // left out.
        for (Calendar event : all)
            if (event.getYear() == day.getYear() && event.getMonth() == day.getMonth() && event.getDay() == day.getDay())
                ofDay.add(event);
        eventsOfDay.setValue(ofDay);
    }

    public void selectDay(CalendarDate day) {
        selectedDay.setValue(day);
    }

    public void insertEvent(Calendar event) {
        repository.addCalendars(event);
    }

    public void updateEvent(Calendar event) {
        repository.updateCalendar(event);
    }

    public void deleteEvent(Calendar event) {
        repository.removeCalendars(event);
    }
}
