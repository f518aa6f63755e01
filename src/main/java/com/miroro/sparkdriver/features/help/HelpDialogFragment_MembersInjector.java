/*
 * Writes HelpDialogFragment's link manager and UI analytics manager fields, one static setter
 * each. The fragment receives no presenter through this class.
 */
package com.miroro.sparkdriver.features.help;

public final class HelpDialogFragment_MembersInjector {
  public static void injectSparkLinkManager(HelpDialogFragment instance, com.miroro.sparkdriver.common.manager.SparkLinkManager sparkLinkManager) {
    instance.sparkLinkManager = sparkLinkManager;
  }

  public static void injectUiAnalyticsManager(HelpDialogFragment instance, com.miroro.sparkdriver.analytics.UIAnalyticsManager uiAnalyticsManager) {
    instance.uiAnalyticsManager = uiAnalyticsManager;
  }
}
