/*
 * Builds Analytics from seven collaborators: the event tracker, network utilities, Android
 * resources, AnalyticsCommon, feature flags, app status repository and logger. The constructor and
 * create store seven raw providers. get() reads each provider once, casts its value and passes the
 * values to newInstance, which calls the constructor, so each get() makes a new Analytics.
 */
package com.miroro.sparkdriver.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes Analytics from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Analytics_Factory implements Factory<Analytics> {
  // Raw Provider fields: a binding of the wrong type fails only in get(), where the cast throws
  // ClassCastException.
  private final Provider aniviaTrackerProvider;
  private final Provider networkUtilsProvider;
  private final Provider resourcesProvider;
  private final Provider analyticsCommonProvider;
  private final Provider featureFlagProviderProvider;
  private final Provider appStatusRepositoryProvider;
  private final Provider loggerProvider;

  // The parameters are raw, so the compiler accepts them in any order and a swapped pair is caught
  // only when get() casts. For instance, a resources provider passed in the network utilities slot
  // throws on the NetworkUtils cast.
  public Analytics_Factory(Provider aniviaTrackerProvider, Provider networkUtilsProvider, Provider resourcesProvider, Provider analyticsCommonProvider, Provider featureFlagProviderProvider, Provider appStatusRepositoryProvider, Provider loggerProvider) {
    this.aniviaTrackerProvider = aniviaTrackerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsCommonProvider = analyticsCommonProvider;
    this.featureFlagProviderProvider = featureFlagProviderProvider;
    this.appStatusRepositoryProvider = appStatusRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates arguments left to right, so the providers are called in declared order,
    // tracker first and logger last; a provider that throws stops the rest.
    return newInstance((com.lanletra.anivia.EventTracker) aniviaTrackerProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get(), (android.content.res.Resources) resourcesProvider.get(), (AnalyticsCommon) analyticsCommonProvider.get(), (com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider) featureFlagProviderProvider.get(), (com.miroro.sparkdriver.sharedprefs.AppStatusRepository) appStatusRepositoryProvider.get(), (com.miroro.sparkdriver.util.log.LoggerContract) loggerProvider.get());
  }

  public static Analytics_Factory create(Provider aniviaTrackerProvider, Provider networkUtilsProvider, Provider resourcesProvider, Provider analyticsCommonProvider, Provider featureFlagProviderProvider, Provider appStatusRepositoryProvider, Provider loggerProvider) {
    return new Analytics_Factory(aniviaTrackerProvider, networkUtilsProvider, resourcesProvider, analyticsCommonProvider, featureFlagProviderProvider, appStatusRepositoryProvider, loggerProvider);
  }

  public static Analytics newInstance(com.lanletra.anivia.EventTracker aniviaTracker, com.miroro.sparkdriver.util.NetworkUtils networkUtils, android.content.res.Resources resources, AnalyticsCommon analyticsCommon, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.sharedprefs.AppStatusRepository appStatusRepository, com.miroro.sparkdriver.util.log.LoggerContract logger) {
    return new Analytics(aniviaTracker, networkUtils, resources, analyticsCommon, featureFlagProvider, appStatusRepository, logger);
  }
}
