/*
 * Builds a new ResourcesHubPresenter on each call from the interactor, the JS bridge, the screen
 * load time analytics manager and the date utils wrapper, passed unchanged and in that order to
 * the constructor.
 */
package com.miroro.sparkdriver.features.resourcesHub;

public final class ResourcesHubPresenter_Factory {
  private ResourcesHubPresenter_Factory() {
  }

  public static ResourcesHubPresenter newInstance(com.miroro.sparkdriver.features.resourcesHub.ResourcesHubInteractor interactor, com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge resourcesHubJsBridge, com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager, com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper dateUtilsWrapper) {
    return new ResourcesHubPresenter(interactor, resourcesHubJsBridge, screenLoadTimeAnalyticsManager, dateUtilsWrapper);
  }
}
