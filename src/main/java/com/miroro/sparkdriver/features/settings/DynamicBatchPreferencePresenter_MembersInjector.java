/*
 * Sets only the two fields a DynamicBatchPreferencePresenter inherits from its lifecycle base, on
 * an instance created elsewhere. The interactor is not touched here because it is a constructor
 * argument.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicBatchPreferencePresenter_MembersInjector implements MembersInjector<DynamicBatchPreferencePresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DynamicBatchPreferencePresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<DynamicBatchPreferencePresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DynamicBatchPreferencePresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  /**
   * Schedulers are assigned before logger; if schedulersProvider.get() throws, the logger stays
   * unset.
   */
  @Override
  public void injectMembers(DynamicBatchPreferencePresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
