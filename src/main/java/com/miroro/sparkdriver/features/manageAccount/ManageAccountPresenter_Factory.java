/*
 * Builds a ManageAccountPresenter straight from its interactor and logger; the private constructor
 * leaves the static newInstance as the only entry point.
 */
package com.miroro.sparkdriver.features.manageAccount;

public final class ManageAccountPresenter_Factory {
  private ManageAccountPresenter_Factory() {
  }

  public static ManageAccountPresenter newInstance(com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor interactor, com.miroro.sparkdriver.util.log.LoggerContract loggerContract) {
    return new ManageAccountPresenter(interactor, loggerContract);
  }
}
