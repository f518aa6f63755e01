/*
 * Builds AppRatingInteractor objects for Dagger. The five providers are captured by create or the
 * constructor without being called. Each get() call then pulls a value from every provider and
 * passes them, in constructor order, to newInstance. Whether repeated get() calls share
 * dependencies depends on how each Provider is scoped, not on this class.
 */
package com.miroro.sparkdriver.features.appRating;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRatingInteractor_Factory implements Factory {
  /**
   * Providers are held instead of values, so each dependency is looked up only when get() runs.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<AppRatingRepository> appRatingRepositoryProvider;

  public AppRatingInteractor_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<AppRatingRepository> appRatingRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.appRatingRepositoryProvider = appRatingRepositoryProvider;
  }

  /**
   * Calls the five providers in field order on every invocation and nothing is cached here, so
   * each call constructs a new AppRatingInteractor.
   */
  @Override
  public AppRatingInteractor get() {
    return newInstance(settingsRepositoryProvider.get(), authenticationRepositoryProvider.get(), localBroadcastManagerProvider.get(), driverInteractorProvider.get(), appRatingRepositoryProvider.get());
  }

  /**
   * Same effect as the constructor: the providers are stored without being called, so no
   * dependency is resolved until get().
   */
  public static AppRatingInteractor_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<AppRatingRepository> appRatingRepositoryProvider) {
    return new AppRatingInteractor_Factory(settingsRepositoryProvider, authenticationRepositoryProvider, localBroadcastManagerProvider, driverInteractorProvider, appRatingRepositoryProvider);
  }

  /**
   * Lets a caller construct the interactor from already resolved dependencies; the argument order
   * must match the AppRatingInteractor constructor.
   */
  public static AppRatingInteractor newInstance(SettingsRepository settingsRepository,
      IAuthenticationRepository authenticationRepository, LocalBroadcastManager localBroadcastManager,
      DriverInteractor driverInteractor, AppRatingRepository appRatingRepository) {
    return new AppRatingInteractor(settingsRepository, authenticationRepository, localBroadcastManager, driverInteractor, appRatingRepository);
  }
}
