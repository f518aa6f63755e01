/*
 * Has only a static newInstance, which calls the presenter's argument-free constructor; the
 * private constructor forbids instances.
 */
package com.miroro.sparkdriver.features.bugReport.successReport;

public final class IssueReportSuccessPresenter_Factory {
  private IssueReportSuccessPresenter_Factory() {
  }

  public static IssueReportSuccessPresenter newInstance() {
    return new IssueReportSuccessPresenter();
  }
}
