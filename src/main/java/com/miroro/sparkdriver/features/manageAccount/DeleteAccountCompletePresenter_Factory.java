/*
 * Builds DeleteAccountCompletePresenter, which takes no constructor arguments, and then sets its
 * inherited schedulers and logger fields. The two providers are stored at creation and asked again
 * on every get(), so each call returns a separate presenter.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountCompletePresenter_Factory implements Factory<DeleteAccountCompletePresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public DeleteAccountCompletePresenter_Factory(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Construction comes first and field injection second, so the instance lacks both dependencies
   * until these two setters have run.
   */
  @Override
  public DeleteAccountCompletePresenter get() {
    DeleteAccountCompletePresenter instance = newInstance();
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static DeleteAccountCompletePresenter_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new DeleteAccountCompletePresenter_Factory(schedulersProvider, loggerProvider);
  }

  /**
   * Skips the field setters; use get() when the presenter needs schedulers and a logger.
   */
  public static DeleteAccountCompletePresenter newInstance() {
    return new DeleteAccountCompletePresenter();
  }
}
