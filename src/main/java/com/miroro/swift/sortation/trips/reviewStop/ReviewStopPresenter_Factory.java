/*
 * Gives Dagger ReviewStopPresenter objects: get reads the interactor and NetworkUtils providers on
 * every call, casts each value and passes them, in that order, to newInstance, which calls the
 * constructor. create only stores the providers.
 */
package com.miroro.swift.sortation.trips.reviewStop;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ReviewStopPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReviewStopPresenter_Factory implements Factory<ReviewStopPresenter> {
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public ReviewStopPresenter_Factory(Provider interactorProvider, Provider networkUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ReviewStopPresenter get() {
    // The providers are raw, so a wrongly typed value fails here with ClassCastException.
    return newInstance((ReviewStopInteractor) interactorProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get());
  }

  public static ReviewStopPresenter_Factory create(Provider interactorProvider, Provider networkUtilsProvider) {
    return new ReviewStopPresenter_Factory(interactorProvider, networkUtilsProvider);
  }

  // Builds without any provider, for callers already holding the two values.
  public static ReviewStopPresenter newInstance(ReviewStopInteractor interactor, com.miroro.sparkdriver.util.NetworkUtils networkUtils) {
    return new ReviewStopPresenter(interactor, networkUtils);
  }
}
