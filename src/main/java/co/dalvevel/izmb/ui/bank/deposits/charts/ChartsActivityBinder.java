/*
 * Sets ChartsActivity's package-visible viewModel and responseHandler fields from outside. Both
 * must be set before the activity's onCreate reaches loadTurnovers, which uses them.
 */
package co.dalvevel.izmb.ui.bank.deposits.charts;

import app.helpers.ResponseHandler;

import viewmodel.ChartViewModel;

public final class ChartsActivityBinder {
    public static void setViewModel(ChartsActivity activity, ChartViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void setResponseHandler(ChartsActivity activity, ResponseHandler handler) {
        activity.responseHandler = handler;
    }
}
