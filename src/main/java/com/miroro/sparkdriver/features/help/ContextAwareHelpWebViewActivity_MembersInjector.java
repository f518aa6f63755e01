/*
 * Assigns the given presenter straight to ContextAwareHelpWebViewActivity's presenter field
 * through one static method.
 */
package com.miroro.sparkdriver.features.help;

public final class ContextAwareHelpWebViewActivity_MembersInjector {
  public static void injectPresenter(ContextAwareHelpWebViewActivity instance, com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
