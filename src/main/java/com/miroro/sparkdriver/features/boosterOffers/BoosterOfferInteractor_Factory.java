/*
 * Dagger factory that builds BoosterOfferInteractor from six dependencies: the booster offers
 * repository, the booster offer and notification analytics managers, the driver interactor, the
 * date utilities wrapper and the settings repository. It keeps one Provider per dependency. get()
 * asks each provider for a value and passes all six to the interactor constructor, so every get()
 * call yields a new interactor. create builds the factory from providers, while newInstance skips
 * providers and constructs from ready values.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.util.DateUtilsWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoosterOfferInteractor_Factory implements Factory<BoosterOfferInteractor> {
  private final Provider<BoosterOffersRepository> boosterOffersRepositoryProvider;

  private final Provider<BoosterOffersAnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;

  public BoosterOfferInteractor_Factory(
      Provider<BoosterOffersRepository> boosterOffersRepositoryProvider,
      Provider<BoosterOffersAnalyticsManager> analyticsManagerProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider) {
    this.boosterOffersRepositoryProvider = boosterOffersRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.notificationAnalyticsManagerProvider = notificationAnalyticsManagerProvider;
  }

  /**
   * Providers are read in constructor-parameter order. If any get() throws, no interactor is built
   * and the exception reaches the caller.
   */
  @Override
  public BoosterOfferInteractor get() {
    return new BoosterOfferInteractor(
        boosterOffersRepositoryProvider.get(),
        analyticsManagerProvider.get(),
        driverInteractorProvider.get(),
        dateUtilsWrapperProvider.get(),
        settingsRepositoryProvider.get(),
        notificationAnalyticsManagerProvider.get());
  }

  /**
   * Same as calling the constructor. All six parameters have distinct types, so the compiler
   * rejects a swapped argument.
   */
  public static BoosterOfferInteractor_Factory create(
      Provider<BoosterOffersRepository> boosterOffersRepositoryProvider,
      Provider<BoosterOffersAnalyticsManager> analyticsManagerProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider) {
    return new BoosterOfferInteractor_Factory(
        boosterOffersRepositoryProvider,
        analyticsManagerProvider,
        driverInteractorProvider,
        dateUtilsWrapperProvider,
        settingsRepositoryProvider,
        notificationAnalyticsManagerProvider);
  }

  /**
   * Builds directly from concrete instances with no provider lookup. Each call creates a separate
   * interactor that shares whatever instances were passed in.
   */
  public static BoosterOfferInteractor newInstance(
      BoosterOffersRepository boosterOffersRepository,
      BoosterOffersAnalyticsManager analyticsManager, DriverInteractor driverInteractor,
      DateUtilsWrapper dateUtilsWrapper, SettingsRepository settingsRepository,
      NotificationAnalyticsManager notificationAnalyticsManager) {
    return new BoosterOfferInteractor(
        boosterOffersRepository,
        analyticsManager,
        driverInteractor,
        dateUtilsWrapper,
        settingsRepository,
        notificationAnalyticsManager);
  }
}
