/*
 * Shows a Persian calendar together with the events of the selected day, all backed by
 * CalendarViewModel. setupViews links day clicks to viewModel.selectDay and month changes to the
 * title. It also observes three LiveData streams: events puts Normal events into the calendar view
 * once, eventsOfDay fills the day header and the custom-event list, and selectedDay is ignored.
 * Creating, editing and deleting events go through dialogs, whose callbacks call the view model
 * and then show a toast. onCreate has to bind the views before setupViews runs, and viewModel must
 * already be assigned because setupViews uses it at once.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.CustomToast;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

import java.util.ArrayList;
import java.util.List;

import viewmodels.CalendarViewModel;

import calendar.CalendarDate;
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;

import dates.DateFormatter;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

@SuppressLint("NonConstantResourceId")
public class CalendarActivity extends BaseActivity implements HasSupportFragmentInjector, View.OnClickListener, CalendarEventAdapter.OnEventClickListener {
    /**
     * Package-visible and never created in this class, so it must be set from outside before
     * onCreate.
     */
    CalendarViewModel viewModel;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(android.R.id.list)
    RecyclerView listEvent;
    @BindView(R.id.calendar_view)
    PersianCalendarView calendarView;
    @BindView(R.id.tv_selected_day)
    AppCompatTextView tvSelectedDay;
    @BindView(R.id.card_view_custom_event_section)
    CardView cardViewCustomEventSection;
    @BindView(R.id.card_view_normal_event_section)
    CardView cardViewNormalEventSection;
    @BindView(R.id.tv_event_of_day)
    AppCompatTextView tvEventOfDay;
    /**
     * Holds the Custom and Loan events of the selected day. showCustomEvents replaces its contents
     * on each eventsOfDay emission.
     */
    CalendarEventAdapter eventAdapter;

    private void setupViews() {
        // The adapter is created and attached before any observer is registered, so the first
        // emission always finds it ready.
        eventAdapter = new CalendarEventAdapter();

        eventAdapter.setOnEventClickListener(this);
        listEvent.setLayoutManager(new LinearLayoutManager(this));
        listEvent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        listEvent.setAdapter(eventAdapter);
        calendarView.getCalendar().setTypeface(ResourcesCompat.getFont(this, R.drawable.calendar_selection));

        // Set day and month listeners
        calendarView.setOnDayClickedListener(viewModel::selectDay);
        // Changing the month only rewrites the title. Selecting a day is left to the day-click
        // listener.
        calendarView.setOnMonthChangedListener(this::showMonthTitle);

        // load events for the selected day
        viewModel.selectDay(calendarView.getCalendar().getToday());

        // ViewModel Observers
        viewModel.events.observe(this, this::onEventsLoaded);
        // selectedDay is observed, but its handler does nothing. The value is still read directly
        // in onEventsLoaded and onOptionsItemSelected.
        viewModel.selectedDay.observe(this, this::onSelectedDayChanged);
        // Each list for the day goes to showEventsOfDay, which splits Normal events from Custom
        // and Loan ones.
        viewModel.eventsOfDay.observe(this, this::showEventsOfDay);
    }

    /**
     * Used as the edit callback of the dialog opened in onEventClick. The dialog is closed before
     * the update is sent.
     */
    private void onEventEdited(CustomEventDialog dialog,Calendar calendar) {
        dialog.dismiss();
        viewModel.updateEvent(calendar);
        new CustomToast(this, getString(R.string.custom_event_edited));
    }

    /**
     * This runs inside the delete dialog's confirm callback, which closes the delete sheet by
     * itself. Dismissing here therefore closes the edit dialog underneath it, so both close
     * together.
     */
    private void onEventDeleteConfirmed(Calendar event, CustomEventDialog dialog, View view) {
        viewModel.deleteEvent(event);
        new CustomToast(this, getString(R.string.custom_event_deleted));
        dialog.dismiss();
    }

    private void showDeleteConfirmation(CustomEventDialog dialog, Calendar event) {
        // The lambda captures the edit dialog and the event, so confirming removes exactly the
        // event that was being edited.
        CustomEventDeleteDialog.newInstance((view) -> onEventDeleteConfirmed(event, dialog, view)).show(getSupportFragmentManager(), "CustomEventDialog");
    }

    private void enableMarquee() {
        // A TextView runs its marquee only while it is selected. showEventsOfDay clears the
        // selection and then calls this method after a delay.
        tvEventOfDay.setSelected(true);
    }

    private void onEventCreated(CustomEventDialog dialog, Calendar calendar) {
        // The text is trimmed before saving, so stray leading or trailing whitespace from the
        // dialog never reaches storage. A null event text would throw at this point.
        calendar.setEvent(calendar.getEvent().trim());

        viewModel.insertEvent(calendar);
        new CustomToast(this, getString(R.string.custom_event_save_success));
        dialog.dismiss();
    }

    private void showCustomEvents(List<Calendar> events) {
        // The custom-event card is hidden whenever there is nothing to list, so an empty day
        // leaves no empty card behind.
        if (events.isEmpty()) cardViewCustomEventSection.setVisibility(View.GONE);
        else cardViewCustomEventSection.setVisibility(View.VISIBLE);
        eventAdapter.setEvents(events);
    }

    /**
     * A null list skips every step except the final showCustomEvents call, which hides the card.
     * An empty list also hides the event text and clears the date label. If the list holds several
     * Normal events, the last one decides the header.
     */
    private void showEventsOfDay(List<Calendar> events) {
        List<Calendar> customEvents = new ArrayList<>();
        if (events != null) {
            if (events.isEmpty()) {
                tvEventOfDay.setVisibility(View.GONE);
                tvSelectedDay.setText("");
            }
            for (Calendar event : events) {
                switch (event.getEventType()) {
                    case Normal:
                        String eventsText = event.eventsToString();
                        tvSelectedDay.setText(event.dateToString());
                        tvEventOfDay.setText(eventsText);
                        if (eventsText.isEmpty()) {
                            tvEventOfDay.setVisibility(View.GONE);
                        } else {
                            tvEventOfDay.setVisibility(View.VISIBLE);
                            tvEventOfDay.setSelected(false);
                            // Holiday events are drawn in red and all other events in black. The
                            // color is set only when there is text to show.
                            int color = event.isHoliday() ? getResources().getColor(android.R.color.holo_red_light) : getResources().getColor(android.R.color.black);
                            tvEventOfDay.setTextColor(color);
                        }
                        // Each Normal event posts its own callback, which turns the marquee back
                        // on 1.5 s after the text changes.
                        new Handler().postDelayed(this::enableMarquee, 1500);
                        break;
                    case Custom:
                    case Loan:
                        customEvents.add(event);
                        break;
                }
            }
        }
        // This is called in every case, including null or empty input, so custom events left from
        // the previous day are always removed.
        showCustomEvents(customEvents);
    }

    private void showMonthTitle(CalendarDate date) {
        // The month_name string receives the localized month name and the year. For example, month
        // 1 of year 1402 is formatted with the first month's name and 1402.
        tvMonth.setText(getString(R.string.month_name, DateFormatter.getMonthName(this, date.getMonth()), date.getYear()));
    }

    /**
     * Does nothing on purpose. It only gives the selectedDay observer a target.
     */
    private void onSelectedDayChanged(CalendarDate date) {
    }

    /**
     * Normal events are added to the calendar view only on a non-empty load while
     * calendarView.getCalendar().getLocalEvents() is still empty. Later loads only reselect a day.
     */
    private void onEventsLoaded(List<Calendar> events) {
        // For example, if the first load holds 10 events and 3 of them are Normal, 3 local events
        // are added and today is selected. Every later load finds the local events already present
        // and takes the else branch.
        if (events != null && !events.isEmpty() && calendarView.getCalendar().getLocalEvents().isEmpty()) {
            // add the loaded normal events to the calendar view
            for (Calendar event : events) {
                if (event.getEventType() == Calendar.EventType.Normal) {
                    CalendarDate day = new CalendarDate(event.getYear(), event.getMonth(), event.getDay());
                    // The holiday flag is true only when getIsHoliday() equals exactly 1. Any
                    // other value counts as a normal day.
                    CalendarEvent pc = new CalendarEvent(day, event.eventsToString(), event.getIsHoliday() == 1);

                    calendarView.getCalendar().addLocalEvent(pc);
                }
            }

            // The view is redrawn once after the whole batch has been added, not once per event.
            calendarView.update();

            // reselect the current day so its events are shown
            CalendarDate selectedDay = calendarView.getCalendar().getToday();
            showMonthTitle(selectedDay);
            // Selecting today again causes the events of that day to be loaded now that the
            // markers are in place.
            viewModel.selectDay(selectedDay);
        } else {
            // reselect the previously selected day
            CalendarDate selectedDay = viewModel.selectedDay.getValue();
            // Before any day has been selected the value is null, and in that case nothing is
            // reselected.
            if (selectedDay != null) {
                showMonthTitle(selectedDay);
                viewModel.selectDay(selectedDay);
            }
        }
    }

    @Override
    public void onEventClick(Calendar event) {
        // The edit dialog is given two callbacks: saving goes to onEventEdited, and removing opens
        // the delete confirmation for the same event.
        CustomEventDialog.newInstanceWithRemoveListener(event, this::onEventEdited, this::showDeleteConfirmation).show(getSupportFragmentManager(), "CustomEventDeleteDialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.calendar_activity_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_create_custom_event) {
            CalendarDate selectedDay = viewModel.selectedDay.getValue();
            // Returns false without opening a dialog if no day has been selected yet.
            if (selectedDay == null)
                return false;

            // The new Custom event starts out dated to the selected day, so the dialog opens
            // already set to that date.
            Calendar newEvent = Calendar.createCalendarEventTypeCustom();
            newEvent.setYear(selectedDay.getYear());
            newEvent.setMonth(selectedDay.getMonth());
            newEvent.setDay(selectedDay.getDay());

            CustomEventDialog.newInstance(newEvent, this::onEventCreated)
                    .show(getSupportFragmentManager(), "CalendarEventTypeCustomDialogFragment");
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Only the two navigation ids reach this method, and they arrive through the throttled
        // listeners installed by the binding. Any other id is ignored.
        switch (v.getId()) {
            case R.id.include_nav_next:
                calendarView.goToNextMonth();
                break;

            case R.id.include_nav_prev:
                calendarView.goToPreviousMonth();
                break;
        }
    }
}
