package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

/**
 * Sets RtgsHistoryFragment's dependencies by field assignment. It must run before onCreateView,
 * which uses analyticsTracker.
 */
public final class RtgsHistoryFragmentInjector {

	public static void setAnalyticsTracker(RtgsHistoryFragment object, AnalyticsTracker value) {
		object.analyticsTracker = value;
	}

	public static void setViewModelFactory(RtgsHistoryFragment object, ViewModelProvider.Factory value) {
		object.viewModelFactory = value;
	}

	public static void setStatementHelper(RtgsHistoryFragment object, ResponseHandler value) {
		object.responseHandler = value;
	}
}
