/*
 * Builds a ScanLoadPresenter on demand from a ScanLoadInteractor and a NetworkUtils. get() asks
 * each stored provider once and hands both values to newInstance, which calls the constructor.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ScanLoadPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScanLoadPresenter_Factory implements Factory<ScanLoadPresenter> {
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public ScanLoadPresenter_Factory(Provider interactorProvider, Provider networkUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ScanLoadPresenter get() {
    // Arguments are fetched in constructor order, interactor first. The casts are needed because
    // the providers are raw, and a mismatched provider fails here with ClassCastException.
    return newInstance((ScanLoadInteractor) interactorProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get());
  }

  public static ScanLoadPresenter_Factory create(Provider interactorProvider, Provider networkUtilsProvider) {
    return new ScanLoadPresenter_Factory(interactorProvider, networkUtilsProvider);
  }

  public static ScanLoadPresenter newInstance(ScanLoadInteractor interactor, com.miroro.sparkdriver.util.NetworkUtils networkUtils) {
    return new ScanLoadPresenter(interactor, networkUtils);
  }
}
