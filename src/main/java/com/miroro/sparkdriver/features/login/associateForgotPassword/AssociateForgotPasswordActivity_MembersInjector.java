/*
 * Supplies the activity's hardwareUtil by assigning the field directly.
 */
package com.miroro.sparkdriver.features.login.associateForgotPassword;

public final class AssociateForgotPasswordActivity_MembersInjector {
  public static void injectHardwareUtil(AssociateForgotPasswordActivity instance, com.miroro.sparkdriver.util.HardwareUtil hardwareUtil) {
    instance.hardwareUtil = hardwareUtil;
  }
}
