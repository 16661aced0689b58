package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

/**
 * Sets AchHistoryFragment's dependencies by direct field assignment, so it must stay in the
 * fragment's package.
 */
public final class AchHistoryFragmentInjector {

	public static void setAnalyticsTracker(AchHistoryFragment object, AnalyticsTracker value) {
		object.analytics = value;
	}

	public static void setViewModelFactory(AchHistoryFragment object, ViewModelProvider.Factory value) {
		object.viewModelFactory = value;
	}

	public static void setStatementHelper(AchHistoryFragment object, ResponseHandler value) {
		// The statement helper is stored in the field named responseHandler.
		object.responseHandler = value;
	}
}
