/*
 * Sets a TrainingWebViewActivity's presenter field to the given presenter; no other state is
 * touched.
 */
package com.miroro.sparkdriver.features.training;

public final class TrainingWebViewActivity_MembersInjector {
  public static void injectPresenter(TrainingWebViewActivity instance, com.miroro.sparkdriver.features.training.TrainingWebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
