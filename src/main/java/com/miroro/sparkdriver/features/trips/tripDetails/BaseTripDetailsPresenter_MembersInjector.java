/*
 * Writes the Schedulers and LoggerContract fields that a BaseTripDetailsPresenter receives through
 * LifecyclePresenter_MembersInjector. The view type T only shapes the presenter type, so the same
 * two writes apply for every ITripDetailsBaseView.
 */
package com.miroro.sparkdriver.features.trips.tripDetails;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripDetails.home.ITripDetailsBaseView;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTripDetailsPresenter_MembersInjector<T extends ITripDetailsBaseView> implements MembersInjector<BaseTripDetailsPresenter<T>> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public BaseTripDetailsPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * T is inferred at the call site and is not checked when the code runs.
   */
  public static <T extends ITripDetailsBaseView> MembersInjector<BaseTripDetailsPresenter<T>> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new BaseTripDetailsPresenter_MembersInjector<T>(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(BaseTripDetailsPresenter<T> instance) {
    // Schedulers is written before the logger. If its provider throws, the logger stays unset.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
