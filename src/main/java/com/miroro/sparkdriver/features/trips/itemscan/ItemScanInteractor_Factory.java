/*
 * Creates ItemScanInteractor objects for Dagger. Four providers supply the repository, date
 * utilities wrapper, location manager and scan analytics manager. Unlike the presenter factories,
 * it injects no members afterward, so every dependency goes through the constructor. get builds a
 * new interactor on each call, and create and newInstance are static shortcuts for the factory and
 * the plain constructor call.
 */
package com.miroro.sparkdriver.features.trips.itemscan;

import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.itemscan.ItemScanRepository;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import javax.inject.Provider;

public final class ItemScanInteractor_Factory implements dagger.internal.Factory<ItemScanInteractor> {
  private final Provider<ItemScanRepository> repositoryProvider;

  private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

  private final Provider<AppLocationManager> appLocationManagerProvider;

  private final Provider<ScanItemsAnalyticsManager> itemsAnalyticsManagerProvider;

  /**
   * Stores the providers without resolving them; nothing is obtained until get.
   */
  public ItemScanInteractor_Factory(Provider<ItemScanRepository> repositoryProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<AppLocationManager> appLocationManagerProvider,
      Provider<ScanItemsAnalyticsManager> itemsAnalyticsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    this.appLocationManagerProvider = appLocationManagerProvider;
    this.itemsAnalyticsManagerProvider = itemsAnalyticsManagerProvider;
  }

  @Override
  public ItemScanInteractor get() {
    // Each call resolves all four providers in constructor order and returns a new interactor,
    // with no further injection step.
    return newInstance(repositoryProvider.get(), dateUtilsWrapperProvider.get(), appLocationManagerProvider.get(), itemsAnalyticsManagerProvider.get());
  }

  public static ItemScanInteractor_Factory create(
      Provider<ItemScanRepository> repositoryProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<AppLocationManager> appLocationManagerProvider,
      Provider<ScanItemsAnalyticsManager> itemsAnalyticsManagerProvider) {
    return new ItemScanInteractor_Factory(repositoryProvider, dateUtilsWrapperProvider, appLocationManagerProvider, itemsAnalyticsManagerProvider);
  }

  /**
   * Gives the same result as get once the dependencies are already in hand, because the interactor
   * needs nothing beyond its constructor arguments.
   */
  public static ItemScanInteractor newInstance(ItemScanRepository repository,
      DateUtilsWrapper dateUtilsWrapper, AppLocationManager appLocationManager,
      ScanItemsAnalyticsManager itemsAnalyticsManager) {
    return new ItemScanInteractor(repository, dateUtilsWrapper, appLocationManager, itemsAnalyticsManager);
  }
}
