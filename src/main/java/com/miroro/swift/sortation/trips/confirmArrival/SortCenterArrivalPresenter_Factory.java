/*
 * Gives Dagger SortCenterArrivalPresenter objects built from two providers, one for the interactor
 * and one for NetworkUtils. Each get call reads both providers again and passes the cast values to
 * newInstance, which runs the constructor; create builds a factory around the same two providers.
 */
package com.miroro.swift.sortation.trips.confirmArrival;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SortCenterArrivalPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortCenterArrivalPresenter_Factory implements Factory<SortCenterArrivalPresenter> {
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public SortCenterArrivalPresenter_Factory(Provider interactorProvider, Provider networkUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public SortCenterArrivalPresenter get() {
    // Argument order matches the constructor, interactor first and NetworkUtils second; either
    // cast fails with ClassCastException if a raw provider yields another type.
    return newInstance((SortCenterArrivalInteractor) interactorProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get());
  }

  public static SortCenterArrivalPresenter_Factory create(Provider interactorProvider, Provider networkUtilsProvider) {
    return new SortCenterArrivalPresenter_Factory(interactorProvider, networkUtilsProvider);
  }

  public static SortCenterArrivalPresenter newInstance(SortCenterArrivalInteractor interactor, com.miroro.sparkdriver.util.NetworkUtils networkUtils) {
    return new SortCenterArrivalPresenter(interactor, networkUtils);
  }
}
