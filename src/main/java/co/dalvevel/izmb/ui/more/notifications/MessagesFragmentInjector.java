/*
 * Static setters that hand a MessagesFragment its analytics tracker, response handler and
 * view-model factory. Each one only writes the matching field on the given fragment, with no
 * checks, so the caller decides the order and the values.
 */
package co.dalvevel.izmb.ui.more.notifications;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class MessagesFragmentInjector {
    public static void setMessagesSecondary(MessagesFragment messagesFragment, AnalyticsTracker analytics) {
        messagesFragment.analytics = analytics;
    }

    public static void setMessagesDependency(MessagesFragment messagesFragment, ResponseHandler responseHandler) {
        messagesFragment.responseHandler = responseHandler;
    }

    public static void setMessagesViewModelFactory(MessagesFragment messagesFragment, ViewModelProvider.Factory viewModelFactory) {
        messagesFragment.viewModelFactory = viewModelFactory;
    }
}
