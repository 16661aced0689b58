/*
 * Static setters that write an analytics tracker, a view-model factory and a response handler into
 * package-visible fields of AchHistoryFragment, so an injector can fill them before the fragment
 * uses them.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class AchHistoryFragmentInjector {

	/**
	 * Each setter only assigns the field and does no null check.
	 */
	public static void setAnalyticsTracker(AchHistoryFragment fragment, AnalyticsTracker value) {
		fragment.analytics = value;
	}

	public static void setViewModelFactory(AchHistoryFragment fragment, ViewModelProvider.Factory value) {
		fragment.viewModelFactory = value;
	}

	public static void setStatementHelper(AchHistoryFragment fragment, ResponseHandler value) {
		// The statement helper is stored in the field named responseHandler.
		fragment.responseHandler = value;
	}
}
