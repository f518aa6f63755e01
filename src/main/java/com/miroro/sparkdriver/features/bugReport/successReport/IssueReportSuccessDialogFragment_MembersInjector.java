/*
 * One static setter assigns the driver interactor directly into the dialog fragment's field, so
 * that field must stay non-private.
 */
package com.miroro.sparkdriver.features.bugReport.successReport;

public final class IssueReportSuccessDialogFragment_MembersInjector {
  public static void injectDriverInteractor(IssueReportSuccessDialogFragment instance, com.miroro.sparkdriver.features.driver.DriverInteractor driverInteractor) {
    instance.driverInteractor = driverInteractor;
  }
}
