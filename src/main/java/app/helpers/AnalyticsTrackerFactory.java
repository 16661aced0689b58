/*
 * Dagger factory that creates a new AnalyticsTracker on every get() call, wired to the
 * FirebaseAnalytics instance the provider returns at that moment; create() only wraps the
 * constructor.
 */
package app.helpers;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsTrackerFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return new AnalyticsTracker(analyticsProvider.get());
  }

  public static AnalyticsTrackerFactory create(Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsTrackerFactory(analyticsProvider);
  }
}
