/*
 * Dagger factory for BoosterOffersRepository, which takes a remote and a local booster offer data
 * source. get() reads both providers and constructs a new repository on every call. create wraps
 * the providers, and newInstance builds straight from given instances.
 */
package com.miroro.sparkdriver.features.boosterOffers;

import com.miroro.sparkdriver.data.boosterOffers.local.LocalBoosterOfferData;
import com.miroro.sparkdriver.data.boosterOffers.remote.RemoteBoosterOfferData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoosterOffersRepository_Factory implements Factory<BoosterOffersRepository> {
  private final Provider<RemoteBoosterOfferData> remoteBoosterOfferDataProvider;

  private final Provider<LocalBoosterOfferData> localBoosterOfferDataProvider;

  public BoosterOffersRepository_Factory(
      Provider<RemoteBoosterOfferData> remoteBoosterOfferDataProvider,
      Provider<LocalBoosterOfferData> localBoosterOfferDataProvider) {
    this.remoteBoosterOfferDataProvider = remoteBoosterOfferDataProvider;
    this.localBoosterOfferDataProvider = localBoosterOfferDataProvider;
  }

  /**
   * The remote source is read before the local one, matching the constructor's parameter order.
   */
  @Override
  public BoosterOffersRepository get() {
    return new BoosterOffersRepository(
        remoteBoosterOfferDataProvider.get(), localBoosterOfferDataProvider.get());
  }

  public static BoosterOffersRepository_Factory create(
      Provider<RemoteBoosterOfferData> remoteBoosterOfferDataProvider,
      Provider<LocalBoosterOfferData> localBoosterOfferDataProvider) {
    return new BoosterOffersRepository_Factory(
        remoteBoosterOfferDataProvider, localBoosterOfferDataProvider);
  }

  /**
   * Uses no providers, so the caller supplies and owns both data source instances.
   */
  public static BoosterOffersRepository newInstance(
      RemoteBoosterOfferData remoteBoosterOfferData,
      LocalBoosterOfferData localBoosterOfferData) {
    return new BoosterOffersRepository(remoteBoosterOfferData, localBoosterOfferData);
  }
}
