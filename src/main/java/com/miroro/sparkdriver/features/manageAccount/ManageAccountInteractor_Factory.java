/*
 * Creates ManageAccountInteractor objects for Dagger by constructor injection alone. Four
 * providers are kept from construction. get() asks each provider for a value and passes the values
 * in order to newInstance, which calls the constructor. Every get() call therefore yields a new
 * interactor, with no field injection afterwards.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.analytics.ManageAccountAnalyticsManager;
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageAccountInteractor_Factory implements Factory<ManageAccountInteractor> {
  private final Provider<DriverInteractor> driverInteractorProvider;

  private final Provider<ManageAccountRepository> repositoryProvider;

  private final Provider<LoggerContract> loggerContractProvider;

  private final Provider<ManageAccountAnalyticsManager> manageAccountAnalyticsManagerProvider;

  public ManageAccountInteractor_Factory(
      Provider<DriverInteractor> driverInteractorProvider,
      Provider<ManageAccountRepository> repositoryProvider,
      Provider<LoggerContract> loggerContractProvider,
      Provider<ManageAccountAnalyticsManager> manageAccountAnalyticsManagerProvider) {
    this.driverInteractorProvider = driverInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerContractProvider = loggerContractProvider;
    this.manageAccountAnalyticsManagerProvider = manageAccountAnalyticsManagerProvider;
  }

  @Override
  public ManageAccountInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order; an
    // exception from one stops the rest, and no interactor is constructed.
    return newInstance(driverInteractorProvider.get(), repositoryProvider.get(), loggerContractProvider.get(), manageAccountAnalyticsManagerProvider.get());
  }

  public static ManageAccountInteractor_Factory create(
      Provider<DriverInteractor> driverInteractorProvider, Provider<ManageAccountRepository> repositoryProvider, Provider<LoggerContract> loggerContractProvider, Provider<ManageAccountAnalyticsManager> manageAccountAnalyticsManagerProvider) {
    return new ManageAccountInteractor_Factory(driverInteractorProvider, repositoryProvider, loggerContractProvider, manageAccountAnalyticsManagerProvider);
  }

  /**
   * Builds an interactor from ready values without any providers; the parameter order is driver
   * interactor, repository, logger, analytics manager, and must match the constructor it calls.
   */
  public static ManageAccountInteractor newInstance(
      DriverInteractor driverInteractor, ManageAccountRepository manageAccountRepository, LoggerContract logger, ManageAccountAnalyticsManager analyticsManager) {
    return new ManageAccountInteractor(driverInteractor, manageAccountRepository, logger, analyticsManager);
  }
}
