/*
 * Supplies TotesInteractor to Dagger from a ChainToteRepository provider and a
 * ScanItemsAnalyticsManager provider. The constructor and create only store the providers. get()
 * resolves both and passes them to newInstance, which calls the TotesInteractor constructor with
 * the repository first and the analytics manager second.
 */
package com.miroro.sparkdriver.chaining.shared;

import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotesInteractor_Factory implements Factory {
  private final Provider<ChainToteRepository> toteRepositoryProvider;

  private final Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider;

  public TotesInteractor_Factory(
      Provider<ChainToteRepository> toteRepositoryProvider,
      Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
    this.toteRepositoryProvider = toteRepositoryProvider;
    this.scanItemsAnalyticsManagerProvider = scanItemsAnalyticsManagerProvider;
  }

  @Override
  public TotesInteractor get() {
    // An exception from either provider propagates out of get() and no TotesInteractor is created;
    // otherwise each call builds a fresh one.
    return newInstance(toteRepositoryProvider.get(), scanItemsAnalyticsManagerProvider.get());
  }

  public static TotesInteractor_Factory create(
      Provider<ChainToteRepository> toteRepositoryProvider,
      Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider) {
    return new TotesInteractor_Factory(toteRepositoryProvider, scanItemsAnalyticsManagerProvider);
  }

  public static TotesInteractor newInstance(
      ChainToteRepository toteRepository, ScanItemsAnalyticsManager scanItemsAnalyticsManager) {
    return new TotesInteractor(toteRepository, scanItemsAnalyticsManager);
  }
}
