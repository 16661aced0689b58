/*
 * Static setters that write the analytics tracker, view-model factory and response handler into
 * RtgsHistoryFragment's package-visible fields before the fragment uses them.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class RtgsHistoryFragmentInjector {

	public static void setAnalyticsTracker(RtgsHistoryFragment fragment, AnalyticsTracker value) {
		fragment.analyticsTracker = value;
	}

	public static void setViewModelFactory(RtgsHistoryFragment fragment, ViewModelProvider.Factory value) {
		fragment.viewModelFactory = value;
	}

	/**
	 * The value becomes the handler that handleResponse calls.
	 */
	public static void setStatementHelper(RtgsHistoryFragment fragment, ResponseHandler value) {
		fragment.responseHandler = value;
	}
}
