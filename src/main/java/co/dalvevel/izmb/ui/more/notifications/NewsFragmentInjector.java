/*
 * Static setters that give a NewsFragment its analytics tracker and view-model factory; each only
 * assigns the matching field on the fragment passed in.
 */
package co.dalvevel.izmb.ui.more.notifications;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class NewsFragmentInjector {
    public static void setNewsSecondary(NewsFragment newsFragment, AnalyticsTracker analytics) {
        newsFragment.analytics = analytics;
    }

    public static void setNewsViewModelFactory(NewsFragment newsFragment, ViewModelProvider.Factory viewModelFactory) {
        newsFragment.viewModelFactory = viewModelFactory;
    }
}
