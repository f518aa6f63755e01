/*
 * Dagger factory for RecoveryPasswordPresenter that uses two kinds of injection. The interactor
 * and the validation utilities go through the constructor. Schedulers and logger are then set on
 * the finished instance through the base LifecyclePresenter's members injector. get runs both
 * steps in that order. newInstance covers only the constructor step.
 */
package com.miroro.sparkdriver.features.login.recovery_password;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.ValidationUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryPasswordPresenter_Factory implements Factory<RecoveryPasswordPresenter> {
  private final Provider<RecoveryPasswordInteractor> interactorProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public RecoveryPasswordPresenter_Factory(Provider<RecoveryPasswordInteractor> interactorProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RecoveryPasswordPresenter get() {
    // The constructor receives only the interactor and the validation utilities, so schedulers and
    // logger are still unset while the constructor runs; they are filled in by the next two lines.
    RecoveryPasswordPresenter instance = newInstance(interactorProvider.get(), validationUtilsProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static RecoveryPasswordPresenter_Factory create(
      Provider<RecoveryPasswordInteractor> interactorProvider,
      Provider<ValidationUtils> validationUtilsProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new RecoveryPasswordPresenter_Factory(interactorProvider, validationUtilsProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Returns a presenter whose schedulers and logger are unset; a caller that uses this directly
   * must inject both itself, as get does.
   */
  public static RecoveryPasswordPresenter newInstance(
      RecoveryPasswordInteractor interactor, ValidationUtils validationUtils) {
    return new RecoveryPasswordPresenter(interactor, validationUtils);
  }
}
