/*
 * Sets a ResourcesHubActivity's presenter field to the given presenter; no other state is touched.
 */
package com.miroro.sparkdriver.features.resourcesHub;

public final class ResourcesHubActivity_MembersInjector {
  public static void injectPresenter(ResourcesHubActivity instance, com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter presenter) {
    instance.presenter = presenter;
  }
}
