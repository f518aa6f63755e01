/*
 * Builds ResetPasswordUsingCodePresenter from the interactor and the ValidationUtils given as
 * idationUtils, in constructor order. The constructor is private, so newInstance is the only
 * entry.
 */
package com.miroro.sparkdriver.features.login.reset_password_using_code;

public final class ResetPasswordUsingCodePresenter_Factory {
  private ResetPasswordUsingCodePresenter_Factory() {
  }

  public static ResetPasswordUsingCodePresenter newInstance(com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeInteractor interactor, com.miroro.sparkdriver.util.ValidationUtils idationUtils) {
    return new ResetPasswordUsingCodePresenter(interactor, idationUtils);
  }
}
