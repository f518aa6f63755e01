/*
 * Offers no instances, only a static newInstance that forwards the interactor, file utilities,
 * Resources and bitmap utilities, in that order, to the presenter's constructor.
 */
package com.miroro.sparkdriver.features.bugReport;

public final class BugReportPresenter_Factory {
  private BugReportPresenter_Factory() {
  }

  public static BugReportPresenter newInstance(com.miroro.sparkdriver.features.bugReport.BugReportInteractor interactor, com.miroro.sparkdriver.util.FileUtils fileUtils, android.content.res.Resources resources, com.miroro.sparkdriver.util.BitmapUtils bitmapUtils) {
    return new BugReportPresenter(interactor, fileUtils, resources, bitmapUtils);
  }
}
