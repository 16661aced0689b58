/*
 * Sends app events to Firebase Analytics, each as a Bundle of string parameters logged under the
 * name of an EventType constant. Transfer events turn their SourceType into a PaymentChannel name
 * through mapToChannel, while transaction events take the channel directly. Filter, category and
 * destination values are logged through their own toString(). Screen tracking uses
 * setCurrentScreen instead of an event.
 */
package app.helpers;

import android.app.Activity;
import android.os.Bundle;

import app.history.DateRange;
import app.history.TransactionFilter;
import app.notification.NotificationCategory;

import co.dalvevel.izmb.model.DestinationType;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
    private FirebaseAnalytics analytics;

    public AnalyticsTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public enum EventType {
        TRANSFER, TRANSACTION, HISTORY_FILTERS, ETC, MESSAGES_FILTERS
    }

    public enum SourceType {
        AUTO, BATCH, DEPOSIT, INTERBANK, CARD
    }

    public enum PaymentChannel {
        CARD, MOBILE, DEPOSIT, ETC
    }

    public enum TransactionType {
        ALL, TRANSFER, BILL, CHARGE, INTERNET, DEPOSIT, CHARITY, NON_PAYMENTS, TOPUP, ETC
    }

    /**
     * AUTO, BATCH and DEPOSIT are all reported as DEPOSIT, and CARD as CARD; INTERBANK reaches the
     * default branch and becomes ETC.
     */
    private String mapToChannel(SourceType sourceType) {
        switch (sourceType) {
            case AUTO:
                return PaymentChannel.DEPOSIT.toString();
            case CARD:
                return PaymentChannel.CARD.toString();
            case BATCH:
                return PaymentChannel.DEPOSIT.toString();
            case DEPOSIT:
                return PaymentChannel.DEPOSIT.toString();
            default:
                return PaymentChannel.ETC.toString();
        }
    }

    public void logHistoryFilters(TransactionFilter trxFilter, DateRange dateRange) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_filter", trxFilter.toString());
        bundle.putString("date", dateRange.toString());
        // Joins both filters with "-", so each combination of the two is recorded as a single
        // value.
        bundle.putString("Filters_selected_together",
                trxFilter.toString() + "-" + dateRange.toString());
        analytics.logEvent(EventType.HISTORY_FILTERS.toString(), bundle);

    }
    public void logMessageFilters(NotificationCategory category) {
        Bundle bundle = new Bundle();
        bundle.putString("Message_Filters_type", category.toString());
        analytics.logEvent(EventType.MESSAGES_FILTERS.toString(), bundle);

    }

    public void logTransaction(TransactionType type, PaymentChannel channel) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction", type.toString());
        bundle.putString("source", channel.toString());
        analytics.logEvent(EventType.TRANSACTION.toString(), bundle);
    }

    public void logTransfer(SourceType sourceType, DestinationType destinationType) {
        Bundle bundle = new Bundle();
        bundle.putString("source", mapToChannel(sourceType));
        bundle.putString("destination", destinationType.toString());
        analytics.logEvent(EventType.TRANSFER.toString(), bundle);
    }

    public void logScreen(Activity activity, String screenName) {
        // Passing null as the class override makes Firebase record the activity's own class name
        // for the screen.
        analytics.setCurrentScreen(activity, screenName, null);
    }
}
