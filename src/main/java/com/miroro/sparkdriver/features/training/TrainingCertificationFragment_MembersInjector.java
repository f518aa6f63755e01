/*
 * Sets a TrainingCertificationFragment's presenter field to the given presenter; no other state is
 * touched.
 */
package com.miroro.sparkdriver.features.training;

public final class TrainingCertificationFragment_MembersInjector {
  public static void injectPresenter(TrainingCertificationFragment instance, com.miroro.sparkdriver.features.training.TrainingCertificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
