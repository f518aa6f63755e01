/*
 * Builds a TripReportPresenter on demand from a TripReportInteractor and a NetworkUtils. get()
 * pulls one of each from the providers stored at creation and hands them to newInstance, which
 * calls the constructor.
 */
package com.miroro.swift.sortation.trips.tripReport;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripReportPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripReportPresenter_Factory implements Factory<TripReportPresenter> {
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public TripReportPresenter_Factory(Provider interactorProvider, Provider networkUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public TripReportPresenter get() {
    // Every call constructs a new presenter. The casts from the raw providers throw
    // ClassCastException if a provider yields the wrong type.
    return newInstance((TripReportInteractor) interactorProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get());
  }

  public static TripReportPresenter_Factory create(Provider interactorProvider, Provider networkUtilsProvider) {
    return new TripReportPresenter_Factory(interactorProvider, networkUtilsProvider);
  }

  public static TripReportPresenter newInstance(TripReportInteractor interactor, com.miroro.sparkdriver.util.NetworkUtils networkUtils) {
    return new TripReportPresenter(interactor, networkUtils);
  }
}
