/*
 * Builds AppRatingAnalyticsManager around one Analytics. get() asks the provider each time and
 * constructs a new manager, so whether managers share one Analytics depends on how that provider
 * is bound.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes AppRatingAnalyticsManager from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppRatingAnalyticsManager_Factory implements Factory<AppRatingAnalyticsManager> {
  // Raw provider; a non-Analytics binding fails at the cast in get().
  private final Provider analyticsProvider;

  public AppRatingAnalyticsManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppRatingAnalyticsManager get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static AppRatingAnalyticsManager_Factory create(Provider analyticsProvider) {
    return new AppRatingAnalyticsManager_Factory(analyticsProvider);
  }

  public static AppRatingAnalyticsManager newInstance(Analytics analytics) {
    return new AppRatingAnalyticsManager(analytics);
  }
}
