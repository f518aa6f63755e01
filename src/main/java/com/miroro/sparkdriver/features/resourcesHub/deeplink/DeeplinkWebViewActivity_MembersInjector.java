/*
 * Sets a DeeplinkWebViewActivity's presenter field to the given presenter; no other state is
 * touched.
 */
package com.miroro.sparkdriver.features.resourcesHub.deeplink;

public final class DeeplinkWebViewActivity_MembersInjector {
  public static void injectPresenter(DeeplinkWebViewActivity instance, com.miroro.sparkdriver.features.resourcesHub.deeplink.DeepLinkWebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
