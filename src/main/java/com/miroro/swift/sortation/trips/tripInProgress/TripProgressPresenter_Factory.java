/*
 * Builds a TripProgressPresenter on demand. get() draws a TripProgressInteractor and a
 * NetworkUtils from the two providers fixed at creation and passes them to newInstance, which
 * calls the constructor; create and the constructor only store the providers.
 */
package com.miroro.swift.sortation.trips.tripInProgress;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripProgressPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripProgressPresenter_Factory implements Factory<TripProgressPresenter> {
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public TripProgressPresenter_Factory(Provider interactorProvider, Provider networkUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public TripProgressPresenter get() {
    // Each get() asks both providers again and builds a new presenter. The raw providers make the
    // casts necessary, and a wrong type fails here with ClassCastException.
    return newInstance((TripProgressInteractor) interactorProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get());
  }

  public static TripProgressPresenter_Factory create(Provider interactorProvider, Provider networkUtilsProvider) {
    return new TripProgressPresenter_Factory(interactorProvider, networkUtilsProvider);
  }

  public static TripProgressPresenter newInstance(TripProgressInteractor interactor, com.miroro.sparkdriver.util.NetworkUtils networkUtils) {
    return new TripProgressPresenter(interactor, networkUtils);
  }
}
