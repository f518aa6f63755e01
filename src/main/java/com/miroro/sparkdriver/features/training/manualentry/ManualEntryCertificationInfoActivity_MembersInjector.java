/*
 * Sets a ManualEntryCertificationInfoActivity's presenter field to the given presenter; no other
 * state is touched.
 */
package com.miroro.sparkdriver.features.training.manualentry;

public final class ManualEntryCertificationInfoActivity_MembersInjector {
  public static void injectPresenter(ManualEntryCertificationInfoActivity instance, ManualEntryCertificationInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
