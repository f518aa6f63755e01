/*
 * Builds DriverNotAtLocationPresenter objects for Dagger from five providers. Three providers
 * supply the presenter's constructor arguments. The other two, Schedulers and LoggerContract, are
 * set after construction through LifecyclePresenter_MembersInjector. create wraps the providers in
 * a factory. Each get call resolves the providers and returns a newly constructed, fully injected
 * presenter. newInstance is the bare constructor call that get delegates to.
 */
package com.miroro.sparkdriver.features.trips.frauddetection;

import com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverNotAtLocationPresenter_Factory implements Factory<DriverNotAtLocationPresenter> {
  private final Provider<FraudDetectionManager> fraudDetectionManagerProvider;

  private final Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider;

  /**
   * This is the chaining package's FraudDetectionAnalyticsManager. It shares its simple name with
   * the imported one, so it has to be written fully qualified here and in every signature below.
   */
  private final Provider<com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  /**
   * The constructor only stores the providers and resolves nothing, so no dependency is obtained
   * until get runs.
   */
  public DriverNotAtLocationPresenter_Factory(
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
  public DriverNotAtLocationPresenter get() {
    // Every get call asks each provider once and builds a new presenter; whether the dependencies
    // themselves are shared depends on how the providers are bound.
    DriverNotAtLocationPresenter instance =
        newInstance(
            fraudDetectionManagerProvider.get(),
            fraudDetectionAnalyticsManagerProvider.get(),
            chainingFraudDetectionAnalyticsManagerProvider.get());
    // Schedulers and the logger are assigned only after the constructor has returned, so the
    // presenter's constructor cannot rely on them being set.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Static entry point that behaves exactly like the public constructor.
   */
  public static DriverNotAtLocationPresenter_Factory create(
      Provider<FraudDetectionManager> fraudDetectionManagerProvider,
      Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider,
      Provider<com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager> chainingFraudDetectionAnalyticsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new DriverNotAtLocationPresenter_Factory(fraudDetectionManagerProvider, fraudDetectionAnalyticsManagerProvider, chainingFraudDetectionAnalyticsManagerProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Calling newInstance directly skips member injection, so the returned presenter has no
   * schedulers or logger unless the caller injects them the way get does.
   */
  public static DriverNotAtLocationPresenter newInstance(
      FraudDetectionManager fraudDetectionManager,
      FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager,
      com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager chainingFraudDetectionAnalyticsManager) {
    return new DriverNotAtLocationPresenter(fraudDetectionManager, fraudDetectionAnalyticsManager, chainingFraudDetectionAnalyticsManager);
  }
}
