package co.dalvevel.izmb.ui.more.calendar;

import viewmodels.CalendarViewModel;

/**
 * Writes the injected view model into CalendarActivity's viewModel field.
 */
public final class CalendarActivityInjector {

    public static void injectViewModel(CalendarActivity instance, CalendarViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
