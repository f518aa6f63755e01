/*
 * Sets a ManualEntryInfoActivity's presenter field to the given presenter; no other state is
 * touched.
 */
package com.miroro.sparkdriver.features.training;

public final class ManualEntryInfoActivity_MembersInjector {
  public static void injectPresenter(ManualEntryInfoActivity instance, com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
