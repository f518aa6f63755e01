/*
 * Gives Dagger SortCenterAuthorizePresenter objects: get asks the stored provider for a fresh
 * value on each call, casts it to SortCenterArrivalInteractor and hands it to newInstance, which
 * runs the constructor. create only wraps a provider, so nothing is built until get is called.
 */
package com.miroro.swift.sortation.trips.authorization;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SortCenterAuthorizePresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortCenterAuthorizePresenter_Factory implements Factory<SortCenterAuthorizePresenter> {
  private final Provider interactorProvider;

  public SortCenterAuthorizePresenter_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SortCenterAuthorizePresenter get() {
    // The provider is raw, so a value of another type fails here with ClassCastException rather
    // than at compile time.
    return newInstance((com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor) interactorProvider.get());
  }

  public static SortCenterAuthorizePresenter_Factory create(Provider interactorProvider) {
    return new SortCenterAuthorizePresenter_Factory(interactorProvider);
  }

  public static SortCenterAuthorizePresenter newInstance(com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor interactor) {
    return new SortCenterAuthorizePresenter(interactor);
  }
}
