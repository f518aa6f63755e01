/*
 * Builds a ManifestReviewPresenter on demand. get() pulls one interactor and one NetworkUtils from
 * the two providers held since creation and passes them to newInstance, which calls the
 * constructor. create is the static way to make the factory itself.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ManifestReviewPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ManifestReviewPresenter_Factory implements Factory<ManifestReviewPresenter> {
  // The providers have raw types, so their values are cast on use; a provider that yields the
  // wrong type fails with ClassCastException in get().
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public ManifestReviewPresenter_Factory(Provider interactorProvider, Provider networkUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ManifestReviewPresenter get() {
    return newInstance((ScanLoadInteractor) interactorProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get());
  }

  public static ManifestReviewPresenter_Factory create(Provider interactorProvider, Provider networkUtilsProvider) {
    return new ManifestReviewPresenter_Factory(interactorProvider, networkUtilsProvider);
  }

  public static ManifestReviewPresenter newInstance(ScanLoadInteractor interactor, com.miroro.sparkdriver.util.NetworkUtils networkUtils) {
    return new ManifestReviewPresenter(interactor, networkUtils);
  }
}
