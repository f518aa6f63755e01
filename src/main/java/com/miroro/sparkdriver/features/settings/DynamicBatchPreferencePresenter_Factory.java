/*
 * Builds a DynamicBatchPreferencePresenter in two stages. First the constructor runs with the
 * interactor, then the inherited schedulers and logger fields are set through
 * LifecyclePresenter_MembersInjector. Each get() call yields a new presenter built from fresh
 * provider lookups.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.offers.dynamicBatching.DynamicBatchPreferenceInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicBatchPreferencePresenter_Factory implements Factory<DynamicBatchPreferencePresenter> {
  private final Provider<DynamicBatchPreferenceInteractor> dynamicBatchPreferenceInteractorProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DynamicBatchPreferencePresenter_Factory(
      Provider<DynamicBatchPreferenceInteractor> dynamicBatchPreferenceInteractorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.dynamicBatchPreferenceInteractorProvider = dynamicBatchPreferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Schedulers and logger are assigned only after the constructor returns, so code in the
   * presenter's constructor cannot rely on either being set yet.
   */
  @Override
  public DynamicBatchPreferencePresenter get() {
    DynamicBatchPreferencePresenter instance = newInstance(dynamicBatchPreferenceInteractorProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static DynamicBatchPreferencePresenter_Factory create(
      Provider<DynamicBatchPreferenceInteractor> dynamicBatchPreferenceInteractorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DynamicBatchPreferencePresenter_Factory(dynamicBatchPreferenceInteractorProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Runs the constructor alone; a presenter made this way has no schedulers or logger until the
   * caller sets them.
   */
  public static DynamicBatchPreferencePresenter newInstance(
      DynamicBatchPreferenceInteractor dynamicBatchPreferenceInteractor) {
    return new DynamicBatchPreferencePresenter(dynamicBatchPreferenceInteractor);
  }
}
