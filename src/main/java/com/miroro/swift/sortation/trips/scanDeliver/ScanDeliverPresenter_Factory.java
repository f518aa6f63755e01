/*
 * Builds ScanDeliverPresenter instances for Dagger in two stages. First the interactor and network
 * utilities go through the constructor, then schedulers and logger are set on the
 * LifecyclePresenter base fields. Each get call asks every provider once and returns a fresh
 * presenter, and nothing is cached here.
 */
package com.miroro.swift.sortation.trips.scanDeliver;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanDeliverPresenter_Factory implements Factory<ScanDeliverPresenter> {
  private final Provider<ScanDeliverInteractor> interactorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public ScanDeliverPresenter_Factory(Provider<ScanDeliverInteractor> interactorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ScanDeliverPresenter_Factory create(Provider<ScanDeliverInteractor> interactorProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new ScanDeliverPresenter_Factory(interactorProvider, networkUtilsProvider, schedulersProvider, loggerProvider);
  }

  @Override
  public ScanDeliverPresenter get() {
    // The presenter exists before its schedulers and logger are set, so its constructor cannot
    // rely on them.
    ScanDeliverPresenter instance = newInstance(interactorProvider.get(), networkUtilsProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Constructor-only path: a presenter built here directly has no schedulers or logger until
   * something injects them.
   */
  public static ScanDeliverPresenter newInstance(ScanDeliverInteractor interactor,
      NetworkUtils networkUtils) {
    return new ScanDeliverPresenter(interactor, networkUtils);
  }
}
