/*
 * Creates ManualEntryCertificationInfoPresenter from its three dependencies, which are handed to
 * the constructor in the order received.
 */
package com.miroro.sparkdriver.features.training.manualentry;

public final class ManualEntryCertificationInfoPresenter_Factory {
  /**
   * Private, so the class is only a holder for the static newInstance.
   */
  private ManualEntryCertificationInfoPresenter_Factory() {
  }

  public static ManualEntryCertificationInfoPresenter newInstance(com.miroro.sparkdriver.features.training.TrainingCertificationInteractor trainingCertificationInteractor, com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider featureFlagProvider, com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper trainingResourceWrapper) {
    return new ManualEntryCertificationInfoPresenter(trainingCertificationInteractor, featureFlagProvider, trainingResourceWrapper);
  }
}
