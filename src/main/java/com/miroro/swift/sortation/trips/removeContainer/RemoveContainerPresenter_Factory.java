/*
 * Gives Dagger RemoveContainerPresenter objects: get reads the interactor and NetworkUtils
 * providers on each call, casts the values and passes them to newInstance, which calls the
 * constructor. create builds a factory around the same providers without reading them.
 */
package com.miroro.swift.sortation.trips.removeContainer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RemoveContainerPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RemoveContainerPresenter_Factory implements Factory<RemoveContainerPresenter> {
  private final Provider interactorProvider;
  private final Provider networkUtilsProvider;

  public RemoveContainerPresenter_Factory(Provider interactorProvider, Provider networkUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public RemoveContainerPresenter get() {
    // Raw providers, so a value of the wrong type surfaces as ClassCastException here, on each
    // get.
    return newInstance((RemoveContainerInteractor) interactorProvider.get(), (com.miroro.sparkdriver.util.NetworkUtils) networkUtilsProvider.get());
  }

  public static RemoveContainerPresenter_Factory create(Provider interactorProvider, Provider networkUtilsProvider) {
    return new RemoveContainerPresenter_Factory(interactorProvider, networkUtilsProvider);
  }

  public static RemoveContainerPresenter newInstance(RemoveContainerInteractor interactor, com.miroro.sparkdriver.util.NetworkUtils networkUtils) {
    return new RemoveContainerPresenter(interactor, networkUtils);
  }
}
