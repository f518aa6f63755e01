package com.miroro.swift.sortation.trips.sortcenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes SortCenterPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortCenterPresenter_Factory implements Factory<SortCenterPresenter> {
  private final Provider interactorProvider;

  public SortCenterPresenter_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SortCenterPresenter get() {
    return newInstance((SortCenterInteractor) interactorProvider.get());
  }

  public static SortCenterPresenter_Factory create(Provider interactorProvider) {
    return new SortCenterPresenter_Factory(interactorProvider);
  }

  public static SortCenterPresenter newInstance(SortCenterInteractor interactor) {
    return new SortCenterPresenter(interactor);
  }
}
