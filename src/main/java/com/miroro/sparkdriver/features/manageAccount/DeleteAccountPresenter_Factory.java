/*
 * Builds DeleteAccountPresenter instances for Dagger in two stages. First, get() constructs the
 * presenter from seven constructor dependencies through newInstance. Then it sets the schedulers
 * and logger inherited from the lifecycle presenter base through that base's injector. Nine
 * providers are captured at construction, and every get() call draws from all of them and returns
 * a new presenter. Two providers share the ManageAccountInteractor type and two share
 * LoggerContract, so the constructor receives two interactors and the base class gets a logger
 * obtained separately from the one passed to the constructor.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.settings.SettingsListInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountPresenter_Factory implements Factory<DeleteAccountPresenter> {
  private final Provider<ManageAccountInteractor> interactorProvider;

  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<LoggerContract> loggerContractProvider;

  private final Provider<DeleteAccountResourceWrapper> resourceWrapperProvider;

  /**
   * Same type as interactorProvider but feeds a different constructor parameter; because the types
   * match, swapping the two in any call would still compile.
   */
  private final Provider<ManageAccountInteractor> manageAccountInteractorProvider;

  private final Provider<SettingsListInteractor> settingsListInteractorProvider;

  private final Provider<SparkCredentialsManager> credentialsManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Feeds the base-class logger field, separately from loggerContractProvider, which feeds the
   * constructor's logger argument.
   */
  private final Provider<LoggerContract> loggerProvider;

  public DeleteAccountPresenter_Factory(
      Provider<ManageAccountInteractor> interactorProvider,
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<LoggerContract> loggerContractProvider,
      Provider<DeleteAccountResourceWrapper> resourceWrapperProvider,
      Provider<ManageAccountInteractor> manageAccountInteractorProvider,
      Provider<SettingsListInteractor> settingsListInteractorProvider,
      Provider<SparkCredentialsManager> credentialsManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.loggerContractProvider = loggerContractProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.manageAccountInteractorProvider = manageAccountInteractorProvider;
    this.settingsListInteractorProvider = settingsListInteractorProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeleteAccountPresenter get() {
    // Arguments are positional and two pairs share a type, so this order must match newInstance
    // exactly: the first ManageAccountInteractor goes to interactor and the fifth to
    // accountInteractor.
    DeleteAccountPresenter instance = newInstance(interactorProvider.get(), driverInteractorProvider.get(), loggerContractProvider.get(), resourceWrapperProvider.get(), manageAccountInteractorProvider.get(), settingsListInteractorProvider.get(), credentialsManagerProvider.get());
    // Field injection runs only after the constructor returns, so code in the
    // DeleteAccountPresenter constructor cannot rely on schedulers or logger having been set by
    // this path.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static DeleteAccountPresenter_Factory create(
      Provider<ManageAccountInteractor> interactorProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<LoggerContract> loggerContractProvider, Provider<DeleteAccountResourceWrapper> resourceWrapperProvider, Provider<ManageAccountInteractor> manageAccountInteractorProvider, Provider<SettingsListInteractor> settingsListInteractorProvider, Provider<SparkCredentialsManager> credentialsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new DeleteAccountPresenter_Factory(interactorProvider, driverInteractorProvider, loggerContractProvider, resourceWrapperProvider, manageAccountInteractorProvider, settingsListInteractorProvider, credentialsManagerProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Calls the constructor without any field injection, so a presenter made here has no schedulers
   * or logger set until something else injects them.
   */
  public static DeleteAccountPresenter newInstance(
      ManageAccountInteractor interactor, DriverInteractor driverInteractor, LoggerContract logger, DeleteAccountResourceWrapper resourceWrapper, ManageAccountInteractor accountInteractor, SettingsListInteractor settingsListInteractor, SparkCredentialsManager credentialsManager) {
    return new DeleteAccountPresenter(interactor, driverInteractor, logger, resourceWrapper, accountInteractor, settingsListInteractor, credentialsManager);
  }
}
