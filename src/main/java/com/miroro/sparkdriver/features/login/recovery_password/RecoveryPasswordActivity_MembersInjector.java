/*
 * Supplies RecoveryPasswordActivity's presenter by assigning the field directly.
 */
package com.miroro.sparkdriver.features.login.recovery_password;

public final class RecoveryPasswordActivity_MembersInjector {
  public static void injectPresenter(RecoveryPasswordActivity instance, com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
