/*
 * Static setters put the permission manager and the presenter into the activity's fields by direct
 * assignment, so those fields cannot be private.
 */
package com.miroro.sparkdriver.features.bugReport;

public final class BugReportActivity_MembersInjector {
  public static void injectPermissionManager(BugReportActivity instance, com.miroro.sparkdriver.common.PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPresenter(BugReportActivity instance, com.miroro.sparkdriver.features.bugReport.BugReportPresenter presenter) {
    instance.presenter = presenter;
  }
}
