/*
 * Builds a new DeepLinkWebViewPresenter on each call from the web view analytics manager, its only
 * dependency.
 */
package com.miroro.sparkdriver.features.resourcesHub.deeplink;

public final class DeepLinkWebViewPresenter_Factory {
  private DeepLinkWebViewPresenter_Factory() {
  }

  public static DeepLinkWebViewPresenter newInstance(com.miroro.sparkdriver.analytics.WebViewAnalyticsManager webViewAnalyticsManager) {
    return new DeepLinkWebViewPresenter(webViewAnalyticsManager);
  }
}
