/*
 * Supplies FraudWarningPresenter objects to Dagger. It takes the same five providers, in the same
 * order, as the driver-not-at-location factory. The fraud detection manager and the two analytics
 * managers go into the constructor. Schedulers and the logger are set afterward through
 * LifecyclePresenter_MembersInjector. get creates a new presenter on each call, and create and
 * newInstance are static shortcuts for building the factory and for the plain constructor call.
 */
package com.miroro.sparkdriver.features.trips.frauddetection;

import com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FraudWarningPresenter_Factory implements Factory<FraudWarningPresenter> {
  private final Provider<FraudDetectionManager> fraudDetectionManagerProvider;

  private final Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider;

  /**
   * Fully qualified because the imported, non-chaining FraudDetectionAnalyticsManager already
   * takes the simple name. Swapping the two providers in a caller would not compile, because their
   * types differ.
   */
  private final Provider<com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * Only stores the providers; each one is resolved later, once per get call.
   */
  public FraudWarningPresenter_Factory(
      Provider<FraudDetectionManager> fraudDetectionManagerProvider,
      Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider,
      Provider<com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.fraudDetectionManagerProvider = fraudDetectionManagerProvider;
    this.fraudDetectionAnalyticsManagerProvider = fraudDetectionAnalyticsManagerProvider;
    this.chainingFraudDetectionAnalyticsManagerProvider = chainingFraudDetectionAnalyticsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FraudWarningPresenter get() {
    // Constructor arguments are resolved first. The presenter must exist before member injection
    // can target it.
    FraudWarningPresenter instance =
        newInstance(
            fraudDetectionManagerProvider.get(),
            fraudDetectionAnalyticsManagerProvider.get(),
            chainingFraudDetectionAnalyticsManagerProvider.get());
    // Schedulers are injected before the logger. Both are set only after construction, so the
    // presenter's constructor cannot use either one.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor, with the arguments kept in the same order.
   */
  public static FraudWarningPresenter_Factory create(
      Provider<FraudDetectionManager> fraudDetectionManagerProvider,
      Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider,
      Provider<com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new FraudWarningPresenter_Factory(fraudDetectionManagerProvider, fraudDetectionAnalyticsManagerProvider, chainingFraudDetectionAnalyticsManagerProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Returns a presenter with only its constructor dependencies set; the schedulers and logger
   * injection done in get is not applied here.
   */
  public static FraudWarningPresenter newInstance(
      FraudDetectionManager fraudDetectionManager,
      FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager,
      com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager chainingFraudDetectionAnalyticsManager) {
    return new FraudWarningPresenter(fraudDetectionManager, fraudDetectionAnalyticsManager, chainingFraudDetectionAnalyticsManager);
  }
}
